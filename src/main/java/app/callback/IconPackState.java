/*
 * Static state of the chosen icon pack. loaded, currentPack, packResources and drawables are
 * filled elsewhere. getIcon combines them: it maps a component to a drawable name, resolves that
 * name in the pack's resources and tints the result when iconColor is set.
 */
package app.callback;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * The icon pack the app icons are drawn from. AppLoader fills it from the pack's appfilter; the
 * app list asks it for each app's icon.
 */
public class IconPackState {
    /** False until AppLoader has read the current pack; cleared to make it read the pack again. */
    public static boolean loaded = false;
    public static String currentPack;
    /** The pack's resources, or null while no pack (or "SYSTEM") is chosen. */
    public static Resources packResources;
    /** "ComponentInfo{package/activity}" to the name of the pack's drawable. */
    public static final HashMap<String, String> drawables = new HashMap<>();
    /** The icon colour (hex without '#') that the launcher's own pack is drawn in, else null. */
    public static String iconColor;

    /**
     * The pack's icon for the activity, or null when no pack is chosen or the pack has none for it.
     */
    public static Drawable getIcon(Context context, String pkg, String cls) {
        if (packResources == null) {
            return null;
        }
        // The key must match this exact "ComponentInfo{pkg/cls}" form, or the lookup misses and
        // the app gets no pack icon.
        String name = drawables.get("ComponentInfo{" + pkg + "/" + cls + "}");
        // getIdentifier gives 0 when the pack has no drawable of that name. A mapped but absent
        // name therefore ends as null, just like an unmapped one.
        int id = name == null ? 0 : packResources.getIdentifier(name, "drawable", currentPack);
        if (id == 0) {
            return null;
        }
        Drawable icon = packResources.getDrawable(id, null);
        if (iconColor != null) {
            // mutate gives this drawable its own state, so the colour filter does not tint other
            // users of the same resource.
            icon = icon.mutate();
            // SRC_IN keeps the icon's alpha shape and fills it with the single colour.
            icon.setColorFilter(Color.parseColor("#" + iconColor), PorterDuff.Mode.SRC_IN);
        }
        return icon;
    }
}
