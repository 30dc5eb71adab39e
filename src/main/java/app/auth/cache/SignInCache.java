/*
 * Keeps one process-wide cache over a fixed SharedPreferences file and reads the last signed-in
 * Google account from it. It reads the default account id first, then the entry stored under a key
 * built from that id, and passes that entry's JSON to GoogleSignInAccount. Every preference read
 * holds the instance lock.
 */
package app.auth.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public class SignInCache {

    public static final Lock staticLock = new ReentrantLock();
    @GuardedBy("sLk")
    public static SignInCache instance;
    @GuardedBy("mLk")
    public final SharedPreferences prefs;
    public final Lock lock = new ReentrantLock();

    public SignInCache(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    /**
     * The first call creates the instance from the caller's application context; later calls
     * return it and ignore their own context.
     */
    public static SignInCache getInstance(Context context) {
        Objects.requireNonNull(context, "null reference");
        staticLock.lock();
        try {
            if (instance == null) {
                instance = new SignInCache(context.getApplicationContext());
            }
            SignInCache signInCache = instance;
            return signInCache;
        } finally {
            staticLock.unlock();
        }
    }

    public GoogleSignInAccount getLastSignedInAccount() {
        String accountId = getStringValue("defaultGoogleSignInAccount");
        GoogleSignInAccount account = null;
        if (!TextUtils.isEmpty(accountId)) {
            // For id "abc" the key is "googleSignInAccount:abc"; the capacity argument only
            // presizes the builder.
            String json = getStringValue(new StringBuilder(String.valueOf(accountId).length() + 20).append("googleSignInAccount").append(":").append(accountId).toString());
            if (json != null) {
                try {
                    // A JSONException is swallowed, so bad JSON returns null, just as a null or
                    // empty id does.
                    account = GoogleSignInAccount.l(json);
                } catch (JSONException e) {
                }
            }
        }
        return account;
    }

    public final String getStringValue(String key) {
        lock.lock();
        try {
            return prefs.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
