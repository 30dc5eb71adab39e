/*
 * Runnable that IconLoadTask posts to the UI thread; it invalidates the icon view only if the view
 * is still attached.
 */
package app.math;

public class ViewRedrawTask implements Runnable {
    public final AppIconView view;

    public ViewRedrawTask(AppIconView appIconView) {
        this.view = appIconView;
    }

    @Override
    public void run() {
        AppIconView iconView = view;
        if (iconView.attached) {
            iconView.invalidate();
        }
    }
}
