/*
 * Overrides the base transition by giving the left and right edges separate eased progress values.
 * Top and bottom are left as they were.
 */
package transition;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Moves the indicator's edges at different eased rates, so that it stretches toward the target
 * before the other edge catches up.
 */
public class SlideTransition extends ViewBoundsTransition {

  /**
   * 1 - cos(x * pi / 2) is 0 at 0, 1 at 1 and about 0.29 at 0.5, so it starts slowly.
   */
  public static float easeInSine(float x) {
    return (float) (1 - Math.cos((x * Math.PI) / 2));
  }

  @Override
  public void applyTransition(
          PagerTabStrip strip,
          View from,
          View to,
          float progress,
          Drawable indicatorDrawable) {
    RectF fromBounds = ViewBoundsTransition.getViewBounds(strip, from);
    RectF toBounds = ViewBoundsTransition.getViewBounds(strip, to);
    boolean selectedLeft = fromBounds.left < toBounds.left;
    final float leftProgress;
    final float rightProgress;
    // When moving right, the right edge uses sin, about 0.71 at progress 0.5, while the left edge
    // uses easeInSine, about 0.29. A move left, or equal left edges, swaps the two.
    if (selectedLeft) {
      leftProgress = easeInSine(progress);
      rightProgress = (float) Math.sin((progress * Math.PI) / 2);
    } else {
      leftProgress = (float) Math.sin((progress * Math.PI) / 2);
      rightProgress = easeInSine(progress);
    }
    // Only the left and right edges pass through c3.a_2.c with their own progress; top and bottom
    // are kept from the current bounds.
    indicatorDrawable.setBounds(
            c3.a_2.c((int) fromBounds.left, (int) toBounds.left, leftProgress),
            indicatorDrawable.getBounds().top,
            c3.a_2.c((int) fromBounds.right, (int) toBounds.right, rightProgress),
            indicatorDrawable.getBounds().bottom);
  }
}
