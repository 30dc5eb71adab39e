/*
 * Supplies the rows of the keyboard list; each row is a vertical box with a preview image and a
 * title. Binding looks the preview up in the shared BitmapCache under "<number>_keyboard". On a
 * miss, it shows a loading image and starts a ThumbnailLoader for that key. The row's keyboard
 * number is stored as a view tag on bind, and the holder's click handler reads it back to build
 * and show a KeyboardDetailPage wired to the apply, close and dismiss listeners.
 */
package keyboard.picker;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;
import com.lwsipl.coollauncher.customkeyboard.KeyboardFactory;

import java.util.ArrayList;

import app.callback.BitmapCache;
import app.callback.LauncherHelper;
import app.callback.LauncherPreferences;
import app.callback.ThumbnailLoader;
import app.view2.CrestLabelView;

public class KeyboardListAdapter extends RecyclerView.Adapter {

    /**
     * Item sizes are the screen dimensions passed in by KeyboardSettingsPage; each row uses
     * fractions of itemHeight.
     */
    private final int itemWidth, itemHeight, textSize;
    private final Typeface typeface;
    public final ArrayList<Integer> keyboardNumbers;
    private final String hexColor, textColor;
    private final Context context;
    private final BitmapCache keyboardCache;
    private final Activity activity;
    private final LauncherPreferences container;

