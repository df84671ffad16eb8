package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import com.welvilio.veffecto.ad.base.R;
import com.welvilio.veffecto.ad.base.module.reward.view.RewardAct;
import com.welvilio.veffecto.base.service.ad.RewardResultType;
import org.robolectric.Robolectric;
import app.ad.service2.AdRouterKt;

import com.dordeno.jallarix.ads.AdParamMgr;
import com.dordeno.jallarix.ads.entity.AdServerParam;
import com.dordeno.jallarix.ads.listener.InterstitialAdsListener;
import com.dordeno.jallarix.ads.listener.NativeAdsListener;
import com.dordeno.jallarix.ads.listener.SplashAdsListener;
import com.dordeno.jallarix.ads.listener.ViewAdsListener;
import com.dordeno.jallarix.ads.entity.AdCloseReason;
import app.ad.service2.AdService;
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ad.core.AdManager;
import ad.limit.DisplayLimiter;
import ad.limit.InterstitialListenerWrapper;
import ad.limit.IntervalLimiter;
import app.theme.ServiceLocator;
import app.ad.config.AdConfigRepository2;
import com.dordeno.moblie.component.qvadconfig.model.AdConfigResp;

/** The ads part: its jobs from the app's start, and the rules of the placement limits. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {
    private static final int POS = 42;

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("Ad_Client", Context.MODE_PRIVATE).edit().clear().commit();
        DisplayLimiter.displayInfo = null;
        IntervalLimiter.displayIntervalMap.clear();
    }

    /** Sets the config of POS: an interstitial with the given limits. */
    private static void config(long activationHours, int dailyDisplays, int closes, int intervalSeconds) {
        AdServerParam param = new AdServerParam(1, 2, POS, Collections.singletonList(2));
        param.activationtime = (int) activationHours;
        param.limitDisCount = dailyDisplays;
        param.limitCloseCount = closes;
        param.limitTriggerInterval = intervalSeconds;
        AdParamMgr.updateConfig(Collections.singletonList(param), data -> (AdServerParam) data);
    }

    /** An interstitial's listener as AdManager.setAdListener wraps it: its events feed the limits. */
    private static InterstitialAdsListener shown() {
        InterstitialAdsListener app = new InterstitialAdsListener() {
            public void onAdDisplay(AdPositionInfoParam p) {}
            public void onAdDismiss(AdPositionInfoParam p) {}
            public void onAdClicked(AdPositionInfoParam p) {}
            public void onAdStartLoad(AdPositionInfoParam p) {}
            public void onAdLoaded(AdPositionInfoParam p, boolean s, String m) {}
        };
        return new InterstitialListenerWrapper(null, app, POS, 2);
    }

    @Test
    public void init_atStartTheSdksStartAndTheConfigLoads() {
        // the ad hosts' module applications ran: the module-changed and (once the SDK's callback is posted) the
        // SDK-initialised states are set
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(1), ServiceLocator.getSplashService().observeViews().getValue());
        assertEquals(Integer.valueOf(1), ServiceLocator.getSplashService().observeLikes().getValue());
        // the init signal completes once the ad config has been applied: here the one kept from an earlier start
        AdConfigResp.AdConfig reward = new AdConfigResp.AdConfig();
        reward.dispPos = "2";
        reward.disptype = 1;
        reward.extend = "{\"show\":3}";
        AdConfigResp.AdInfo network = new AdConfigResp.AdInfo();
        network.code = "2";
        reward.ad.add(network);
        AdConfigRepository2.Companion.getLazyInstance().getFileCache2(app).saveCache(Collections.singletonList(reward));
        assertTrue(ServiceLocator.getInitService().initSignal().blockingAwait(10, TimeUnit.SECONDS));
        assertEquals(1, AdParamMgr.getAdType(2));
        assertEquals(3, AdParamMgr.getLimitDisCount(2));
    }

    /** Asks for the reward gate as the app's callers do (ad/reward for a result) and starts the page it leads to. */
    private RewardAct openRewardGate(FragmentActivity host, RewardResultType[] result) {
        AdRouterKt.requestReward(true).subscribe(r -> result[0] = r);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(RewardAct.class.getName(), started.getComponent().getClassName());
        RewardAct page = Robolectric.buildActivity(RewardAct.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The page's result goes back to the host that asked for it. */
    private static void returnResult(FragmentActivity host, Activity page) {
        shadowOf(host).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reward_goingProAsksForTheSubscriptionPageAndTheCallerHearsPro() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RewardResultType[] result = new RewardResultType[1];
        RewardAct page = openRewardGate(host, result);
        page.findViewById(R.id.rl_pro).performClick();
        assertTrue(page.isFinishing());
        // the billing service's subscription page is asked for (with no store here it fails quietly): nobody turns Pro
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ServiceLocator.getBillingService().isPro());
        returnResult(host, page);
        assertEquals(RewardResultType.Pro, result[0]);
    }

    @Test
    public void reward_watchingAnAdFailsToLoadAndTheCallerHearsFail() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RewardResultType[] result = new RewardResultType[1];
        RewardAct page = openRewardGate(host, result);
        page.findViewById(R.id.view_watch).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // no ad is served: the gate stays open, no reward is given
        assertFalse(page.isFinishing());
        page.onBackPressed();
        returnResult(host, page);
        assertEquals(RewardResultType.Fail, result[0]);
    }

    @Test
    public void noFill_splashBannerInterstitialNativeLeaveTheScreenAsItWas() {
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // configured as the ad server would: splash 1, banner 6, interstitial 40, native 41, all on the AdMob network
        List<Integer> admob = Collections.singletonList(2);
        AdParamMgr.updateConfig(Arrays.asList(new AdServerParam(1, 5, 1, admob), new AdServerParam(1, 4, 6, admob),
                new AdServerParam(1, 2, 40, admob), new AdServerParam(1, 0, 41, admob)), data -> (AdServerParam) data);
        boolean[] filled = new boolean[1];
        AdManager.INSTANCE.setAdListener(1, new SplashAdsListener() {
            public void onAdDisplay(AdPositionInfoParam p) {}
            public void onAdDismiss(AdPositionInfoParam p) {}
            public void onShowVideoAd(AdPositionInfoParam p, boolean b) {}
            public void onAdStartLoad(AdPositionInfoParam p) {}
            public void onAdLoaded(AdPositionInfoParam p, boolean s, String m) { filled[0] |= s; }
        });
        AdManager.INSTANCE.setAdListener(6, new ViewAdsListener() {
            public void onAdClicked(AdPositionInfoParam p) {}
            public void onAdStartLoad(AdPositionInfoParam p) {}
            public void onAdLoaded(AdPositionInfoParam p, boolean s, String m) { filled[0] |= s; }
        });
        AdManager.INSTANCE.setAdListener(40, new InterstitialAdsListener() {
            public void onAdDisplay(AdPositionInfoParam p) {}
            public void onAdDismiss(AdPositionInfoParam p) {}
            public void onAdClicked(AdPositionInfoParam p) {}
            public void onAdStartLoad(AdPositionInfoParam p) {}
            public void onAdLoaded(AdPositionInfoParam p, boolean s, String m) { filled[0] |= s; }
        });
        AdManager.INSTANCE.setAdListener(41, new NativeAdsListener() {
            public void onAdClicked(AdPositionInfoParam p) {}
            public void onCloseBtnClick(AdPositionInfoParam p, List<AdCloseReason> r) {}
            public void onAdClosed(AdPositionInfoParam p) {}
            public void onAdStartLoad(AdPositionInfoParam p) {}
            public void onAdLoaded(AdPositionInfoParam p, boolean s, String m) { filled[0] |= s; }
        });
        for (int pos : new int[]{1, 6, 40, 41}) {
            AdManager.INSTANCE.loadAd(screen, pos);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // the splash and the interstitial are asked to show: with nothing loaded nothing opens
        AdManager.INSTANCE.showAd(screen, 1);
        AdManager.INSTANCE.showAd(screen, 40);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(filled[0]);
        for (int pos : new int[]{1, 6, 40, 41}) {
            assertFalse(AdManager.INSTANCE.isAdAvailable(pos));
            assertNull(AdManager.INSTANCE.getAdView(pos));
            assertFalse(ServiceLocator.getAdService().isAdReady(pos));
        }
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void limits_intervalBetweenDisplays() {
        AdManager.INSTANCE.init(app, provider());
        config(0, 0, 0, 30);
        assertTrue(AdManager.INSTANCE.canShowAd(POS));
        shown().onAdDisplay(null);
        assertFalse("a second display within 30 s", AdManager.INSTANCE.canShowAd(POS));
        IntervalLimiter.displayIntervalMap.put(POS, System.currentTimeMillis() - 31_000);
        assertTrue("30 s later", AdManager.INSTANCE.canShowAd(POS));
    }

    @Test
    public void limits_dailyDisplayCountResetsNextDay() {
        AdManager.INSTANCE.init(app, provider());
        config(0, 2, 0, 0);
        shown().onAdDisplay(null);
        assertTrue("one of two displays used", AdManager.INSTANCE.canShowAd(POS));
        shown().onAdDisplay(null);
        assertFalse("both displays of the day used", AdManager.INSTANCE.canShowAd(POS));
        // The count is kept across a restart of the process, for the same day.
        DisplayLimiter.displayInfo = null;
        assertFalse(AdManager.INSTANCE.canShowAd(POS));
        // A record of yesterday counts for nothing today.
        String stored = app.getSharedPreferences("Ad_Client", Context.MODE_PRIVATE).getString("display_info", "");
        long yesterday = System.currentTimeMillis() - 24L * 60 * 60 * 1000;
        app.getSharedPreferences("Ad_Client", Context.MODE_PRIVATE).edit()
                .putString("display_info", stored.replaceAll("\"timestamp\":\\d+", "\"timestamp\":" + yesterday)).commit();
        DisplayLimiter.displayInfo = null;
        assertTrue("a new day", AdManager.INSTANCE.canShowAd(POS));
    }

    @Test
    public void limits_closeCountUntilNextStart() {
        AdManager.INSTANCE.init(app, provider());
        config(0, 0, 1, 0);
        assertTrue(AdManager.INSTANCE.canShowAd(POS));
        shown().onAdDismiss(null);
        assertFalse("closed once, the cap", AdManager.INSTANCE.canShowAd(POS));
        AdManager.INSTANCE.init(app, provider());
        assertTrue("a new start forgets the closes", AdManager.INSTANCE.canShowAd(POS));
    }

    @Test
    public void limits_activeTimeAfterFirstLaunch() {
        AdManager.INSTANCE.init(app, provider());
        config(24, 0, 0, 0);
        assertFalse("first launch just now, 24 h not over", AdManager.INSTANCE.canShowAd(POS));
        long firstLaunch = System.currentTimeMillis() - 25L * 60 * 60 * 1000;
        app.getSharedPreferences("Ad_Client", Context.MODE_PRIVATE).edit().putLong("active_time", firstLaunch).commit();
        AdManager.INSTANCE.init(app, provider());
        assertTrue("25 h after the first launch", AdManager.INSTANCE.canShowAd(POS));
        config(0, 0, 0, 0);
        assertTrue("no activation time set", AdManager.INSTANCE.canShowAd(POS));
    }

    private static ad.core.AdSdkProvider provider() {
        return new ad.core.AdSdkProvider() {
            public java.util.List<com.dordeno.jallarix.ads.AbsAdGlobalMgr.AdSdk> getSdkList() {
                return Collections.emptyList();
            }

            public ad.tracking.AdEventListener getEventListener() {
                return null;
            }
        };
    }
}
