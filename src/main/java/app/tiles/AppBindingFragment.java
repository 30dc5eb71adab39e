/*
 * Builds a full-screen picker that lists the apps held by the shared app loader in a grid or a
 * one-column list, and lets the user pick one either to bind to an icon holder or to save as the
 * default app for a mode. createView must run first: it inflates the layout, fills the public view
 * and state fields, and builds the alphabetical side index that the separate touch and gesture
 * listeners read through scrollToSection. Search mode is entered by a click listener that swaps a
 * filtered list into the adapter, and is left through closeSearch, which restores the full list.
 * The isSearching flag records which of the two states is active.
 */
package app.tiles;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;
import com.lwsipl.coollauncher.bindappactivity.BindAppSearchLayout;
import com.lwsipl.coollauncher.customkeyboard.CustomKeyboard;
import com.lwsipl.coollauncher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callback.GridConfig;
import app.callback.LauncherHelper;
import app.callback.ServiceLocator;
import app.callback.SwipeCallback;
import app.math.AppIconView;
import model.AppInfo;
import app.view2.BaseScreen;

/**
 * Registered as the launcher's swipe callback in createView, so side swipes either close the
 * search or return home.
 */
public class AppBindingFragment extends BaseScreen implements SwipeCallback {
    public View rootView;
    public RecyclerView recyclerView;
    public LinearLayout sideIndexLayout;
    public RelativeLayout slidingLayout;
    public ImageView searchIcon;
    public EditText searchInput;
    /**
     * Distinct section letters in first-seen order; its size divides the side index height in
     * scrollToSection, and it holds exactly one key per sectionIndex entry.
     */
    public Set<String> sectionKeys;
    /**
     * One map per section, holding the adapter position of the section's first app under
     * ALPHABET_SECTION_INDEX and its letter under SECTION_ALPHABET.
     */
    public List<HashMap<String, Object>> sectionIndex;
    public TextWatcher searchWatcher;
    public TextView sectionOverlay;
    public ImageView clearIcon;
    public WrapContentGridLayoutManager layoutManager;
    public InputMethodManager mgr;
    public TextView titleView;
    /**
     * Spacing in pixels, one sixtieth of the screen width; e.g. a 1080 px wide screen gives 18.
     */
    public int itemSpacing;
    public List<AppInfo> apps;
    public AppIconView itemHolder;
    public GridConfig gridParams;
    public AppListAdapter adapter;
    public CustomKeyboard keyboard;
    /**
     * Set by the layout listener in createView and by the open-search listener; closeSearch and
     * drag scrolling toggle the soft input only while this is true.
     */
    public  boolean keyboardVisible = false;
    public boolean isSearching = false;
    public  GestureDetector gestureDetector;
    /**
     * Last touch point on the side index in its own coordinates: set on each touch and shifted by
     * scroll deltas, then mapped to a section by scrollToSection.
     */
    public   float touchX;
    public  float touchY;
    /**
     * While searching this is the adapter's list; it is cleared and refilled on each text change
     * rather than replaced.
     */
    public final ArrayList<AppInfo> filteredApps = new ArrayList<>();
    /**
     * Passed to the adapter, which uses it to choose the preference to write when no icon holder
     * is given.
     */
    public String mode;

    @Override
    public boolean isRightEnabled() {
        // A right swipe while searching closes the search and reports the swipe as handled;
        // otherwise it is left unhandled.
        if(isSearching) {
            closeSearch();
            return true;
        }
        return false;
    }

    @Override
    public boolean isLeftEnabled() {
        // A left swipe returns home in every case and reports false.
        LauncherHelper.goHome();
        return false;
    }

