/*
 * Builds the wallpaper picker screen. It fills a list with the numbers 1 to 129 and inflates the
 * screen layout into rootLayout with a header. It then adds a three-column vertical RecyclerView
 * backed by WallpaperAdapter, one cell per number. The back button goes back through the launcher.
 * A left-swipe check goes home, and both swipe checks return false.
 */
package wallpaper;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;
import app.callback.BitmapCache;
import app.callback.LauncherHelper;
import app.callback.SwipeCallback;
import app.view2.BaseScreen;
import com.lwsipl.coollauncher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;

public class WallpaperPicker extends BaseScreen implements SwipeCallback {
  /**
   * buildPage appends to this list. It is passed by reference to the adapter.
   */
  public final ArrayList<Integer> wallpaperNumbers = new ArrayList<>();

  public WallpaperPicker() {}

  @Override
  public boolean isLeftEnabled() {
    // Going home happens as a side effect of the check itself, before it returns false.
    LauncherHelper.goHome();
    return false;
  }

  public View buildPage() {
    // initTheme runs before anything reads context, rootLayout, colors or sizes.
    initTheme();
    // Adds 129 entries, the numbers 1 through 129, in order. These become the grid items.
    for (int i = 1; i <= 129; i++) {
      wallpaperNumbers.add(i);
    }

    LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.activity_wallpaper, null);
    view.setLayoutParams(rootLayout.getLayoutParams());
    rootLayout.addView(view);

    LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.mainBackFont);
    mainLayout.setBackgroundColor(Color.parseColor("#" + headerColorHex));
    addHeader(context.getResources().getString(R.string.wallpaper));

    LinearLayout base = (LinearLayout) view.findViewById(R.id.base);
    BitmapCache.getInstance().init();
    RecyclerView gridView = new RecyclerView(Launcher.instance, null);
    LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, -1, 1);
    gridParams.gravity = Gravity.CENTER_HORIZONTAL;
    gridView.setLayoutParams(gridParams);
    gridView.setHasFixedSize(true);
    // The top margin is 110% of the header height, for example 150 px gives 165. The params object
    // is already on gridView and is changed in place before the view is added.
    gridParams.setMargins(0, headerHeight * 110 / 100, 0, 0);

    base.addView(gridView);
    // Three columns, whose cells WallpaperAdapter sizes at 33% of screen width each.
    LinearLayoutManager linearLayoutManager = new WrapContentGridLayoutManager(Launcher.instance, 3);
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    gridView.setLayoutManager(linearLayoutManager);

    // themeColorHex goes into the wallpaperPath slot, textColorHex into the text color, and
    // fontStyle into the text size.
    WallpaperAdapter adapter = new WallpaperAdapter(Launcher.instance, Launcher.instance, wallpaperNumbers, screenWidth, screenHeight, themeColorHex, textColorHex, fontStyle, typeface);
    gridView.setAdapter(adapter);

    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Launcher.instance.goBack();
      }
    });

    return rootLayout;
  }

  @Override
  public boolean isRightEnabled() {
    return false;
  }
}
