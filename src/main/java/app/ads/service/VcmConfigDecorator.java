/*
 * Decorates VCMConfigService when RouteCondition holds: sync and refresh pass straight to the
 * wrapped service, while getInt first asks the develop service for an integer under the same key
 * and prefers it to the wrapped value.
 */
package app.ads.service;

import com.welvilio.veffecto.base.service.vcm.VCMConfigService;
import com.xiaojinzi.component.anno.ConditionalAnno;
import com.xiaojinzi.component.anno.ServiceDecoratorAnno;

import app.country.RouteCondition;
import app.theme.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

@ServiceDecoratorAnno(VCMConfigService.class)
@ConditionalAnno(
        conditions = {
                RouteCondition.class
        }
)
public final class VcmConfigDecorator implements VCMConfigService {

    public final VCMConfigService target;

    public VcmConfigDecorator(VCMConfigService target) {
        Intrinsics.checkNotNullParameter(target, "target");
        this.target = target;
    }

    @Override
    public void sync() {
        target.sync();
    }

    @Override
    public io.reactivex.Completable refresh() {
        return target.refresh();
    }

    @Override
    public int getInt(String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        // -1 means no local override for this key
        int value = ServiceLocator.getDevelopService().getIntValue(key);
        // Example: if getIntValue returns 5, 5 is returned even when target holds 3; an override
        // of -1 itself can never be returned this way.
        return value == -1 ? target.getInt(key, defaultValue) : value;
    }

}
