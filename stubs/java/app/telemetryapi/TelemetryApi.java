// Stand-in for Play services' TelemetryLoggingClient (type only).
package app.telemetryapi;

public interface TelemetryApi {
}
