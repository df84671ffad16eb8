/*
 * Receives the Throwable that caused a failed operation.
 */
package app.country;

public interface ErrorCallback {
    void onError(Throwable throwable);
}
