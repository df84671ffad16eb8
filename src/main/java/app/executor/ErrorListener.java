/*
 * Single-method callback that receives a Throwable through onError.
 */
package app.executor;

public interface ErrorListener {
    void onError(Throwable t);
}
