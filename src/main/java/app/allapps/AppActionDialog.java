/*
 * Builds the long-press action overlay for an app. A translucent full-screen backdrop returns home
 * when tapped, and it holds a centered bordered dialog with the app's label, an icon snapshot in
 * grid mode, and Uninstall and App info buttons. createAppDialog works out every size from the
 * launcher's screen width, places the pieces inside a DialogContainer and wires the button clicks,
 * while createActionButton builds each button row. Creating the dialog also registers this object
 * as the launcher's swipe callback, and both of its swipe queries send the launcher home. Callers
 * display the returned layout through LauncherHelper.showView, as both adapters do.
 */
package app.allapps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import app.lock.PinLockFragment;

import java.util.HashSet;

import app.callback.LauncherHelper;
import app.callback.SharedState;
import app.callback.SwipeCallback;
import app.graphics.BorderedLayout;
import androidx.core.content.ContextCompat;
import dialogs.DialogContainer;

public class AppActionDialog implements SwipeCallback {

    public AppActionDialog() {
    }

    /**
     * Besides answering, this query sends the launcher home as a side effect, then reports the
     * left side disabled.
     */
    @Override
    public boolean isLeftEnabled() {
        LauncherHelper.goHome();
        return false;
    }

    /**
     * Has the same go-home side effect as isLeftEnabled, but reports the right side enabled.
     */
    @Override
    public boolean isRightEnabled() {
        LauncherHelper.goHome();
        return true;
    }

