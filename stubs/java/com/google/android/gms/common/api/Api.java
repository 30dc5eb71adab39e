// Stand-in for Play services' com.google.android.gms.common.api.Api: an API's name, client builder and key.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import app.playservices.ConnectionCallbacks;
import app.playservices.ConnectionFailedListener;

import com.google.android.gms.common.internal.ClientSettings;

public final class Api<O> {
    /**
     * Keeps no argument and checks none for null, unlike the real Api.
     */
    public Api(String name, AbstractClientBuilder clientBuilder, ClientKey clientKey) {
    }

    public interface ApiOptions {
    }

    public interface Client {
    }

    public static final class ClientKey<C> {
    }

    public abstract static class AbstractClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener);
    }
}