    /**
     * Restores the full app list and the browsing views; setAdapter is called again so the
     * recycler rebinds against the swapped-back list.
     */
    public void closeSearch(){
        if (adapter != null) {
            adapter.apps = apps;
            recyclerView.setAdapter(adapter);
        }
        sideIndexLayout.setVisibility(View.VISIBLE);
        searchInput.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        searchInput.clearFocus();
        searchIcon.setImageResource(R.drawable.search);
        clearIcon.setVisibility(View.GONE);
        // Removing the watcher stops later text changes from refiltering; the open listener adds a
        // new one each time search opens.
        if (searchWatcher != null) {
            searchInput.removeTextChangedListener(searchWatcher);
        }
        // toggleSoftInput flips the keyboard state, so it is called only while the keyboard is
        // known to be shown, which hides it.
        if (keyboardVisible && mgr != null) {
            mgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
        isSearching = false;
    }



    /**
     * Reads context, activity, prefs, screenWidth and theme values from the base screen, and calls
     * initTheme before any of the themed values are used.
     */
    public View createView(final AppIconView itemHolder, String mode) {
        this.mode=mode;
        initTheme();
        this.itemHolder = itemHolder;
        Launcher launcherObj = Launcher.instance;
        launcherObj.swipeCallback = this;
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The same version check picks the layout variant and decides whether a CustomKeyboard is
        // created, so on older versions keyboard stays unset.
        if (LauncherHelper.isAndroidNougatOrLater()) {
            rootView = inflater.inflate(R.layout.activity_bindapp, null, false);
        }
        else {
            rootView = inflater.inflate(R.layout.activity_bindapp_below_api, null, false);
        }
        slidingLayout= rootView.findViewById(R.id.slidingLayoutAllApps);
        if((LauncherHelper.isAndroidNougatOrLater())) {
            keyboard = new CustomKeyboard(activity, context, R.xml.qwerty_layout);
        }
        itemSpacing=screenWidth/60;

        // Cell sizes are percentages of the screen width, and the height uses the width too; e.g.
        // 1080 px at 20 percent gives 216 px.
        int appBaseThumbnailWidth=(screenWidth*prefs.getIconBaseWidthPer())/100;

        int appBaseThumbnailHeight=(screenWidth*prefs.getIconBaseHeightPer())/100;


        int[] allCornerradius= {12};


        gridParams= new GridConfig();

        gridParams.width = appBaseThumbnailWidth;
        // List rows are square, width by width; only the grid uses the separate height percentage.
        if(prefs.getSelectedAppListType().equals("GRID_TYPE")) {
            gridParams.height = appBaseThumbnailHeight;
        }else{
            gridParams.height = appBaseThumbnailWidth;
        }

        gridParams.padding = itemSpacing;
        gridParams.outerWidthPercent = 90;
        gridParams.outerHeightPercent = 90;
        gridParams.innerWidthPercent = ServiceLocator.getPreferences().getIconImageWidthPer();
        gridParams.innerHeightPercent = ServiceLocator.getPreferences().getIconImageHeightPer();
        gridParams.fontStyle = fontStyle;
        gridParams.textColor = textColorHex;
        gridParams.typeface = typeface;
        prefs.getIconShapeNumber();
        gridParams.borderColor = prefs.getIconShapeColor();
        gridParams.labelVisible = true;
        gridParams.x = 0;
        gridParams.y = 0;
        gridParams.labelPercent = 0;
        gridParams.rules = allCornerradius;
        gridParams.clickable = true;
        gridParams.longClickable = false;
        mgr = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        LauncherHelper.setBarColors("000000", "000000");
        // Track whether the soft keyboard takes more than 15% of the screen height
        slidingLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            slidingLayout.getWindowVisibleDisplayFrame(r);
            int screenHeight = slidingLayout.getRootView().getHeight();
            int keypadHeight = screenHeight - r.bottom;
            // e.g. a root height of 2000 with a visible bottom at 1400 leaves 600, above the 300
            // threshold, so the keyboard counts as visible.
            if (keypadHeight > screenHeight * 0.15) {
                if (!keyboardVisible) {
                    keyboardVisible = true;
                }
            } else {
                if (keyboardVisible) {
                    keyboardVisible = false;
                }
            }
        });
        sideIndexLayout =  rootView.findViewById(R.id.sideIndex);
        sectionOverlay =rootView. findViewById(R.id.alphabet_search);

