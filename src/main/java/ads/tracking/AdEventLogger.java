/*
 * Sends ad lifecycle events through EventLogger.logEventVarargs, each as a fixed event name with
 * string key-value pairs. Every event carries isFirstLaunch, read as
 * ServiceLocator.getSystemService().isReady() at the moment of the call. adTypeFromCode maps
 * integer codes to AdType for callers that hold only a code.
 */
package ads.tracking;

import com.welvilio.veffecto.ad.base.module.AdPlatformType;
import com.welvilio.veffecto.ad.base.module.AdType;

import app.analytics2.EventLogger;
import app.theme.ServiceLocator;

import kotlin.Pair;

public final class AdEventLogger {

    /**
     * Reports platform, display type and placement, using the getType values of the two enums.
     */
    public static final void logShow(AdType adType, AdPlatformType adPlatformType, String placement) {
        EventLogger.logEventVarargs("Middle_Ad_show_2",
                new Pair<>("platform", adPlatformType.getType()),
                new Pair<>("display_type", adType.getType()),
                new Pair<>("placement", placement),
                new Pair<>("isFirstLaunch", String.valueOf(ServiceLocator.getSystemService().isReady()))
        );
    }

    public static final void logShowFinish(AdType adType, AdPlatformType adPlatformType, String placement) {
        EventLogger.logEventVarargs("Middle_Ad_finish_2",
                new Pair<>("platform", adPlatformType.getType()),
                new Pair<>("display_type", adType.getType()),
                new Pair<>("placement", placement),
                new Pair<>("isFirstLaunch", String.valueOf(ServiceLocator.getSystemService().isReady()))
        );
    }

    /**
     * Unlike the other events, trigger has no platform pair, only display type, placement and
     * isFirstLaunch.
     */
    public static final void logTrigger(
            AdType adType,
            String placement) {
        EventLogger.logEventVarargs("Middle_Ad_trigger_2",
                new Pair<>("display_type", adType.getType()),
                new Pair<>("placement", placement),
                new Pair<>("isFirstLaunch", String.valueOf(ServiceLocator.getSystemService().isReady()))
        );
    }

    public static final void logResult(
            AdType adType,
            String placement,
            AdPlatformType adPlatformType, int result, long costMills
    ) {
        // result and costMills become decimal strings; for example, result 1 and costMills 350 log
        // "1" and "350".
        EventLogger.logEventVarargs("Middle_Ad_result_2",
                new Pair<>("display_type", adType.getType()),
                new Pair<>("placement", placement),
                new Pair<>("platform", adPlatformType.getType()),
                new Pair<>("result", String.valueOf(result)),
                new Pair<>("cost", String.valueOf(costMills)),
                new Pair<>("isFirstLaunch", String.valueOf(ServiceLocator.getSystemService().isReady()))
        );
    }

    // Default-argument bridge: bit 0x10 of mask makes costMills default to -1.
    public static void logResult$default(AdType adType, String placement, AdPlatformType adPlatformType,
            int result, long costMills, int mask, Object marker) {
        // With mask 0x10 and costMills 500, cost logs as "-1"; with mask 0 it logs "500". The
        // marker argument is not read.
        logResult(adType, placement, adPlatformType, result, (mask & 0x10) != 0 ? -1L : costMills);
    }

    /**
     * Only codes 1, 2 and 3 are mapped, to Splash, Reward and Banner; any other code, such as 0 or
     * 4, throws IllegalStateException.
     */
    public static final AdType adTypeFromCode(int code) {
        switch (code) {
            case 1:
                return AdType.Splash;
            case 2:
                return AdType.Reward;
            case 3:
                return AdType.Banner;
            default:
                throw new IllegalStateException("not support");
        }
    }
}
