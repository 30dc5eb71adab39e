/*
 * Places the indicator over the outgoing tab for the first half of progress and over the incoming
 * tab for the second half. Its alpha comes from c3.a_2.b over each half.
 */
package transition;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/** A transition that fades the indicator in/out between adjacent tabs. */
public class FadeTransition extends ViewBoundsTransition {

  @Override
  public void applyTransition(
          PagerTabStrip strip,
          View from,
          View to,
          float progress,
          Drawable indicatorDrawable) {
    // At exactly 0.5 the incoming tab is used.
    boolean selected =
            progress < 0.5f;
    RectF bounds = ViewBoundsTransition.getViewBounds(strip, selected ? from : to);
    float alpha =
            progress < 0.5f
                    ? c3.a_2.b(1, 0, 0, 0.5f, progress)
                    : c3.a_2.b(0, 1, 0.5f, 1, progress);
    indicatorDrawable.setBounds(
            (int) bounds.left,
            indicatorDrawable.getBounds().top,
            (int) bounds.right,
            indicatorDrawable.getBounds().bottom);
    // The alpha is scaled by 255 and truncated, so 0.999 gives 254.
    indicatorDrawable.setAlpha((int) (alpha * 255));
  }
}
