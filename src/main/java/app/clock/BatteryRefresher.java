package app.clock;

/**
 * A {@link Runnable} that updates the {@link BatteryView}.
 */
public class BatteryRefresher implements Runnable {
    public final BatteryView battery;

    public BatteryRefresher(BatteryView battery) {
        this.battery = battery;
    }

    @Override
    public void run() {
        // Once the view is detached, a late post does nothing.
        if (!battery.attached) {
            return;
        }

        battery.updateBattery();
        battery.invalidate();
    }
}
