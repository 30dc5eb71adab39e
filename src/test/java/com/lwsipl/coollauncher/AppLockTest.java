/*
 * Drives the app-lock flow through the launcher's own screens. Each test opens a screen from
 * settings or an icon, enters PINs with type, then checks the top of Launcher.screenStack, the
 * saved preferences, the locked-app sets or the intents that were started. lockedList and
 * emptySlots read the current screen for several tests. Tests that begin after set-up call
 * lockDone to store a PIN and an answer, and call lockMail where an app must already be locked.
 */
package com.lwsipl.coollauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.SharedState;
import app.database.AppDatabaseHelper;
import app.math.AppIconView;
import model.AppInfo;

/** App lock: the PIN set-up, the locked-apps list, the PIN prompt, forgot and change PIN. */
public class AppLockTest extends LockTestBase {
    /** The locked-apps list, once loaded and laid out. */
    RecyclerView lockedList() {
        // Settling and a layout pass run before the first RecyclerView on the shown screen is
        // returned, so row() can find its rows.
        settle();
        layout();
        return find(shown(), RecyclerView.class).get(0);
    }

    /** The PIN slots on screen that show no digit. */
    long emptySlots() {
        // An empty PIN slot shows an underscore, so a count of 4 means the whole entry was
        // cleared.
        return find(shown(), TextView.class).stream().filter(t -> "_".contentEquals(t.getText())).count();
    }

    @Test
    public void firstTimeSetUpStoresPinAndAnswerThenOpensTheList() {
        openSettings().handleMenuAction("LOCKED_APPS");
        assertEquals("SET_PASSWORD_VIEW", Launcher.screenStack.peek());
        // The first entry is the new PIN and the second confirms it; a match leads on to the
        // security question.
        type("1234");
        type("1234");
        assertEquals("SECURITY_QUE_ANS", Launcher.screenStack.peek());
        find(shown(), EditText.class).get(0).setText("42");
        click(shown(), string(R.string.done));

        // The PIN and the answer are stored as typed, and the set-up flag makes later visits ask
        // for the PIN instead.
        assertEquals("1234", prefs().getString2(R.string.pref_key__saved_password, ""));
        assertEquals("42", prefs().getString2(R.string.pref_key__saved_security_answer, ""));
        assertTrue(prefs().getBoolean2(R.string.pref_key__is_app_lock_done, false));
        // Set-up replaces its own screens with the list, leaving only settings below it.
        assertEquals("[SETTING, SETTING_LOCKED_APP_VIEW]", Launcher.screenStack.toString());
        assertNotNull(row(lockedList(), "maps"));
    }

    @Test
    public void aMismatchedConfirmationIsRefusedAndAskedAgain() {
        openSettings().handleMenuAction("LOCKED_APPS");
        type("1234");
        type("5678");
        // A mismatch saves nothing and empties the slots, and the first PIN is still held, so
        // typing 1234 again completes the set-up.
        assertEquals(string(R.string.passDoesNotMatch), ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getString2(R.string.pref_key__saved_password, ""));
        assertEquals(4, emptySlots());
        type("1234");
        assertEquals("1234", prefs().getString2(R.string.pref_key__saved_password, ""));
    }

    @Test
    public void onceSetUpTheListAsksForThePinAndLeavingItSavesTheToggledApp() {
        lockDone("1234", "42");
        openSettings().handleMenuAction("LOCKED_APPS");
        // Once set-up is done, the same menu action lands on the PIN prompt instead of the set-up
        // screen.
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.screenStack.peek());
        type("1234");
        assertEquals("[SETTING, SETTING_LOCKED_APP_VIEW]", Launcher.screenStack.toString());
        RecyclerView list = lockedList();
        row(list, "mail").performClick();
        assertTrue(find(row(list, "mail"), Switch.class).get(0).isChecked());
        // A toggled switch is saved only when the list is left; the shared in-memory set and the
        // database then both hold mail's key.
        launcher.onBackPressed();

