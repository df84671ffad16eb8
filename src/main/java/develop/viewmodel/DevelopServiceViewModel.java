/*
 * Gives the develop screens a flag store fetched from the ServiceManager registry, passing two
 * boolean streams and two actions straight through to it.
 */
package develop.viewmodel;

import app.flags.AppFlagStore;
import app.ui.fragment.BaseViewModel;

import com.xiaojinzi.component.impl.service.ServiceManager;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class DevelopServiceViewModel extends BaseViewModel {
    public final AppFlagStore debugService;

    public DevelopServiceViewModel() {
        super(null, 1, null);
        // The store must be registered before this view model is created; checkNotNull throws if
        // get returns null, so construction fails instead of leaving the field null.
        AppFlagStore appFlagStore = ServiceManager.get(AppFlagStore.class);

        Intrinsics.checkNotNull(appFlagStore);
        Intrinsics.checkNotNullExpressionValue(appFlagStore, "ServiceManager.get(Devel\u2026yerService::class.java)!!");
        debugService = appFlagStore;
    }

    public final Observable<Boolean> observeFlagOne() {
        return debugService.observeEnabled();
    }

    public final Observable<Boolean> observeFlagTwo() {
        return debugService.observeFlag();
    }

    public final void runActionOne() {
        debugService.clearAll();
    }

    public final void runActionTwo() {
        debugService.reset();
    }
}
