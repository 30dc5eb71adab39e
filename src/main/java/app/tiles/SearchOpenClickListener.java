/*
 * Enters search mode when the search box is tapped. It hides the side index and title, shows the
 * text field, and attaches a new text watcher that, on each change, filters the fragment's app
 * list into the shared filteredApps list. The Android version and the default-keyboard preference
 * decide which keyboard is used. The fragment's closeSearch undoes these steps and removes the
 * watcher stored in searchWatcher.
 */
package app.tiles;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.lwsipl.coollauncher.R;

import java.util.ArrayList;
import java.util.List;

import app.callback.LauncherHelper;
import app.callback.LauncherPreferences;
import model.AppInfo;

public class SearchOpenClickListener implements View.OnClickListener {
    private final AppBindingFragment owner;

    public SearchOpenClickListener(AppBindingFragment fragment) { owner = fragment; }

    @Override
    public void onClick(View v) {
        // On older versions, or when the system keyboard is preferred, the field only takes focus;
        // otherwise the custom keyboard, which is created only on Nougat and later, is attached to
        // it.
        if (!(LauncherHelper.isAndroidNougatOrLater()) || LauncherPreferences.INSTANCE.isUseDefaultKeyboard()){
            owner.searchInput.requestFocus();
        } else {
            owner.keyboard.registerEditText(owner.searchInput);
        }
        owner.sideIndexLayout.setVisibility(View.GONE);
        owner.sectionOverlay.setVisibility(View.GONE);
        owner.searchInput.setVisibility(View.VISIBLE);
        // The new watcher is kept on the fragment so closeSearch can remove this same instance.
        owner.searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while there is text.
                if(s!=null && (!s.toString().isEmpty() || !s.toString().equals(""))) {
                    owner.clearIcon.setVisibility(View.VISIBLE);
                } else {
                    owner.clearIcon.setVisibility(View.GONE);
                }
                if (s != null && owner.recyclerView.getAdapter() != null) {
                    List<AppInfo> apps1 = owner.apps;
                    if(apps1 != null && apps1.size()>0) {
                        // Show only the apps whose label contains the typed text
                        String text = s.toString();
                        ArrayList<AppInfo> filteredApps = owner.filteredApps;
                        RecyclerView recyclerView = owner.recyclerView;
                        AppListAdapter adapter = owner.adapter;
                        filteredApps.clear();
                        // Matching is a case-insensitive substring test on the label; e.g. "cam"
                        // keeps Camera and WebCam. Empty text leaves the list empty, so no apps
                        // show until something is typed.
                        if (!text.isEmpty()) {
                            for (int i = 0; i < owner.apps.size(); i++) {
                                AppInfo item = owner.apps.get(i);
                                if (item.appName.toLowerCase().contains(text.toLowerCase())) {
                                    filteredApps.add(item);
                                }
                            }
                        }
                        if(adapter!=null) {
                            // Calling setAdapter again forces a full rebind against the new list.
                            adapter.apps = filteredApps;
                            recyclerView.setAdapter(adapter);
                        }
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        };
        owner.searchInput.addTextChangedListener(owner.searchWatcher);
        owner.titleView.setVisibility(View.GONE);
        owner.searchInput.setText("");
        owner.searchInput.requestFocus();
        owner.searchIcon.setImageResource(R.drawable.arrow_back);

        // The system keyboard is forced open on older versions without the default-keyboard
        // preference, or whenever that preference is on; keyboardVisible is set only in the second
        // case.
        if (!(LauncherHelper.isAndroidNougatOrLater()) && !owner.prefs.isUseDefaultKeyboard() && owner.mgr != null) {
            owner.mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
        if (owner.prefs.isUseDefaultKeyboard() && owner.mgr != null) {
            owner.mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            owner.keyboardVisible=true;


        }

        owner.isSearching=true;


    }

}
