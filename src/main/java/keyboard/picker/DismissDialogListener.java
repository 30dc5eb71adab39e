/*
 * Closes the detail page's message dialog: clears dialogVisible so the swipe checks report no
 * dialog, empties and hides the overlay if it was built, then goes home.
 */
package keyboard.picker;

import android.view.View;

import app.callback.LauncherHelper;

public class DismissDialogListener implements View.OnClickListener {

    private final KeyboardDetailPage page;

    public DismissDialogListener(KeyboardDetailPage page) {

        this.page = page;

    }

    @Override
    public void onClick(View view) {
        page.dialogVisible = false;
        if (page.dialogOverlay != null) {
            page.dialogOverlay.removeAllViews();
            page.dialogOverlay.setVisibility(View.GONE);
        }
        LauncherHelper.goHome();
    }
}
