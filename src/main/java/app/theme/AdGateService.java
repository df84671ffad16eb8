/*
 * Exposes two boolean ad checks: whether one is loaded, and whether ads are enabled.
 */
package app.theme;

public interface AdGateService {
    boolean isAdLoaded();
    boolean isAdEnabled();
}
