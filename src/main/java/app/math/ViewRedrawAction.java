/*
 * Runnable that asks an AppIconView to redraw, and does nothing while the view is detached from a
 * window.
 */
package app.math;

public class ViewRedrawAction implements Runnable {
    public final AppIconView view;

    public ViewRedrawAction(AppIconView iconView) {
        view = iconView;
    }

    @Override
    public void run() {
        AppIconView target = this.view;
        if (target.attached) {
            target.invalidate();
        }
    }
}
