/*
 * Registers an empty SettingsMarker implementation as a service through ServiceAnno.
 */
package route.service;

import com.xiaojinzi.component.anno.ServiceAnno;

import app.settings.SettingsMarker;

@ServiceAnno(SettingsMarker.class)
public final class DefaultRouteService implements SettingsMarker {

}
