/*
 * Reports whether left and right swipes are currently allowed.
 */
package app.callback;

public interface SwipeCallback {
    boolean isLeftEnabled();

    boolean isRightEnabled();
}
