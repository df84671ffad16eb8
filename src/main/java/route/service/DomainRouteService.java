/*
 * Serves the route domain table as a SettingsMapProvider, always the American zone's map as
 * returned by RouteConfigProxy.getDomainMap.
 */
package route.service;

import com.xiaojinzi.component.anno.ServiceAnno;

import app.settings.SettingsMapProvider;

import java.util.HashMap;

/**
 * 提供域名表
 */
@ServiceAnno(SettingsMapProvider.class)
public final class DomainRouteService implements SettingsMapProvider {

    @Override
    public HashMap<String, String> getSettings() {
        return RouteConfigProxy.getDomainMap();
    }
}
