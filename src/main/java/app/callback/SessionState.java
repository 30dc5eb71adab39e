/*
 * A single shared counter; registerTap is true on taps 7, 14, 21 and so on.
 */
package app.callback;

/**
 * Counts taps on the about screen's title; the links panel opens on the seventh.
 */
public class SessionState {
    public static final SessionState INSTANCE = new SessionState();
    public int taps;

    /**
     * The counter is never reset, so each seventh tap in a row opens the panel again.
     */
    public boolean registerTap() {
        return ++taps % 7 == 0;
    }
}