    public RelativeLayout createAppDialog(String appName, String pkgName, String activityName, View viewDrawing, String listType) {

        // Replaces the launcher's current swipe callback with this instance, so later swipe
        // queries reach the two methods above.
        Launcher.instance.swipeCallback = this;
        LauncherHelper.setBarColors("D9000000", "D9000000");

        RelativeLayout relativeLayout;
        DialogContainer dialogContainer;

        // All sizes follow the screen width. At 1080 px: offset 27, dialogWidth 1080-180=900,
        // dialogHeight 855, actionWidth 900-180=720, and actionHeight 900/7=128 after integer
        // truncation.
        int offset = Launcher.instance.screenWidth / 40;
        int dialogWidth = Launcher.instance.screenWidth - (Launcher.instance.screenWidth / 6);
        int dialogHeight = dialogWidth * 95 / 100;

        int actionWidth = dialogWidth - (dialogWidth / 5);
        int actionHeight = dialogWidth / 7;


        relativeLayout = new RelativeLayout(Launcher.instance);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // #D9000000 is black with alpha 0xD9, the same value handed to setBarColors above, so the
        // screen below stays faintly visible.
        relativeLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        // Any tap that reaches the backdrop, meaning outside the dialog, dismisses back home.
        relativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                LauncherHelper.goHome();
            }
        });

        dialogContainer = new DialogContainer(Launcher.instance, dialogWidth, dialogHeight, Launcher.instance.themeColor);

        RelativeLayout.LayoutParams bcLayoutParam = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        bcLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialogContainer.setLayoutParams(bcLayoutParam);
        dialogContainer.setBackgroundColor(Color.TRANSPARENT);
        // Because the container is clickable, it consumes taps inside the dialog so they don't
        // fall through to the backdrop's go-home listener.
        dialogContainer.setClickable(true);

        // Only grid mode shows an icon; other modes get a larger title instead.
        if (listType.equals("GRID_TYPE")) {

            ImageView imageView = new ImageView(Launcher.instance);
            RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams((Launcher.instance.iconSize + offset), (Launcher.instance.iconSize + offset));
            imgLayoutParams.setMargins(0, 2 * offset, 0, 0);
            imgLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imageView.setLayoutParams(imgLayoutParams);

            imageView.setBackgroundColor(Color.TRANSPARENT);
            // Snapshot of the long-pressed icon view
            viewDrawing.setDrawingCacheEnabled(true);
            Bitmap iconBitmap = Bitmap.createBitmap(viewDrawing.getDrawingCache());
            // The cache is read while enabled and switched off again right away, so the icon view
            // doesn't keep caching after the snapshot.
            viewDrawing.setDrawingCacheEnabled(false);
            imageView.setImageBitmap(iconBitmap);
            dialogContainer.addView(imageView);

        }


        TextView textView = new TextView(Launcher.instance);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        LauncherHelper.styleText(textView, 16, Launcher.instance.fontSizeOffset, Launcher.instance.textColor, Launcher.instance.typeface, 1);
        if (listType.equals("GRID_TYPE")) {
            // The icon spans from 2*offset to 3*offset+iconSize from the top, so this top margin
            // leaves a gap of one offset below it.
            layoutParams.setMargins(offset, 4 * offset + Launcher.instance.iconSize, offset, offset);

        } else {
            // Restyles the title at size 22, overriding the size-16 styling applied just above.
            LauncherHelper.styleText(textView, 22, Launcher.instance.fontSizeOffset, Launcher.instance.textColor, Launcher.instance.typeface, 1);
            layoutParams.setMargins(offset, 7 * offset, offset, offset);
        }


        textView.setLayoutParams(layoutParams);
        // The rule is added to the params object that is already set, so it still takes effect at
        // the next layout.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setText(appName);
        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.setGravity(Gravity.CENTER);
        dialogContainer.addView(textView);

        LinearLayout uninstallContainer = createActionButton(Launcher.instance, Launcher.instance.typeface, offset, dialogWidth, actionWidth, actionHeight, R.drawable.ic_delete, Launcher.instance.getResources().getString(R.string.uninstallApp), Launcher.instance.themeColor, Launcher.instance.fontSizeOffset, Launcher.instance.textColor);
        // The buttons are stacked at the bottom with a 2*offset gap. With the sizes above,
        // uninstall sits at y=855-320-108=427 and ends at 555; app info sits at 855-192-54=609 and
        // ends at 737.
        uninstallContainer.setY(dialogHeight - (2.5f * actionHeight) - (4 * offset));
        dialogContainer.addView(uninstallContainer);

        LinearLayout appinfoContainer = createActionButton(Launcher.instance, Launcher.instance.typeface, offset, dialogWidth, actionWidth, actionHeight, R.drawable.ic_appinfo, Launcher.instance.getResources().getString(R.string.appInfo), Launcher.instance.themeColor, Launcher.instance.fontSizeOffset, Launcher.instance.textColor);
        appinfoContainer.setY(dialogHeight - (1.5f * actionHeight) - (2 * offset));
        dialogContainer.addView(appinfoContainer);

        uninstallContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                HashSet<String> lockedApps = SharedState.lockedApps;
                // Locked apps are keyed as activityName + "##" + pkgName. A null or empty set
                // skips the lookup and uninstalls directly.
                if (lockedApps != null && lockedApps.size() > 0) {
                    // Locked apps ask for the PIN before uninstalling
                    if (lockedApps.contains(activityName + "##" + pkgName)) {
                        // A locked app gets the PIN view with the "uninstall" action instead of
                        // being uninstalled here, and this path doesn't go home.
                        PinLockFragment pinFunctionClass = new PinLockFragment();
                        View lockLayout = pinFunctionClass.buildView(pkgName, activityName, "", "uninstall");
                        LauncherHelper.showView(lockLayout, "LOCKED_SCREEN_VIEW");
                    } else {
                        LauncherHelper.uninstallPackage(pkgName, activityName);
                        LauncherHelper.goHome();
                    }
                } else {
                    LauncherHelper.uninstallPackage(pkgName, activityName);
                    LauncherHelper.goHome();
                }
            }
        });

        appinfoContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Hands the package to openAppSettings, then goes home.
                LauncherHelper.openAppSettings(pkgName);
                LauncherHelper.goHome();
            }
        });


        relativeLayout.addView(dialogContainer);
        return relativeLayout;
    }

    /**
     * Builds one bordered horizontal row: an icon square of containerHeight-padding (128-27=101
     * with the sizes above), then a left-aligned label. The X position is set here; the caller
     * sets Y.
     */
    public final LinearLayout createActionButton(Context context, Typeface typeface, int padding, int dialogWidth, int containerWidth, int containerHeight, int drawableRes, String labelText, String color, int textColorOffset, String textColor) {

        LinearLayout containerLayout = new BorderedLayout(context, color);

        containerLayout.setLayoutParams(new LinearLayout.LayoutParams(containerWidth, containerHeight));
        containerLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Centers the row in the dialog using integer math: 900/2 - 720/2 = 90.
        containerLayout.setX((dialogWidth / 2) - containerWidth / 2);
        containerLayout.setGravity(Gravity.CENTER_VERTICAL);
        containerLayout.setBackgroundColor(Color.TRANSPARENT);

        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(containerHeight - padding, containerHeight - padding);
        imgLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        imageView.setLayoutParams(imgLayoutParams);

        imageView.setImageResource(drawableRes);
        containerLayout.addView(imageView);
        imageView.setPadding(padding, 0, 0, 0);

        // The icon is tinted with the white color resource, whatever color is passed for the
        // border.
        int color_offset = ContextCompat.getColor(context, R.color.white);
        imageView.setColorFilter(color_offset);
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, containerHeight));

        textView.setText(labelText);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        textView.setPadding(padding, 0, 0, 0);
        LauncherHelper.styleText(textView, 14, textColorOffset, textColor, typeface, 1);
        containerLayout.addView(textView);

        return containerLayout;
    }
}
