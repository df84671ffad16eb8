/*
 * Wraps another SpService and forwards each call to it after rejecting null file names and keys,
 * with one exception: getInt2 for key "appTheme" in file "system" returns 1 whenever the
 * "isForceUseLightTheme" develop flag is on. The decorator is registered for SpService and applies
 * only when RouteCondition holds.
 */
package app.ads.service;

import com.xiaojinzi.component.anno.ConditionalAnno;
import com.xiaojinzi.component.anno.ServiceDecoratorAnno;

import app.country.RouteCondition;
import app.theme.ServiceLocator;
import app.theme.SpService;

import kotlin.jvm.internal.Intrinsics;

@ServiceDecoratorAnno(SpService.class)
@ConditionalAnno(
        conditions = {
                RouteCondition.class
        }
)
public final class PreferenceDecorator implements SpService {

    // The service being decorated, fixed at construction; all storage reads and writes end up
    // here.
    public final SpService target;

    public PreferenceDecorator(SpService target) {
        Intrinsics.checkNotNullParameter(target, "target");
        this.target = target;
    }

    @Override
    public void putBool(String fileName, String key, boolean value) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(key, "key");
        this.target.putBool(fileName, key, value);
    }

    @Override
    public void putInt(String fileName, String key, int value) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(key, "key");
        this.target.putInt(fileName, key, value);
    }

    @Override
    public boolean getBool(String fileName, String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(key, "key");
        return this.target.getBool(fileName, key, defaultValue);
    }

    @Override
    public int getInt2(String fileName, String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(key, "key");
        // Example: getInt2("system", "appTheme", 0) with the flag on yields 1 without reading
        // storage; with the flag off, or for any other file or key, the value or default comes
        // from target.
        if (Intrinsics.areEqual("system", fileName) && Intrinsics.areEqual("appTheme", key)
                && ServiceLocator.getDevelopService().isEnabled("isForceUseLightTheme")) {
            // forced light theme
            return 1;
        }
        return target.getInt2(fileName, key, defaultValue);
    }
}
