// Stand-in for Play services' GoogleApiClient.ConnectionCallbacks (type only).
package app.playservices;

public interface ConnectionCallbacks {
}
