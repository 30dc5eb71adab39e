// Stand-in for Play services' common.api.internal.TaskApiCall and its Builder (the features the call needs,
// whether missing features resolve themselves, and the remote call).
package app.playservices;

import com.google.android.gms.common.Feature;

public class RemoteCallHelper {

    public static class RemoteCallBuilder {
        public Feature[] features;
        public boolean autoResolve;
        public Object call;

        /**
         * Checks and keeps nothing; the real build requires the remote call to be set.
         */
        public RemoteCallHelper build() {
            return new RemoteCallHelper();
        }
    }
}
