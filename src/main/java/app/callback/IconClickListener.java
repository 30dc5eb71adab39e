/*
 * Handles taps and long presses on launcher icons. A tap on a folder icon tints the system bars,
 * may hide the pager, and shows a folder popup; a tap on an app icon launches it through
 * LauncherHelper's lock check. A long press builds a full-screen dialog by hand: for an app icon,
 * a snapshot of the icon, its label and three action tiles; for a folder, a delete confirmation
 * with No and Yes buttons. Both dialogs take their sizes from the shared Launcher instance and
 * register their callback object as Launcher's swipeCallback before showing.
 */
package app.callback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dialogs.DialogContainer;
import app.folder.ConfirmClickListener;
import app.folder.DefaultDialogCallback;
import app.folder.DismissClickListener;
import app.folder.FolderPopup;
import app.folder.ItemClickListener;
import app.graphics.BorderedLayout;
import app.math.AppIconView;
import app.tiles.AppTileFactory;
import app.tiles.BindAppClickListener;
import app.tiles.CreateFolderClickListener;
import app.tiles.NoOpClickListener;
import app.tiles.UninstallClickListener;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

public class IconClickListener implements View.OnLongClickListener, View.OnClickListener {

    /**
     * Read from Launcher.instance once, when the listener is built; the other methods read
     * Launcher.instance directly.
     */
    public final Activity activity;

    public IconClickListener() {
        activity = Launcher.instance;
    }

    public void onClick(View view) {
        // Checked before anything else, so a locked launcher ignores taps on every icon type.
        if (SharedState.locked) return;

        if (view == null) return;
        // The cast needs the clicked view to be an AppIconView; any other view throws
        // ClassCastException here.
        AppIconView appIconView = (AppIconView) view;
        // The type is compared as a string. A "FOLDER" icon with a null list does nothing, and any
        // other icon with a package name is launched as an app.
        if(appIconView.getIconType()!=null && appIconView.getIconType().equals("FOLDER")) {
            if (appIconView.getFolderList() != null) {
                Window w = activity.getWindow();
                // This flag is needed for the navigation and status bar colors set below to take
                // effect; #33000000 is black at alpha 0x33, about 20% opacity.
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.setNavigationBarColor(Color.parseColor("#33000000"));
                w.setStatusBarColor(Color.parseColor("#33000000"));
                if(SharedState.folderView!=null && Launcher.instance.viewPager!=null) Launcher.instance.viewPager.setVisibility(View.INVISIBLE);
                RelativeLayout view1 =new FolderPopup().createFolderView(appIconView);
                LauncherHelper.showView(view1, "DIALOG_FOLDER_LIST");
            }
        }else if(appIconView.getPkgName()!=null){
            // A fresh entry is built from the icon's fields with systemApp false, so the launch
            // goes into the recent apps, and the launch goes through the lock check.
            AppEntry appInfo=new AppEntry();
            appInfo.label = appIconView.getAppName();
            appInfo.packageName = appIconView.getPkgName();
            appInfo.activityName = appIconView.getActivityName();
            appInfo.systemApp = false;
            LauncherHelper.launchWithLockCheck(appInfo, Launcher.instance.viewPager);
        }
    }

