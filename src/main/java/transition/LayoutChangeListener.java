package transition;

import android.view.View;

/**
 * An {@link View.OnLayoutChangeListener} that calls back the owner {@link
 * PagerTabStrip.TabView} on each layout change while the target view is visible.
 */
public class LayoutChangeListener implements View.OnLayoutChangeListener {

  public final PagerTabStrip.TabView owner;
  public final View target;

  public LayoutChangeListener(PagerTabStrip.TabView owner, View target) {
    this.owner = owner;
    this.target = target;
  }

  @Override
  public void onLayoutChange(
          View view,
          int left,
          int top,
          int right,
          int bottom,
          int oldLeft,
          int oldTop,
          int oldRight,
          int oldBottom) {
    // Layout changes while target is INVISIBLE or GONE are ignored. Once it is visible, owner is
    // told on every layout change.
    if (target.getVisibility() == View.VISIBLE) {
      owner.onTargetShown(target);
    }
  }
}
