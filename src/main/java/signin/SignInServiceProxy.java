/*
 * Wraps an IBinder, passing the ISignInService interface name to the zaa superclass.
 */
package signin;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class SignInServiceProxy extends zaa {
  public SignInServiceProxy(IBinder binder) {
    super(binder, "com.google.android.gms.signin.internal.ISignInService");
  }
}
