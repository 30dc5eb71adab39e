/*
 * Two callbacks, start then finish, for code that reacts to an animation's run.
 */
package app.animation;

/**
 * Told when an animation starts and when it finishes; AnimationCallbackAdapter forwards an
 * animator's start and end here.
 */
public interface AnimationCallback {
    void onAnimationStarted();

    void onAnimationFinished();
}
