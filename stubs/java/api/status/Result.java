// Stand-in for Play services' com.google.android.gms.common.api.Result, under the name PendingResult uses.
package api.status;

public interface Result {
}
