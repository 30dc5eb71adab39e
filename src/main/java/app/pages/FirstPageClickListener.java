package app.pages;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lwsipl.coollauncher.Launcher;

/**
 * Returns the launcher's pager to its first page. Launcher.instance is read on every click, so
 * whatever pager exists at click time is used.
 */
public class FirstPageClickListener implements View.OnClickListener
{
    public final AppDrawerPage outerClass;


    /**
     * Konstruktör – dıştaki sınıfı saklıyoruz (outer class referansı)
     * outerClass → AppDrawerPage örneği
     */
    public FirstPageClickListener(AppDrawerPage  outerClass)
    {
        this.outerClass = outerClass;
    }


    @Override
    public void onClick(final View v)
    {

        // Launcher'ın ViewPager'ını al (sayfa geçişleri)
        ViewPager viewPager = Launcher.instance.viewPager;
// ViewPager null olabilir, crash olmaması için kontrol ediyoruz
        if (viewPager != null)
        {

// İlk sayfaya (index 0) geç
            viewPager.setCurrentItem(0);

        }
    }
}