        // themeColorHex is a hex colour without the leading '#'. parseColor throws if the combined
        // string is not a valid colour.
        sectionOverlay.setBackgroundColor(Color.parseColor("#"+themeColorHex));
        recyclerView =rootView.findViewById(R.id.app_list_recycler_view);
        recyclerView.setItemAnimator(null);
        LinearLayout allAppsSearchLay=rootView.findViewById(R.id.allAppsSearchLay);
        // The search bar is an eighth of the screen width tall; the search and clear icons are 90
        // percent of that, with 30 percent of the icon size as padding.
        int searchLayoutHeight=(screenWidth/8);
        (allAppsSearchLay.getLayoutParams()).height=searchLayoutHeight;
        allAppsSearchLay.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout searchViewBack=rootView.findViewById(R.id.searchViewBack);
        (searchViewBack.getLayoutParams()).width=(screenWidth*5/6)-itemSpacing*4;
        (searchViewBack.getLayoutParams()).height=(screenWidth/10);
        LauncherHelper.setGroupRoundedBackground( searchViewBack, "4D"+themeColorHex,themeColorHex, itemSpacing/5, 50);

        searchIcon = rootView.findViewById(R.id.searchIv);
        int searchIconWidth= (searchLayoutHeight*90)/100;

        (searchIcon.getLayoutParams()).width= searchIconWidth;
        (searchIcon.getLayoutParams()).height= searchIconWidth;

        searchIcon.setColorFilter( Color.parseColor("#"+("FFFFFF")));
        int iconPadding=(searchIconWidth*30)/100;
        searchIcon.setPadding(iconPadding,iconPadding,iconPadding,iconPadding);

