/*
 * Deferred task that, if its DateClockView is still attached, rebuilds the date strings and
 * requests a redraw.
 */
package app.clock;

public class ClockRefresher implements Runnable {
    public final DateClockView owner;

    public ClockRefresher(DateClockView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.attached) {
            return;
        }

        owner.applyLocale();
        owner.invalidate();
    }
}
