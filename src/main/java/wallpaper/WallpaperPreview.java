/*
 * Holds the state of one wallpaper preview page and carries out the apply. WallpaperAdapter sets
 * wallpaperNumber, appliedNumber, colorIndex, overlay and statusButton before any listener can
 * run. ApplyWallpaperTask shows a progress box on the overlay. It then calls applyWallpaper on a
 * worker thread to save the choice and render the wallpaper at full display size. Afterwards it
 * relabels the status button and shows a message box. buildMessageBox makes the OK box used here
 * and by ApplyClickListener.
 */
package wallpaper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.pattern.WallpaperFactory;

import com.lwsipl.coollauncher.R;
import app.callback.LauncherHelper;
import app.callback.SwipeCallback;
import app.folder.TextLayoutUtils;
import app.view2.BaseScreen;
import app.view2.CrestLabelView;
import app.view2.LandscapeView;
import app.view2.ViewLayoutHelper;
import com.lwsipl.coollauncher.customkeyboard.ColorUtils;

public class WallpaperPreview extends BaseScreen implements SwipeCallback {
  /**
   * wallpaperNumber is the previewed number. appliedNumber is the saved number read when the page
   * was built. Listeners compare the two.
   */
  public int wallpaperNumber;
  public int appliedNumber;

  public RelativeLayout statusButton;
  public RelativeLayout overlay;

  /**
   * Loaded from prefs when the page opens. It is used to render both the snapshot and the applied
   * wallpaper, and applyWallpaper saves it.
   */
  public int colorIndex = 0;

  public WallpaperPreview() {}

  @Override
  public boolean isLeftEnabled() {
    LauncherHelper.goHome();
    return false;
  }

  @Override
  public boolean isRightEnabled() {
    return false;
  }

  /**
   * An inner AsyncTask, so it uses the outer preview's fields. onPreExecute and onPostExecute run
   * on the main thread; only doInBackground runs off it.
   */
  public class ApplyWallpaperTask extends AsyncTask<Void, Integer, Void> {
    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      // Clears earlier content so a new progress box does not stack on an old message.
      overlay.removeAllViews();
      overlay.setVisibility(View.VISIBLE);
      LauncherHelper.setBarColors("D9000000", "D9000000");
      // Width is screenWidth minus four fortieths, height is half that plus a fifth. For example
      // 1080 gives 27*4=108, width 972, height 486+194=680.
      RelativeLayout layout = new LandscapeView(context, screenWidth - (screenWidth / 40 * 4), (screenWidth - (screenWidth / 40 * 4)) / 2 + (screenWidth - (screenWidth / 40 * 4)) / 5, themeColorHex);
      RelativeLayout.LayoutParams boxLayout = new RelativeLayout.LayoutParams(screenWidth - (screenWidth / 40 * 4), (screenWidth - (screenWidth / 40 * 4)) / 2 + (screenWidth - (screenWidth / 40 * 4)) / 5);
      boxLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
      // Sits at the bottom center of the full-screen overlay.
      boxLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      layout.setLayoutParams(boxLayout);
      layout.setClickable(true);
      layout.setBackgroundColor(Color.parseColor("#" + headerColorHex));

      ProgressBar progressBar = new ProgressBar(context);
      RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(screenWidth / 6, screenWidth / 6);
      progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      progressBar.getIndeterminateDrawable().setColorFilter(ColorUtils.appendColor(new StringBuilder("#"), textColorHex), PorterDuff.Mode.MULTIPLY);
      progressBar.setLayoutParams(progressBarParams);
      // The spinner is raised and the label lowered from center by screenWidth/12, 90 px on 1080.
      // The label also gets one extra margin.
      progressBar.setY(-screenWidth / 12.0f);
      layout.addView(progressBar);

      TextView labelText = new TextView(context);
      ViewLayoutHelper.applyLayout(-1, -2, 13, labelText);
      labelText.setText(context.getString(R.string.applying_wallpaper));
      LauncherHelper.styleText(labelText, 16, fontStyle, textColorHex, typeface, 1);
      labelText.setGravity(Gravity.CENTER);
      labelText.setY(screenWidth / 12.0f + margin);
      layout.addView(labelText);

      overlay.addView(layout);
    }

