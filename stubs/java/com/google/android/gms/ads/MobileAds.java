// Stand-in for the Play-services ads entry point (com.google.android.gms.ads.MobileAds): initializes nothing.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /**
     * Never calls the listener, unlike the real SDK, which reports completion to it.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
