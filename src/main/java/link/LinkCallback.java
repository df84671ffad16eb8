/*
 * Receives the deep-link report outcome; linkInfo is null on failure.
 */
package link;

public interface LinkCallback {
    void onResult(boolean reportSuccess, LinkInfo linkInfo);
}
