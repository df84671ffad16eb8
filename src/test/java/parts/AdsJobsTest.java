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
import com.dordeno.jallarix.ads.entity.AdCloseReason;
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welvilio.veffecto.base.service.ad.AdLoadException;
import com.welvilio.veffecto.billing.module.home.view.SubscribeAct;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.rx2.RxCompletableKt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import platform.server.PlatformServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ad.core.AdManager;
import ad.limit.DisplayLimiter;
import ad.limit.InterstitialListenerWrapper;
import ad.limit.IntervalLimiter;
import app.theme.ServiceLocator;

/** The ads part: its jobs from the app's start, and the rules of the placement limits. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {
    private static final int POS = 42;

    /** The platform servers on this machine: their ad config places splash 1, reward 2, banner 7, interstitial 40, native 41. */
    private static PlatformServer server;

    private Application app;

    @BeforeClass
    public static void startServer() {
        server = PlatformServer.start();
        server.adConfigs.add(adConfig(1, 5, "{}"));
        server.adConfigs.add(adConfig(2, 1, "{\"show\":3}"));
        server.adConfigs.add(adConfig(7, 4, "{}"));
        server.adConfigs.add(adConfig(40, 2, "{}"));
        server.adConfigs.add(adConfig(41, 0, "{}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** One placement as the ad config server lists it, served by the AdMob network (code 2) under a hidden unit id. */
    private static JsonObject adConfig(int position, int displayType, String extend) {
        JsonObject network = new JsonObject();
        network.addProperty("code", "2");
        network.addProperty("blockNumber", "hidden-unit");
        JsonObject config = new JsonObject();
        config.addProperty("dispPos", String.valueOf(position));
        config.addProperty("disptype", displayType);
        config.addProperty("extend", extend);
        config.add("ad", new JsonArray());
        config.getAsJsonArray("ad").add(network);
        return config;
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        // the start's ad config load has ended (so it no longer changes AdParamMgr under a test)
        assertTrue(ServiceLocator.getInitService().initSignal().blockingAwait(10, TimeUnit.SECONDS));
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

    /** Runs the main looper until the condition holds or about that many ms of wall time (other threads answer too) have passed. */
    private static boolean waitFor(BooleanSupplier condition, long millis) {
        Instant end = Instant.now().plusMillis(millis);
        boolean holds;
        while (!(holds = condition.getAsBoolean()) && Instant.now().isBefore(end)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.yield();
        }
        return holds;
    }

    /** Asks the app's ad service for a placement as its screens do; returns how the load ended (null: loaded). */
    private static Throwable loadThroughAdService(int position) {
        Throwable[] ended = new Throwable[1];
        boolean[] done = new boolean[1];
        RxCompletableKt.rxCompletable(EmptyCoroutineContext.INSTANCE,
                        (scope, cont) -> ServiceLocator.getAdService().loadAd(position, cont))
                .subscribe(() -> done[0] = true, e -> { ended[0] = e; done[0] = true; });
        assertTrue("the load of " + position + " ends", waitFor(() -> done[0], 3_000));
        return ended[0];
    }

    @Test
    public void init_atStartTheSdksStartAndTheServersAdConfigIsApplied() {
        // the ad hosts' module applications ran: the module-changed and SDK-initialised states are set
        assertEquals(Integer.valueOf(1), ServiceLocator.getSplashService().observeViews().getValue());
        assertEquals(Integer.valueOf(1), ServiceLocator.getSplashService().observeLikes().getValue());
        // the config the ad config server answered is applied by the time the init signal completes
        assertTrue(server.receivedAt("/api/rest/support/advertise/config").size() > 0);
        assertEquals(1, AdParamMgr.getAdType(2));
        assertEquals(3, AdParamMgr.getLimitDisCount(2));
        assertEquals(4, AdParamMgr.getAdType(7));
        assertEquals(Collections.singletonList(2), AdParamMgr.getProviderList(41));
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
    public void reward_goingProOpensTheSubscriptionPageAndTheCallerHearsPro() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RewardResultType[] result = new RewardResultType[1];
        RewardAct page = openRewardGate(host, result);
        page.findViewById(R.id.rl_pro).performClick();
        assertTrue(page.isFinishing());
        Intent[] opened = new Intent[1];
        assertTrue(waitFor(() -> (opened[0] = shadowOf(page).getNextStartedActivity()) != null, 5_000));
        assertEquals(SubscribeAct.class.getName(), opened[0].getComponent().getClassName());
        // nothing is bought by opening it: the store stand-in answers unpaid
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
        // the ad server's reward placement finds no fill: the load ends, its loading is taken down
        assertTrue(waitFor(() -> page.loadingDialog != null && !page.loadingDialog.isShowing(), 3_000));
        // no ad is served: the gate stays open, no reward is given
        assertFalse(page.isFinishing());
        page.onBackPressed();
        returnResult(host, page);
        assertEquals(RewardResultType.Fail, result[0]);
    }

    @Test
    public void noFill_splashBannerInterstitialNativeEndAndLeaveTheScreenAsItWas() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // splash and banner as the app's screens ask for them: through the ad service, which ends in a load error
        assertTrue(loadThroughAdService(1) instanceof AdLoadException);
        assertTrue(loadThroughAdService(7) instanceof AdLoadException);
        // interstitial and native through the ad manager: their listeners hear the load end without an ad
        List<String> ended = new ArrayList<>();
        AdManager.INSTANCE.setAdListener(40, new InterstitialAdsListener() {
            public void onAdDisplay(AdPositionInfoParam p) {}
            public void onAdDismiss(AdPositionInfoParam p) {}
            public void onAdClicked(AdPositionInfoParam p) {}
            public void onAdStartLoad(AdPositionInfoParam p) {}
            public void onAdLoaded(AdPositionInfoParam p, boolean s, String m) { ended.add("40 " + s); }
        });
        AdManager.INSTANCE.setAdListener(41, new NativeAdsListener() {
            public void onAdClicked(AdPositionInfoParam p) {}
            public void onCloseBtnClick(AdPositionInfoParam p, List<AdCloseReason> r) {}
            public void onAdClosed(AdPositionInfoParam p) {}
            public void onAdStartLoad(AdPositionInfoParam p) {}
            public void onAdLoaded(AdPositionInfoParam p, boolean s, String m) { ended.add("41 " + s); }
        });
        AdManager.INSTANCE.loadAd(screen, 40);
        AdManager.INSTANCE.loadAd(screen, 41);
        assertTrue(waitFor(() -> ended.size() == 2, 3_000));
        assertEquals(Arrays.asList("40 false", "41 false"), ended);
        // the splash and the interstitial are asked to show: with nothing loaded nothing opens
        AdManager.INSTANCE.showAd(screen, 1);
        AdManager.INSTANCE.showAd(screen, 40);
        shadowOf(Looper.getMainLooper()).idle();
        for (int pos : new int[]{1, 7, 40, 41}) {
            assertFalse(AdManager.INSTANCE.isAdAvailable(pos));
            assertNull(ServiceLocator.getAdService().findAdView(pos));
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
