/*
 * A single-purpose click listener; any click on the view it is set on removes the page's
 * searchLayout through HiddenAppsPage.removeLayout.
 */
package app.hiddenapps;

import android.view.View;

/**
 * A tap outside the long-press menu closes it; removeLayout does nothing if it is no longer
 * attached.
 */
public class DismissOverlayListener implements View.OnClickListener {

    public final HiddenAppsPage page;

    public DismissOverlayListener(HiddenAppsPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        HiddenAppsPage.removeLayout(page, page.searchLayout);
    }
}
