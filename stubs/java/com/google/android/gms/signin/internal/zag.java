// Stand-in for Play services' signin.internal.zag (granted scopes result), built by signin.StringListCreator.
package com.google.android.gms.signin.internal;

import java.util.ArrayList;

public class zag {
    public zag(ArrayList<String> grantedScopes, String token) {
    }
}
