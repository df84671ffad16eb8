/*
 * Fetches the registered StoryboardParamOps from ServiceManager; the Kotlin non-null check throws
 * if the lookup yields null, so callers never receive null.
 */
package app.engine.service2;

import com.xiaojinzi.component.impl.service.ServiceManager;

import kotlin.jvm.internal.Intrinsics;

public final class StoryboardOpsLocator {
    public static final StoryboardParamOps getService() {
        Object service = ServiceManager.requiredGet(StoryboardParamOps.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG…pDataService::class.java)");
        return (StoryboardParamOps) service;
    }
}
