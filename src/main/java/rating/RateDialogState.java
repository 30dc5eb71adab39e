/*
 * Closing always records the answer with a first argument of 0, then goes home, in that order.
 */
package rating;

import app.callback.LauncherHelper;

/**
 * The rate prompt on screen. Each of its buttons records an answer and closes it.
 */
public class RateDialogState {
    /** ratingState is one of LauncherHelper.updateRatingState's states. */
    public void close(int ratingState) {
        LauncherHelper.updateRatingState(0, ratingState);
        LauncherHelper.goHome();
    }
}
