/*
 * Wraps RouteFacade for route setup and zone-based domain lookup. initRouteConfig fills a
 * RouteConfig with a built-in backup table and the router hosts, then hands it to RouteFacade.init
 * with a callback that passes data-source notices to the caller's RouteInitCallback and sends
 * result events to UserBehaviorLog. The domain-map getters read back from RouteFacade by zone, and
 * getDomainMap always asks for the American zone.
 */
package route.service;

import com.dordeno.mobile.platform.route.RouteCallback;
import com.dordeno.mobile.platform.route.RouteConfig;
import com.dordeno.mobile.platform.route.country.Zone;
import com.dordeno.jallarix.common.UserBehaviorLog;

import app.route.RouteFacade;

import java.util.HashMap;

public class RouteConfigProxy {

    /**
     * Fixed to Zone.ZONE_AMERICAN; callers that need another zone use getDomainMapFor instead.
     */
    public static HashMap<String, String> getDomainMap() {
        return getDomainMapFor(Zone.ZONE_AMERICAN);
    }

    public static HashMap<String, String> getDomainMapFor(Zone zone) {
        return RouteFacade.getZoneMap(zone);
    }

    // 使用内置的路由表和域名初始化路由
    public static void initRouteConfig(final RouteInitCallback callback) {
        RouteConfig config = new RouteConfig();
        // The backup is a whole JSON response body, not one host: it lists four zones, where hz
        // and us carry the same two domain entries and asia1 and meast have empty domain lists.
        config.backupDomain = "{\n" +
                "  \"code\": 200,\n" +
                "  \"data\": {\n" +
                "    \"country\": \"CN\",\n" +
                "    \"groupId\": 1,\n" +
                "    \"zone\": \"hz\",\n" +
                "    \"zones\": [\n" +
                "      {\n" +
                "        \"domainList\": [\n" +
                "          {\n" +
                "            \"domain\": \"medi\",\n" +
                "            \"url\": \"https://backend.example\"\n" +
                "          },\n" +
                "          {\n" +
                "            \"domain\": \"t\",\n" +
                "            \"url\": \"https://backend.example/api/rest/t\"\n" +
                "          }\n" +
                "        ],\n" +
                "        \"zone\": \"hz\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"domainList\": [],\n" +
                "        \"zone\": \"asia1\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"domainList\": [\n" +
                "          {\n" +
                "            \"domain\": \"medi\",\n" +
                "            \"url\": \"https://backend.example\"\n" +
                "          },\n" +
                "          {\n" +
                "            \"domain\": \"t\",\n" +
                "            \"url\": \"https://backend.example/api/rest/t\"\n" +
                "          }\n" +
                "        ],\n" +
                "        \"zone\": \"us\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"domainList\": [],\n" +
                "        \"zone\": \"meast\"\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  \"message\": \"successful\",\n" +
                "  \"success\": true\n" +
                "}";
        // All six primary and backup router fields get the same address, so every region and its
        // backup point to one host.
        config.overseaDomain = "https://router.example";
        config.overseaBackupDomain = "https://router.example";
        config.indiaDomain = "https://router.example";
        config.indiaBackupDomain = "https://router.example";
        config.chinaDomain = "https://router.example";
        config.chinaBackupDomain = "https://router.example";
        // The anonymous callback goes straight to RouteFacade.init, and when its methods run is
        // decided by RouteFacade.
        RouteFacade.init(config, new RouteCallback() {
            @Override
            public void onDataSource(Type type) {
                // A null callback is allowed; the reported data-source type is then dropped.
                if (callback != null) {
                    callback.onResult(type);
                }
            }

            @Override
            public void onResult(String eventName, HashMap<String, String> params) {
                // Route events are logged whether or not the caller gave a callback.
                UserBehaviorLog.onKVEvent(eventName, params);
            }
        });
    }

    /**
     * Receives the RouteCallback.Type that RouteFacade reports through onDataSource.
     */
    public interface RouteInitCallback {
        void onResult(RouteCallback.Type type);
    }
}
