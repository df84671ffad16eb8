package com.dordeno.jallarix.ads.listener;

/**
 * Load progress of a position: result 10 a load started, 3 or 11 an ad is there, 12 the load
 * failed, 0 a provider was asked and has no ad yet. adFlag is the provider.
 */
public interface RealAdActionListener {
    void onDoAction(int result, int position, int adFlag, String msg);
}
