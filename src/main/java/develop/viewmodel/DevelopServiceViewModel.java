package develop.viewmodel;

import app.flags.AppFlagStore;
import app.ui.fragment.BaseViewModel;

import com.xiaojinzi.component.impl.service.ServiceManager;

import g.a.l_2;

import j.s.c.i_2;

/**
 * Wraps the AppFlagStore that ServiceManager returns. Each method forwards to a store call whose
 * name differs from its own.
 */
public final class DevelopServiceViewModel extends BaseViewModel {
    public final AppFlagStore debugService;

    public DevelopServiceViewModel() {
        super(null, 1, null);
        AppFlagStore appFlagStore = (AppFlagStore) ServiceManager.get(AppFlagStore.class);

        i_2.e(appFlagStore);
        i_2.f(appFlagStore, "ServiceManager.get(Devel\u2026yerService::class.java)!!");
        debugService = appFlagStore;
    }

    /**
     * Forwards to observeEnabled.
     */
    public final l_2<Boolean> observeFlagOne() {
        return debugService.observeEnabled();
    }

    /**
     * Forwards to observeFlag.
     */
    public final l_2<Boolean> observeFlagTwo() {
        return debugService.observeFlag();
    }

    /**
     * Forwards to clearAll.
     */
    public final void runActionOne() {
        debugService.clearAll();
    }

    /**
     * Forwards to reset.
     */
    public final void runActionTwo() {
        debugService.reset();
    }
}
