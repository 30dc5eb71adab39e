/*
 * Forwards an Animator's start and end events to the wrapped AnimationCallback as
 * onAnimationStarted and onAnimationFinished; other listener events keep AnimatorListenerAdapter's
 * empty defaults.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationCallbackAdapter extends AnimatorListenerAdapter {

    public final AnimationCallback callback;

    public AnimationCallbackAdapter(AnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator s) {
        callback.onAnimationFinished();
    }

    @Override
    public void onAnimationStart(Animator s) {
        callback.onAnimationStarted();
    }
}
