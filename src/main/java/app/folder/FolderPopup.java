/*
 * Builds and runs an open-folder popup: a full-screen container that slides up a bottom panel
 * holding an editable folder name, a four-column grid of the folder's apps and an add-apps button.
 * createFolderView must run first, because it fills container, apps, nameEdit, editIcon and
 * adapter, which the other methods and listeners use. It also registers this object as the
 * launcher's swipe callback. The static closing flag spans the slide-down animation so repeated
 * swipe requests do not restart it. Name edits are written to every TAB_APP_INFO row of the
 * folder, and the add-apps button opens a picker whose selection FolderSaveCallback holds.
 */
package app.folder;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;
import com.lwsipl.coollauncher.utils.WrapContentGridLayoutManager;

import app.callback.GridConfig;
import app.callback.LauncherHelper;
import app.callback.ServiceLocator;
import app.callback.SwipeCallback;
import app.database.AppDatabaseHelper;
import app.graphics.BorderedLayout;
import app.math.AppIconView;
import model.AppInfo;

import java.util.HashMap;
import java.util.List;

public class FolderPopup implements SwipeCallback{
    /**
     * container is the full-screen root built by createFolderView; overlay is the long-press
     * dialog, treated as open only while its parent is container.
     */
    public RelativeLayout container, overlay;
    /**
     * Folder members, shared with the adapter and edited in place by RemoveAppClickListener.
     */
    public List<AppInfo> apps;
    /**
     * Static, so every popup shares it; true from the start of the close animation until its end.
     */
    public static boolean closing = false;
    public FolderNameEditText nameEdit;
    public ImageView editIcon;
    public FolderAppAdapter adapter;

    /**
     * Called through SwipeCallback; it sends the launcher home and returns false.
     */
    @Override
    public boolean isLeftEnabled() {
        LauncherHelper.goHome();
        return false;
    }

    /**
     * Second swipe direction: it first dismisses an open long-press overlay, and otherwise starts
     * closing the folder unless a close animation is already running; it returns true in every
     * case.
     */
    @Override
    public boolean isRightEnabled() {
        if (container != null && overlay != null && overlay.getParent() == container) {
            removeOverlay();
            return true;
        }
        if (closing == false){
            closeFolder();
        }
        return true;
    }

    public final void removeOverlay() {
        // The parent check makes repeated calls harmless; the bars go back to transparent, undoing
        // the dark bar colors set when the overlay opened.
        if (container != null && overlay != null && overlay.getParent() == container) {
            LauncherHelper.setTransparentBars();
            container.removeView(overlay);
        }
    }

