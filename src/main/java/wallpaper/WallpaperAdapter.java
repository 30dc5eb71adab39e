/*
 * Drives a RecyclerView grid of wallpaper thumbnails and builds the full preview page when a cell
 * is tapped. Each item is a number from the given list. Binding looks for a cached bitmap under
 * "<number>_wallpaper"; on a miss it shows a loading icon and starts a ThumbnailLoader2 for that
 * key. Each bound cell stores its number as a view tag. The holder's click handler reads that tag,
 * creates a WallpaperPreview, makes it the launcher's swipe callback, renders a rounded snapshot
 * of the wallpaper, and adds the label, the apply/applied button and the back action.
 */
package wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.pattern.WallpaperFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;
import app.callback.BitmapCache;
import app.callback.LauncherHelper;
import app.callback.MaskedPreview;
import app.callback.NoOpClickListener;
import app.callback.ThumbnailLoader2;
import app.pattern.BaseView;
import app.view2.CrestLabelView;

import java.util.ArrayList;

/**
 * A raw RecyclerView.Adapter, so holders arrive untyped and onBindViewHolder casts them to
 * WallpaperHolder.
 */
public class WallpaperAdapter extends RecyclerView.Adapter {
  public final Context context;
  public final Activity activity;
  /**
   * Kept by reference from the constructor. Position i shows wallpaperNumberList.get(i), and
   * getItemCount returns its size.
   */
  public final ArrayList<Integer> wallpaperNumberList;
  /**
   * Screen size in pixels. Cell, thumbnail and loader sizes are all whole-number percentages of
   * these.
   */
  public final int screenWidth;
  public final int screenHeight;
  public final String textColor;
  /**
   * WallpaperPicker passes its themeColorHex here, and it is handed on to ThumbnailLoader2.
   */
  public final String wallpaperPath;
  public final int textSize;
  /**
   * The shared instance from BitmapCache.getInstance(). Binding reads thumbnails from it by key.
   */
  public final BitmapCache bitmapCache;
  public final Typeface typeface;

  public WallpaperAdapter(Context context, Activity activity, ArrayList<Integer> screenData, int screenWidth, int screenHeight, String wallpaperPath, String textColor, int textSize, Typeface bold) {
    this.context = context;
    this.activity = activity;
    this.wallpaperNumberList = screenData;
    this.screenWidth = screenWidth;
    this.screenHeight = screenHeight;
    this.textColor = textColor;
    this.wallpaperPath = wallpaperPath;
    this.textSize = textSize;
    this.typeface = bold;
    this.bitmapCache = BitmapCache.getInstance();
    // init runs on the shared cache every time an adapter is built. WallpaperPicker also calls it
    // just before creating one.
    bitmapCache.init();
  }

  @Override
  public int getItemCount() {
    return wallpaperNumberList.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    WallpaperHolder wallpaperHolder = (WallpaperHolder) holder;
    // Uses the holder's own position from getAdapterPosition() and bounds-checks it. When out of
    // range nothing is rebound, so a recycled holder keeps its previous image, label and tags.
    int i = wallpaperHolder.getAdapterPosition();
    if (wallpaperNumberList != null && i >= 0 && i < wallpaperNumberList.size()) {
      // For example, number 7 gives "7_wallpaper". The same key is used for the cache lookup and
      // is passed to the loader task.
      final String key = wallpaperNumberList.get(i) + "_wallpaper";
      Bitmap bitmap = bitmapCache.get(key);
      if (bitmap != null) {
        wallpaperHolder.thumbnail.setImageBitmap(bitmap);
      } else {
        wallpaperHolder.thumbnail.setImageResource(R.drawable.ic_loading);
        // The loader target is 28% of each screen side; 1080x2340 gives 302x655, a little under
        // the 324x702 ImageView. Every bind that misses the cache starts its own task.
        ThumbnailLoader2 task = new ThumbnailLoader2(this, screenWidth * 28 / 100, screenHeight * 28 / 100, context, activity, this.wallpaperPath);
        task.execute(key);
      }
      String displayName = context.getResources().getString(R.string.wallpaper) + " " + wallpaperNumberList.get(i);
      wallpaperHolder.label.setText(displayName);
      // onClick reads this tag back. The number is stored as an Integer here and unboxed there.
      wallpaperHolder.itemView.setTag(R.string.TAG_WALLPAPER_NUMBER, wallpaperNumberList.get(i));
      // Every bound cell gets "NO" for the locked tag.
      wallpaperHolder.itemView.setTag(R.string.TAG_WALLPAPER_LOCKED, "NO");
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LinearLayout wallpaperLayout = new LinearLayout(context);
    // A cell is 33% of the screen wide and 35% tall; on 1080 px that is 356 px. The picker's three
    // columns then fill 99% of the width.
    wallpaperLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 33 / 100, screenHeight * 35 / 100));
    wallpaperLayout.setOrientation(LinearLayout.VERTICAL);
    wallpaperLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

