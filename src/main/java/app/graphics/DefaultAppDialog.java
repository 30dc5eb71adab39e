/*
 * Builds a full-screen overlay for one default-app slot, named by packageKey, with a centered
 * container of option rows. The "change app" row always appears and opens an AppBindingFragment
 * view for the key. When the slot's "default changed" preference is true, a second row clears that
 * preference. Creating the view registers this object as the launcher's swipe callback; swipes, a
 * tap on the dimmed background and the reset row all return home. createDialogView must run before
 * isDefaultChanged, since it sets packageKey.
 */
package app.graphics;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import app.callback.LauncherHelper;
import app.callback.ServiceLocator;
import app.callback.SwipeCallback;
import androidx.core.content.ContextCompat;
import app.tiles.AppBindingFragment;
import dialogs.DialogContainer;

public class DefaultAppDialog implements SwipeCallback {
    /**
     * Set by createDialogView; switching on it while it is null throws NullPointerException.
     */
    public String packageKey;

    /**
     * Goes home on either swipe; only the returned flag differs between the two sides.
     */
    @Override
    public boolean isLeftEnabled() {
        LauncherHelper.goHome();
        return false;
    }

    @Override
    public boolean isRightEnabled() {
        LauncherHelper.goHome();
        return true;
    }

    public RelativeLayout createDialogView(String packageKey){
        this.packageKey=packageKey;
        Launcher l = Launcher.instance;
        l.swipeCallback = DefaultAppDialog.this;
        String baseColor="D9000000";
        LauncherHelper.setBarColors(baseColor,baseColor);

        // Sizes derive from screen width; for 1080 px: h5 = 27 padding, h4 = 900 container width,
        // h2 = 585 or 270 container height, h3 = 720 row width, corner = 128.
        int h5 = l.screenWidth / 40;
        int h4 = (l.screenWidth-(l.screenWidth/6));

        int h2=isDefaultChanged()?h4 * 65 / 100:h4 * 30 / 100;
        int h3 = (h4-(h4/5));
        
        // height of one option row
        int corner=(h4/7);

        RelativeLayout v = new RelativeLayout(l);
        v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        v.setBackgroundColor(Color.parseColor("#"+baseColor));

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LauncherHelper.goHome();
            }
        });

        DialogContainer d=new DialogContainer(l,h4,h2,l.themeColor);
        RelativeLayout.LayoutParams n=new RelativeLayout.LayoutParams(h4,h2);
        n.addRule(RelativeLayout.CENTER_IN_PARENT);
        LinearLayout l5 = createRow(l,h5,h4,h3,corner,R.drawable.ic_change_app,l.getResources().getString(R.string.changeApp));
        // Rows sit around the vertical middle: with two rows at 1080 px the first starts at y
        // 292.5 - 166.4 = 126.1 and the second at 343.7; a lone row starts at 135 - 64 = 71,
        // centered.
        if(isDefaultChanged()){
            l5.setY(h2 / 2.0f - corner*1.3f);
        }else{
            l5.setY(h2 / 2.0f - corner/2.0f);
        }
        d.setLayoutParams(n);
        // Clickable, so taps inside the container are consumed and do not reach the background's
        // go-home listener.
        d.setClickable(true);
        d.addView(l5);
        d.setBackgroundColor(Color.TRANSPARENT);

        if(isDefaultChanged()){
            LinearLayout l6 = createRow(l,h5,h4,h3,corner,R.drawable.ic_reload,l.getResources().getString(R.string.set_default_app));
            l6.setY(h2 / 2.0f + corner*0.4f);
            d.addView(l6);

            // Writes false for the matching key, so the next dialog shows only one row; an unknown
            // key writes nothing but still goes home.
            l6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (packageKey){
                        case "MAP":
                            ServiceLocator.getPreferences().putBoolean2(R.string.pref_key__is_default_map_changed, false);
                            break;
                        case "CALENDER":
                            ServiceLocator.getPreferences().putBoolean2(R.string.pref_key__is_default_calender_changed, false);
                            break;
                        case "MEMORY":
                            ServiceLocator.getPreferences().putBoolean2(R.string.pref_key__is_default_memory_changed, false);
                            break;
                        case "BATTERY":
                            ServiceLocator.getPreferences().putBoolean2(R.string.pref_key__is_default_battery_changed, false);
                            break;
                        case "CLOCK":
                            ServiceLocator.getPreferences().putBoolean2(R.string.pref_key__is_default_clock_changed, false);
                            break;
                        case "BRIGHTNESS":
                            ServiceLocator.getPreferences().putBoolean2(R.string.pref_key__is_default_brightness_changed, false);
                            break;
                    }
                    LauncherHelper.goHome();
                }
            });
        }

        // Opens the binding view for the same key through showView with tag "BIND_APP"; unlike the
        // reset row it does not call goHome.
        l5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LauncherHelper.showView(new AppBindingFragment().createView(null,packageKey), "BIND_APP");
            }
        });

        v.addView(d);
        return v;
    }

    /**
     * Builds one option row: a bordered horizontal layout h3 wide and corner tall, holding a
     * white-tinted icon and then the text.
     */
    public final LinearLayout createRow(Context context, int h5, int h4, int h3,int corner, int image, String text) {
        Launcher l = Launcher.instance;
        LinearLayout l1 = new BorderedLayout(context,l.themeColor);
        LinearLayout.LayoutParams l2 = new LinearLayout.LayoutParams(h3, corner);
        l1.setLayoutParams(l2);
        l1.setOrientation(LinearLayout.HORIZONTAL);
        // Centers the row horizontally in the container: (900 - 720) / 2 = 90 at 1080 px.
        l1.setX((h4 / 2.0f) - (h3 / 2.0f));
        l1.setGravity(Gravity.CENTER_VERTICAL);
        l1.setBackgroundColor(Color.TRANSPARENT);

        ImageView i = new ImageView(context);
        // The icon is square, corner - h5 on a side (101 at 1080 px), and its left padding of h5
        // falls inside that size.
        RelativeLayout.LayoutParams r = new RelativeLayout.LayoutParams(corner - h5,
                corner - h5);
        r.addRule(RelativeLayout.CENTER_VERTICAL);
        i.setLayoutParams(r);
        i.setImageResource(image);
        l1.addView(i);
        i.setPadding(h5, 0, 0, 0);
        i.setColorFilter(ContextCompat.getColor(context,R.color.white));

        TextView t = new TextView(context);
        RelativeLayout.LayoutParams v3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                corner);
        t.setLayoutParams(v3);
        t.setText(text);
        t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        t.setPadding(h5,0,0,0);
        LauncherHelper.styleText(t,14,l.fontSizeOffset,"FFFFFF",l.typeface,1);
        l1.addView(t);
        return l1;
    }

    /**
     * Reads the preference for the six known keys, defaulting to false; any other key returns
     * false without reading. It is evaluated up to three times per createDialogView, each time a
     * fresh read.
     */
    public final boolean isDefaultChanged(){
      switch (packageKey){
          case "MAP":
              return ServiceLocator.getPreferences().getBoolean2(R.string.pref_key__is_default_map_changed, false);
          case "CALENDER":
              return ServiceLocator.getPreferences().getBoolean2(R.string.pref_key__is_default_calender_changed, false);
          case "MEMORY":
              return ServiceLocator.getPreferences().getBoolean2(R.string.pref_key__is_default_memory_changed, false);
          case "BATTERY":
              return ServiceLocator.getPreferences().getBoolean2(R.string.pref_key__is_default_battery_changed, false);
          case "CLOCK":
              return ServiceLocator.getPreferences().getBoolean2(R.string.pref_key__is_default_clock_changed, false);
          case "BRIGHTNESS":
              return ServiceLocator.getPreferences().getBoolean2(R.string.pref_key__is_default_brightness_changed, false);
      }
        return false;
    }
}
