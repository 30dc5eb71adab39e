/*
 * Helpers for tests built on LauncherTestBase. They write lock settings straight into
 * LauncherPreferences.INSTANCE and insert a locked-app row into the database before asking the
 * launcher to refresh. They type a PIN by clicking digit labels on the shown screen. They find an
 * app's icon by the package "com.example." plus a name, in the drawer after a search or in a
 * RecyclerView row by row.
 */
package com.lwsipl.coollauncher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.LauncherPreferences;
import app.database.AppDatabaseHelper;
import app.math.AppIconView;

/** What the app-lock and hidden-apps tests share: the keypads, the lists. */
public abstract class LockTestBase extends LauncherTestBase {
    /**
     * The key joins the activity name and the package, in that order, with "##", for the mail app
     * that LauncherTestBase installs.
     */
    static final String MAIL_KEY = "com.example.mail.Main##com.example.mail";

    LauncherPreferences prefs() {
        return LauncherPreferences.INSTANCE;
    }

    void type(String digits) {
        for (char digit : digits.toCharArray()) {
            // Each digit is clicked through its label on the top screen, so a missing key fails in
            // click's assertNotNull.
            click(shown(), String.valueOf(digit));
        }
    }

    void lockDone(String pin, String answer) {
        // The PIN, the security answer and the done flag are stored together, so the lock counts
        // as set up without going through its setup screens.
        prefs().setSavedPassword(pin);
        prefs().putString2(R.string.pref_key__saved_security_answer, answer);
        prefs().putBoolean2(R.string.pref_key__is_app_lock_done, true);
    }

    void lockMail() {
        AppDatabaseHelper.instance.database.execSQL("insert into TAB_LOCKED_APPS (COL_HIDDEN_APP_NAME, COL_ALL_APPS_PACKG, COL_ALL_APPS_ACTIVITY) values (?, ?, ?)",
                new Object[]{"Mail", "com.example.mail", "com.example.mail.Main"});
        // refreshApps runs after the insert, so the app lists are rebuilt with the new locked row.
        launcher.refreshApps();
    }

    String string(int id) {
        return launcher.getString(id);
    }

    /** The icon of the app com.example.NAME under root. */
    static AppIconView icon(View root, String name) {
        for (AppIconView icon : find(root, AppIconView.class)) {
            if (("com.example." + name).equals(icon.getPkgName())) {
                return icon;
            }
        }
        return null;
    }

    /** The app's icon in the drawer, found by its search. */
    AppIconView drawerIcon(String name) {
        // Typing the name filters the drawer list, and layout then binds the filtered rows so the
        // icon can be found.
        Launcher.viewRegistry.appListView.searchEdit.setText(name);
        layout();
        return icon(Launcher.viewRegistry.appListView.appsRecycler, name);
    }

    /** The list's row for the app, scrolled into view (rows are a screen width tall at the default icon size). */
    View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A RecyclerView binds only rows in view, so each position is scrolled to and laid out
            // before its holder is read. A null holder is skipped, and null is returned after the
            // last position.
            list.scrollToPosition(i);
            layout();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && icon(holder.itemView, name) != null) {
                return holder.itemView;
            }
        }
        return null;
    }

}
