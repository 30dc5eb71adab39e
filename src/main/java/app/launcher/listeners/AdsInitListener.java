/*
 * Receives the Google Mobile Ads initialization-complete callback and takes no action on the
 * status; the Launcher argument is not kept.
 */
package app.launcher.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lwsipl.coollauncher.Launcher;

public class AdsInitListener implements OnInitializationCompleteListener {

    public AdsInitListener(Launcher launcher){

    }
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
