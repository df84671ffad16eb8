/*
 * Combines the network and theme contracts with a readiness check, so an implementer must supply
 * every NetworkService and ThemeService method plus isReady.
 */
package app.theme;

import io.reactivex.Observable;

public interface AppStateService extends NetworkService, ThemeService {
    /**
     * Interface fields are implicitly static and final, so initialize runs once, when this
     * interface itself is initialized, and loads the companion class then.
     */
    boolean initialized = initialize();

    boolean isReady();

    final class AppStateServiceCompanion {
        public static final AppStateServiceCompanion INSTANCE = new AppStateServiceCompanion();
    }
    static boolean initialize() {
        // touches the companion so it is loaded together with the interface
        AppStateService.AppStateServiceCompanion companion = AppStateService.AppStateServiceCompanion.INSTANCE;
        return true;
    }

    final class AppStateServiceDefaults {

        /**
         * Gives a static route to the same Boolean night-mode stream that ThemeService's default
         * observeNightMode builds.
         */
        public static Observable<Boolean> observeNightMode(AppStateService service) {
            return ThemeService.ThemeServiceDefaults.observeNightModeBool(service);
        }
    }
}
