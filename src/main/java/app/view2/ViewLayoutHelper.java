/*
 * Gives a TextView fixed RelativeLayout size parameters with one positioning rule.
 */
package app.view2;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ViewLayoutHelper {

    public static void applyLayout(
            final int width, final int height, final int rule, final TextView view) {
        // New params replace whatever the view held, so earlier rules or margins are dropped.
        final RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(rule);
        view.setLayoutParams(layoutParams);
    }
}
