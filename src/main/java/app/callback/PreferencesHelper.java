/*
 * Reads and writes one SharedPreferences file by string-resource key, turning each resource id
 * into its key text through the context on every call. Each accessor can also take a
 * SharedPreferences as its first vararg, which is used in place of the helper's own file; anything
 * after the first is ignored.
 */
package app.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PreferencesHelper {

    public final SharedPreferences prefs;
    public final Context context;

    public PreferencesHelper(Context context, String preferenceName) {
        // The application context is kept, so the helper does not hold on to an activity.
        this.context = context.getApplicationContext();
        // Null or empty names fall back to "<package>_preferences", the same file the platform's
        // default shared preferences use.
        String name = TextUtils.isEmpty(preferenceName) ? this.context.getPackageName() + "_preferences" : preferenceName;
        prefs = this.context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean2(int resource, boolean def) {
        String key = context.getString(resource);
        boolean value = def;
        try {
            SharedPreferences pref = getPreferences(prefs);
            value = pref.getBoolean(key, def);
        } catch (ClassCastException e) {
            value = def;
        }
        return value;
    }

    /**
     * The vararg shadows the prefs field inside this method; getPreferences falls back to the
     * field when it is empty.
     */
    public int getInt2(int resource, int def, SharedPreferences... prefs) {
        String key = context.getString(resource);
        int value = def;
        try {
            SharedPreferences pref = getPreferences(prefs);
            value = pref.getInt(key, def);
        } catch (ClassCastException e) {
            value = def;
        }
        return value;
    }


    public String getString2(int resource, String def, SharedPreferences... prefs) {
        SharedPreferences pref = getPreferences(prefs);
        String key = context.getString(resource);
        // There is no type check here, so a non-string value under the key throws
        // ClassCastException.
        return pref.getString(key, def);
    }

    public final SharedPreferences getPreferences(SharedPreferences... ps) {
        return ps != null && ps.length > 0 ? ps[0] : prefs;
    }

    public void putBoolean2(int resource, boolean value, SharedPreferences... prefs) {
        SharedPreferences pref = getPreferences(prefs);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after this sees the new value.
        pref.edit().putBoolean(context.getString(resource), value).apply();
    }

    public void putInt2(int resource, int value, SharedPreferences... prefs) {
        SharedPreferences pref = getPreferences(prefs);
        pref.edit().putInt(context.getString(resource), value).apply();
    }

    public void putString2(int resource, String value, SharedPreferences... prefs) {
        SharedPreferences pref = getPreferences(prefs);
        String key = context.getString(resource);
        pref.edit().putString(key, value).apply();
    }
}
