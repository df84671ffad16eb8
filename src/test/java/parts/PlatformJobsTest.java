package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;
import com.dordeno.mobile.platform.httpcore._QuHttpCoreSingleton;
import com.dordeno.mobile.platform.route.RouteCallback;
import com.dordeno.mobile.platform.route.country.Zone;
import com.dordeno.mobile.platform.util.QVAppRuntime;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.network2.HttpSetup;
import app.route.NetworkReceiver;
import app.route.RouteFacade;
import app.route.RouteManager;
import app.route.cache.RouteCache;
import app.route.store.SimUtil;
import device.cache.ConfigCache;
import device.login.DeviceLogin;
import platform.server.PlatformServer;
import route.service.RouteConfigProxy;

/**
 * The platform part: its jobs as the app starts them (route, remote config, device login, reports,
 * push, network changes), against the local platform server, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {
    static final String ROUTE = "/api/rest/router/domain/get";
    static final String BUILT_IN_DOMAIN = "https://backend.example";

    static PlatformServer server;

    @BeforeClass
    public static void startServer() {
        server = PlatformServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The platform singletons outlive an application here; the next test's start begins afresh. */
    @After
    public void resetPlatform() throws Exception {
        _QuHttpCoreSingleton.instance = null;
        DeviceLogin.instance = null;
        QVAppRuntime.initialized = false;
        ConfigCache.cacheMap.clear();
        SimUtil.simCountryCode = null;
        setStatic(RouteManager.class, "instance", null);
        setStatic(NetworkReceiver.class, "registered", false);
        server.failing.clear();
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; the server has had " + server.received.size() + " requests");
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

    static String serviceDomain() {
        RouteCache cache = RouteManager.getInstance().getCache();
        return cache == null || RouteFacade.getZoneMap(Zone.ZONE_AMERICAN) == null
                ? null : RouteFacade.getZoneMap(Zone.ZONE_AMERICAN).get("medi");
    }

    static void awaitStartRoute() {
        await("the route table from the server", () -> server.baseUrl.equals(serviceDomain()));
    }

    @Test
    public void route_resolvedAtStartAndCached() {
        awaitStartRoute();
        String sent = server.receivedAt(ROUTE).get(0).content().get("country").getAsString();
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
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("apirestrouterdomainget", Context.MODE_PRIVATE).edit().clear().commit();
        ConfigCache.cacheMap.clear();
        server.failing.add(ROUTE);
        int before = server.receivedAt(ROUTE).size();
        List<RouteCallback.Type> sources = new CopyOnWriteArrayList<>();

        RouteConfigProxy.initRouteConfig(sources::add);

        // the main domain and then the backup, each tried twice
        await("the backup route request", () -> server.receivedAt(ROUTE).size() >= before + 4);
        await("the route cache", () -> RouteManager.getInstance().getCache() != null);
        assertTrue(RouteManager.getInstance().getCache().isUsingDefault());
        assertEquals(BUILT_IN_DOMAIN, serviceDomain());
        assertFalse(sources.contains(RouteCallback.Type.HTTP));
    }

    @Test
    public void network_backOnlineRefreshesARouteWithoutData() {
        awaitStartRoute();
        RouteManager.getInstance().getCache().config = null;
        int before = server.receivedAt(ROUTE).size();

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        await("a route request after the network came back", () -> server.receivedAt(ROUTE).size() > before);
        await("the refreshed route", () -> RouteManager.getInstance().getCache().hasValidData());
        assertEquals(DordeNoHttpCore.getHttpContext(), RuntimeEnvironment.getApplication());
    }
}
