/*
 * Maps a theme mode integer to true only when it equals AppCompatDelegate.MODE_NIGHT_YES; every
 * other mode, including follow-system, maps to false.
 */
package app.theme;

import androidx.appcompat.app.AppCompatDelegate;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class NightModeMapper implements Function<Integer, Boolean> {
    public static final NightModeMapper INSTANCE = new NightModeMapper();

    @Override
    public final Boolean apply(Integer mode) {
        Intrinsics.checkNotNullParameter(mode, "it");
        return mode.intValue() == AppCompatDelegate.MODE_NIGHT_YES;
    }
}
