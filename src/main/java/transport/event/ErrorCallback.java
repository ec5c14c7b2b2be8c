/*
 * Receives the exception from an operation that failed.
 */
package transport.event;

public interface ErrorCallback {
    void onError(Exception exception);
}