        assertEquals("[SETTING]", Launcher.screenStack.toString());
        assertEquals("[" + MAIL_KEY + "]", SharedState.lockedApps.toString());
        assertEquals("[" + MAIL_KEY + "]", AppDatabaseHelper.instance.loadLockedApps().toString());
    }

    @Test
    public void theListReadsBackTheLockedKeyItSaved() {
        lockDone("1234", "42");
        // The key is stored before the list opens, so a checked mail switch shows that the list
        // reads it back.
        lockMail();
        openSettings().handleMenuAction("LOCKED_APPS");
        type("1234");
        RecyclerView list = lockedList();
        assertTrue(find(row(list, "mail"), Switch.class).get(0).isChecked());
        assertFalse(find(row(list, "notes"), Switch.class).get(0).isChecked());
    }

    @Test
    public void launchingALockedAppAsksForThePinFromHomeDrawerAndFolder() {
        lockDone("1234", "42");
        lockMail();
        icon(homePage(), "mail").performClick();
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.screenStack.peek());
        // Nothing starts before the right PIN; after it, the next queued intent is the mail launch
        // and the stack is empty.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        type("1234");
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.example.mail.Main", started.getComponent().getClassName());
        assertTrue(Launcher.screenStack.isEmpty());

        drawerIcon("mail").performClick();
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.screenStack.peek());
        // The previous launch intent has already been taken off the queue, so null here means the
        // drawer tap started nothing new.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // A home folder holding the mail app.
        List<AppInfo> tiles = new ArrayList<>();
        tiles.add(new AppInfo(0, "Folder", "", "", "FOLDER", "1", new ArrayList<>(Arrays.asList(
                new AppInfo(0, "Mail", "com.example.mail", "com.example.mail.Main", "ICON", "1", null)))));
        // Saving a single folder tile and reloading the home makes the folder the first
        // AppIconView; opening it shows the mail icon inside.
        AppDatabaseHelper.instance.saveApps(tiles, launcher, prefs());
        launcher.reloadHome();
        settle();
        find(homePage(), AppIconView.class).get(0).performClick();
        layout();
        icon(shown(), "mail").performClick();
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.screenStack.peek());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void aWrongPinShowsTheMessageAndClears() {
        lockDone("1234", "42");
        lockMail();
        icon(homePage(), "mail").performClick();
        type("1243");
        assertEquals(string(R.string.wrongPass), ShadowToast.getTextOfLatestToast());
        // A wrong PIN clears all four slots and starts nothing, and the prompt stays open for the
        // retry.
        assertEquals(4, emptySlots());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        type("1234");
        assertNotNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void uninstallingALockedAppAsksForThePin() {
        lockDone("1234", "42");
        lockMail();
        drawerIcon("mail").performLongClick();
        // Uninstall is also guarded: the uninstall intent is started for a result only after the
        // right PIN.
        click(shown(), string(R.string.uninstallApp));
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.screenStack.peek());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        type("1234");
        Intent uninstall = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals("package:com.example.mail", uninstall.getDataString());
    }

    @Test
    public void forgotPinTheRightAnswerLetsANewPinReplaceTheOld() {
        lockDone("1234", "42");
        openSettings().handleMenuAction("LOCKED_APPS");
        // The stored answer 42 unlocks RESET_PASSWORD, where two matching entries save the new PIN
        // before continue is pressed.
        click(shown(), string(R.string.forgotPass));
        find(shown(), EditText.class).get(0).setText("42");
        click(shown(), string(R.string.next));
        assertEquals("RESET_PASSWORD", Launcher.screenStack.peek());
        type("5678");
        type("5678");
        assertEquals("5678", prefs().getString2(R.string.pref_key__saved_password, ""));
        click(shown(), string(R.string.continu));
        // Continue returns to the PIN prompt, which now accepts the new PIN.
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.screenStack.peek());
        type("5678");
        assertEquals("SETTING_LOCKED_APP_VIEW", Launcher.screenStack.peek());
    }

    @Test
    public void changePinFromTheMenuReplacesThePin() {
        lockDone("1234", "42");
        openSettings().handleMenuAction("LOCKED_APPS");
        type("1234");
        // The header's ⋮: the back arrow is the first clickable image, the menu the second.
        find(shown(), ImageView.class).stream().filter(View::hasOnClickListeners).skip(1).findFirst().get().performClick();
        // Change PIN follows the same question-then-new-PIN path, but continue returns straight to
        // the list with no PIN prompt.
        click(shown(), string(R.string.change_password));
        find(shown(), EditText.class).get(0).setText("42");
        click(shown(), string(R.string.next));
        type("5678");
        type("5678");
        assertEquals("5678", prefs().getString2(R.string.pref_key__saved_password, ""));
        click(shown(), string(R.string.continu));
        assertEquals("SETTING_LOCKED_APP_VIEW", Launcher.screenStack.peek());
    }

    @Test
    public void aWrongAnswerShowsTheMessageAndTheHint() {
        lockDone("1234", "42");
        openSettings().handleMenuAction("LOCKED_APPS");
        click(shown(), string(R.string.forgotPass));
        find(shown(), EditText.class).get(0).setText("7");
        click(shown(), string(R.string.next));
        assertEquals(string(R.string.answerDoesnotMAtch), ShadowToast.getTextOfLatestToast());
        assertEquals("FORGOT_PASSWORD", Launcher.screenStack.peek());
        click(shown(), string(R.string.answerHintNeed));
        // The hint text ends in " 4", taken from the stored answer "42".
        assertNotNull(findText(shown(), string(R.string.answerHint) + " 4"));
        // Back leaves the question for the PIN prompt it came from.
        launcher.onBackPressed();
        assertEquals("[SETTING, LOCKED_SCREEN_VIEW]", Launcher.screenStack.toString());
    }
}
