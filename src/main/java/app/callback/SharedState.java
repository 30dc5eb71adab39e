/*
 * Static fields shared across screens. The flags start false and the collections and folderView
 * start null until other code assigns them, so readers must expect null.
 */
package app.callback;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;

/**
 * State that the launcher's screens share while the process lives.
 */
public class SharedState {
    /** activity##package keys of the apps that ask for the PIN. */
    public static HashSet<String> lockedApps;
    public static boolean lockedAppsChanged;
    /** Set while a home icon must not react to taps. */
    public static boolean locked;
    /** The home view that an open folder's popup hides, set once the home is built. */
    public static View folderView;
    public static boolean keyboardVisible;
    public static boolean skipAuthentication;
    public static boolean launchedFromHidden;
    public static boolean scaledDown;
    /** Active notifications per package, written by NLService. */
    public static HashMap<String, Integer> badgeCounts;
    /**
     * A map from string keys to integers, null until assigned elsewhere.
     */
    public static HashMap<String, Integer> typeIds;
}
