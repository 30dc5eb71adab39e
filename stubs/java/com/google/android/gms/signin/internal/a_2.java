// Stand-in for Play services' sign-in callbacks stub base (R8 name signin.internal.a_2), which signin.SignInBase extends.
package com.google.android.gms.signin.internal;

public class a_2 {
}