    /**
     * Stores sizing, colors and preferences; keyboardNumbers is kept by reference, so the settings
     * page's list is the one shown.
     */
    public KeyboardListAdapter(Context context, Activity activity, int itemWidth, int itemHeight, ArrayList<Integer> keyboardNumbers, String hexColor, String textColor, int textSize, Typeface typeface, LauncherPreferences launcherPreferencesContainer) {
        this.activity = activity;
        this.context = context;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.keyboardNumbers = keyboardNumbers;
        this.textColor = textColor;
        this.hexColor = hexColor;
        this.textSize = textSize;
        this.typeface = typeface;
        this.container = launcherPreferencesContainer;
        // The cache is a shared instance, and initialize runs each time an adapter is built.
        keyboardCache = BitmapCache.getInstance();
        keyboardCache.initialize();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LinearLayout linearLayout = new LinearLayout(context);
        // Row height is 35% of itemHeight and the image 30%, leaving 5% for the title: with
        // itemHeight 2000 that is 700 and 600 px. Multiplying by 100/100 leaves the width
        // unchanged.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(itemWidth * 100 / 100, itemHeight * 35 / 100));
        linearLayout.setOrientation(LinearLayout.VERTICAL);


        ImageView keyboardImage = new ImageView(context);
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(itemWidth * 100 / 100, itemHeight * 30 / 100);
        keyboardImage.setLayoutParams(imageLayoutParams);
        // One percent of the width, e.g. 10 px for 1080 px.
        int padding = itemWidth / 100;
        keyboardImage.setPadding(padding, padding, padding, padding);
        linearLayout.addView(keyboardImage);


        TextView keyboardName = new TextView(context);
        LinearLayout.LayoutParams labelLayoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        keyboardName.setLayoutParams(labelLayoutParams);
        keyboardName.setGravity(Gravity.LEFT);
        LauncherHelper.styleText(keyboardName, 15, textSize, textColor, typeface, Typeface.NORMAL);
        // Left padding of 2% of the width, 21 px for 1080.
        keyboardName.setPadding(2 * (itemWidth * 100 / 100) / 100, 0, 0, 0);
        linearLayout.addView(keyboardName);
        // KeyBoardItem finds the image and label by child index 0 and 1, so this add order must
        // stay.
        return new KeyBoardItem(linearLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KeyBoardItem holderKeyBoard = (KeyBoardItem) holder;
        // The index comes from getAdapterPosition(), not position; if the list is null or the index out of range,
        // the holder keeps whatever it showed before.
        final int pos = holderKeyBoard.getAdapterPosition();
        if (keyboardNumbers != null && pos >= 0 && pos < keyboardNumbers.size()) {
            // Keyboard 7 gives the key "7_keyboard". The loader below gets the same key, with the
            // image size used in onCreateViewHolder.
            String cacheKey = String.valueOf(keyboardNumbers.get(pos)) + "_keyboard";
            Bitmap bitmap = keyboardCache.getBitmap(cacheKey);
            if (bitmap != null) {
                holderKeyBoard.preview.setImageBitmap(bitmap);
            } else {
                holderKeyBoard.preview.setImageResource(R.drawable.ic_loading);
                new ThumbnailLoader(this, (itemWidth * 100 / 100), (itemHeight * 30 / 100), context, activity, hexColor).execute(new String[]{cacheKey});
            }
            // The title is the keyboard string, a space and the number. When the number matches
            // the saved keyboard, "-" and the applied string are added, e.g. number 3 becomes
            // keyboard 3-applied.
            String title = container.getKeyboardNumber() == keyboardNumbers.get(pos) ?
                    context.getResources().getString(R.string.keyboard) + " " + String.valueOf(keyboardNumbers.get(pos)) + "-" + context.getResources().getString(R.string.applied) :
                    context.getResources().getString(R.string.keyboard) + " " + String.valueOf(keyboardNumbers.get(pos));
            holderKeyBoard.label.setText(title);
            // onClick reads this tag back, so the cast there needs a row that was bound.
            holderKeyBoard.itemView.setTag(R.string.TAG_KEYBOARD_NUMBER, keyboardNumbers.get(pos));
        }
    }

    @Override
    public int getItemCount() {
        return keyboardNumbers.size();
    }


    /**
     * View holder for one row; it is also the row's click listener.
     */
    public class KeyBoardItem extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView preview;
        public TextView label;

        public KeyBoardItem(LinearLayout itemView) {
            // Children are read once here; onBindViewHolder only updates them.
            super(itemView);
            preview = (ImageView) itemView.getChildAt(0);
            label = (TextView) itemView.getChildAt(1);
            // Clicks anywhere on the row land in onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Set in onBindViewHolder, so only a bound row can be opened.
            int selectedKeyboard = (int) view.getTag(R.string.TAG_KEYBOARD_NUMBER);
            // Navigate to keyboard detail page
            KeyboardDetailPage keyboardDetailPage = new KeyboardDetailPage();
            // initTheme is called before any page field is read below.
            keyboardDetailPage.initTheme();
            LauncherHelper.applyLocale();
            keyboardDetailPage.keyboardNumber = selectedKeyboard;
            // Routing swipe callbacks to this page lets its isLeftEnabled and isRightEnabled
            // answer from dialogVisible.
            Launcher.instance.swipeCallback = keyboardDetailPage;
            // Compared with keyboardNumber below to pick the applied or apply label.
            keyboardDetailPage.currentKeyboard = keyboardDetailPage.prefs.getKeyboardNumber();

            // Build detail page layout
            RelativeLayout wrapper = new RelativeLayout(keyboardDetailPage.context);
            wrapper.setLayoutParams(keyboardDetailPage.rootLayout.getLayoutParams());
            // Content sits below the header by moving the wrapper down headerHeight.
            wrapper.setY(keyboardDetailPage.headerHeight);
            keyboardDetailPage.rootLayout.addView(wrapper);

            LinearLayout pageLayout = new LinearLayout(keyboardDetailPage.context);
            pageLayout.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            pageLayout.setOrientation(LinearLayout.VERTICAL);
            // The page background uses the header color, so the area below the header matches it.
            pageLayout.setBackgroundColor(android.graphics.Color.parseColor("#" + keyboardDetailPage.headerColorHex));
            wrapper.addView(pageLayout);

            // Dialog overlay (hidden by default)
            keyboardDetailPage.dialogOverlay = new RelativeLayout(keyboardDetailPage.context);
            RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
            keyboardDetailPage.dialogOverlay.setLayoutParams(overlayParams);
            keyboardDetailPage.dialogOverlay.setBackgroundColor(Color.parseColor("#D9000000"));
            keyboardDetailPage.dialogOverlay.setClickable(true);
            keyboardDetailPage.rootLayout.addView(keyboardDetailPage.dialogOverlay);
            keyboardDetailPage.dialogOverlay.setVisibility(View.GONE);

            // Header
            keyboardDetailPage.addHeader(keyboardDetailPage.context.getResources().getString(R.string.apply_keyboard));

            // Page content
            LinearLayout fragmentLayout = new LinearLayout(keyboardDetailPage.context);
            fragmentLayout.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            fragmentLayout.setOrientation(LinearLayout.VERTICAL);
            fragmentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            pageLayout.addView(fragmentLayout);

            // Keyboard preview
            RelativeLayout previewContainer = new RelativeLayout(keyboardDetailPage.context);
            // A black band 35% of the screen height holds the keyboard drawable at 30%, centered:
            // for a height of 2000, that is 700 and 600 px.
            previewContainer.setLayoutParams(new RelativeLayout.LayoutParams(keyboardDetailPage.screenWidth, keyboardDetailPage.screenHeight * 35 / 100));
            previewContainer.setBackgroundColor(Color.parseColor("#000000"));
            fragmentLayout.addView(previewContainer);


            // Keyboard preview drawable
            int kbWidth = keyboardDetailPage.screenWidth;
            int kbHeight = keyboardDetailPage.screenHeight * 30 / 100;
            // The drawable comes from KeyboardFactory for the selected number and becomes the
            // background of the preview view.
            Drawable kbDrawable = KeyboardFactory.getKeyboard(keyboardDetailPage.keyboardNumber);
            RelativeLayout actualKeyboard = new RelativeLayout(keyboardDetailPage.context);
            RelativeLayout.LayoutParams kbParams = new RelativeLayout.LayoutParams(kbWidth, kbHeight);
            actualKeyboard.setLayoutParams(kbParams);
            actualKeyboard.setBackgroundColor(Color.TRANSPARENT);
            actualKeyboard.setBackground(kbDrawable);
            kbParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            previewContainer.addView(actualKeyboard);
            // Info row
            LinearLayout infoRow = new LinearLayout(keyboardDetailPage.context);
            // The row is 96% of the screen width and eleven margins tall; the label takes the
            // spare width through weight 1.
            infoRow.setLayoutParams(new LinearLayout.LayoutParams(keyboardDetailPage.screenWidth * 96 / 100, keyboardDetailPage.margin * 11));
            infoRow.setOrientation(LinearLayout.HORIZONTAL);
            infoRow.setGravity(Gravity.CENTER_VERTICAL);
            infoRow.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            fragmentLayout.addView(infoRow);

            // Keyboard name label
            TextView keyboardLabel = new TextView(keyboardDetailPage.context);
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT, 1);
            labelParams.setMargins(keyboardDetailPage.margin * 2, keyboardDetailPage.margin, keyboardDetailPage.margin, keyboardDetailPage.margin);
            keyboardLabel.setLayoutParams(labelParams);
            LauncherHelper.styleText(keyboardLabel, 17, keyboardDetailPage.fontStyle, keyboardDetailPage.textColorHex, keyboardDetailPage.typeface, Typeface.BOLD);
            keyboardLabel.setPadding(keyboardDetailPage.margin, keyboardDetailPage.margin, keyboardDetailPage.margin, keyboardDetailPage.margin);
            keyboardLabel.setGravity(Gravity.CENTER_VERTICAL);
            keyboardLabel.setText(keyboardDetailPage.context.getResources().getString(R.string.keyboard) + " " + selectedKeyboard);
            infoRow.addView(keyboardLabel);

            // Status button
            Context btnContext = keyboardDetailPage.context;
            Typeface btnTypeface = keyboardDetailPage.typeface;
            int margin = keyboardDetailPage.margin;
            // The status button is a third of the screen width and six margins tall; a click runs
            // ApplyKeyboardListener, which rebuilds its row.
            keyboardDetailPage.statusContainer = new CrestLabelView(btnContext, keyboardDetailPage.screenWidth / 3, keyboardDetailPage.margin * 6, keyboardDetailPage.themeColorHex);
            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(keyboardDetailPage.screenWidth / 3, keyboardDetailPage.margin * 6);
            // A wider right margin (two margins) keeps the button off the row's right edge.
            btnParams.setMargins(keyboardDetailPage.margin, keyboardDetailPage.margin, keyboardDetailPage.margin * 2, keyboardDetailPage.margin);
            keyboardDetailPage.statusContainer.setLayoutParams(btnParams);
            keyboardDetailPage.statusContainer.setGravity(Gravity.CENTER);
            keyboardDetailPage.statusContainer.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            keyboardDetailPage.statusContainer.setOnClickListener(new ApplyKeyboardListener(keyboardDetailPage, btnContext));


            // Both states use the same check icon; only the text differs between applied and
            // apply.
            if (keyboardDetailPage.currentKeyboard == keyboardDetailPage.keyboardNumber) {
                keyboardDetailPage.addStatusRow(btnContext, btnTypeface, margin, R.drawable.right_check, btnContext.getResources().getString(R.string.applied));
            } else {
                keyboardDetailPage.addStatusRow(btnContext, btnTypeface, margin, R.drawable.right_check, btnContext.getResources().getString(R.string.apply));
            }
            infoRow.addView(keyboardDetailPage.statusContainer);

            // Separator
            fragmentLayout.addView(keyboardDetailPage.createSeparator());

            // Back button
            keyboardDetailPage.backButton.setOnClickListener(new CloseKeyboardListener(keyboardDetailPage));
            // Notifies the launcher, then shows the page's root layout under the tag
            // APPLY_KEYBOARD.
            Launcher.instance.onScreenOpened();
            LauncherHelper.showView(keyboardDetailPage.rootLayout, "APPLY_KEYBOARD");
        }
    }
}
