package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dordeno.mobile.platform.device.model.DeviceUserInfo;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;
import com.dordeno.mobile.platform.mediasource.WorkState;
import com.dordeno.mobile.platform.mediasource.model.Attribution;
import com.dordeno.mobile.platform.mediasource.model.AttributionResult;
import com.dordeno.mobile.platform.mediasource.model.From;
import com.welvilio.veffecto.base.service.vcm.VCMConfigService;
import com.xiaojinzi.component.impl.service.ServiceManager;
import com.dordeno.mobile.platform.push.fcm.XYFirebaseMessagingService;
import com.dordeno.mobile.platform.httpcore._QuHttpCoreSingleton;
import com.dordeno.mobile.platform.route.country.Zone;
import com.dordeno.mobile.platform.util.QVAppRuntime;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import common.callback.IntCallback;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.analytics.AnalyticsRecorder;
import app.attribution.AttributionSource;
import app.network2.HttpSetup;
import app.report.Reporter;
import app.theme.ServiceLocator;
import app.vcm.config.VcmConfigStore;
import app.platform.mobile.sdk.fingerprint.DeviceFingerprint;
import app.platform.mobile.sdk.mediasource.MediaSourceFacade;
import app.platform.mobile.sdk.mediasource.MediaSourceManager;
import app.route.NetworkReceiver;
import app.route.RouteFacade;
import app.route.RouteManager;
import app.route.cache.RouteCache;
import app.route.store.SimUtil;
import device.cache.ConfigCache;
import device.login.DeviceLogin;
import device.login.DeviceUserFacade;
import device.login.cache.DeviceCache;
import platform.server.PlatformServer;
import route.service.RouteConfigProxy;

