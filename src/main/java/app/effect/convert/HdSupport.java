package app.effect.convert;

import app.engine.EngineFacade;
import jallarix.engine.base.QUtils;

/**
 * HD format support detection. Queries the engine for HD support flags and caches some results.
 */
public class HdSupport {

    public static Boolean cachedAnyHdSupport;
    public static Boolean cachedType4Support;
    public static Boolean cachedType8Support;
    public static Boolean cachedType2Support;

    /**
     * Check if any HD format is supported (HdSupportedOnly OR type 16)
     */
    public static Boolean isAnyHdSupported() {
        if (cachedAnyHdSupport != null) {
            return cachedAnyHdSupport;
        }
        // Cached after the first call, so later changes in the engine's flags are not seen here.
        Boolean result = isHdSupportedOnly() || isHdSupportFlag16();
        cachedAnyHdSupport = result;
        return result;
    }

    /**
     * Check if type 16 HD is supported
     */
    public static boolean isHdSupportFlag16() {
        int flags = QUtils.IsSupportHD(EngineFacade.getEngine());
        // Not cached: this asks the engine on every call.
        return (flags & 16) != 0;
    }

    /**
     * Check if HD is reported without the type 16 flag
     */
    public static boolean isHdSupportedOnly() {
        int flags = QUtils.IsSupportHD(EngineFacade.getEngine());
        // True for any nonzero flags without bit 16, such as 4 or 8. Flags 16 or 20 give false.
        return flags != 0 && !isHdSupportFlag16();
    }

    /**
     * Check type 4 support
     */
    public static boolean isHdSupportType4() {
        if (cachedType4Support != null) return cachedType4Support;
        int flags = QUtils.IsSupportHD(EngineFacade.getEngine());
        // Exact match, so combined flags such as 12 count as neither type 4 nor type 8.
        boolean result = flags == 4;
        cachedType4Support = result;
        return result;
    }

    /**
     * Check type 8 support
     */
    public static boolean isHdSupportType8() {
        if (cachedType8Support != null) return cachedType8Support;
        int flags = QUtils.IsSupportHD(EngineFacade.getEngine());
        boolean result = flags == 8;
        cachedType8Support = result;
        return result;
    }

    /**
     * Check type 2 or 4 or 8 support
     */
    public static boolean isHdSupportType2Group() {
        if (cachedType2Support != null) return cachedType2Support;
        int flags = QUtils.IsSupportHD(EngineFacade.getEngine());
        // When flags are not 2, this may also fill the type 4 and type 8 caches.
        boolean result = flags == 2 || isHdSupportType4() || isHdSupportType8();
        cachedType2Support = result;
        return result;
    }
}