        // The search field is built in code and stays hidden until the open-search listener shows
        // it; weight 3 lets it fill the box beside the fixed-width clear icon.
        searchInput = new EditText(context);
        searchInput.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 3));
        searchInput.setVisibility(View.GONE);
        searchInput.setId(View.generateViewId());
        searchInput.setTypeface(typeface);
        searchInput.setBackgroundResource(android.R.color.transparent);
        searchInput.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        searchInput.setTextSize(14);

        String searchHint = context.getResources().getString(R.string.searchappbyname);
        searchInput.setHint(searchHint);
        searchViewBack.addView(searchInput);

        clearIcon=new ImageView(context);
        clearIcon.setLayoutParams(new LinearLayout.LayoutParams(searchIconWidth,searchIconWidth,0));
        clearIcon.setPadding(iconPadding,iconPadding,iconPadding,iconPadding);
        clearIcon.setImageResource(R.drawable.cancel);
        clearIcon.setVisibility(View.GONE);
        clearIcon.setColorFilter( Color.parseColor("#"+("FFFFFF")));
        clearIcon.setBackgroundColor(Color.TRANSPARENT);

        searchViewBack.addView(clearIcon);

        titleView = rootView.findViewById(R.id.appsearchTV);
        titleView.setTypeface(typeface);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        BindAppSearchLayout.setSearchActivity(activity);

        // The search icon also serves as the back arrow: the open listener switches its image to
        // arrow_back, and this listener closes the search.
        searchIcon.setOnClickListener(new SearchCancelClickListener(this));

        searchViewBack.setOnClickListener(new SearchOpenClickListener(this));

        clearIcon.setOnClickListener(new ClearSearchClickListener(this));

        if (sectionOverlay != null) {
            sectionOverlay.setVisibility(View.INVISIBLE);
        }

        // Scroll deltas from this detector move the side index selection; the sliding layout's
        // touch listener passes every event to it and shows the letter overlay while a finger is
        // down.
        gestureDetector = new GestureDetector(activity, new SideIndexScrollListener(this));
        slidingLayout.setOnTouchListener(new SearchTouchListener(this));
        LauncherHelper.applyLocale();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // When a drag starts on the list, hide the letter overlay and, if the keyboard is
                // up, toggle it off.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (sectionOverlay != null) {
                        sectionOverlay.setVisibility(View.INVISIBLE);
                    }
                    if (keyboardVisible && mgr != null) {
                        mgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    }
                }
            }
        });
        // The adapter gets this same list reference, and closeSearch hands it back after a search.
        apps = ServiceLocator.getAppLoader().apps;

        // The grid uses 4 columns and the list 1; if the stored type matches neither string,
        // layoutManager and adapter are not assigned here.
        if(prefs.getSelectedAppListType().equals("GRID_TYPE")) {
            layoutManager = new WrapContentGridLayoutManager(context, 4);
            layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new AppListAdapter(context, activity, apps, screenWidth, "GRID_TYPE", gridParams, itemHolder,mode);
            recyclerView.setAdapter(adapter);

        }else if(prefs.getSelectedAppListType().equals("LIST_TYPE")) {
            layoutManager = new WrapContentGridLayoutManager(context, 1);
            layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new AppListAdapter(context, activity, apps, screenWidth, "LIST_TYPE", gridParams, itemHolder,mode);
            recyclerView.setAdapter(adapter);
        }

        if (sectionOverlay != null) {
            sectionOverlay.setVisibility(View.INVISIBLE);
        }

        final List<AppInfo> applicationList = apps;
        // One pass over the loaded list builds the side index: each app's upper-cased first letter
        // is its key, a digit becomes '#' and an empty name becomes '.'. Only the first app with a
        // given key adds an entry, which records its position; e.g. Alpha, apple, 7zip, Beta give
        // A at 0, # at 2 and B at 3.
        sectionKeys = new LinkedHashSet<>();
        sectionIndex = new LinkedList<HashMap<String, Object>>();
        Pattern p = Pattern.compile("[0-9]");
        String sectionAlphabet;
        if (applicationList != null) {
            int alphabetSectionIndex = 0;
            for (int i = 0; i < applicationList.size(); i++) {
                if (!applicationList.get(i).appName.isEmpty()) {
                    sectionAlphabet = applicationList.get(i).appName.substring(0, 1).toUpperCase();
                } else {
                    sectionAlphabet = ".";
                }
                Matcher m = p.matcher(sectionAlphabet);
                if (m.matches()) {
                    sectionAlphabet = "#";
                }

                if (sectionKeys.add(sectionAlphabet)) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("ALPHABET_SECTION_INDEX", i);
                    map.put("SECTION_ALPHABET", sectionAlphabet);
                    // alphabetSectionIndex equals the list's size at this point, so each entry is
                    // appended in first-seen order.
                    sectionIndex.add(alphabetSectionIndex, map);
                    alphabetSectionIndex = alphabetSectionIndex + 1;
                }
            }
        }
        // Each letter gets weight 1, so the labels share the side index height equally, which is
        // the equal slicing that scrollToSection assumes.
        sideIndexLayout.removeAllViews();
        for (int i = 0; i < sectionIndex.size(); i++) {
            TextView textView = new TextView(context);
            textView.setText(String.valueOf(sectionIndex.get(i).get("SECTION_ALPHABET")));
            textView.setGravity(android.view.Gravity.CENTER);
            LauncherHelper.styleText(textView,11,fontStyle,textColorHex,typeface, android.graphics.Color.TRANSPARENT);
            textView.setTextColor(Color.parseColor("#"+("FFFFFF")));
            textView.setClickable(false);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0f
            );
            textView.setLayoutParams(params);
            sideIndexLayout.addView(textView);
        }
        sideIndexLayout.setOnTouchListener(new SideIndexTouchListener(this));

        return rootView;
    }

    /**
     * Maps touchY to a section by equal slices of the side index height; e.g. a height of 520 with
     * 26 sections gives 20 px slices, so touchY 130 picks section 6. A touch less than one slice
     * above the top truncates to 0. With no sections the slice is infinite, the index comes out 0,
     * and the range check rejects it.
     */
    public static void scrollToSection(AppBindingFragment fragment) {
        int gridHeight = fragment.sideIndexLayout.getHeight();
          if (fragment.sectionKeys != null) {
            double sectionHeight = (double) gridHeight / fragment.sectionKeys.size();

            int currentSectionIndex = (int) (fragment.touchY / sectionHeight);

              if ((currentSectionIndex >= 0) && (currentSectionIndex < fragment.sectionKeys.size())) {
                HashMap<String, Object> selectedSectionIndex = fragment.sectionIndex.get(currentSectionIndex);
                int alphabetIndex = (int) selectedSectionIndex.get("ALPHABET_SECTION_INDEX");
                  String sectionHeader = (String) selectedSectionIndex.get("SECTION_ALPHABET");
                  // Only the overlay's text is set here; the touch listeners control when it is
                  // visible.
                  fragment.sectionOverlay.setText(sectionHeader);
                WrapContentGridLayoutManager lm = fragment.layoutManager;
                // Scroll so the section's first app sits 8px below the top
                lm.scrollToPositionWithOffset(alphabetIndex, 8);
            }
        }
    }
}
