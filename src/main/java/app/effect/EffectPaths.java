package app.effect;

import app.engine.EngineFacade;
import app.engine.path.StoragePathHelper;

/**
 * Where effect files are kept: a cache directory (may be cleared) and a data directory, both
 * ending with a separator.
 */
public class EffectPaths {
    private static StoragePathHelper paths() {
        return EngineFacade.getEngineInfo().pathHelper;
    }

    public static String getCacheDir() {
        return paths().resolveInCacheDir("effect/");
    }

    public static String getDataDir() {
        return paths().resolveInBaseDir("effect/");
    }
}
