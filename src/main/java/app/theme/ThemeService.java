/*
 * Theme contract in which implementers emit integer theme modes and the default observeNightMode
 * derives a Boolean stream from them through NightModeMapper, true only for MODE_NIGHT_YES.
 */
package app.theme;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public interface ThemeService {

    Observable<Integer> observeThemeMode();

    /**
     * Implementers may override this, while AppStateServiceDefaults.observeNightMode calls the
     * same helper directly.
     */
    default Observable<Boolean> observeNightMode() {
        return ThemeServiceDefaults.observeNightModeBool(this);
    }

    int getThemeMode();

    boolean isNightMode();

    boolean isDarkMode();

    void setNightMode(boolean enabled);

    void stop();

    final class ThemeServiceDefaults {

        public static Observable<Boolean> observeNightModeBool(ThemeService service) {
            Observable<Boolean> mapped = service.observeThemeMode().map(NightModeMapper.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(mapped, "subscribeAppTheme().map …Delegate.MODE_NIGHT_YES }");
            return mapped;
        }
    }
}
