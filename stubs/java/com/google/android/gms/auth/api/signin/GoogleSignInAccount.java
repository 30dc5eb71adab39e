// Stand-in for Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount (sign-in is not
// rebuilt): the parcel constructor and the JSON reader (R8 name l), which reads no account.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import org.json.JSONException;

public class GoogleSignInAccount {
    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl, String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, ArrayList<Scope> grantedScopes, String givenName, String familyName) {
    }

    /**
     * Gives null for any JSON, where the real reader builds an account or throws.
     */
    public static GoogleSignInAccount l(String json) throws JSONException {
        return null;
    }
}
