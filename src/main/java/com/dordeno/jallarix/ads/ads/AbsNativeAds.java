/*
 * Base for native ads: loaded data of type T is cached per placement key and rendered into views
 * on demand. Every lookup uses KeySignature.generateKey(param) as the key. getAdView takes cached
 * data, converts it to an AdEntity, inflates a wrapper and lets the subclass bind the data into a
 * view. That view is then stored in the view cache. With no cached data, getAdView falls back to
 * the view cached for the key, so it can return a view while isAdAvailable is false. release
 * empties both caches before the subclass cleanup.
 */
package com.dordeno.jallarix.ads.ads;

import android.content.Context;
import android.view.View;

import com.dordeno.jallarix.ads.cache.AdCache;
import com.dordeno.jallarix.ads.cache.AdCacheImpl;
import com.dordeno.jallarix.ads.cache.AdViewCacheImpl;
import com.dordeno.jallarix.ads.cache.EncourageAdCacheImpl;
import com.dordeno.jallarix.ads.entity.AdConfigParam;
import com.dordeno.jallarix.ads.entity.AdEntity;
import com.dordeno.jallarix.ads.entity.KeySignature;
import com.dordeno.jallarix.ads.listener.NativeAdsListener;
import com.dordeno.jallarix.ads.utils.VivaAdLog;
import com.dordeno.jallarix.ads.views.AdViewInflater;
import com.dordeno.jallarix.ads.views.NativeAdViewWrapper;

public abstract class AbsNativeAds<T> implements NativeAds {

    public NativeAdsListener viewAdsListener;
    public final AdConfigParam param;
    public final AdViewInflater inflater;
    public Context context;
    public final AdCache<T> adCache;//广告数据缓存
    public AdViewCacheImpl viewCache;//UI缓存

    public AbsNativeAds(Context context, AdConfigParam param, AdViewInflater inflater) {
        this.context = context.getApplicationContext();
        this.param = param;
        this.inflater = inflater;
        // An adType of 3 selects EncourageAdCacheImpl; every other value uses AdCacheImpl.
        if (param.adType == 3) {
            adCache = new EncourageAdCacheImpl<>();
        } else {
            adCache = new AdCacheImpl<>();
        }
        viewCache = new AdViewCacheImpl();
    }

    @Override
    public void loadAd() {
        // A plain load always requests index position 1.
        doLoadAdsAction(1);
    }

    @Override
    public void loadAdWithPlacementIndex(int placementIndex) {
    }

    @Deprecated
    public void loadAds(int indexPosition) {
    }

    public abstract void doLoadAdsAction(int indexPosition);

    public abstract void doReleaseAction();

    /**
     * Subclasses map provider data into the AdEntity used for inflating.
     */
    public abstract AdEntity convertData(Context context, T data);

    /**
     * Subclasses bind the provider data to the inflated wrapper and return the view to display.
     */
    public abstract View registerView(T data, NativeAdViewWrapper wrapper);

    @Override
    public View getAdView() {
        T ad = adCache.getCachedAd(KeySignature.generateKey(param));//尝试获取当前位置缓存的广告数据
        VivaAdLog.d("AbsNativeAds === getAdView ===> hasCacheData = " + (ad != null));
        View adView;
        if (ad != null) {//如果有，那么渲染UI
            NativeAdViewWrapper wrapper = renderAdView(ad);
            adView = registerView(ad, wrapper);
            // The rendered view is kept under the same key, so a later call with no fresh data can
            // reuse it.
            viewCache.cacheView(KeySignature.generateKey(param), adView);
        } else {
            // Null when neither data nor a view is cached for this key.
            adView = viewCache.getAdView(KeySignature.generateKey(param));//获取缓存View，如果有，直接返回缓存View
        }
        return adView;
    }

    public NativeAdViewWrapper renderAdView(T ad) {
        AdEntity entity = convertData(context, ad);
        NativeAdViewWrapper wrapper = inflater.renderAd(context, param.position, entity);
        // The inflater is released after each render, before the subclass registers the view.
        inflater.release();
        return wrapper;
    }

    @Override
    public boolean isAdAvailable() {
        // Checks only the data cache; a cached view alone does not count as available.
        return !adCache.isEmpty(KeySignature.generateKey(param));
    }

    @Override
    public final void release() {
        VivaAdLog.d("AbsNativeAds === release ===>");
        adCache.release();
        viewCache.release();
        doReleaseAction();
        viewAdsListener = null;
    }

    @Override
    public int getAdFlag() {
        return param != null ? param.providerOrder : -1;
    }

    @Deprecated
    public void setAdsListener(NativeAdsListener viewAdsListener) {
        this.viewAdsListener = viewAdsListener;
    }

    @Override
    public void setAdListener(NativeAdsListener adsListener) {
        setAdsListener(adsListener);
    }
}
