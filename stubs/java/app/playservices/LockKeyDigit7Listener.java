// Stand-in for Play services' GoogleApiClient (abstract), under the name app.playservices.CrestWaveBuilder extends.
package app.playservices;

public abstract class LockKeyDigit7Listener {
}