    ImageView thumbnail = new ImageView(context);
    thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth * 30 / 100, screenHeight * 30 / 100));
    // Order matters: WallpaperHolder reads child 0 as the ImageView and child 1 as the TextView.
    wallpaperLayout.addView(thumbnail);

    TextView label = new TextView(context);
    label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    label.setGravity(Gravity.LEFT);
    LauncherHelper.styleText(label, 9, textSize, textColor, typeface, 0);
    // Padding is left 2% and top 1% of screen width, about 21 and 10 px on a 1080-px screen.
    label.setPadding(screenWidth * 2 / 100, screenWidth * 1 / 100, 0, 0);
    wallpaperLayout.addView(label);

    return new WallpaperHolder(wallpaperLayout);
  }

  /**
   * Keeps the cell's two child views and acts as the click listener for the whole cell.
   */
  public class WallpaperHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView thumbnail;
    public TextView label;

    public WallpaperHolder(LinearLayout v) {
      super(v);
      // These casts depend on onCreateViewHolder adding the image first and the label second. Any
      // other order throws ClassCastException.
      this.thumbnail = (ImageView) v.getChildAt(0);
      this.label = (TextView) v.getChildAt(1);
      v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      int wallpaperNumber = (int) v.getTag(R.string.TAG_WALLPAPER_NUMBER);
      // Each tap builds a new preview. initTheme runs before anything reads the preview's prefs,
      // context, rootLayout, sizes or colors.
      WallpaperPreview preview = new WallpaperPreview();
      String header = context.getResources().getString(R.string.apply_wallpaper);
      preview.initTheme();
      // The saved number is compared with the tapped one. The result chooses the Apply or Applied
      // label below and the branch in ApplyClickListener.
      preview.appliedNumber = preview.prefs.getWallpaperNumber();
      preview.colorIndex = preview.prefs.getInt2(R.string.pref_key__wallpaper_color_index, 0);
      LauncherHelper.applyLocale();
      preview.wallpaperNumber = wallpaperNumber;
      // From now on swipes go to the preview. Its left check goes home, and both checks return
      // false.
      Launcher.instance.swipeCallback = preview;
      RelativeLayout previewWallpaperLayout = new RelativeLayout(preview.context);
      previewWallpaperLayout.setLayoutParams(preview.rootLayout.getLayoutParams());
      // Moves the page down by headerHeight. The MATCH_PARENT params set after addView replace the
      // copied root params.
      previewWallpaperLayout.setY(preview.headerHeight);
      preview.rootLayout.addView(previewWallpaperLayout);
      previewWallpaperLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
      // Setting a click listener makes the page clickable, so taps on it are not passed to views
      // behind it.
      previewWallpaperLayout.setOnClickListener(new NoOpClickListener());
      LinearLayout wallpaperLayout = new LinearLayout(preview.context);
      wallpaperLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      wallpaperLayout.setOrientation(LinearLayout.VERTICAL);
      wallpaperLayout.setBackgroundColor(Color.parseColor("#" + preview.headerColorHex));
      previewWallpaperLayout.addView(wallpaperLayout);
      // The overlay is added to rootLayout after the page, so it draws on top. It starts GONE.
      // Being clickable, it takes taps once shown. The apply path and the message box fill, show
      // and hide it.
      preview.overlay = new RelativeLayout(preview.context);
      RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      preview.overlay.setLayoutParams(relativeParams);
      // An ARGB color: black at alpha D9, about 85% opaque.
      preview.overlay.setBackgroundColor(Color.parseColor("#D9000000"));
      preview.overlay.setClickable(true);
      preview.rootLayout.addView(preview.overlay);
      preview.overlay.setVisibility(View.GONE);
      preview.addHeader(header);

      ScrollView rowScroll = new ScrollView(preview.context);
      rowScroll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      wallpaperLayout.addView(rowScroll);

      LinearLayout rowLayout = new LinearLayout(preview.context);
      rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      rowLayout.setOrientation(LinearLayout.VERTICAL);
      rowLayout.setGravity(Gravity.CENTER_HORIZONTAL);
      rowScroll.addView(rowLayout);

      int wallpaperWidth = preview.screenWidth * 55 / 100;
      // The preview is 55% of the width and 55% of (height plus 1.5 status bars). For example,
      // 1080x2340 with a 72-px bar gives 594 x (2340+108)*55/100 = 594x1346.
      int wallpaperHeight = (preview.screenHeight + LauncherHelper.getStatusBarHeight() * 3 / 2) * 55 / 100;
      RelativeLayout wallpaperBgLayout = new RelativeLayout(preview.context);
      // A full-width strip at the preview's height. The preview is centered inside it.
      wallpaperBgLayout.setLayoutParams(new RelativeLayout.LayoutParams(preview.screenWidth, wallpaperHeight));
      wallpaperBgLayout.setBackgroundColor(Color.parseColor("#B3000000"));
      rowLayout.addView(wallpaperBgLayout);

      // The final true is passed only here. applyWallpaper passes false when it renders the real
      // wallpaper.
      BaseView view = WallpaperFactory.create(preview.wallpaperNumber, preview.context, wallpaperWidth, wallpaperHeight, preview.themeColorHex, preview.colorIndex, true);
      view.prepare();
      view.setLayoutParams(new RelativeLayout.LayoutParams(wallpaperWidth, wallpaperHeight));
      view.setBackgroundColor(Color.TRANSPARENT);
      // ARGB_4444 uses 16 bits per pixel, so the snapshot takes half the memory of ARGB_8888.
      Bitmap bitmap = Bitmap.createBitmap(wallpaperWidth, wallpaperHeight, Bitmap.Config.ARGB_4444);
      Canvas canvas = new Canvas(bitmap);
      // The view is never attached to a window. It is measured and laid out by hand at exactly the
      // bitmap size before getDrawingCache is read.
      view.setDrawingCacheEnabled(true);
      int measureSpec = View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY);
      int measureSpec2 = View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY);
      view.measure(measureSpec, measureSpec2);
      view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

      Paint paint = new Paint();
      Rect src = new Rect(0, 0, wallpaperWidth, wallpaperHeight);
      RectF dstRectF = new RectF(src);
      // The corner radius is one twentieth of the width, for example 594/20 = 29.7 px.
      float corner = wallpaperWidth / 20.0f;
      paint.setAntiAlias(true);
      paint.setColor(0xff424242);
      // First an opaque rounded rectangle is painted. Only its alpha matters, because the SRC_IN
      // pass below keeps source pixels only where the destination is already painted. The result
      // is the wallpaper clipped to rounded corners.
      canvas.drawRoundRect(dstRectF, corner, corner, paint);
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
      canvas.drawBitmap(view.getDrawingCache(), src, src, paint);
      RelativeLayout wallpaper = new MaskedPreview(preview.context, wallpaperWidth, wallpaperHeight, "#000000", bitmap);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(wallpaperWidth, wallpaperHeight);
      params.addRule(RelativeLayout.CENTER_IN_PARENT);
      wallpaper.setLayoutParams(params);
      wallpaper.setBackgroundColor(Color.TRANSPARENT);
      wallpaperBgLayout.addView(wallpaper);

      LinearLayout buttonLayout = new LinearLayout(preview.context);
      // -1 is MATCH_PARENT. The row is eleven margins tall.
      buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, preview.margin * 11));
      buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
      buttonLayout.setGravity(Gravity.CENTER_VERTICAL);
      rowLayout.addView(buttonLayout);

      TextView textview = new TextView(preview.context);
      LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.WRAP_CONTENT, -1, 1);
      layout.setMargins(preview.margin * 2, preview.margin, preview.margin, preview.margin);
      textview.setLayoutParams(layout);
      LauncherHelper.styleText(textview, 17, preview.fontStyle, preview.textColorHex, preview.typeface, 1);
      int margin = preview.margin;
      textview.setPadding(margin, margin, margin, margin);
      textview.setGravity(Gravity.CENTER_VERTICAL);
      textview.setText(preview.context.getResources().getString(R.string.wallpaper) + " " + wallpaperNumber);
      buttonLayout.addView(textview);

      Context context = preview.context;
      Typeface bold = preview.typeface;
      int width = preview.screenWidth / 3;
      // The button is a third of the screen wide and six margins tall.
      int height = preview.margin * 6;
      // statusButton is stored on the preview, so addStatusRow and ApplyWallpaperTask can clear
      // and refill it later.
      preview.statusButton = new CrestLabelView(context, width, height, preview.themeColorHex);
      LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(width, height);
      buttonParams.setMargins(preview.margin, preview.margin, preview.margin * 2, preview.margin);
      preview.statusButton.setLayoutParams(buttonParams);
      preview.statusButton.setGravity(Gravity.CENTER);
      preview.statusButton.setBackgroundColor(Color.TRANSPARENT);
      preview.statusButton.setOnClickListener(new ApplyClickListener(preview, context));
      // The label reads Applied when the tapped number equals the saved one, otherwise Apply. Both
      // branches use the same icon.
      if (preview.appliedNumber == preview.wallpaperNumber) {
        preview.addStatusRow(context, bold, preview.margin, R.drawable.right_check, context.getString(R.string.applied));
      } else {
        preview.addStatusRow(context, bold, preview.margin, R.drawable.right_check, context.getString(R.string.apply));
      }
      buttonLayout.addView(preview.statusButton);

      RelativeLayout separator = new RelativeLayout(context);
      // A separator 1 px tall across the full width.
      separator.setLayoutParams(new RelativeLayout.LayoutParams(-1, 1));
      separator.setBackgroundColor(Color.parseColor("#" + preview.separatorColorHex));
      rowLayout.addView(separator);

      preview.backButton.setOnClickListener(new CloseClickListener(preview));
      Launcher.instance.onScreenOpened();
      // Shows the finished root layout under the name "APPLY_WALLPAPER", after the launcher has
      // been told a screen opened.
      LauncherHelper.showView(preview.rootLayout, "APPLY_WALLPAPER");
    }
  }

}
