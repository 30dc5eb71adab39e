/*
 * Builds the font-face grid of a font picker screen. Eight bundled font assets are laid out as
 * labelled cells, three to a row, inside a vertical scroll view. Each label is drawn in its own
 * typeface, and a check mark shows on the cell whose asset path equals the stored font name.
 * Tapping a cell stores that path, reloads the launcher home, restyles previewText, and swaps a
 * freshly built grid into the fontListContainer field at child index 1 so the check mark moves.
 * Both public fields must be set before any cell is tapped.
 */
package app.fontpicker;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import java.util.ArrayList;
import java.util.List;

import app.callback.LauncherHelper;
import app.view2.BaseScreen;
import app.view2.CrestLabelView;

public class FontFacePage extends BaseScreen {

    public TextView previewText;
    /**
     * Parent that holds the grid as its second child. The click handler replaces child 1, so the
     * grid must sit at that index.
     */
    public LinearLayout fontListContainer;

    /**
     * Returns a new container on each call and caches nothing, so every call re-creates all views
     * and reloads every typeface. The local fontListContainer shadows the field of that name, and
     * the click handler reaches the field through FontFacePage.this.
     */
    public final RelativeLayout buildFontList() {
        RelativeLayout fontListContainer = new RelativeLayout(context);
        // Height is three eighths of the screen: with screenHeight 1920 that is 960 - 240 = 720
        // px.
        fontListContainer.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight / 2 - screenHeight / 8));
        fontListContainer.setBackgroundColor(Color.TRANSPARENT);
        List<String> fontFileList = new ArrayList<>();
        fontFileList.add("fonts/FjallaOne-Regular.ttf");
        fontFileList.add("fonts/Metropolis-Light.otf");
        fontFileList.add("fonts/Alata-Regular.ttf");
        fontFileList.add("fonts/DancingScript-VariableFont_wght.ttf");
        fontFileList.add("fonts/Norican-Regular.ttf");
        fontFileList.add("fonts/PathwayGothicOne-Regular.ttf");
        fontFileList.add("fonts/zy.ttf");
        fontFileList.add("fonts/digital.ttf");
        RelativeLayout fontViewContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams fontViewContainerListInfo = new RelativeLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        fontViewContainer.setBackgroundColor(Color.TRANSPARENT);
        fontViewContainer.setLayoutParams(fontViewContainerListInfo);
        fontListContainer.addView(fontViewContainer);
        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.setPadding(0, 0, 0, 0);
        scrollView.setY(margin);
        scrollView.setBackgroundColor(Color.TRANSPARENT);
        fontViewContainer.addView(scrollView);
        LinearLayout innerLayout = new LinearLayout(context);
        innerLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        innerLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(innerLayout);
        // Sizes scale with screen width. With 1080 px, the icon unit is 108, and a label is 180
        // tall and 270 + 2*margin wide.
        int iconHeight = screenWidth / 10;
        int labelHeight = screenWidth / 6;
        int labelWidth = screenWidth / 4 + margin * 2;
        int padding = margin;
        int counter = 1;
        // index walks all twelve cells while counter advances only for filled ones. With eight
        // fonts the third row gets two cells, the fourth row is added empty, and labels run 1 to
        // 8.
        int index = 0;
        // Four rows of three cells; cells past the end of the font list stay empty
        for (int i = 0; i < 4; i++) {
            LinearLayout linearLayout = new LinearLayout(context);
            // Row width screenWidth - 4*margin, together with setX(2*margin), leaves a 2*margin
            // gap on each side.
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - margin * 4,
                    margin * 2 / 3 + screenWidth / 5));
            linearLayout.setBackgroundColor(Color.TRANSPARENT);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            innerLayout.addView(linearLayout);
            linearLayout.setX(margin * 2);
            for (int j = 0; j < 3; j++) {
                if (index < fontFileList.size()) {
                    RelativeLayout relativeLayout = new RelativeLayout(context);
                    relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 3 - margin / 2, labelHeight));
                    linearLayout.addView(relativeLayout);
                    relativeLayout.setBackgroundColor(Color.TRANSPARENT);
                    CrestLabelView crestLabelView = new CrestLabelView(context, labelWidth, labelHeight, themeColorHex);
                    crestLabelView.setLayoutParams(new RelativeLayout.LayoutParams(labelWidth, labelHeight));
                    crestLabelView.setBackgroundColor(Color.TRANSPARENT);
                    relativeLayout.addView(crestLabelView);
                    crestLabelView.setY(0);
                    // createFromAsset throws if the path is not among the app's assets, which
                    // aborts building the whole grid.
                    final Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontFileList.get(index));
                    TextView textView = new TextView(context);
                    RelativeLayout.LayoutParams textViewLayoutParam = new RelativeLayout.LayoutParams(labelWidth, labelHeight / 2);
                    textViewLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    textView.setLayoutParams(textViewLayoutParam);
                    textView.setY(padding);
                    textView.setText(context.getResources().getString(R.string.font) + " " + counter);
                    textView.setGravity(Gravity.CENTER);
                    crestLabelView.addView(textView);
                    LauncherHelper.styleText(textView, 15, prefs.getFontSize(), textColorHex, typeface, 0);
                    ImageView icon = new ImageView(context);
                    RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(iconHeight / 2, iconHeight / 2);
                    layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    // The check mark is half an icon unit square and pushed down by a full unit:
                    // with 1080 px it is 54 px square at 108 px from the label top.
                    layoutParam.setMargins(0, iconHeight, 0, 0);
                    icon.setLayoutParams(layoutParam);
                    icon.setImageResource(R.drawable.right_check);
                    icon.setColorFilter(Color.parseColor("#" + dividerColorHex));
                    // Exact string match against the stored name, which the click handler writes
                    // as this same asset path.
                    if (fontFileList.get(index).equals(prefs.getFontName())) {
                        icon.setVisibility(View.VISIBLE);
                    } else {
                        icon.setVisibility(View.INVISIBLE);
                    }
                    crestLabelView.addView(icon);
                    // Copied to a final local so the anonymous listener captures this cell's
                    // value, not the index that keeps counting.
                    final int fontIndex = index;
                    crestLabelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FontFacePage.this.prefs.putString2(R.string.pref_key__font_name, fontFileList.get(fontIndex));
                            // The typeface is read back from prefs after the write, so the preview
                            // matches what prefs derives from the stored name.
                            Typeface typeface = prefs.getFontTypeface();
                            int fontStyle = prefs.getFontSize();
                            Launcher.instance.reloadHome();
                            LauncherHelper.styleText(previewText, 22, fontStyle, textColorHex, typeface, 0);
                            previewText.setMaxLines(Integer.MAX_VALUE);
                            // Rebuild the font grid so the check mark follows the new selection
                            if (FontFacePage.this.fontListContainer.getChildAt(0) != null) {
                                // Child 1 must hold a grid built here. The new grid goes in at the
                                // same index, and its cells get handlers built the same way, so
                                // repeated taps keep working.
                                FontFacePage.this.fontListContainer.removeViewAt(1);
                                RelativeLayout fontList = buildFontList();
                                FontFacePage.this.fontListContainer.addView(fontList, 1);
                            }
                        }
                    });
                    counter++;
                }
                index++;
            }
        }
        return fontListContainer;
    }
}
