/*
 * Each click builds a fresh AppListAdapter from the page's appInfos, screen width, title style and
 * theme colour, and sets it on allAppsList. It then hides the grid, the empty message and the add
 * button while showing the list.
 */
package app.hiddenapps;

import android.content.Context;
import android.view.View;

import launcher.AppListAdapter;

/**
 * The "+" button: shows the picker of every installed app, the hidden ones checked, in place of
 * the grid. Leaving the picker saves the choice (HiddenAppsPage.isRightEnabled).
 */
public class DialogCard implements View.OnClickListener {

    public final HiddenAppsPage page;
    public final Context context;

    public DialogCard(HiddenAppsPage page, Context context) {
        this.page = page;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // A new adapter on every click means the checked state always comes from page.appInfos as
        // it is at that moment.
        page.listAdapter = new AppListAdapter(context, page.appInfos, page.screenWidth, page.titleStyle, page.themeColorHex);
        page.allAppsList.setAdapter(page.listAdapter);
        page.hiddenAppsGrid.setVisibility(View.GONE);
        page.emptyMessage.setVisibility(View.GONE);
        page.allAppsList.setVisibility(View.VISIBLE);
        page.addButton.setVisibility(View.GONE);
    }
}
