/*
 * Click listener that closes the page's popup overlay by passing it to
 * HiddenAppsPage.removeLayout.
 */
package app.hiddenapps;

import android.view.View;

public class HideOverlayListener implements View.OnClickListener {

    public final HiddenAppsPage page;

    public HideOverlayListener(HiddenAppsPage page){
        this.page = page;
    }
    @Override
    public void onClick(View v) {
        HiddenAppsPage.removeLayout(page, page.popupLayout);
    }
}
