package app.hiddenapps;

import android.view.View;

/**
 * The header's back arrow: does what a back swipe does, closing the top layer or leaving the page.
 */
public class LockKeyBackListener implements View.OnClickListener {

    public final HiddenAppsPage page;

    public LockKeyBackListener(HiddenAppsPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.isRightEnabled();
    }
}
