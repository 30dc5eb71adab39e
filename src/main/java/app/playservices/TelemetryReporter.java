/*
 * Task completion listener that turns the outcome of one method call into a MethodInvocation and
 * hands it to the manager's handler. onComplete checks in turn the manager's b() result, the root
 * telemetry configuration, and a connection registered for apiKey whose f is a b_2 client. For a
 * client with connection info that isn't connecting, it also needs a configuration from
 * pickTelemetryConfig. Failing any check drops the report. The version, period and call limit come
 * from those configurations or from fixed defaults.
 */
package app.playservices;

import android.os.Handler;
import android.os.SystemClock;
import api.status.StatusException;
import com.google.android.gms.common.util.ArrayUtils;
import app.tasks.OnCompleteListener;
import app.tasks.Task;
import app.telemetry.TelemetryConfigStore;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.c_2;
import com.google.android.gms.common.api.internal.i_2;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.b_2;

public final class TelemetryReporter<T> implements OnCompleteListener<T> {
    public final c_2 manager;
    public final int methodId;
    public final ApiKey<?> apiKey;
    public final long intervalMs;
    public final long startTimeMs;


   /**
    * Returns the client's connection configuration only when it exists, its f flag is true,
    * methodKey passes the lists, and the connection's p is below the config's i (later sent as
    * maxCalls); otherwise it returns null. A non-null include list h decides alone, so with h {3,
    * 5} key 4 is rejected. The exclude list j is checked only when h is null, so j {4} rejects key
    * 4.
    */
   public static ConnectionTelemetryConfiguration pickTelemetryConfig(i_2<?> apiConnection, b_2<?> client, int methodKey) {
        ConnectionTelemetryConfiguration telemetryConfiguration = client.getTelemetryConfiguration();
        if (telemetryConfiguration == null || !telemetryConfiguration.f) {
            return null;
        }
        int[] includedMethods = telemetryConfiguration.h;
        if (includedMethods == null) {
            int[] excludedMethods = telemetryConfiguration.j;
            if (excludedMethods != null && ArrayUtils.contains(excludedMethods, methodKey)) {
                return null;
            }
        } else if (!ArrayUtils.contains(includedMethods, methodKey)) {
            return null;
        }
        if (apiConnection.p < telemetryConfiguration.i) {
            return telemetryConfiguration;
        }
        return null;
    }

    @Override // app.tasks.OnCompleteListener
    public final void onComplete(Task<T> task) {
        int statusCode;
        int connectionCode;
        int version;
        int maxCalls;
        int periodMs;
        i_2<?> apiConnection;
        // Nothing is reported unless manager.b() is true; a root config that exists with f false
        // also stops it.
        if (this.manager.b()) {
            RootTelemetryConfiguration rootTelemetryConfiguration = TelemetryConfigStore.getInstance().rootConfig;
            if ((rootTelemetryConfiguration == null || rootTelemetryConfiguration.f) && (apiConnection = this.manager.n.get(this.apiKey)) != null) {
                Object obj = apiConnection.f;
                if (obj instanceof b_2) {
                    b_2 client = (b_2) obj;
                    // Timing starts enabled only for a positive intervalMs, and the configurations
                    // below can turn it off.
                    boolean timingEnabled = this.intervalMs > 0;
                    int gCoreServiceId = client.getGCoreServiceId();
                    if (rootTelemetryConfiguration != null) {
                        timingEnabled &= rootTelemetryConfiguration.g;
                        periodMs = rootTelemetryConfiguration.h;
                        maxCalls = rootTelemetryConfiguration.i;
                        version = rootTelemetryConfiguration.e;
                        // Here the connection configuration's g flag replaces the root's g rather
                        // than combining with it, and its i replaces maxCalls.
                        if (client.hasConnectionInfo() && !client.isConnecting()) {
                            ConnectionTelemetryConfiguration connectionConfig = pickTelemetryConfig(apiConnection, client, this.methodId);
                            if (connectionConfig == null) {
                                return;
                            }
                            timingEnabled = connectionConfig.g && this.intervalMs > 0;
                            maxCalls = connectionConfig.i;
                        }
                    } else {
                        // With no root configuration, fixed defaults apply: version 0, 100 calls
                        // and a 5000 ms period.
                        version = 0;
                        maxCalls = 100;
                        periodMs = 5000;
                    }
                    long startMillis = 0;
                    // Codes are 0 and 0 on success, and 100 and -1 when canceled. A
                    // StatusException gives the Status fields, with -1 when there is no
                    // ConnectionResult; any other failure gives 101 and -1.
                    if (task.isSuccessful()) {
                        statusCode = 0;
                        connectionCode = 0;
                    } else if (task.isCanceled()) {
                        statusCode = 100;
                        connectionCode = -1;
                    } else {
                        Exception exception = task.getException();
                        if (exception instanceof StatusException) {
                            StatusException statusException = (StatusException) exception;
                            Status status = statusException.status;
                            statusCode = status.f;
                            ConnectionResult connectionResult = status.i;
                            if (connectionResult == null) {
                                connectionCode = -1;
                            } else {
                                connectionCode = connectionResult.f;
                            }
                        } else {
                            statusCode = 101;
                            connectionCode = -1;
                        }
                    }
                    long endMillis = 0;
                    int latency = -1;
                    // With timing on, startMillis takes intervalMs, endMillis the wall clock, and
                    // latency the elapsed-realtime gap from startTimeMs (1250 - 1000 = 250 ms);
                    // otherwise these stay 0, 0 and -1.
                    if (timingEnabled) {
                        startMillis = this.intervalMs;
                        endMillis = System.currentTimeMillis();
                        latency = (int) (SystemClock.elapsedRealtime() - this.startTimeMs);
                    }
                    Handler handler = this.manager.r;
                    // Message 18 carries the invocation with version, period and call limit, and
                    // is processed on the thread of the manager's r handler.
                    handler.sendMessage(handler.obtainMessage(18, new MethodInvocationMessage(new MethodInvocation(this.methodId, statusCode, connectionCode, startMillis, endMillis, null, null, gCoreServiceId, latency), version, periodMs, maxCalls)));
                }
            }
        }
    }

    /**
     * startTimeMs must come from SystemClock.elapsedRealtime, since onComplete subtracts it from
     * that clock to get latency.
     */
    public TelemetryReporter(c_2 manager, int methodId, ApiKey<?> apiKey, long intervalMs, long startTimeMs) {
        this.manager = manager;
        this.methodId = methodId;
        this.apiKey = apiKey;
        this.intervalMs = intervalMs;
        this.startTimeMs = startTimeMs;
    }
}