    /**
     * Every path returns true, so a long press is always consumed: when locked, mid-slide, or when
     * the icon fits neither dialog.
     */
    public boolean onLongClick(View view) {
        if (SharedState.locked) return true;
        // Only the exact end values 0.0 and 1.0 let a dialog open; an in-between offset such as
        // 0.4 returns at once.
        if (Launcher.instance.slideOffset != 0.0f && Launcher.instance.slideOffset != 1.0f) return true;
        AppIconView appIconView = (AppIconView) view;
        // The app dialog needs name, package and type all non-null and the type "ICON"; folders go
        // to the else branch.
        if ((appIconView.getAppName() != null && appIconView.getPkgName() != null && appIconView.getIconType() != null) && (appIconView.getIconType().equals("ICON"))) {
            AppTileFactory appTileFactory=new AppTileFactory();
            // The factory both builds the tiles and becomes Launcher's swipeCallback; the backdrop
            // and all three tiles get it through their listeners.
            Launcher.instance.swipeCallback=appTileFactory;
            LauncherHelper.setBarColors("D9000000","D9000000");
            // The width is five sixths of the screen and the height 110% of that; a 1080 px screen
            // gives 1080 - 180 = 900 wide and 990 tall.
            final int mainContWidth=Launcher.instance.screenWidth-(Launcher.instance.screenWidth / 6);
            final int mainContHeight  = ((mainContWidth * 110)/100);
            // The icon size plus one 1/40-screen margin (27 px on 1080), the same side length as
            // the snapshot image.
            final int radius=Launcher.instance.iconSize+(Launcher.instance.screenWidth / 40);

            final RelativeLayout rootView = new RelativeLayout(Launcher.instance);
            rootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView.setBackgroundColor(Color.parseColor("#D9000000"));
            rootView.setOnClickListener(new NoOpClickListener(appTileFactory));
            final RelativeLayout mainCont=new DialogContainer(Launcher.instance,mainContWidth, mainContHeight,Launcher.instance.themeColor);
            RelativeLayout.LayoutParams mainContParam = new RelativeLayout.LayoutParams(mainContWidth, mainContHeight);
            mainContParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            mainCont.setLayoutParams(mainContParam);
            // A clickable container consumes taps, so taps inside the dialog don't reach the
            // backdrop's listener.
            mainCont.setClickable(true);
            mainCont.setBackgroundColor(Color.TRANSPARENT);

            ImageView image=new ImageView(Launcher.instance);
            RelativeLayout.LayoutParams imageParams=new RelativeLayout.LayoutParams(Launcher.instance.iconSize+(Launcher.instance.screenWidth / 40),Launcher.instance.iconSize+(Launcher.instance.screenWidth / 40));
            imageParams.setMargins(0,(Launcher.instance.screenWidth / 40)*2,0,0);
            imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            image.setLayoutParams(imageParams);

            // The icon is captured through its drawing cache, which is turned off again as soon as
            // the bitmap has been made from it.
            appIconView.setDrawingCacheEnabled(true);
            Bitmap b = Bitmap.createBitmap(appIconView.getDrawingCache());
            appIconView.setDrawingCacheEnabled(false);
            image.setImageBitmap(b);
            mainCont.addView(image);

            TextView labelOptions=new TextView(Launcher.instance);
            RelativeLayout.LayoutParams paramsOptions=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The top margin is radius plus two margins, so the label starts right where the
            // snapshot ends: the snapshot is two margins down and radius tall.
            paramsOptions.setMargins((Launcher.instance.screenWidth / 40) ,radius+(Launcher.instance.screenWidth / 40)*2,(Launcher.instance.screenWidth / 40),(Launcher.instance.screenWidth / 40));
            labelOptions.setLayoutParams(paramsOptions);
            paramsOptions.addRule(RelativeLayout.CENTER_HORIZONTAL);
            labelOptions.setText(appIconView.getAppName());
            labelOptions.setGravity(Gravity.CENTER);
            LauncherHelper.styleText(labelOptions,16,Launcher.instance.fontSizeOffset,"FFFFFF",Launcher.instance.typeface,1);
            mainCont.addView(labelOptions);

            final int tabWw=mainContWidth;
            // Tiles are four fifths of the dialog width and one seventh of it tall; on a 900 px
            // dialog, tabWww = 720 and linHei = 128.
            final int tabWww=tabWw-(tabWw/5);
            final int linHei=(tabWw/7);
            final int margi=(Launcher.instance.screenWidth / 40);


            LinearLayout changeAppButton=appTileFactory.createAppTile(Launcher.instance, margi,mainContWidth,tabWww,linHei,
                    R.drawable.ic_change_app,Launcher.instance.getResources().getString(R.string.changeApp));
            // Tiles stack up from the bottom, each one tile height plus two margins above the
            // next; with height 990, linHei 128 and margi 27, the Y values are 990 - 448 - 162 =
            // 380, then 562, then 744.
            changeAppButton.setY((mainContHeight-(3.5f*linHei))-(margi*6));
            mainCont.addView(changeAppButton);

            LinearLayout createFolderButton=appTileFactory.createAppTile(Launcher.instance, margi,mainContWidth,tabWww,linHei,
                    R.drawable.ic_create_folder,Launcher.instance.getResources().getString(R.string.create_folder));
            createFolderButton.setY((mainContHeight-(2.5f*linHei))-(margi*4));
            mainCont.addView(createFolderButton);

            LinearLayout appInfoButton=appTileFactory.createAppTile(Launcher.instance, margi,mainContWidth,tabWww,linHei,
                    R.drawable.ic_appinfo,Launcher.instance.getResources().getString(R.string.appInfo));
            appInfoButton.setY((mainContHeight-(1.5f*linHei))-(margi*2));
            mainCont.addView(appInfoButton);


            // Each tile's listener gets the same factory and the long-pressed icon.
            changeAppButton.setOnClickListener(new BindAppClickListener(appTileFactory, appIconView));
            createFolderButton.setOnClickListener(new CreateFolderClickListener(appTileFactory, appIconView));
            appInfoButton.setOnClickListener(new UninstallClickListener(appTileFactory, appIconView));

            rootView.addView(mainCont);
            LauncherHelper.showView(rootView,"BIND_APP_DIALOG");
            return true;
        }else if(appIconView.getIconType()!=null && appIconView.getIconType().equals("FOLDER")){
            // Without a folder list no dialog is built, and the long press is still consumed.
            if (appIconView.getFolderList() != null) {
                // Here a DefaultDialogCallback takes the factory's place as swipeCallback and is
                // shared by the backdrop, No and Yes listeners.
                DefaultDialogCallback appTileFactory=new DefaultDialogCallback();
                Launcher.instance.swipeCallback=appTileFactory;
                LauncherHelper.setBarColors("D9000000","D9000000");
                final int margi=(Launcher.instance.screenWidth / 40);
                // Screen width minus four margins, and 75% of that tall; on 1080 px, margi 27
                // gives 972 wide and 729 tall.
                final int mainContWidth=Launcher.instance.screenWidth-(margi*4);
                final int mainContHeight  = ((mainContWidth * 75)/100);

                final int radius=Launcher.instance.iconSize+(Launcher.instance.screenWidth / 40);

                final RelativeLayout rootView = new RelativeLayout(Launcher.instance);
                rootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                rootView.setBackgroundColor(Color.parseColor("#D9000000"));
                rootView.setOnClickListener(new DismissClickListener(appTileFactory));

                final RelativeLayout mainCont=new DialogContainer(Launcher.instance ,mainContWidth, mainContHeight,Launcher.instance.themeColor);
                RelativeLayout.LayoutParams mainContParam = new RelativeLayout.LayoutParams(mainContWidth, mainContHeight);
                mainContParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                mainCont.setLayoutParams(mainContParam);
                mainCont.setClickable(true);
                mainCont.setBackgroundColor(Color.TRANSPARENT);

                ImageView image=new ImageView(Launcher.instance);
                RelativeLayout.LayoutParams imageParams=new RelativeLayout.LayoutParams(Launcher.instance.iconSize+(Launcher.instance.screenWidth / 40),Launcher.instance.iconSize+(Launcher.instance.screenWidth / 40));
                imageParams.setMargins(0,(Launcher.instance.screenWidth / 40)*2,0,0);
                imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                image.setLayoutParams(imageParams);

                appIconView.setDrawingCacheEnabled(true);
                Bitmap b = Bitmap.createBitmap(appIconView.getDrawingCache());
                appIconView.setDrawingCacheEnabled(false);
                image.setImageBitmap(b);
                mainCont.addView(image);

                TextView labelOptions=new TextView(Launcher.instance);
                RelativeLayout.LayoutParams paramsOptions=new RelativeLayout.LayoutParams(((mainContWidth*80)/100),RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The top is radius plus four margins, two margins lower than in the app dialog,
                // which leaves a gap below the snapshot.
                paramsOptions.setMargins((Launcher.instance.screenWidth / 40) ,radius+(Launcher.instance.screenWidth / 40)*4,(Launcher.instance.screenWidth / 40),(Launcher.instance.screenWidth / 40));
                labelOptions.setLayoutParams(paramsOptions);
                paramsOptions.addRule(RelativeLayout.CENTER_HORIZONTAL);
                labelOptions.setText(Launcher.instance.getResources().getString(R.string.delete_folder));
                labelOptions.setGravity(Gravity.CENTER);
                labelOptions.setPadding(5,0,5,0);
                LauncherHelper.styleText(labelOptions,16,Launcher.instance.fontSizeOffset,"FFFFFF",Launcher.instance.typeface,1);
                // Unlimited lines let the confirmation text wrap inside its 80% wide box, 777 px
                // on a 972 px dialog.
                labelOptions.setMaxLines(Integer.MAX_VALUE);
                mainCont.addView(labelOptions);


                // linHei becomes each button's width and linWid its height: 972/2 - 972/8 = 486 -
                // 121 = 365 wide and 121 tall.
                final int linHei=(mainContWidth/2) -( mainContWidth/8);
                final int linWid=(mainContWidth/8);

                LinearLayout layoutHolder = new BorderedLayout(Launcher.instance, Launcher.instance.themeColor);
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(linHei,(linWid));
                layoutHolder.setLayoutParams(layoutParams);
                layoutHolder.setOrientation(LinearLayout.HORIZONTAL);
                // Both buttons share this Y, 1.5 button heights plus two margins above the bottom:
                // 729 - 181.5 - 54 = 493.5.
                layoutHolder.setY((mainContHeight-(linWid*1.5f)-(Launcher.instance.screenWidth / 40)*2));
                // The No button ends one margin left of center and the Yes button starts one
                // margin right of it: X = 486 - 365 - 27 = 94 and 486 + 27 = 513.
                layoutHolder.setX(((mainContWidth/2) -linHei-(margi)));
                layoutHolder.setGravity(Gravity.CENTER_VERTICAL);
                layoutHolder.setBackgroundColor(Color. TRANSPARENT);
                mainCont.addView(layoutHolder);

                TextView noText = new TextView(Launcher.instance);
                RelativeLayout.LayoutParams tvParams=new RelativeLayout.LayoutParams(linHei,(linWid));
                noText.setLayoutParams(tvParams);
                noText.setText(Launcher.instance.getResources().getString(R.string.no));
                noText.setGravity(Gravity.CENTER);
                LauncherHelper.styleText(noText,16,Launcher.instance.fontSizeOffset,"FFFFFF",Launcher.instance.typeface,1);
                layoutHolder.addView(noText);
                noText.setOnClickListener(new ConfirmClickListener(appTileFactory));



                LinearLayout layoutHolderDelete = new BorderedLayout(Launcher.instance, Launcher.instance.themeColor);
                LinearLayout.LayoutParams layoutParamsDelete=new LinearLayout.LayoutParams(linHei,(linWid));
                layoutHolderDelete.setLayoutParams(layoutParamsDelete);
                layoutHolderDelete.setOrientation(LinearLayout.HORIZONTAL);
                layoutHolderDelete.setY((mainContHeight-(linWid*1.5f)-(Launcher.instance.screenWidth / 40)*2));
                layoutHolderDelete.setX(((mainContWidth/2) +(margi)));
                layoutHolderDelete.setGravity(Gravity.CENTER_VERTICAL);
                layoutHolderDelete.setBackgroundColor(Color. TRANSPARENT);
                mainCont.addView(layoutHolderDelete);


                TextView deleteText = new TextView(Launcher.instance);
                RelativeLayout.LayoutParams tvParamsDelete=new RelativeLayout.LayoutParams(linHei,(linWid));
                deleteText.setLayoutParams(tvParamsDelete);
                deleteText.setText(Launcher.instance.getResources().getString(R.string.yes));
                deleteText.setGravity(Gravity.CENTER);
                LauncherHelper.styleText(deleteText,16,Launcher.instance.fontSizeOffset,"FFFFFF",Launcher.instance.typeface,1);
                layoutHolderDelete.addView(deleteText);
                // Only the Yes text's listener gets the icon itself, along with the shared
                // callback.
                deleteText.setOnClickListener(new ItemClickListener(appTileFactory,appIconView));

                rootView.addView(mainCont);
                LauncherHelper.showView(rootView,"DELETE_FOLDER_DIALOG");
            }
        }
        return true;
    }
}
