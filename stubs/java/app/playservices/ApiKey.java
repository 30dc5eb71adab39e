// Stand-in for Play services' common.api.internal.ApiKey (type only), under the name TelemetryReporter uses.
package app.playservices;

public final class ApiKey<O> {
}
