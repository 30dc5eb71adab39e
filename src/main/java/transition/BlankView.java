package transition;

import android.content.Context;
import android.view.View;

/** An empty view with no behaviour of its own. */
public class BlankView extends View {
  /**
   * With only this constructor, the view cannot be inflated from XML.
   */
  public BlankView(Context context) {
    super(context);
  }
}
