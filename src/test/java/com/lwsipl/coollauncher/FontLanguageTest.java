/*
 * Opens the font and language settings rows and checks that a choice reaches both the picker's own
 * sample text and the live home views reached through Launcher.viewRegistry. The font screen is
 * the ThemePreviewPager held in launcher.swipeCallback; its first page lists fonts and its second
 * lists sizes. On the language screen, the clickable row for a language is the parent of its
 * label.
 */
package com.lwsipl.coollauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import java.util.Locale;

import app.fontpicker.ThemePreviewPager;

/** Font, font size and language: the settings rows restyle the sample and the home. */
public class FontLanguageTest extends LauncherTestBase {
    @Test
    public void pickedFontAndSizeRestyleSampleAndHome() {
        openSettingsRow("FONT_TYPE");
        ThemePreviewPager screen = (ThemePreviewPager) launcher.swipeCallback;
        Typeface alata = Typeface.createFromAsset(launcher.getAssets(), "fonts/Alata-Regular.ttf");
        // Checked first, so the later equality shows that the pick restyled the battery view.
        assertNotEquals(alata, Launcher.viewRegistry.batteryView.typeface);
        ((View) findText(screen.pages.get(0), "Font 3").getParent()).performClick();
        assertEquals("fonts/Alata-Regular.ttf", launcher.preferences.getFontName());
        TextView sample = findText(screen.pages.get(0), "The quick brown fox");
        assertEquals(alata, sample.getTypeface());
        // The check mark moves to the picked font.
        View font3 = (View) findText(screen.pages.get(0), "Font 3").getParent();
        // Child 1 of a font row is its check mark.
        assertEquals(View.VISIBLE, ((ViewGroup) font3).getChildAt(1).getVisibility());
        assertEquals(alata, Launcher.viewRegistry.batteryView.typeface);

        // The size tab: the header follows the page.
        find(launcher.contentContainer, ViewPager.class).get(0).setCurrentItem(1);
        assertNotNull(findText(launcher.contentContainer, "Font size"));
        findText(screen.pages.get(1), "Large").performClick();
        assertEquals(4, launcher.fontSizeOffset);
        TextView recent = Launcher.viewRegistry.appListView.recentAppsTitle;
        // Large adds 4 sp: the recent-apps title goes from 16 to 20 sp and the size sample from 22
        // to 26, converted to pixels by scaledDensity.
        assertEquals((16 + 4) * launcher.getResources().getDisplayMetrics().scaledDensity, recent.getTextSize(), 0.01);
        TextView sizeSample = findText(screen.pages.get(1), "The quick brown fox");
        assertEquals((22 + 4) * launcher.getResources().getDisplayMetrics().scaledDensity, sizeSample.getTextSize(), 0.01);
    }

    @Test
    public void pickedLanguageBringsTheHomeBackInIt() {
        openSettingsRow("LANGUAGE");
        // French is beyond the first rows, so the list is scrolled and laid out before its label
        // can be found.
        find(launcher.contentContainer, RecyclerView.class).get(0).scrollToPosition(10);
        layout();
        ((View) findText(launcher.contentContainer, "français (French)").getParent()).performClick();
        // Changing the language brings the home back, so the work settles before the translated
        // labels are read.
        settle();

        assertEquals("fr", launcher.preferences.getLanguage());
        assertEquals("fr", launcher.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Batterie", Launcher.viewRegistry.batteryView.batteryLabel);
        assertEquals("Applications récentes", Launcher.viewRegistry.appListView.recentAppsTitle.getText().toString());
        homePage().performLongClick();
        assertNotNull(findText(launcher.contentContainer, "Couleur du thème"));
    }

    @Test
    public void chineseRowsTakeTheirScriptLocales() {
        openSettingsRow("LANGUAGE");
        layout();
        ((View) findText(launcher.contentContainer, "中國傳統的 (Chinese traditional)").getParent()).performClick();
        // The traditional Chinese row sets the script-specific locale, not a bare zh language.
        assertEquals(Locale.TRADITIONAL_CHINESE, launcher.getResources().getConfiguration().getLocales().get(0));
    }
}
