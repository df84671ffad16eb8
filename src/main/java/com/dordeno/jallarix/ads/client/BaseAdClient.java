package com.dordeno.jallarix.ads.client;

import android.content.Context;

import com.dordeno.jallarix.ads.AbsAdGlobalMgr;
import com.dordeno.jallarix.ads.AdParamMgr;
import com.dordeno.jallarix.ads.ads.BaseAds;
import com.dordeno.jallarix.ads.client.strategy.AdLoadStrategy;
import com.dordeno.jallarix.ads.client.strategy.LoadStrategyFactory;
import com.dordeno.jallarix.ads.client.strategy.OrderLoadStrategy;
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.listener.BaseAdListener;
import com.dordeno.jallarix.ads.listener.RealAdActionListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves one ad format: builds each provider's ad for a position through the SDK, loads it with
 * the position's strategy and keeps it until the position is released.
 * <p>
 * Every ad gets a listener of the client's listener type: load results are handled here (strategy,
 * action listener, then the app's listener for the position); every other event goes to
 * getExtendAdListener().
 */
public abstract class BaseAdClient {
    public final int adType;
    public Context context;
    public RealAdActionListener realAdActionListener;
    public final Map<Integer, Map<Integer, BaseAds>> adsMap = new HashMap<>();
    public final Map<Integer, BaseAdListener> adListeners = new HashMap<>();

    public BaseAdClient(int adType) {
        this.adType = adType;
    }

    public abstract BaseAds getAds(Context context, AbsAdGlobalMgr.AdSdk sdk, int position);

    public abstract BaseAdListener getExtendAdListener();

    public abstract Class<? extends BaseAdListener> getExtendAdListenerType();

    public void setAdRealActionListener(RealAdActionListener listener) {
        realAdActionListener = listener;
    }

    public void setAdListener(int position, BaseAdListener listener) {
        adListeners.put(position, listener);
    }

    public BaseAdListener getAdListener(AdPositionInfoParam infoParam) {
        return infoParam == null ? null : adListeners.get(infoParam.position);
    }

    public BaseAds getAdsFromCache(int position, int providerOrder) {
        Map<Integer, BaseAds> byProvider = adsMap.get(position);
        return byProvider == null ? null : byProvider.get(providerOrder);
    }

    /**
     * The position can be served: it is in the config and one of its providers' SDKs has started.
     */
    public boolean hasAd(int position) {
        for (Integer providerOrder : AdParamMgr.getProviderList(position)) {
            if (AbsAdGlobalMgr.getAdSdk(providerOrder) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * A provider of the position holds a loaded ad.
     */
    public boolean isAdAvailable(int position) {
        for (Integer providerOrder : AdParamMgr.getProviderList(position)) {
            BaseAds ads = getAdsFromCache(position, providerOrder);
            if (ads != null && ads.isAdAvailable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts a load round for the position. Its progress reaches the action listener; a round in
     * which no provider can build an ad ends at once as failed.
     */
    public void loadAds(Context ctx, final int position) {
        context = ctx.getApplicationContext();
        List<Integer> providers = AdParamMgr.getProviderList(position);
        if (realAdActionListener != null) {
            realAdActionListener.onDoAction(10, position, providers.isEmpty() ? -1 : providers.get(0), null);
        }
        AdLoadStrategy<BaseAds<BaseAdListener>, BaseAdListener> strategy = LoadStrategyFactory.provideLoadStrategy(position);
        strategy.setAdsCreator(new AdLoadStrategy.AdsCreator<BaseAds<BaseAdListener>, BaseAdListener>() {
            @Override
            public BaseAds<BaseAdListener> provideAds(int pos, int providerOrder) {
                return BaseAdClient.this.provideAds(pos, providerOrder);
            }

            @Override
            public BaseAdListener provideAppListener() {
                return adListeners.get(position);
            }
        });
        strategy.handleAdsLoad(position, (status, adFlag, msg) -> {
            if (realAdActionListener != null) {
                realAdActionListener.onDoAction(status, position, adFlag, msg);
            }
            if (status == 12) {
                BaseAdListener listener = adListeners.get(position);
                if (listener != null) {
                    listener.onAdLoaded(new AdPositionInfoParam(adFlag, position, adType), false, msg);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public BaseAds<BaseAdListener> provideAds(int position, int providerOrder) {
        BaseAds ads = getAdsFromCache(position, providerOrder);
        if (ads != null) {
            return ads;
        }
        AbsAdGlobalMgr.AdSdk sdk = AbsAdGlobalMgr.getAdSdk(providerOrder);
        if (sdk == null || context == null) {
            return null;
        }
        ads = getAds(context, sdk, position);
        if (ads == null) {
            return null;
        }
        ads.setAdListener(createAdListener(position));
        Map<Integer, BaseAds> byProvider = adsMap.get(position);
        if (byProvider == null) {
            byProvider = new HashMap<>();
            adsMap.put(position, byProvider);
        }
        byProvider.put(providerOrder, ads);
        return ads;
    }

    public BaseAdListener createAdListener(final int position) {
        final Class<? extends BaseAdListener> type = getExtendAdListenerType();
        return (BaseAdListener) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    if ("onAdLoaded".equals(method.getName())) {
                        onAdsLoaded(position, (AdPositionInfoParam) args[0], (Boolean) args[1], (String) args[2]);
                        return null;
                    }
                    try {
                        return method.invoke(getExtendAdListener(), args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    public void onAdsLoaded(int position, AdPositionInfoParam infoParam, boolean success, String msg) {
        AdLoadStrategy<BaseAds<BaseAdListener>, BaseAdListener> strategy = LoadStrategyFactory.provideLoadStrategy(position);
        boolean roundOpen = !strategy.isOver(position);
        strategy.onAdLoaded(infoParam, success, msg);
        // In an open ordered round a failure is the strategy's to report: it asks the next provider or
        // ends the round as failed (status 12), which loadAds passes on once.
        if (!success && roundOpen && strategy instanceof OrderLoadStrategy) {
            return;
        }
        if (realAdActionListener != null) {
            realAdActionListener.onDoAction(success ? 11 : 12, position,
                    infoParam != null ? infoParam.providerOrder : -1, msg);
        }
        BaseAdListener listener = adListeners.get(position);
        if (listener != null) {
            listener.onAdLoaded(infoParam, success, msg);
        }
    }

    /**
     * Releases every provider's ad of the position and forgets them.
     */
    public void releasePosition(int position) {
        Map<Integer, BaseAds> byProvider = adsMap.remove(position);
        if (byProvider != null) {
            for (BaseAds ads : byProvider.values()) {
                ads.release();
            }
        }
    }
}
