package com.dordeno.jallarix.ads.client;

import android.content.Context;
import android.view.View;

import com.dordeno.jallarix.ads.AbsAdGlobalMgr;
import com.dordeno.jallarix.ads.AdParamMgr;
import com.dordeno.jallarix.ads.ads.ViewAds;
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;
import com.dordeno.jallarix.ads.listener.ViewAdsListener;

import java.util.List;

/**
 * Client of the ad formats that are a view: banner, native banner and medium.
 */
public abstract class ViewAdsClient extends BaseAdClient implements ViewAdsListener {

    public ViewAdsClient(int adType) {
        super(adType);
    }

    @Override
    public abstract ViewAds getAds(Context mContext, AbsAdGlobalMgr.AdSdk sdk, int position);

    /**
     * The first provider, in config order, whose ad has a view; null if none has one.
     */
    public View getAdView(int position) {
        List<Integer> list = AdParamMgr.getProviderList(position);
        for (Integer id : list) {
            ViewAds ads = (ViewAds) getAdsFromCache(position, id);
            if (ads == null) continue;
            View view = ads.getAdView();
            if (view != null) {
                view.setTag(ads.getAdFlag());
                return view;
            }
        }
        return null;
    }

    @Override
    public ViewAdsListener getExtendAdListener() {
        return this;
    }

    @Override
    public Class<ViewAdsListener> getExtendAdListenerType() {
        return ViewAdsListener.class;
    }

    @Override
    public void onAdStartLoad(AdPositionInfoParam adPositionInfo) {
        ViewAdsListener listener = (ViewAdsListener) getAdListener(adPositionInfo);
        if (listener != null) listener.onAdStartLoad(adPositionInfo);
    }

    @Override
    public void onAdClicked(AdPositionInfoParam adPositionInfo) {
        ViewAdsListener listener = (ViewAdsListener) getAdListener(adPositionInfo);
        if (listener != null) listener.onAdClicked(adPositionInfo);
    }

    @Override
    public void onAdLoaded(AdPositionInfoParam adPositionInfo, boolean isSuccess, String errorMsg) {
    }
}
