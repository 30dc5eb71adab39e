// Stand-in for Play services' GoogleApiClient.OnConnectionFailedListener (type only).
package app.playservices;

public interface ConnectionFailedListener {
}