    public void closeFolder() {
        // Runs only while the container is visible; the closing flag is not checked here, so
        // callers such as isRightEnabled guard against repeats.
        if (container != null && container.getVisibility() == View.VISIBLE) {
            closing = true;
            LauncherHelper.hideKeyboard();final Animation slide = AnimationUtils.loadAnimation(Launcher.instance, R.anim.bottom_down);
            // fillAfter keeps the panel at its slid-out end frame instead of snapping back once
            // the animation ends.
            slide.setFillAfter(true);
            container.startAnimation(slide);
            slide.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation anim) {
                }

                public void onAnimationRepeat(Animation anim) {
                }

                // Clears the flag and goes home only after the slide finishes, then shows the view
                // pager again.
                public void onAnimationEnd(Animation anim) {
                    LauncherHelper.hideKeyboard();
                    closing = false;
                    LauncherHelper.goHome();

                    Launcher.instance.viewPager.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Edit field that ends name editing when back is pressed while the keyboard is up; returning
     * false lets the back key still reach the keyboard.
     */
    @SuppressLint("AppCompatCustomView")
    public class FolderNameEditText extends EditText {
        public FolderNameEditText(Context context) {
            super(context);
        }

        @Override
        public boolean onKeyPreIme(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                nameEdit.clearFocus();
                nameEdit.setBackgroundColor(Color.TRANSPARENT);
                editIcon.setImageResource(R.drawable.edit);
                editIcon.setVisibility(View.INVISIBLE);
                // clearFocus above has already run the focus listener, which re-enables the field,
                // so this line is what leaves it disabled.
                nameEdit.setEnabled(false);
            }
            return false;
        }
    }

    /**
     * Builds the folder view for the folder icon de, reading its apps and name and registering
     * this popup as the swipe callback; it returns the container without attaching it.
     */
    public RelativeLayout createFolderView(final AppIconView de) {
        Launcher.instance.swipeCallback = this;
        apps = de.getFolderList();
        final String name = de.getAppName();
        final Context context = Launcher.instance;
        LauncherHelper.setTransparentBars();
        final int minGap = Launcher.instance.screenWidth / 40;
        final int def = Launcher.instance.screenWidth;
        // Worked example at screen width 1080: minGap 27, at 183, tw 945, appCutsize 47.
        final int at = (def - minGap * 6) / 5;
        final int tw = Launcher.instance.screenWidth - (Launcher.instance.screenWidth / 8);
        final int appCutsize = tw * 5 / 100;
        final int[] colRule = {RelativeLayout.ALIGN_PARENT_BOTTOM};

        // Four icon columns share tw after five appCutsize gaps: (945 - 235) / 4 = 177 wide and
        // 177*170/100 = 300 tall.
        final int appIconWidthFinal = (tw - (appCutsize * 5)) / 4;
        final int appIconHeiFinal = appIconWidthFinal*170/100;
        container = new RelativeLayout(context);
        RelativeLayoutUtils.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, container);
        // Taps that reach the full-screen root close the folder.
        container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                closeFolder();
            }
        });

        final RelativeLayout cl = new RelativeLayout(context);
        RelativeLayout.LayoutParams rl_cont = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rl_cont.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rl_cont.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cl.setGravity(Gravity.CENTER_HORIZONTAL);
        cl.setLayoutParams(rl_cont);

        int minBot= def/40;
        // Panel margins are at/3 (61 in the example) on top and a fortieth of the screen at the
        // bottom.
        rl_cont.setMargins(0, at/3, 0, minBot);
        container.addView(cl);

        final LinearLayout ll = new LinearLayout(context);
        RelativeLayout.LayoutParams rll = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        rll.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rll.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.CENTER_HORIZONTAL);
        // closeBot is 1.5 icon widths (265 in the example); it lifts the title-and-grid column
        // above the add-apps button, a closeBot-sized square at the panel bottom.
        final int closeBot = (int) (1.5F*appIconWidthFinal);
        rll.setMargins(0,0,0,closeBot);
        ll.setLayoutParams(rll);
        cl.addView(ll);

        RelativeLayout folderTitleLayout = new RelativeLayout(context);
        // Title strip as wide as the grid and at pixels tall.
        folderTitleLayout.setLayoutParams(new RelativeLayout.LayoutParams(tw, at));
        ll.addView(folderTitleLayout);


        // A tenth of the screen width; it sets the name field's height and both sides of the
        // square edit icon.
        final int nameHei = (Launcher.instance.screenWidth / 10);
        nameEdit = new FolderNameEditText(context);
        RelativeLayout.LayoutParams nameParam = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, nameHei);
        nameParam.addRule(RelativeLayout.ALIGN_LEFT);
        nameParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        nameEdit.setLayoutParams(nameParam);
        nameEdit.setText(name);
        nameEdit.setPadding((minGap * 3 / 2), 0, 0, 0);
        nameEdit.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        nameEdit.setBackgroundColor(Color.TRANSPARENT);
        nameEdit.setSingleLine(true);
        nameEdit.setMaxLines(1);
        nameEdit.setLines(1);
        nameEdit.clearFocus();
        LauncherHelper.styleText(nameEdit, 24, Launcher.instance.fontSizeOffset, Launcher.instance.themeColor, Launcher.instance.typeface, Typeface.NORMAL);
        folderTitleLayout.addView(nameEdit);
        // The field starts unfocusable so the panel opens without the keyboard; the touch listener
        // makes it focusable on first touch and returns false so the touch still reaches the
        // field.
        nameEdit.setFocusable(false);
        nameEdit.hasFocus();
        nameEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent m) {
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                return false;
            }
        });
        editIcon = new ImageView(context);
        RelativeLayout.LayoutParams editImageParam = new RelativeLayout.LayoutParams(nameHei, nameHei);
        editImageParam.setMargins(0, 0, (minGap * 3 / 2), 0);
        editIcon.setLayoutParams(editImageParam);
        editIcon.setImageResource(R.drawable.edit);
        editImageParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        editImageParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Hidden until the field gains focus; while editing it shows the confirm image and commits
        // the name when tapped.
        editIcon.setVisibility(View.INVISIBLE);
        folderTitleLayout.addView(editIcon);

        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit path: updates the folder icon's label, ends editing, restores the field's
                // params with no margin and saves the name to the database.
                de.setAppName(nameEdit.getText().toString());
                nameEdit.clearFocus();
                nameEdit.setEnabled(false);
                nameEdit.setBackgroundColor(Color.TRANSPARENT);
                editIcon.setImageResource(R.drawable.edit);
                editIcon.setVisibility(View.INVISIBLE);
                RelativeLayout.LayoutParams nameParam = new RelativeLayout.LayoutParams(def, nameHei);
                nameParam.setMargins(0, 0, 0, 0);
                nameParam.addRule(RelativeLayout.ALIGN_LEFT);
                nameParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                nameEdit.setLayoutParams(nameParam);
                // apps.get(0) supplies the folder id, so the folder needs at least one app; an
                // empty list throws IndexOutOfBoundsException.
                saveAppName(FolderPopup.this, context, apps.get(0), nameEdit);
                // Focusable again so a later touch can start another edit.
                nameEdit.setFocusable(true);
                nameEdit.setFocusableInTouchMode(true);

            }
        });
        nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus gain a right margin of 2*nameHei keeps the text clear of the icon,
                // which switches to the confirm image over a light translucent background.
                if (hasFocus) {
                    RelativeLayout.LayoutParams nameParam = new RelativeLayout.LayoutParams(def,nameHei);
                    nameParam.setMargins(0, 0, nameHei*2, 0);
                    nameParam.addRule(RelativeLayout.ALIGN_LEFT);
                    nameParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    nameEdit.setLayoutParams(nameParam);
                    editIcon.setVisibility(View.VISIBLE);
                    editIcon.setImageResource(R.drawable.right);
                    nameEdit.setBackgroundColor(Color.parseColor("#33FFFFFF"));

                } else {
                    nameEdit.setBackgroundColor(Color.TRANSPARENT);
                    editIcon.setImageResource(R.drawable.edit);
                    editIcon.setVisibility(View.INVISIBLE);
                    // Re-enabled on focus loss so the field can take touches again.
                    nameEdit.setEnabled(true);
                }
            }
        });
        nameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Evaluated as (event non-null and Enter) or Done, so the Done action commits even
                // when event is null.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    nameEdit.clearFocus();
                    editIcon.setVisibility(View.INVISIBLE);
                    editIcon.setImageResource(R.drawable.edit);
                    de.setAppName(nameEdit.getText().toString());
                    saveAppName(FolderPopup.this, context, apps.get(0), nameEdit);
                    nameEdit.setBackgroundColor(Color.TRANSPARENT);
                }
                // Returning false leaves the action unconsumed so the default editor handling
                // still runs.
                return false;
            }
        });
        // Grid of the folder's apps, as wide as the title strip, with its height wrapping its
        // rows.
        RecyclerView apps_inside_folder = new RecyclerView(context, null);
        apps_inside_folder.setLayoutParams(new LinearLayout.LayoutParams(tw, LinearLayout.LayoutParams.WRAP_CONTENT));
        ll.addView(apps_inside_folder);

        final LinearLayout addAppsInFolder = new LinearLayout(context);
        RelativeLayout.LayoutParams addAppsInFolder_PARM = new RelativeLayout.LayoutParams(closeBot, closeBot);
        addAppsInFolder_PARM.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addAppsInFolder_PARM.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addAppsInFolder.setLayoutParams(addAppsInFolder_PARM);
        addAppsInFolder.setOrientation(LinearLayout.VERTICAL);
        addAppsInFolder.setGravity(Gravity.CENTER);
        cl.addView(addAppsInFolder);
        addAppsInFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picker state: the folder icon and the selection map go to a FolderSaveCallback,
                // which is the swipe callback while the picker shows and is also given to the
                // Update button's listener.
                FolderSaveCallback adf = new FolderSaveCallback();
                adf.folder=de;

                Launcher.instance.swipeCallback =adf ;

                LauncherHelper.setTransparentBars();
                final RelativeLayout dialco = new RelativeLayout(Launcher.instance);
                dialco.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));

                final RecyclerView recyclerview = new RecyclerView(Launcher.instance, null);
                RelativeLayout.LayoutParams paramcc = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                recyclerview.setLayoutParams(paramcc);
                // Bottom padding equals confirm_height (172 at a 1080 screen) and clipToPadding is
                // off, so the last rows can scroll above the bottom-aligned Update button.
                recyclerview.setPadding(0, 0, 0, Launcher.instance.screenWidth * 16 / 100);
                recyclerview.setY(0);
                recyclerview.setBackgroundColor(Color.TRANSPARENT);
                recyclerview.setClipToPadding(false);
                dialco.addView(recyclerview);

                final int confirm_width = Launcher.instance.screenWidth*90/100;
                final int confirm_height = Launcher.instance.screenWidth*16/100;
                final RelativeLayout custom = new ColorBorderView(Launcher.instance,Launcher.instance.borderColor);
                RelativeLayout.LayoutParams parama = new RelativeLayout.LayoutParams(confirm_width, confirm_height );

                parama.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                parama.addRule(RelativeLayout.CENTER_HORIZONTAL);
                custom.setLayoutParams(parama);
                custom.setGravity(Gravity.CENTER_VERTICAL);
                custom.setBackgroundColor(Color.TRANSPARENT);
                TextView t = new TextView(Launcher.instance);
                TextLayoutUtils.setLayoutSize(confirm_width,confirm_height,t);
                t.setText(Launcher.instance.getResources().getString(R.string.update));
                t.setGravity(Gravity.CENTER);
                LauncherHelper.styleText(t, 16, Launcher.instance.fontSizeOffset,"FFFFFF", Launcher.instance.typeface, Typeface.BOLD);
                custom.addView(t);
                custom.setOnClickListener(new FolderSaveClickListener(adf));
                dialco.addView(custom);

                // The picker's layout manager is built with 1 where the folder grid uses 4.
                LinearLayoutManager layoutManager12 = new WrapContentGridLayoutManager(Launcher.instance, 1);
                layoutManager12.setOrientation(RecyclerView.VERTICAL);
                recyclerview.setLayoutManager(layoutManager12);
                // Pre-fills the map with every current member, keyed by getKey, so the picker
                // starts from the folder's present contents; on duplicate keys the last entry
                // wins.
                adf.selectedApps = new HashMap<>();

                for (AppInfo ann : adf.folder.getFolderList()) {
                    adf.selectedApps.put(ann.getKey(), ann);
                }
                // Picker cells at a 1080 screen: minGap 64, at (1080 - 320) / 4 = 190 wide and 193
                // tall.
                final int minGap = Launcher.instance.screenWidth * 6 / 100;
                final int appCutsize = Launcher.instance.screenWidth;
                final int[] colRule = {RelativeLayout.ALIGN_PARENT_BOTTOM};
                final int at = (appCutsize - minGap * 5) / 4;
                final int eachIconHei = at * 102 / 100;
                GridConfig ef = new GridConfig();
                ef.width = at;
                ef.height = eachIconHei;
                ef.padding = Launcher.instance.iconStyle;
                ef.outerWidthPercent = 90;
                ef.outerHeightPercent = 90;
                ef.innerWidthPercent = ServiceLocator.getPreferences().getIconImageWidthPer();
                ef.innerHeightPercent = ServiceLocator.getPreferences().getIconImageHeightPer();
                ef.fontStyle = Launcher.instance.fontSizeOffset;
                ef.textColor = Launcher.instance.themeColor;
                ef.typeface = Launcher.instance.typeface;
                ef.secondaryColor = Launcher.instance.labelColor;
                ef.labelVisible = true;
                ef.x = 0;
                ef.y = 0;
                ef.labelPercent = 0;
                ef.rules = colRule;
                ef.clickable = true;
                ef.longClickable = false;
                // Lists every loaded app with the picker config and hands over the shared
                // selectedApps map.
                AppListAdapter appAdapter = new AppListAdapter(ServiceLocator.getAppLoader().apps, ef, adf.selectedApps);
                recyclerview.setAdapter(appAdapter);
                // Shown under the key ADD_APPS_IN_FOLDER.
                LauncherHelper.showView(dialco,"ADD_APPS_IN_FOLDER");
            }
        });
        final ImageView plus = new ImageView(context);
        plus.setLayoutParams(new LinearLayout.LayoutParams(appIconWidthFinal*70/100, appIconWidthFinal*70/100));
        plus.setImageResource(R.drawable.ic_add_circle);
        // The plus image is 70% of an icon width (123 pixels in the example) with minGap padding
        // on every side.
        plus.setPadding(minGap, minGap, minGap, minGap);
        addAppsInFolder.addView(plus);

        final TextView req = new TextView(context);
        req.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        req.setGravity(Gravity.CENTER_HORIZONTAL);
        LauncherHelper.styleText(req, 14, Launcher.instance.fontSizeOffset, "FFFFFF", Launcher.instance.typeface, Typeface.NORMAL);
        req.setText(R.string.add_apps);
        addAppsInFolder.addView(req);
        // Folder grid config: cells are appIconWidthFinal by appIconHeiFinal, with labels shown
        // and styling taken from the launcher's current settings.
        GridConfig gridLaunch = new GridConfig();
        gridLaunch.width = appIconWidthFinal;
        gridLaunch.height = appIconHeiFinal;
        gridLaunch.padding = Launcher.instance.iconStyle;
        gridLaunch.outerWidthPercent = 90;
        gridLaunch.outerHeightPercent = 90;
        gridLaunch.innerWidthPercent = ServiceLocator.getPreferences().getIconImageWidthPer();
        gridLaunch.innerHeightPercent = ServiceLocator.getPreferences().getIconImageHeightPer();
        gridLaunch.fontStyle = Launcher.instance.fontSizeOffset;
        gridLaunch.textColor = Launcher.instance.themeColor;
        gridLaunch.typeface = Launcher.instance.typeface;
        gridLaunch.secondaryColor = Launcher.instance.labelColor;
        gridLaunch.labelVisible = true;
        gridLaunch.x = 0;
        gridLaunch.y = 0;
        gridLaunch.labelPercent = 0;
        gridLaunch.rules = colRule;
        gridLaunch.clickable = true;
        gridLaunch.longClickable = false;
        // Each cell gets a left margin of appCutsize/2 (23 in the example); the adapter shares the
        // apps list and container with this popup.
        adapter = new FolderAppAdapter(context, apps, gridLaunch, appCutsize / 2,de,container,this);
        apps_inside_folder.setAdapter(adapter);
        LinearLayoutManager layoutManager1 = new WrapContentGridLayoutManager(context, 4);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        apps_inside_folder.setLayoutManager(layoutManager1);

        // Only the panel slides up; the root container appears at once.
        Animation thisIsSuperAnimation = AnimationUtils.loadAnimation(context, R.anim.bottom_up);
        cl.startAnimation(thisIsSuperAnimation);

        return container;
    }

    /**
     * Renames the folder by setting APP_NAME on every TAB_APP_INFO row whose FOLDER_ID matches the
     * folder id of the given app.
     */
    public static void saveAppName(FolderPopup popup, Context context, AppInfo da, EditText nameEdit) {
        String folderId = da.folderId;
        ContentValues values = new ContentValues();
        values.put("APP_NAME", nameEdit.getText().toString());
        AppDatabaseHelper.instance.database.update("TAB_APP_INFO", values, "FOLDER_ID=?", new String[]{String.valueOf(folderId)});
    }



    /**
     * Builds one bordered action row of the given width and height, with a white-tinted icon and a
     * bold label; setX centres it in a parent cutSize wide, for example 900/2 - 720/2 = 90.
     */
    public final LinearLayout createActionRow(Context context, int padLeft, int cutSize, int dialWidth, int dialHei, int draw, String text) {
        final LinearLayout contextMenuPopup = new BorderedLayout(context,  Launcher.instance.borderColor);
        contextMenuPopup.setLayoutParams(new LinearLayout.LayoutParams(dialWidth, dialHei));
        contextMenuPopup.setOrientation(LinearLayout.HORIZONTAL);
        contextMenuPopup.setX((cutSize / 2) - (dialWidth / 2));
        contextMenuPopup.setGravity(Gravity.CENTER_VERTICAL);
        contextMenuPopup.setBackgroundColor(Color.TRANSPARENT);
        ImageView icon = new ImageView(context);
        // The icon is square at the row height minus padLeft, then padded on the left by padLeft
        // so it sits inset from the border.
        RelativeLayout.LayoutParams paraImage = new RelativeLayout.LayoutParams(dialHei - padLeft, dialHei - padLeft);
        paraImage.addRule(RelativeLayout.CENTER_VERTICAL);
        icon.setLayoutParams(paraImage);
        icon.setImageResource(draw);
        contextMenuPopup.addView(icon);
        icon.setPadding(padLeft, 0, 0, 0);
        icon.setColorFilter(ContextCompat.getColor(context, R.color.white));
        TextView appName = new TextView(context);
        // The label fills the remaining width at full row height.
        appName.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dialHei));
        appName.setText(text);
        appName.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        appName.setPadding(padLeft, 0, 0, 0);
        LauncherHelper.styleText(appName, 14, Launcher.instance.fontSizeOffset, "FFFFFF", Launcher.instance.typeface , Typeface.BOLD );

        contextMenuPopup.addView(appName);

        return contextMenuPopup;
    }

}
