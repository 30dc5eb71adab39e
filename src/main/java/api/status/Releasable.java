/*
 * One-method interface whose implementers expose a no-argument release() call.
 */
package api.status;

public interface Releasable {
    void release();
}
