/*
 * Tests the launcher's own keyboard, and the keyboard page of the settings. openPickerSearch shows
 * an AppBindingFragment and taps its search bar, which brings up CustomKeyboardView1. tap finds a
 * key by its code and touches its centre, so typing goes through real touch handling.
 * openKeyboardPage shows the settings page, and row reads its list entries, which choose a style,
 * tint their previews in the theme colour and switch to the system keyboard. Choices persist in
 * launcher.preferences, so later steps of a test see them.
 */
package keyboard.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.lwsipl.coollauncher.LauncherTestBase;
import com.lwsipl.coollauncher.R;
import com.lwsipl.coollauncher.customkeyboard.CustomKeyboardView1;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import app.allapps.AllAppsView;
import app.callback.BitmapCache;
import app.callback.LauncherHelper;
import app.tiles.AppBindingFragment;

/** The built-in keyboard on the app picker's search field, and the keyboard page of the settings. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeyboardTest extends LauncherTestBase {
    /**
     * The picker that was opened last, kept so tests can read searchInput and filteredApps after
     * typing.
     */
    AppBindingFragment picker;

    /** Opens the app picker (as its "Change app" row does) and taps its search bar. */
    EditText openPickerSearch() {
        picker = new AppBindingFragment();
        // The tap below goes to the search input's parent view, the bar, rather than to the field
        // itself.
        LauncherHelper.showView(picker.createView(null, "CLOCK"), "BIND_APP");
        ((View) picker.searchInput.getParent()).performClick();
        settle();
        return picker.searchInput;
    }

    CustomKeyboardView1 keys() {
        // Looked up again on every call, so it finds whichever view holds the id at that moment.
        return launcher.findViewById(R.id.custom_keyboard_view);
    }

    /** A finger down and up on the middle of the key with this code. */
    void tap(int code) {
        // Matches on the key's first code only; for a character key that is its char value, so 'c'
        // is 99. If the shown layout has no such key, an AssertionError is thrown.
        for (Keyboard.Key key : keys().getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                // The touch uses the key's centre in the keyboard view's own coordinates.
                touch(keys(), key.x + key.width / 2f, key.y + key.height / 2f, false);
                return;
            }
        }
        throw new AssertionError("no key " + code);
    }

    /** The settings row KEYBOARD's page, built as SettingsAdapter does behind the settings check. */
    KeyboardSettingsPage openKeyboardPage() {
        // The page is built and shown directly, without going through the settings list.
        KeyboardSettingsPage page = new KeyboardSettingsPage();
        LauncherHelper.showView(page.buildView(), "KEYBOARD");
        settle();
        return page;
    }

    static KeyboardListAdapter.KeyBoardItem row(KeyboardSettingsPage page, int position) {
        // Returns null for a row that is not bound, so callers rely on the settle in
        // openKeyboardPage before reading rows 0 to 2.
        return (KeyboardListAdapter.KeyBoardItem) page.keyboardList.findViewHolderForAdapterPosition(position);
    }

    /**
     * Counts exact ARGB matches only, so antialiased or translucent pixels in the colour are not
     * counted.
     */
    static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void searchFieldTypesWithTheCustomKeyboard() {
        EditText field = openPickerSearch();
        assertTrue(launcher.keyboardManager.isCustomKeyboardVisible());
        tap('c');
        tap('a');
        tap('m');
        assertEquals("cam", field.getText().toString());
        // Typing "cam" filters the picker's apps so that Camera comes first.
        assertEquals("Camera", picker.filteredApps.get(0).appName);
        tap(Keyboard.KEYCODE_DELETE);
        assertEquals("ca", field.getText().toString());
        // Done hides the custom keyboard.
        tap(Keyboard.KEYCODE_DONE);
        assertFalse(launcher.keyboardManager.isCustomKeyboardVisible());
    }

    @Test
    public void keysTypeAndDeleteAtTheCursor() {
        EditText field = openPickerSearch();
        field.setText("mail");
        // The cursor now sits between "ma" and "il".
        field.setSelection(2);
        tap('x');
        // The key inserts at the cursor and leaves the cursor after the x, at index 3.
        assertEquals("maxil", field.getText().toString());
        tap(Keyboard.KEYCODE_DELETE);
        tap(Keyboard.KEYCODE_DELETE);
        // The two deletes remove the x and then the a before the cursor.
        assertEquals("mil", field.getText().toString());
        field.setSelection(0);
        // With the cursor at 0, delete leaves the text unchanged.
        tap(Keyboard.KEYCODE_DELETE);
        assertEquals("mil", field.getText().toString());
    }

    @Test
    public void keyboardPageAppliesAStyleInTheThemeColour() {
        // Pure red is stored as the theme colour before the page builds its previews.
        launcher.preferences.putString2(R.string.pref_key__theme_color, "FF0000");
        // Previews cached by earlier tests are in their colour.
        BitmapCache.instance = null;
        KeyboardSettingsPage page = openKeyboardPage();
        // The "-Applied" suffix marks the stored style, which is the first row here.
        assertEquals("Keyboard 1-Applied", row(page, 0).label.getText().toString());
        assertEquals("Keyboard 2", row(page, 1).label.getText().toString());
        Bitmap preview = ((BitmapDrawable) row(page, 1).preview.getDrawable()).getBitmap();
        // Style 2's preview has exact red pixels, so it is tinted in the theme colour.
        assertTrue(count(preview, Color.RED) > 0);

        // Row 2 is Keyboard 3; clicking it opens the detail page, which becomes the launcher's
        // swipeCallback.
        row(page, 2).itemView.performClick();
        KeyboardDetailPage detail = (KeyboardDetailPage) launcher.swipeCallback;
        assertNotNull(findText(detail.statusContainer, "Apply"));
        detail.statusContainer.performClick();
        // The first click applies the style, and it is stored by its number, 3, rather than its
        // row index.
        assertEquals(3, launcher.preferences.getKeyboardNumber());
        assertNotNull(findText(detail.dialogOverlay, "Keyboard applied"));
        detail.statusContainer.performClick();
        // A second click on the same style gives the already-applied message.
        assertNotNull(findText(detail.dialogOverlay, "Already applied keyboard"));

        // The list marks the stored style, and the keyboard comes up in it, in the theme colour.
        page = openKeyboardPage();
        assertEquals("Keyboard 1", row(page, 0).label.getText().toString());
        assertEquals("Keyboard 3-Applied", row(page, 2).label.getText().toString());
        openPickerSearch();
        // The keyboard view built for the reopened picker takes the stored style number.
        assertEquals(3, keys().keyboardNumber);
        Bitmap drawn = Bitmap.createBitmap(keys().getWidth(), keys().getHeight(), Bitmap.Config.ARGB_8888);
        keys().draw(new Canvas(drawn));
        assertTrue(count(drawn, Color.RED) > 0);
    }

    @Test
    public void defaultKeyboardSwitchHidesTheListAndTheCustomKeyboard() {
        KeyboardSettingsPage page = openKeyboardPage();
        SwitchCompat useDefault = find(page.rootLayout, SwitchCompat.class).get(0);
        // Turning the switch on stores the preference and takes the style list out of the layout,
        // leaving its parent null.
        useDefault.performClick();
        assertTrue(launcher.preferences.isUseDefaultKeyboard());
        assertNull(page.keyboardList.getParent());

        openPickerSearch();
        assertFalse(launcher.keyboardManager.isCustomKeyboardVisible());
        InputMethodManager imm = (InputMethodManager) launcher.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The system input method is shown instead of the custom keyboard.
        assertTrue(shadowOf(imm).isSoftInputVisible());

        // The drawer's search, built before the switch, follows it at the next tap.
        EditText drawerSearch = find(launcher.viewPager, AllAppsView.class).get(0).searchEdit;
        // A tap at (1, 1) inside the drawer's search field.
        touch(drawerSearch, 1, 1, false);
        assertFalse(launcher.keyboardManager.isCustomKeyboardVisible());
        assertTrue(drawerSearch.isFocused());

        useDefault.performClick();
        assertFalse(launcher.preferences.isUseDefaultKeyboard());
        // Turning the switch off puts the list back under defaultKeyboardRow.
        assertSame(page.defaultKeyboardRow, page.keyboardList.getParent());
        touch(drawerSearch, 1, 1, false);
        settle();
        assertTrue(launcher.keyboardManager.isCustomKeyboardVisible());
        // The custom keyboard is back and the system input method is hidden.
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
