/*
 * Reacts to ViewPager page selection by hiding the soft keyboard, and ignores scroll progress and
 * scroll state changes.
 */
package app.launcher.listeners;

import androidx.viewpager.widget.ViewPager;

import com.lwsipl.coollauncher.Launcher;

import java.util.Objects;

import app.callback.LauncherHelper;

public class LauncherPageChangeListener implements ViewPager.OnPageChangeListener {
  public final Launcher launcher;

  public LauncherPageChangeListener(Launcher launcher) {
    this.launcher = launcher;
  }

  @Override
  public void onPageSelected(int position) {
    // Hide the keyboard
    LauncherHelper.hideKeyboard();
    // Throws NullPointerException when the launcher has no viewPager; by then the keyboard has
    // already been hidden.
    Objects.requireNonNull(launcher.viewPager);
  }

  @Override
  public void onPageScrolled(int pos, float off, int offPix) {
    // No-op
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // No-op
  }
}
