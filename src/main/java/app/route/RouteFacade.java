/*
 * Static entry points over the RouteManager singleton. init starts route setup, and the other
 * methods read the country store and route cache it fills. getZone and getCountry need init to
 * have run first, because the store is created there.
 */
package app.route;

import com.dordeno.mobile.platform.route.RouteCallback;
import com.dordeno.mobile.platform.route.RouteConfig;
import com.dordeno.mobile.platform.route.country.Zone;

import java.util.HashMap;

public class RouteFacade {
    public static final String TAG = RouteFacade.class.getSimpleName();

    public static void init(RouteConfig routeConfig, RouteCallback routeCallback) {
        RouteManager.getInstance().init(routeConfig, routeCallback);
    }

    public static HashMap<String, String> getZoneMap(Zone zone) {
        // The cache is assigned later on RouteManager's init thread, so an empty map is returned
        // until it exists.
        if (RouteManager.getInstance().getCache() == null) {
            return new HashMap<>();
        }
        return RouteManager.getInstance().getCache().getZoneDomains(zone);
    }

    public static Zone getZone() {
        return RouteManager.getInstance().getRouteStore().getZone();
    }

    public static String getCountry() {
        return RouteManager.getInstance().getRouteStore().getCountryCode();
    }


}