    @Override
    protected Void doInBackground(Void... params) {
      try {
        applyWallpaper(WallpaperPreview.this, context);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);
      overlay.removeAllViews();
      overlay.setVisibility(View.VISIBLE);
      // addStatusRow appends, so the old Apply row is removed first and only the Applied row
      // remains.
      statusButton.removeAllViews();
      addStatusRow(context, typeface, margin, R.drawable.right_check, context.getString(R.string.applied));

      RelativeLayout messageBox = buildMessageBox(WallpaperPreview.this, context.getString(R.string.wallpaper_applied));
      overlay.addView(messageBox);
    }
  }
  /**
   * Saves the number and color index to prefs before rendering, so they are stored even if
   * rendering then throws. The caller must run this off the main thread, as ApplyWallpaperTask
   * does.
   */
  public static void applyWallpaper(WallpaperPreview preview, Context context) {
    preview.prefs.setWallpaperNumber(preview.wallpaperNumber);
    preview.prefs.setWallpaperColorIndex(preview.colorIndex);

    DisplayMetrics displayMetrics = new DisplayMetrics();
    // getRealMetrics gives the full display size, including system bar areas.
    preview.activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

    int widthPixels = displayMetrics.widthPixels;
    int heightPixels = displayMetrics.heightPixels;
    // Integer division. In portrait, for example 1080x2340, ratioX is 0, so adjustedWidth stays
    // 1080 and a 72-px bar makes adjustedHeight 2412. In landscape, 2340x1080 gives ratioX 2 and
    // adjustedWidth 2340+144.
    int ratioX = widthPixels / heightPixels;
    int adjustedHeight = heightPixels + LauncherHelper.getStatusBarHeight();
    int adjustedWidth = widthPixels + (LauncherHelper.getStatusBarHeight() * ratioX);

    try {
      View wallpaper = WallpaperFactory.create(preview.wallpaperNumber, context, adjustedWidth, adjustedHeight, preview.themeColorHex, preview.colorIndex, false);
      wallpaper.setLayoutParams(new RelativeLayout.LayoutParams(adjustedWidth, adjustedHeight));
      wallpaper.setBackgroundColor(Color.TRANSPARENT);
      LauncherHelper.setWallpaperFromView(wallpaper, context, adjustedWidth, adjustedHeight);
    } catch (Exception ex) {
      View wallpaper = WallpaperFactory.create(1, context, adjustedWidth, adjustedHeight, preview.themeColorHex, preview.colorIndex, false);
      wallpaper.setLayoutParams(new RelativeLayout.LayoutParams(adjustedWidth, adjustedHeight));
      wallpaper.setBackgroundColor(Color.TRANSPARENT);
      LauncherHelper.setWallpaperFromView(wallpaper, context, adjustedWidth, adjustedHeight);
    }
  }

  public static RelativeLayout buildMessageBox(WallpaperPreview preview, String message) {
    // Every call sets both bar colors as a side effect.
    LauncherHelper.setBarColors("D9000000", "D9000000");
    // For 1080: unit 27, box 972x486, button height 972/8=121, button width 486-121=365.
    int unit = preview.screenWidth / 40;
    int overlayWidth = preview.screenWidth - unit * 4;
    int overlayHeight = overlayWidth / 2;
    int buttonHeight = overlayWidth / 8;
    int buttonWidth = overlayHeight - buttonHeight;

    RelativeLayout layout = new LandscapeView(preview.context, overlayWidth, overlayHeight, preview.themeColorHex);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(overlayWidth, overlayHeight);
    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    layout.setLayoutParams(params);
    layout.setClickable(true);
    layout.setBackgroundColor(Color.parseColor("#" + preview.headerColorHex));

    TextView messageBox = new TextView(preview.context);
    RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // Margins are two units at the sides, four on top and one below.
    labelParams.setMargins(unit * 2, unit * 4, unit * 2, unit);
    messageBox.setLayoutParams(labelParams);
    messageBox.setText(message);
    messageBox.setGravity(Gravity.CENTER);
    LauncherHelper.styleText(messageBox, 16, preview.fontStyle, preview.textColorHex, preview.typeface, 1);
    messageBox.setMaxLines(Integer.MAX_VALUE);
    layout.addView(messageBox);

    RelativeLayout button = new CrestLabelView(preview.context, buttonWidth, buttonHeight, preview.themeColorHex);
    RelativeLayout.LayoutParams crestParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
    button.setLayoutParams(crestParams);
    crestParams.addRule(RelativeLayout.CENTER_VERTICAL);
    button.setBackgroundColor(Color.TRANSPARENT);
    // Centers the button horizontally, (972-365)/2 = 303.5 on 1080. Its top is at a sixth of the
    // box height, 81.
    button.setX(overlayWidth / 2.0f - buttonWidth / 2.0f);
    button.setY(overlayHeight / 6);
    layout.addView(button);

    TextView buttonLabel = new TextView(preview.context);
    TextLayoutUtils.setLayoutSize(buttonWidth, buttonHeight, buttonLabel);
    buttonLabel.setText(preview.context.getString(R.string.ok));
    buttonLabel.setGravity(Gravity.CENTER);
    // The label is placed by its own offsets, for example 365-94.5 = 270.5 down on 1080. Only this
    // OK label gets the dismiss listener.
    buttonLabel.setY(buttonWidth - unit * 3.5f);
    buttonLabel.setX(overlayWidth / 2.0f - buttonWidth / 2.0f);
    LauncherHelper.styleText(buttonLabel, 15, preview.fontStyle, preview.textColorHex, preview.typeface, 1);
    layout.addView(buttonLabel);
    buttonLabel.setOnClickListener(new DismissClickListener(preview));

    return layout;
  }

  /**
   * Appends a horizontal row to statusButton: an icon three margins square, then the text.
   * statusButton must already be set. To replace an earlier row, the caller clears it first. The
   * text always uses color "FFFFFF", whatever the theme.
   */
  public final void addStatusRow(Context context, Typeface bold, int margin, int imageResource, String text) {
    LinearLayout statusLayout = new LinearLayout(context);
    statusLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    statusLayout.setOrientation(LinearLayout.HORIZONTAL);
    statusLayout.setGravity(Gravity.CENTER);
    statusButton.addView(statusLayout);

    ImageView imageView = new ImageView(context);
    RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(margin * 3, margin * 3);
    imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
    imageView.setLayoutParams(imageViewParams);
    imageView.setImageResource(imageResource);
    statusLayout.addView(imageView);
    TextView textView = new TextView(context);
    RelativeLayout.LayoutParams txtLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    // A half-margin gap separates the text from the icon.
    txtLayout.setMargins(margin / 2, 0, 0, 0);
    textView.setLayoutParams(txtLayout);
    textView.setText(text);
    textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

    LauncherHelper.styleText(textView, 12, fontStyle, "FFFFFF", bold, 1);
    statusLayout.addView(textView);
  }
}
