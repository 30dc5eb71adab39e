/*
 * Builds the row tile used for launcher app entries: a horizontal bordered row, centred in a
 * container of the given width, holding a square white-tinted icon and a white label. The class
 * also serves as a swipe callback, where either direction query sends the launcher home before
 * answering.
 */
package app.tiles;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import app.callback.LauncherHelper;
import app.callback.SwipeCallback;
import androidx.core.content.ContextCompat;
import app.graphics.BorderedLayout;

public class AppTileFactory implements SwipeCallback {
    @Override
    public boolean isLeftEnabled() {
        // Asking about either direction returns the launcher home as a side effect; left then
        // reports false and right reports true.
        LauncherHelper.goHome();
        return false;
    }
    @Override
    public boolean isRightEnabled() {
        LauncherHelper.goHome();
        return true;
    }

    public final LinearLayout createAppTile(Context context, int padding, int width, int itemWidth, int appItemHeight, int img, String text){
        LinearLayout li = new BorderedLayout(context,Launcher.instance.borderColor);
        li.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, appItemHeight));
        li.setOrientation(LinearLayout.HORIZONTAL);
        // Centres the tile horizontally; for example, width 1080 and itemWidth 800 give x = 540 -
        // 400 = 140.
        li.setX(width / 2f - (itemWidth / 2f));
        li.setGravity(Gravity.CENTER_VERTICAL);

        li.setBackgroundColor(Color.TRANSPARENT);

        ImageView icon = new ImageView(context);
        // The icon is square and sized from the row height; for example, height 120 and padding 20
        // give a 100-pixel icon, so padding is expected to stay below appItemHeight.
        int appIconSize = appItemHeight - padding;
        RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(appIconSize, appIconSize);
        // Vertical placement within the row also comes from the row's CENTER_VERTICAL gravity set
        // above.
        ll.addRule(RelativeLayout.CENTER_VERTICAL);
        icon.setLayoutParams(ll);
        icon.setImageResource(img);
        li.addView(icon);
        icon.setPadding(padding,0,0,0);
        // Tints every opaque icon pixel white, whatever the drawable's own colours.
        icon.setColorFilter(ContextCompat.getColor(context, R.color.white));

        TextView labelTv = new TextView(context);
        labelTv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, appItemHeight));
        labelTv.setText(text);
        labelTv.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        labelTv.setPadding(padding, 0, 0, 0);
        Launcher launcher = Launcher.instance;
        // Base size 14 plus the launcher's shared font offset, in white, using the launcher's
        // typeface.
        LauncherHelper.styleText(labelTv,14, launcher.fontSizeOffset,"FFFFFF",launcher.typeface,1);
        li.addView(labelTv);

        return li;
    }
}
