/*
 * Holds the route configuration that maps each zone to a table of domain names and URLs. The
 * constructor loads it from the shared disk cache and falls back to a default JSON string.
 * saveConfig later replaces it in memory and on disk. Both paths rebuild zoneDomains through
 * buildZoneMap, so lookups by getZoneDomains follow the latest stored config.
 */
package app.route.cache;

import android.text.TextUtils;

import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;
import com.dordeno.mobile.platform.route.api.model.RouteConfigResponse;
import com.dordeno.mobile.platform.route.country.Zone;

import device.cache.ConfigCache;
import app.log2.Logger;
import com.google.gson.Gson;

import java.util.HashMap;

public class RouteCache {

    public ConfigCache diskCache;
    public RouteConfigResponse config;
    public HashMap<Zone, HashMap<String, String>> zoneDomains = new HashMap<>();
    /**
     * Set only when the default string was parsed; nothing here clears it, so it stays true even
     * after saveConfig stores a server config.
     */
    public boolean usingDefault;

    public RouteCache(String defaultConfig) {
        diskCache = DordeNoHttpCore.getDordeNoHttpCache();
        loadCache(defaultConfig);
    }

    public final void loadCache(String defaultConfig) {
        // The disk entry is keyed by the route endpoint path, and saveConfig writes under the same
        // key.
        String cacheConfig = diskCache.getInfo("api/rest/router/domain/get");
        if (!TextUtils.isEmpty(cacheConfig)) {
            try {
                config = new Gson().fromJson(cacheConfig, RouteConfigResponse.class);
                Logger.log("Jamin--->RouteCache", "loadCache diskCache");
            } catch (Exception e) {
            }
        }
        // Reached when the cached string is empty or failed to parse, since parse exceptions are
        // swallowed.
        if (config == null) {
            try {
                config = new Gson().fromJson(defaultConfig, RouteConfigResponse.class);
                usingDefault = true;
                Logger.log("Jamin--->RouteCache", "loadCache default");
            } catch (Exception e) {
            }
        }
        // If both parses fail, config stays null and buildZoneMap returns an empty map, so every
        // zone lookup returns null.
        zoneDomains = buildZoneMap(config);
    }

    public void saveConfig(RouteConfigResponse config) {
        // Rejects failed or partial responses, so a cached config is not overwritten by one
        // lacking data, country or zones.
        if (config == null || !config.success || config.data == null || config.data.country == null
                || config.data.zones == null || config.data.zones.size() == 0) {
            return;
        }
        this.config = config;
        zoneDomains = buildZoneMap(config);
        diskCache.saveInfo("api/rest/router/domain/get", new Gson().toJson(config));
    }

    public boolean isUsingDefault() {
        return usingDefault;
    }

    public boolean hasValidData() {
        return config != null && config.data != null;
    }

    public final HashMap<Zone, HashMap<String, String>> buildZoneMap(RouteConfigResponse config) {
        if (config == null || config.data == null || config.data.zones == null) {
            return new HashMap<>();
        }
        HashMap<Zone, HashMap<String, String>> zonesMap = new HashMap<>();
        // Duplicate domain names within a zone, or duplicate zones, keep the last entry because
        // put replaces earlier values.
        for (RouteConfigResponse.Zones zones : config.data.zones) {
            HashMap<String, String> domainsMap = new HashMap<>();
            if (zones.domainList != null) {
                for (RouteConfigResponse.Domain destDomain : zones.domainList) {
                    domainsMap.put(destDomain.domain, destDomain.url);
                }
            }
            zonesMap.put(Zone.getZoneByStr(zones.zone), domainsMap);
        }
        return zonesMap;
    }

    public HashMap<String, String> getZoneDomains(Zone zone) {
        return zoneDomains.get(zone);
    }

}
