/*
 * Loads and releases an anchored adaptive banner for one ad configuration, and gives
 * BannerAdListener package-private access to the base class's protected state. Each load creates a
 * fresh view, sizes it from the screen width in dp, and sends a request built with the child-safe
 * flag fixed at construction. Release detaches the listener and destroys the view.
 */
package app.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;
import com.dordeno.jallarix.ads.ads.AbsBannerAds;
import com.dordeno.jallarix.ads.entity.AdConfigParam;
import com.dordeno.jallarix.ads.listener.ViewAdsListener;

import com.google.android.gms.ads.AdSize;

public class BannerAds extends AbsBannerAds<AdView> {

    public int adWidthDp;
    public boolean childSafe;

    public BannerAds(Context context, AdConfigParam param) {
        super(context, param);
        // A missing "ads_age" defaults to 0, so the request is child-safe unless a larger age is
        // given: 13 gives true, 14 gives false.
        childSafe = param.placementInfo.extraInfo.getInt("ads_age", 0) <= 13;
    }

    // Access to the protected base-class state for BannerAdListener
    AdConfigParam configParam() {
        return param;
    }

    ViewAdsListener adsListener() {
        return viewAdsListener;
    }

    AdView bannerView() {
        return bannerAdView;
    }

    /**
     * Lets the listener set the base class's ready flag after each load result.
     */
    void updateAdReady(boolean ready) {
        isAdReady = ready;
    }

    @Override
    public void doLoadAdAction() {
        // Each load builds a new view; size, unit id and listener are set before loadAd, which
        // receives the request built from childSafe.
        bannerAdView = new AdView(context);
        bannerAdView.setAdSize(getAdSize());
        bannerAdView.setAdUnitId(param.getDecryptPlacementId());
        bannerAdView.setAdListener(new BannerAdListener(this));
        bannerAdView.loadAd(AdRequestFactory.buildAdRequest(childSafe));
    }

    @Override
    public void doReleaseAction() {
        // Ready is cleared first; the listener is detached before destroy() is called, and the view
        // reference is dropped even when it was null.
        isAdReady = false;
        if (bannerAdView != null) {
            bannerAdView.setAdListener(null);
            bannerAdView.destroy();
        }
        bannerAdView = null;
    }

    public AdSize getAdSize() {
        // Width is computed lazily; it stays 0 when there is no context or window manager, which
        // selects AdSize.BANNER.
        if (adWidthDp == 0) {
            computeAdWidth();
        }
        if (adWidthDp == 0) {
            return AdSize.BANNER;
        } else {
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidthDp);
        }
    }

    /**
     * Converts screen width to dp with truncation: 1080 px at density 2.75 gives 392.7, stored as
     * 392. Once the value is nonzero, getAdSize does not recompute it, so later orientation
     * changes keep the first width.
     */
    public final void computeAdWidth() {
        if (context == null) {
            return;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        adWidthDp = (int) (widthPixels / density);
    }
}
