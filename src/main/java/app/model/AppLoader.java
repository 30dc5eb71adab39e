package app.model;

import android.content.Context;
import android.content.res.Resources;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import app.callback.IconPackState;
import app.callback.LauncherPreferences;

/**
 * Reads the chosen icon pack's appfilter into IconPackState, once for each choice of pack.
 */
public class AppLoader {

    public void load(Context context) {
        if (IconPackState.loaded) {
            return;
        }
        LauncherPreferences prefs = LauncherPreferences.INSTANCE;
        String pack = prefs.getIconPackName();
        String xml = prefs.getIconPackXmlName();
        IconPackState.currentPack = pack;
        IconPackState.packResources = null;
        IconPackState.drawables.clear();
        // Only the launcher's own pack takes the icon colour.
        IconPackState.iconColor = pack.equals(context.getPackageName()) ? prefs.getWhiteIconColor() : null;
        // "SYSTEM" and no choice keep the apps' own icons.
        if (!pack.isEmpty() && !pack.equals("SYSTEM")) {
            try {
                Resources res = context.getPackageManager().getResourcesForApplication(pack);
                XmlPullParser parser;
                int id = res.getIdentifier(xml.replace(".xml", ""), "xml", pack);
                if (id != 0) {
                    parser = res.getXml(id);
                } else {
                    // Packs that keep the appfilter in their assets.
                    parser = Xml.newPullParser();
                    parser.setInput(res.getAssets().open(xml), null);
                }
                for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                    if (type == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                        String component = parser.getAttributeValue(null, "component");
                        String drawable = parser.getAttributeValue(null, "drawable");
                        if (component != null && drawable != null) {
                            IconPackState.drawables.put(component, drawable);
                        }
                    }
                }
                IconPackState.packResources = res;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        IconPackState.loaded = true;
    }
}
