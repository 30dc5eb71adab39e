/*
 * A plain holder of a launch target; callers fill its public fields directly.
 */
package app.callback;

/**
 * The app that a tap asks to launch. systemApp keeps the launch out of the recent apps.
 */
public class AppEntry {
    public String label;
    public String packageName;
    public String activityName;
    public boolean systemApp;
}
