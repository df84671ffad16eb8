/*
 * Fetches the registered StoryboardEffectOps from ServiceManager; the Kotlin non-null check throws
 * if the lookup yields null, so callers never receive null.
 */
package app.engine.service2;

import com.xiaojinzi.component.impl.service.ServiceManager;

import kotlin.jvm.internal.Intrinsics;

public final class EffectOpsLocator {
    public static final StoryboardEffectOps getService() {
        Object service = ServiceManager.requiredGet(StoryboardEffectOps.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG…tDataService::class.java)");
        return (StoryboardEffectOps) service;
    }
}
