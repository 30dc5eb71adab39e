/*
 * Final generic LockKeyDigit7Listener subclass constructed from a GoogleApi instance.
 */
package app.playservices;

public final class CrestWaveBuilder<O extends com.google.android.gms.common.api.Api.ApiOptions>
        extends LockKeyDigit7Listener {
    public CrestWaveBuilder(com.google.android.gms.common.api.GoogleApi<O> api) {
    }
}
