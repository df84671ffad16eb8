package app.theme;

import j.s.c.Intrinsics;

/**
 * Holds no state, so one shared INSTANCE serves every map call.
 */
public final class NightModeMapper<T, R> implements g.a.b0.i_2<Integer, Boolean> {
    public static final NightModeMapper INSTANCE = new NightModeMapper();

    @Override
    public final Boolean apply(Integer num) {
        Intrinsics.g(num, "it");
        // 2 is AppCompatDelegate.MODE_NIGHT_YES
        return num.intValue() == 2;
    }
}
