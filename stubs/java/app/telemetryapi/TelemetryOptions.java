// Stand-in for Play services' TelemetryLoggingOptions (type only).
package app.telemetryapi;

public class TelemetryOptions {
}
