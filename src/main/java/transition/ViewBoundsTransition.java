package transition;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/** A transition that treats the indicator as a rectangle that animates its bounds. */
public class ViewBoundsTransition {

  /**
   * Returns the bounds of the given view, or the bounds of a tab view's content when the strip's
   * isVertical flag is not set.
   */
  public static RectF getViewBounds(PagerTabStrip strip, View view) {
    // A null view yields an all-zero rect.
    if (view == null) {
      return new RectF();
    }
    if (!strip.isVertical && view instanceof PagerTabStrip.TabView) {
      PagerTabStrip.TabView tab = (PagerTabStrip.TabView) view;
      int contentWidth = tab.getContentWidth();
      int contentHeight = tab.getContentHeight();
      // The content is treated as at least 24dp wide.
      int minFullWidth = (int) r3.q_2.a(tab.getContext(), 24);
      if (contentWidth < minFullWidth) {
        contentWidth = minFullWidth;
      }
      int tabCenterX = (tab.getLeft() + tab.getRight()) / 2;
      int tabCenterY = (tab.getTop() + tab.getBottom()) / 2;
      // Integer halving drops a pixel for odd widths, so 25 spans 24. Example: a tab at 100–300
      // with content 50 gives 175–225.
      int contentLeft = tabCenterX - contentWidth / 2;
      int contentRight = tabCenterX + contentWidth / 2;
      int contentTop = tabCenterY - contentHeight / 2;
      int contentBottom = tabCenterX / 2 + tabCenterY;
      return new RectF(contentLeft, contentTop, contentRight, contentBottom);
    }
    // Frame in parent coordinates, used for vertical strips and for views that are not TabViews.
    return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
  }

  /** Moves the indicator's left and right edges between the bounds of the two views by the given progress. */
  public void applyTransition(
          PagerTabStrip strip,
          View from,
          View to,
          float progress,
          Drawable indicatorDrawable) {
    RectF fromBounds = ViewBoundsTransition.getViewBounds(strip, from);
    RectF toBounds = ViewBoundsTransition.getViewBounds(strip, to);
    // Float bounds are truncated to int before they are passed on.
    indicatorDrawable.setBounds(
            c3.a_2.c((int) fromBounds.left, (int) toBounds.left, progress),
            indicatorDrawable.getBounds().top,
            c3.a_2.c((int) fromBounds.right, (int) toBounds.right, progress),
            indicatorDrawable.getBounds().bottom);
  }
}
