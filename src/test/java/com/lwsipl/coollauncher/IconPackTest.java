/*
 * Checks the icon-pack settings page against a started launcher. installPack registers a fake pack
 * with the package manager: a theme activity with a filter for the pack action, a zip holding its
 * appfilter asset, and a Resources stub that answers one drawable. Each test opens the page
 * through openSettingsRow and taps a pack cell found by its label. It then waits with finishTasks
 * for the queued background reload and inspects the home and drawer icons by their configured
 * app's package. Colours are checked by drawing an AppIconView into a bitmap and reading its
 * centre pixel.
 */
package com.lwsipl.coollauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.iconbar.IconPackPage;
import app.math.AppIconView;
import themecolor.ColorSwatchView;

/** Icon pack: the built-in packs and the installed ones are listed; picking one reloads the icons. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconPackTest extends LauncherTestBase {
    /**
     * PACK ties together the activity, its application label, the stubbed Resources and the
     * getIdentifier check, so all four must use the same package. MAIL_ICON is later compared with
     * assertSame, so a reloaded icon passes only if it is this very instance.
     */
    static final String PACK = "com.example.iconpack";
    /** The one icon the pack draws, for the mail app. */
    static final Drawable MAIL_ICON = new ColorDrawable(0xFF123456);

    /** An installed pack answering the icon-pack intent, its appfilter in its assets. */
    void installPack() throws Exception {
        ComponentName theme = new ComponentName(PACK, PACK + ".Theme");
        ActivityInfo activity = shadowOf(launcher.getPackageManager()).addActivityIfNotPresent(theme);
        // The page lists the pack under its application label, which is why packCell("Pack") finds
        // this pack's cell.
        activity.applicationInfo.nonLocalizedLabel = "Pack";
        // Without this filter the pack is not found as installed, and the page shows only the
        // built-in entries, as the store-search test sees with "No iconpack".
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(theme, new IntentFilter("org.adw.launcher.THEMES"));
        // The fake APK is a plain zip holding only the appfilter asset, and it is removed when the
        // JVM exits.
        File apk = File.createTempFile("pack", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/appfilter.xml"));
            // Only the mail app's Main component is mapped, to the drawable name "mail", so the
            // camera app keeps an icon other than MAIL_ICON.
            zip.write("<resources><item component=\"ComponentInfo{com.example.mail/com.example.mail.Main}\" drawable=\"mail\"/></resources>".getBytes());
        }
        // An AssetManager over the temporary zip lets the pack's Resources open
        // assets/appfilter.xml as a real asset.
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        // Robolectric's package manager hands out the Resources stored here under a package name,
        // so the launcher's resource lookups for PACK reach this stub.
        ShadowPackageManager.resources.put(PACK, new Resources(assets, null, null) {
            @Override
            public int getIdentifier(String name, String type, String pkg) {
                // Only a drawable named "mail" in PACK resolves, to the non-zero id 1. Every other
                // name gives 0, which Resources treats as not found.
                return type.equals("drawable") && name.equals("mail") && pkg.equals(PACK) ? 1 : 0;
            }

            @Override
            public Drawable getDrawable(int id, Theme theme) {
                // Every id returns MAIL_ICON. That is enough because getIdentifier never yields
                // any id other than 1.
                return MAIL_ICON;
            }
        });
    }

    /** The icon under root of the app in pkg, or null. */
    static AppIconView appIcon(View root, String pkg) {
        for (AppIconView icon : find(root, AppIconView.class)) {
            // An icon may have no configured app, so configuredApp is checked for null before its
            // package is read. The first match in the tree's pre-order wins.
            if (icon.configuredApp != null && pkg.equals(icon.configuredApp.packageName)) {
                return icon;
            }
        }
        return null;
    }

    AppIconView homeIcon(String pkg) {
        return appIcon(homePage(), pkg);
    }

    /** The cell whose label reads text: the tapped view of a pack. */
    View packCell(String text) {
        // The label TextView sits directly in the clickable cell, so its parent is the view to
        // tap. A missing label makes findText return null and this line throw.
        return (View) findText(launcher.contentContainer, text).getParent();
    }

    /** The row of icon-colour swatches. */
    View colourRow() {
        // The swatch's grandparent is taken as the whole colour row. At least one ColorSwatchView
        // must exist even while the row is hidden, or get(0) throws.
        return (View) find(launcher.contentContainer, ColorSwatchView.class).get(0).getParent().getParent();
    }

    @Test
    public void installedPackIsListedAndPickingItReloadsTheIcons() throws Exception {
        installPack();
        openSettingsRow("ICONPACK");
        // The icon-pack page installs itself as the launcher's swipeCallback, so the cast gives
        // the test access to its panel.
        IconPackPage page = (IconPackPage) launcher.swipeCallback;
        assertNotNull(findText(launcher.contentContainer, "Default icon"));
        assertNotNull(findText(launcher.contentContainer, "System icon"));
        packCell("Pack").performClick();
        // The panel shows straight after the tap and disappears only once finishTasks has drained
        // the queued background work.
        assertEquals(View.VISIBLE, page.panel.getVisibility());
        finishTasks();
        assertEquals(View.GONE, page.panel.getVisibility());
        // assertSame proves that mail took the drawable the stub Resources returned; camera is
        // unmapped and must not have it.
        assertSame(MAIL_ICON, homeIcon("com.example.mail").configuredApp.icon);
        assertNotSame(MAIL_ICON, homeIcon("com.example.camera").configuredApp.icon);
        // The icon colour is for the launcher's own pack only: its swatches are hidden for this one.
        assertEquals(View.GONE, colourRow().getVisibility());

        // Back leaves the page and rebuilds the home; the pack stays chosen (its tick shows again).
        launcher.onBackPressed();
        finishTasks();
        openSettingsRow("ICONPACK");
        // Child 2 of the cell is taken as the tick image, so this cast depends on the order of the
        // cell's children.
        ImageView tick = (ImageView) ((ViewGroup) packCell("Pack")).getChildAt(2);
        assertEquals(View.VISIBLE, tick.getVisibility());

        // "System" gives the apps their own icons back.
        packCell("System icon").performClick();
        finishTasks();
        assertNotSame(MAIL_ICON, homeIcon("com.example.mail").configuredApp.icon);
    }

    @Test
    public void withoutInstalledPacksTheStoreSearchIsOffered() {
        openSettingsRow("ICONPACK");
        assertNotNull(findText(launcher.contentContainer, "No iconpack"));
        findText(launcher.contentContainer, "Get more icon packs").performClick();
        Intent search = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // Robolectric only records started intents, so no activity has to answer this VIEW intent.
        // Its data must be the store search for icon packs among apps.
        assertEquals("https://play.google.com/store/search?q=icon%20pack&c=apps", search.getDataString());
    }

    /** The colour at the centre of the icon that the view draws. */
    static int centre(AppIconView view) {
        // The bitmap takes the view's laid-out size. A view that was never laid out has zero
        // width, and createBitmap then throws, so callers lay the view out first.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.centerX, view.centerY);
    }

    /** The drawer's icon of the package, laid out. */
    AppIconView drawerIcon(String pkg) {
        // Page 0 of the pager is where the drawer list lives. layout makes that list bind its
        // rows, so appIcon can find them.
        launcher.viewPager.setCurrentItem(0);
        layout();
        return appIcon(Launcher.viewRegistry.appListView, pkg);
    }

    /** The launcher's own pack draws the stock apps its appfilter maps in the icon colour, on the home and in the drawer. */
    @Test
    public void swatchesAndPickerColourTheDefaultPack() throws Exception {
        String clock = "com.android.deskclock";
        // Unlike the com.example apps, this stock clock package is expected to be mapped by the
        // launcher's own appfilter, so only it takes the icon colour.
        installApp(launcher, new ComponentName(clock, clock + ".DeskClock"), "Alarm");
        openSettingsRow("ICONPACK");
        packCell("Default icon").performClick();
        finishTasks();
        assertEquals(View.VISIBLE, colourRow().getVisibility());
        // Swatch 0 applies red at once. iconColor holds six hex digits without alpha, so red reads
        // "FF0000".
        find(launcher.contentContainer, ColorSwatchView.class).get(0).performClick();
        finishTasks();
        assertEquals("FF0000", app.callback.IconPackState.iconColor);
        assertEquals(Color.RED, centre(drawerIcon(clock)));
        assertNotEquals(Color.RED, centre(drawerIcon("com.example.camera")));

        // The stock clock on the home, in place of Mail, through the icon's Change app.
        launcher.onBackPressed();
        finishTasks();
        // A long press opens the icon's menu, and "Change app" lists the apps. Tapping the clock
        // there puts it in Mail's home cell.
        homeIcon("com.example.mail").performLongClick();
        click(shown(), "Change app");
        layout();
        appIcon(shown(), clock).performClick();
        layout();
        assertEquals(Color.RED, centre(homeIcon(clock)));

        openSettingsRow("ICONPACK");
        // Swatch 4 opens a picker dialog instead of applying a colour. Its positive button applies
        // green, "00FF00".
        find(launcher.contentContainer, ColorSwatchView.class).get(4).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        finishTasks();
        assertEquals("00FF00", app.callback.IconPackState.iconColor);
        launcher.onBackPressed();
        finishTasks();
        // After leaving the page the colour is read back from preferences, and the home and drawer
        // icons redraw with it once laid out.
        assertEquals("00FF00", launcher.preferences.getWhiteIconColor());
        layout();
        assertEquals(Color.GREEN, centre(homeIcon(clock)));
        assertEquals(Color.GREEN, centre(drawerIcon(clock)));
        assertNotEquals(Color.GREEN, centre(homeIcon("com.example.camera")));
    }
}
