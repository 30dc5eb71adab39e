package app.refresh;

/**
 * A home view whose texts are read again after a language change.
 */
public interface Refreshable {
}
