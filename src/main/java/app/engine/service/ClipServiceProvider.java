/*
 * Resolves the registered ClipService implementation through ServiceManager.requiredGet, checks
 * that the result is non-null, and casts it for callers.
 */
package app.engine.service;

import com.xiaojinzi.component.impl.service.ServiceManager;

import kotlin.jvm.internal.Intrinsics;

public final class ClipServiceProvider {
    public static final ClipService getClipService() {
        Object o = ServiceManager.requiredGet(ClipService.class);
        Intrinsics.checkNotNullExpressionValue(o, "ServiceManager.requiredG…(ClipService::class.java)");
        return (ClipService)o;
    }
}
