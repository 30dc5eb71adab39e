package app.playservices;

/**
 * O must be the same options type as the api passed to the constructor.
 */
public final class CrestWaveBuilder<O extends com.google.android.gms.common.api.a_2.d_2>
        extends LockKeyDigit7Listener {
    public CrestWaveBuilder(com.google.android.gms.common.api.b_2<O> api) {
    }
}
