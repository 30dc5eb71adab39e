/*
 * Closes a LockedAppsFragment's overlay on tap by detaching overlayRoot from parentView and
 * clearing the field, so a later menu tap can build a new one.
 */
package app.lock;

import android.view.View;

public class HideOverlayListener implements View.OnClickListener {

    public final LockedAppsFragment owner;

    public HideOverlayListener(LockedAppsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Does nothing unless the overlay is currently a direct child of parentView.
        if (owner.parentView == null || owner.overlayRoot == null || owner.overlayRoot.getParent() != owner.parentView) {
            return;
        }
        owner.parentView.removeView(owner.overlayRoot);
        owner.overlayRoot = null;
    }
}
