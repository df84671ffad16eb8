package com.dordeno.jallarix.ads.client.strategy;

/**
 * Told how a strategy's load went for one provider: status 3 an ad is there, 0 asked and not yet
 * there, 12 no provider has an ad.
 */
public interface AdStrategyResultListener {
    void onStrategyHandle(int status, int adFlag, String msg);
}
