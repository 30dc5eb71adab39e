/*
 * Declares no members of its own; all behaviour comes from the superclass.
 */
package signin;

public class SignInBase extends com.google.android.gms.signin.internal.a_2 {}
