// Stand-in for the Play-services ads InitializationStatus (type only).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
