package app.theme;

import g.a.Observable;

import j.s.c.Intrinsics;

public interface ThemeService {

    Observable<Integer> observeThemeMode();

    Observable<Boolean> observeNightMode();

    boolean isNightMode();

    boolean isDarkMode();

    void setNightMode(boolean enabled);

    void stop();

    final class ThemeServiceDefaults {

        /**
         * Night mode comes from the theme mode stream: only mode 2 maps to true, every other value
         * to false.
         */
        public static Observable<Boolean> observeNightModeBool(ThemeService obj) {
            Observable<Boolean> mapped = obj.observeThemeMode().h0(NightModeMapper.INSTANCE);
            Intrinsics.f(mapped, "subscribeAppTheme().map …Delegate.MODE_NIGHT_YES }");
            return mapped;
        }
    }
}
