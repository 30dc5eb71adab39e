/*
 * Tests the folder tile on the home page and its FolderPopup. The cases are launching a member,
 * the ways of leaving the popup, adding apps through the checkbox picker, renaming, removing
 * members, an empty selection, back handling and dissolving. createFolder makes a folder from one
 * app; folderOf then opens it, goes to Add apps, ticks the extra apps, presses Update and leaves
 * the popup open. Results are checked on the AppIconView tile, in the TAB_APP_INFO and
 * TAB_APP_FOLDER rows, and after reloadHome. While the popup is open the pager is INVISIBLE;
 * leaving it empties screenStack and shows the pager again.
 */
package com.lwsipl.coollauncher.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;

import com.lwsipl.coollauncher.Launcher;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.HashSet;

import app.folder.FolderPopup;
import app.math.AppIconView;

/** a folder's popup, launch, rename, add apps, remove a member, dissolve. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FolderTest extends FoldersTestBase {
    /** Tap the folder: its popup lists its app; tapping that launches it and goes home. */
    @Test
    public void popupListsAndLaunchesItsApps() {
        AppIconView folder = createFolder("Maps");
        folder.performClick();
        layout();
        // A folder made from one app lists just that app.
        assertEquals(1, find(shown(), AppIconView.class).size());
        icon(shown(), "Maps").performClick();

        assertEquals(app("com.example.maps"), started());
        // Launching from the popup also closes it.
        assertTrue(Launcher.screenStack.isEmpty());
        assertEquals(View.VISIBLE, launcher.viewPager.getVisibility());
    }

    /** The popup hides the home; a tap beside it, back, home and App info show it again. */
    @Test
    public void theOpenFolderHidesTheHomeUntilItIsLeft() {
        AppIconView folder = createFolder("Maps");
        // Before each way out the loop reopens the popup; after it, the loop checks the same end
        // state.
        Runnable[] waysOut = {
                () -> shown().performClick(),
                () -> launcher.onBackPressed(),
                () -> controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)),
                () -> {
                    // App info, reached from a member's long-press menu, also leaves the popup.
                    icon(shown(), "Maps").performLongClick();
                    click(shown(), "App info");
                }};
        for (Runnable wayOut : waysOut) {
            folder.performClick();
            layout();
            assertEquals(View.INVISIBLE, launcher.viewPager.getVisibility());
            wayOut.run();
            // settle lets the closing finish before the stack and pager are checked.
            settle();
            assertTrue(Launcher.screenStack.isEmpty());
            assertEquals(View.VISIBLE, launcher.viewPager.getVisibility());
        }
    }

    /** Add apps: the members come checked; Update writes the new members and the popup shows them. */
    @Test
    public void addAppsRewritesTheFolder() {
        AppIconView folder = folderOf("Maps", "Mail", "Camera");
        // Three members after Update: the first app and the two ticked ones.
        assertEquals(3, find(shown(), AppIconView.class).size());
        assertEquals(new HashSet<>(Arrays.asList("Camera", "Mail", "Maps")),
                new HashSet<>(rows("select APP_NAME from TAB_APP_FOLDER where FOLDER_ID=?", folder.getFolderId())));

        // Reloading rebuilds the home from the database, so the count shows the members were
        // stored and not only shown.
        launcher.reloadHome();
        settle();
        assertEquals(3, icon(homePage(), "Folder").getFolderList().size());
    }

    /** Rename with the keyboard's Done: the new title is saved and the folder keeps it. */
    @Test
    public void renameIsSaved() {
        createFolder("Maps").performClick();
        FolderPopup popup = (FolderPopup) launcher.swipeCallback;
        popup.nameEdit.setText("Work");
        // The new name is saved on the editor's Done action, delivered here through
        // onEditorAction.
        popup.nameEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);

        launcher.reloadHome();
        settle();
        // After the reload the tile is found by its new label and is still of type FOLDER.
        assertEquals("FOLDER", icon(homePage(), "Work").getIconType());
    }

    /** Remove deletes only that member's row; removing the last one turns the tile back into that app. */
    @Test
    public void removeMembersThenTheLastTurnsBackIntoTheApp() {
        AppIconView folder = folderOf("Maps", "Mail", "Camera");
        String folderId = folder.getFolderId();
        // Removing two of the three members leaves Camera; the unfiltered query then shows it is
        // the only row in the whole table.
        for (String label : new String[]{"Mail", "Maps"}) {
            icon(shown(), label).performLongClick();
            click(shown(), "Remove from folder");
        }
        layout();
        assertEquals(1, find(shown(), AppIconView.class).size());
        assertEquals(Arrays.asList("Camera"), rows("select APP_NAME from TAB_APP_FOLDER"));

        // Removing the last member turns the tile back into that app, deletes the folder's rows
        // and closes the popup.
        icon(shown(), "Camera").performLongClick();
        click(shown(), "Remove from folder");
        settle();
        assertEquals("ICON", folder.getIconType());
        // The TAB_APP_INFO row for the tile's ICON_NO now names Camera, the last member.
        assertEquals(Arrays.asList("Camera"), rows("select APP_NAME from TAB_APP_INFO where ICON_NO=?", String.valueOf(folder.getIconNum())));
        assertTrue(rows("select APP_NAME from TAB_APP_FOLDER where FOLDER_ID=?", folderId).isEmpty());
        assertTrue(Launcher.screenStack.isEmpty());
        assertEquals(View.VISIBLE, launcher.viewPager.getVisibility());
    }

    /** Update with every app unchecked: the folder turns back into its app, and the home shows. */
    @Test
    public void emptySelectionTurnsBackIntoTheApp() {
        AppIconView folder = createFolder("Maps");
        folder.performClick();
        layout();
        // In the picker the folder's own app starts checked; tapping its row unchecks it and
        // leaves nothing selected.
        click(shown(), "Add apps");
        layout();
        ((View) icon(shown(), "Maps").getParent()).performClick();
        click(shown(), "Update");

        assertEquals("ICON", folder.getIconType());
        // The stored TILE_TYPE for the same ICON_NO is ICON again too.
        assertEquals(Arrays.asList("ICON"), rows("select TILE_TYPE from TAB_APP_INFO where ICON_NO=?", String.valueOf(folder.getIconNum())));
        assertTrue(Launcher.screenStack.isEmpty());
    }

    /** Back closes a member's menu first, then the popup slides away to the home. */
    @Test
    public void backClosesTheMenuThenThePopup() {
        createFolder("Maps").performClick();
        layout();
        View popup = shown();
        // The child count is taken before the long-press; equal again after one back, it shows the
        // member menu is gone while the popup stays.
        int children = ((ViewGroup) popup).getChildCount();
        icon(popup, "Maps").performLongClick();
        launcher.onBackPressed();
        assertEquals(children, ((ViewGroup) popup).getChildCount());
        assertEquals(popup, shown());

        // A second back slides the popup away, and settle waits for that to finish.
        launcher.onBackPressed();
        settle();
        assertTrue(Launcher.screenStack.isEmpty());
        assertNull(shown());
    }

    /** Long-press the folder: No keeps it; Yes dissolves it into its first app. */
    @Test
    public void dissolveAsked() {
        AppIconView folder = folderOf("Maps", "Mail");
        // Back closes the popup that folderOf left open, so the home tile can be long-pressed.
        launcher.onBackPressed();
        settle();
        folder.performLongClick();
        click(shown(), "No");
        assertEquals("FOLDER", folder.getIconType());

        folder.performLongClick();
        click(shown(), "Yes");
        // The tile becomes Mail although the folder was made from Maps.
        assertEquals("ICON", folder.getIconType());
        assertEquals("Mail", folder.getAppName());
        assertEquals(Arrays.asList("ICON"), rows("select TILE_TYPE from TAB_APP_INFO where ICON_NO=?", String.valueOf(folder.getIconNum())));
        // Dissolving leaves no member rows at all.
        assertTrue(rows("select APP_NAME from TAB_APP_FOLDER").isEmpty());
        assertTrue(Launcher.screenStack.isEmpty());
    }

    /** A folder of the first app with the others added through its picker; the popup stays open. */
    AppIconView folderOf(String first, String... more) {
        AppIconView folder = createFolder(first);
        folder.performClick();
        layout();
        click(shown(), "Add apps");
        layout();
        // The picker row's second child is its CheckBox; the folder's first app starts checked.
        CheckBox member = (CheckBox) ((ViewGroup) icon(shown(), first).getParent()).getChildAt(1);
        assertTrue(member.isChecked());
        // Tapping each extra app's row checks it for the update.
        for (String label : more) {
            ((View) icon(shown(), label).getParent()).performClick();
        }
        click(shown(), "Update");
        layout();
        // The popup stays open after Update, so callers start with it shown.
        assertFalse(Launcher.screenStack.isEmpty());
        return folder;
    }
}
