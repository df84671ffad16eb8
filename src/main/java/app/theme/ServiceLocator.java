package app.theme;

import com.welvilio.veffecto.base.service.common.DevelopService;
import com.welvilio.veffecto.base.service.subs.BillingService;
import com.welvilio.veffecto.base.service.vcm.VCMConfigService;
import com.xiaojinzi.component.impl.service.ServiceManager;

import e.i.a.b.v.ad.AdInitService;
import app.ad.service2.AdService;
import app.attribution.AttributionSource;
import app.billing.subs.ObservableFlag;
import e.i.a.b.v.cache.CacheService;
import app.counter.CounterSource;
import app.export2.ExportLauncher;
import app.export2.ShareLauncher;
import e.i.a.b.v.init.InitService;
import app.music.Loader;
import app.music.MusicDataSource;
import app.music.MusicMapper;
import app.music.PlayerController;
import app.music.TaskController;
import app.refresh.PlaceHolderController;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static accessors over ServiceManager. There are no fields, so nothing is cached here and every
 * call performs a fresh lookup.
 */
public final class ServiceLocator {

    public static final AdInitService getInitService() {
        // The result is cast straight to the requested type; a registration of another type would
        // fail here with ClassCastException.
        Object service = ServiceManager.requiredGet(AdInitService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026dInitService::class.java)");
        return (AdInitService) service;
    }

    public static final AdService getAdService() {
        Object service = ServiceManager.requiredGet(AdService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredGet(AdService::class.java)");
        return (AdService) service;
    }

    public static final Loader getDurationService() {
        Object service = ServiceManager.requiredGet(Loader.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026ationService::class.java)");
        return (Loader) service;
    }

    public static final TaskController getFilterService() {
        Object service = ServiceManager.requiredGet(TaskController.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026ilterService::class.java)");
        return (TaskController) service;
    }

    public static final InitService getAppInitService() {
        Object service = ServiceManager.requiredGet(InitService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026pInitService::class.java)");
        return (InitService) service;
    }

    public static final ObservableFlag getBaseService() {
        Object service = ServiceManager.requiredGet(ObservableFlag.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026gBaseService::class.java)");
        return (ObservableFlag) service;
    }

    public static final CacheService getCacheService() {
        Object service = ServiceManager.requiredGet(CacheService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026CacheService::class.java)");
        return (CacheService) service;
    }

    /**
     * CommonServiceImpl is annotated for CommonService. Each instance of it opens its own database
     * handle, so how many instances the manager creates matters.
     */
    public static final CommonService getCommonService() {
        Object service = ServiceManager.requiredGet(CommonService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026ommonService::class.java)");
        return (CommonService) service;
    }

    public static final ThemeService getThemeService() {
        Object service = ServiceManager.requiredGet(ThemeService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026ThemeService::class.java)");
        return (ThemeService) service;
    }

    public static final ToastService getBoardService() {
        Object service = ServiceManager.requiredGet(ToastService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026boardService::class.java)");
        return (ToastService) service;
    }

    public static final AdGateService getDevelopAdService() {
        Object service = ServiceManager.requiredGet(AdGateService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026lopAdService::class.java)");
        return (AdGateService) service;
    }

    /** Null when the develop module is not in the app (DeviceInfo checks for that). */
    public static final DevelopService getDevelopService() {
        return ServiceManager.get(DevelopService.class);
    }

    public static final VCMConfigService getVcmConfigService() {
        Object service = ServiceManager.requiredGet(VCMConfigService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026onfigService::class.java)");
        return (VCMConfigService) service;
    }

    public static final AttributionSource getYiyinService() {
        Object service = ServiceManager.requiredGet(AttributionSource.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026uiyinService::class.java)");
        return (AttributionSource) service;
    }

    public static final BillingService getBillingService() {
        Object service = ServiceManager.requiredGet(BillingService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026llingService::class.java)");
        return (BillingService) service;
    }

    public static final CounterSource getSplashService() {
        Object service = ServiceManager.requiredGet(CounterSource.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026plashService::class.java)");
        return (CounterSource) service;
    }

    public static final MusicDataSource getMusicService() {
        Object service = ServiceManager.requiredGet(MusicDataSource.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026MusicService::class.java)");
        return (MusicDataSource) service;
    }

    public static final PlayerController getPlayerController() {
        Object service = ServiceManager.requiredGet(PlayerController.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026actAdService::class.java)");
        return (PlayerController) service;
    }

    public static final MusicMapper getStorageService() {
        Object service = ServiceManager.requiredGet(MusicMapper.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026orageService::class.java)");
        return (MusicMapper) service;
    }

    public static final NetworkService getNetworkService() {
        Object service = ServiceManager.requiredGet(NetworkService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026tworkService::class.java)");
        return (NetworkService) service;
    }

    public static final PlaceHolderController getScanService() {
        Object service = ServiceManager.requiredGet(PlaceHolderController.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026tScanService::class.java)");
        return (PlaceHolderController) service;
    }

    // may return null when no implementation is registered
    public static final ShareLauncher getPlainService() {
        // Callers must check for null. Unlike the accessors above, this result gets no cast and no
        // Intrinsics check.
        return ServiceManager.get(ShareLauncher.class);
    }

    public static final SpService getSpService() {
        Object service = ServiceManager.requiredGet(SpService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredGet(SPService::class.java)");
        return (SpService) service;
    }

    /**
     * AppStateService extends NetworkService and ThemeService, but this lookup uses its own key,
     * so it need not return the same object as getNetworkService or getThemeService.
     */
    public static final AppStateService getSystemService() {
        Object service = ServiceManager.requiredGet(AppStateService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026ystemService::class.java)");
        return (AppStateService) service;
    }

    // may return null when no implementation is registered
    public static final ExportLauncher getPlainService2() {
        // Same null rule as getPlainService: check the result before use.
        return ServiceManager.get(ExportLauncher.class);
    }
}