/**
 * The platform part: its jobs as the app starts them (route, remote config, device login, reports,
 * push, network changes), against the local platform server, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {
    static final String ROUTE = "/api/rest/router/domain/get";
    static final String REGISTER = "/api/rest/dc/v2/register";
    static final String BUILT_IN_DOMAIN = "https://backend.example";

    static PlatformServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = PlatformServer.start();
        server.installCampaign = "summer_sale";
        server.appConfig.put("propage_popup", 1);
        resetPlatform();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The platform singletons outlive an application here; the next test's start begins afresh. */
    @After
    public void afterEach() throws Exception {
        resetPlatform();
        server.failing.clear();
    }

    static void resetPlatform() throws Exception {
        _QuHttpCoreSingleton.instance = null;
        // a start's device login still in flight tells no one: its listener would read the next start's device
        if (DeviceLogin.instance != null) {
            DeviceLogin.instance.callback = null;
        }
        DeviceLogin.instance = null;
        QVAppRuntime.initialized = false;
        ConfigCache.cacheMap.clear();
        SimUtil.simCountryCode = null;
        setStatic(RouteManager.class, "instance", null);
        setStatic(NetworkReceiver.class, "registered", false);
        MediaSourceManager.instance = null;
        MediaSourceManager.workState = WorkState.unInit;
        MediaSourceManager.reportStarted.set(false);
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; the server has had " + server.received.size() + " requests: " + paths());
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static synchronized String paths() {
        StringBuilder b = new StringBuilder();
        synchronized (server) {
            for (PlatformServer.Received r : server.received) {
                b.append(r.path).append(' ');
            }
        }
        return b.toString();
    }

    static String serviceDomain() {
        RouteCache cache = RouteManager.getInstance().getCache();
        return cache == null || RouteFacade.getZoneMap(Zone.ZONE_AMERICAN) == null
                ? null : RouteFacade.getZoneMap(Zone.ZONE_AMERICAN).get("medi");
    }

    static void awaitStartRoute() {
        await("the route table from the server, kept on disk", () -> server.baseUrl.equals(serviceDomain())
                && DordeNoHttpCore.getDordeNoHttpCache().getInfo("api/rest/router/domain/get") != null);
    }

    @Test
    public void route_resolvedAtStartAndCached() {
        awaitStartRoute();
        List<PlatformServer.Received> asked = server.receivedAt(ROUTE);
        String sent = asked.get(asked.size() - 1).content().get("country").getAsString();
        assertEquals(RouteFacade.getCountry(), sent);
        // the services now go to the domain the route gave
        assertEquals(server.baseUrl, HttpSetup.prepareDomain().getPlatformDomain());
        // kept on disk: the next start reads it back instead of the built-in table
        RouteCache next = new RouteCache("{}");
        assertFalse(next.isUsingDefault());
        assertEquals(server.baseUrl, next.getZoneDomains(Zone.ZONE_AMERICAN).get("medi"));
    }

    @Test
    public void route_serverDownTriesBackupAndKeepsBuiltInTable() {
        awaitStartRoute();
        await("no route request in flight", () -> {
            int seen = server.receivedAt(ROUTE).size();
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return server.receivedAt(ROUTE).size() == seen;
        });
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("apirestrouterdomainget", Context.MODE_PRIVATE).edit().clear().commit();
        ConfigCache.cacheMap.clear();
        server.failing.add(ROUTE);
        int before = server.receivedAt(ROUTE).size();

        RouteConfigProxy.initRouteConfig(null);

        // the main domain and then the backup, each tried twice
        await("the backup route request", () -> server.receivedAt(ROUTE).size() >= before + 4);
        await("the route cache", () -> RouteManager.getInstance().getCache() != null);
        assertTrue(RouteManager.getInstance().getCache().isUsingDefault());
        assertEquals(BUILT_IN_DOMAIN, serviceDomain());
    }

    @Test
    public void network_backOnlineRefreshesARouteWithoutData() {
        awaitStartRoute();
        // the start's route thread listens to the network once it has sent its request: a change before that is not heard
        await("the network receiver", () -> shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(r -> r.broadcastReceiver instanceof NetworkReceiver));
        RouteManager.getInstance().getCache().config = null;
        int before = server.receivedAt(ROUTE).size();

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        await("a route request after the network came back", () -> server.receivedAt(ROUTE).size() > before);
        await("the refreshed route", () -> RouteManager.getInstance().getCache().hasValidData());
        assertEquals(DordeNoHttpCore.getHttpContext(), RuntimeEnvironment.getApplication());
    }

    @Test
    public void push_messageShowsNotificationWhoseTapOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "/topics/channel_6")
                .putExtra("google.message_id", "0:42")
                .putExtra("extras", "{\"title\":\"New effects\",\"content\":\"Try them now\",\"unique_messageid\":\"m1\"}");

        Robolectric.buildService(XYFirebaseMessagingService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New effects", shadowOf(shown).getContentTitle().toString());
        assertEquals("Try them now", shadowOf(shown).getContentText().toString());
        // the same message again is not shown twice
        Robolectric.buildService(XYFirebaseMessagingService.class, push).create().startCommand(0, 2);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, opened.getAction());
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), opened.getComponent());
    }

    @Test
    public void attribution_readAtStartFromTheMediaSources() {
        AttributionSource attribution = ServiceManager.get(AttributionSource.class);
        await("the install's attribution", () -> attribution.getAttributionResult() != null);

        AttributionResult result = attribution.getAttributionResult();
        assertEquals(Attribution.DouYin, result.getAttribution());
        assertEquals(From.Third, result.getFrom());
        assertTrue(result.getOrigin().contains("summer_sale"));
        // asked with this install's fingerprint, and kept for the next start
        List<PlatformServer.Received> asked = server.receivedAt("/api/rest/drc/link/record");
        String uuid = asked.get(asked.size() - 1).content().get("uuid").getAsString();
        assertEquals(DeviceFingerprint.getFingerprint(RuntimeEnvironment.getApplication()), uuid);
        assertEquals(Attribution.DouYin, MediaSourceManager.getInstance().storage.getAttribution());
    }

    /** The install's own source reports (device only; a media source's report adds its key). */
    static long sourceReports() {
        return server.receivedAt("/api/rest/drc/sourceReport").stream().filter(r -> r.content().size() == 2).count();
    }

    @Test
    public void sourceReport_askedWhileInitRunsIsSentWhenAskedAgainAfterIt() {
        // the start's login has asked for its report (its device report follows) and its init is done
        await("the start's device report", () -> server.receivedAt("/api/rest/mc/push/reportToken/v2").stream()
                .anyMatch(r -> r.content().has("duid")));
        await("the start's media sources", () -> MediaSourceManager.workState == WorkState.Working);
        await("no source report in flight", () -> {
            long seen = sourceReports();
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return sourceReports() == seen;
        });
        // a start whose login asks for the report while its init still runs, and again once it is done
        MediaSourceManager.reportStarted.set(false);
        MediaSourceManager.workState = WorkState.initing;
        MediaSourceFacade.shutdown();
        MediaSourceManager.workState = WorkState.Working;
        long before = sourceReports();
        MediaSourceFacade.shutdown();
        await("the source report", () -> sourceReports() > before);
    }

    /** The register requests this install (its uuid) has sent. */
    static long registrations(String uuid) {
        return server.receivedAt(REGISTER).stream()
                .filter(r -> uuid.equals(r.content().get("uuid").getAsString())).count();
    }

    /** The device login of the next start, as the start makes it. */
    static void nextStart(List<Integer> ready) {
        ready.clear();
        DeviceLogin.instance = null;
        Reporter.registerDevice();
    }

    @Test
    public void deviceLogin_atStartTokenKeptReusedThenRefreshed() {
        // the login's ready signals: 1 the kept token reused, 2 registered
        List<Integer> ready = new CopyOnWriteArrayList<>();
        IntCallback signal = new IntCallback() {
            @Override
            public void onValue(int type) {
                ready.add(type);
            }
        };
        Reporter.getHub().callbacks.add(signal);
        try {
            await("the device registered at start", () -> ready.contains(2));
            DeviceUserInfo first = DeviceUserFacade.getUserInfo();
            String uuid = DeviceLogin.getInstance().cache.getCachedRequest().getUuid();
            assertEquals(1, registrations(uuid));
            // the device is reported to the message center with its duid and tags
            await("the device's report", () -> server.receivedAt("/api/rest/mc/push/reportToken/v2").stream()
                    .anyMatch(r -> r.content().has("duid") && String.valueOf(first.duid).equals(r.content().get("duid").getAsString())
                            && r.content().get("tags").toString().contains("nonsubscriber")));
            // the token goes with the platform requests that follow
            int routed = server.receivedAt(ROUTE).size();
            RouteManager.getInstance().refreshRoute();
            await("a route request", () -> server.receivedAt(ROUTE).size() > routed);
            List<PlatformServer.Received> routes = server.receivedAt(ROUTE);
            assertEquals(first.deviceId, routes.get(routes.size() - 1).body.get("deviceId").getAsString());

            // the next start reuses the kept token without registering again
            nextStart(ready);
            await("the kept device", () -> ready.contains(1));
            assertEquals(first.deviceId, DeviceUserFacade.getUserInfo().deviceId);
            assertEquals(1, registrations(uuid));

            // after 15 days it is registered again: the same device, its token refreshed
            DeviceUserInfo old = DeviceUserFacade.getUserInfo();
            old.lastRequestTime -= 16L * 24 * 3600_000;
            new DeviceCache().saveUserInfo(old);
            nextStart(ready);
            await("the device registered again", () -> ready.contains(2));
            assertEquals(2, registrations(uuid));
            assertEquals(first.duid, DeviceUserFacade.getUserInfo().duid);
            assertTrue(DeviceUserFacade.getUserInfo().lastRequestTime > old.lastRequestTime);
        } finally {
            Reporter.getHub().callbacks.remove(signal);
        }
    }

    @Test
    public void remoteConfig_fetchedAtStartReadWithDefaultsAndKept() {
        VCMConfigService config = ServiceLocator.getVcmConfigService();
        await("the remote config", () -> config.getInt("propage_popup", -1) == 1);
        assertEquals("a key the config lacks reads as its default", 7, config.getInt("no_such_key", 7));

        // kept: with the server down, the next start reads the config it kept (the store reads its
        // key once, so the next start begins after the write that follows the value has landed)
        await("the config kept on disk", () -> String.valueOf(ServiceLocator.getCommonService()
                .getString("appVcmConfig", "").subscribeOn(Schedulers.io()).blockingGet().value).contains("propage_popup"));
        server.failing.add("/api/rest/support/efficacy/queryEfficacy");
        VcmConfigStore next = new VcmConfigStore();
        await("the kept config", () -> next.getInt("propage_popup", -1) == 1);
    }

    @Test
    public void reports_newPushTokenReportedAndUsageEventsLogged() {
        Intent newToken = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1");
        Robolectric.buildService(XYFirebaseMessagingService.class, newToken).create().startCommand(0, 1);
        await("the token report", () -> server.receivedAt("/api/rest/mc/push/reportToken/v2").stream()
                .anyMatch(r -> r.content().has("token") && "fcm-token-1".equals(r.content().get("token").getAsString())));

        AnalyticsRecorder.recordMyProjectClick();
        assertTrue(ShadowLog.getLogsForTag("UserBehaviorLog").stream()
                .anyMatch(log -> log.msg.startsWith("Homepage_MyProject_Button_Click")));
    }
}
