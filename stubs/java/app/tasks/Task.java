// Stand-in for Play services' com.google.android.gms.tasks.Task (the members TelemetryReporter reads).
package app.tasks;

public abstract class Task<T> {
    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract Exception getException();
}
