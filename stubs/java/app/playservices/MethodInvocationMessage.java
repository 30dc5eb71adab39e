// Stand-in for Play services' GoogleApiManager message carrying one MethodInvocation and the telemetry
// limits (version, batch period, max calls), under the name TelemetryReporter uses.
package app.playservices;

import com.google.android.gms.common.internal.MethodInvocation;

public final class MethodInvocationMessage {
    public MethodInvocationMessage(MethodInvocation methodInvocation, int version, int batchPeriodMillis, int maxCalls) {
    }
}
