/*
 * Adapter for the alphabetical app list, where each row is one section: a letter header beside a
 * nested RecyclerView of that section's apps. Sections arrive as maps, with the letter under
 * SECTION_ALPHABET and the apps under SECTION_LIST. Each created row builds its own nested
 * AppListAdapter, with 4 columns in grid mode and 1 otherwise. Binding swaps in the section's
 * letter and apps through setApps. The view holder finds the header and nested list by child
 * index, so the build order in onCreateViewHolder matters.
 */
package app.allapps;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.utils.WrapContentGridLayoutManager;

import java.util.HashMap;
import java.util.List;

import app.callback.GridConfig;
import model.AppInfo;

public class SectionAdapter extends RecyclerView.Adapter {
    public final Context context;
    public List<HashMap<String, Object>> sections;
    public final String listType;
    public final GridConfig sizes;

    public SectionAdapter(List<HashMap<String, Object>> sections, String listType, GridConfig sizes) {
        context = Launcher.instance;
        this.sections = sections;
        this.listType = listType;
        this.sizes = sizes;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        int pos = sectionViewHolder.getAdapterPosition();
        // Uses the holder's current position and skips binding when it is -1 or past the end of
        // the section list.
        if (sections != null && pos >= 0 && pos < sections.size()) {
            HashMap<String, Object> map = sections.get(pos);
            // This is an unchecked cast, so the map must hold a List<AppInfo> under this key or a
            // ClassCastException follows.
            List<AppInfo> appEntries = (List<AppInfo>) map.get("SECTION_LIST");
            String alphabet = (String) map.get("SECTION_ALPHABET");
            sectionViewHolder.header.setText(alphabet);
            sectionViewHolder.header.setTypeface(Launcher.instance.typeface);
            // Reuses the row's existing nested adapter and only replaces its contents.
            sectionViewHolder.adapter.setApps(appEntries);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);

        // The header size derives from the tile width. For example, width 200 with height percent
        // 50 and width percent 60 gives a header 100 px tall and 60 px wide, plus a 34 px right
        // margin (17%).
        int sectionHeight = sizes.width * sizes.sectionHeightPercent / 100;
        int sectionWidth = sectionHeight * sizes.sectionWidthPercent / 100;
        TextView sectionHeader = new TextView(context);
        LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(sectionWidth, sectionHeight);
        headerLayoutParams.setMargins(0, 0, sizes.width * 17 / 100, 0);
        sectionHeader.setLayoutParams(headerLayoutParams);
        sectionHeader.setGravity(Gravity.CENTER);
        // The color string is "#" plus textColor, so textColor must be bare hex digits; a value
        // that already starts with "#" makes parseColor throw.
        TextColorHelper.appendColorHex(new StringBuilder().append("#"), Launcher.instance.textColor, sectionHeader);
        sectionHeader.setTypeface(Launcher.instance.typeface);
        sectionHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        layout.addView(sectionHeader);

        RecyclerView recyclerView = new RecyclerView(context, null);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(recyclerView);

        RecyclerView.Adapter adapter = null;
        // Putting the constant first tolerates a null listType, and any value other than GRID_TYPE
        // falls back to the single-column list.
        if ("GRID_TYPE".equals(listType)) {
            WrapContentGridLayoutManager appsLayoutManager = new WrapContentGridLayoutManager(context, 4);
            appsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(appsLayoutManager);
            // Each row gets its own adapter, which starts empty and is filled in onBindViewHolder.
            adapter = new AppListAdapter("GRID_TYPE", sizes);

        } else {
            WrapContentGridLayoutManager appsLayoutManager = new WrapContentGridLayoutManager(context, 1);
            appsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(appsLayoutManager);
            adapter = new AppListAdapter("LIST_TYPE", sizes);
        }
        recyclerView.setAdapter(adapter);

        return new SectionViewHolder(layout);

    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView sectionList;
        public TextView header;
        public AppListAdapter adapter;

        public SectionViewHolder(LinearLayout itemView) {
            super(itemView);
            // Child 0 is the header and child 1 is the nested list, matching the order they are
            // added in onCreateViewHolder.
            header = (TextView) itemView.getChildAt(0);
            sectionList = (RecyclerView) itemView.getChildAt(1);
            adapter = (AppListAdapter) sectionList.getAdapter();
        }
    }
}
