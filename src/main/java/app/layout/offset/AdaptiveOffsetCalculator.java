/*
 * Singleton OffsetCalculator that forwards computeOffset to a device-specific calculator. The
 * calculator is chosen from DeviceProfile on first use and cached after that.
 */
package app.layout.offset;

import android.content.Context;
import android.graphics.Rect;

public class AdaptiveOffsetCalculator extends OffsetCalculator {

    /**
     * INSTANCE is created when this holder class is first initialized, which happens on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static final AdaptiveOffsetCalculator INSTANCE = new AdaptiveOffsetCalculator();

        public static AdaptiveOffsetCalculator getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static AdaptiveOffsetCalculator getInstance() {
        return InstanceHolder.getInstance();
    }

    public OffsetCalculator delegate;

    // Picks the device-specific calculator once and caches it
    public final OffsetCalculator resolveDelegate() {
        if (delegate != null) {
            return delegate;
        }

        if (DeviceProfile.isPhone()) {
            delegate = new PhoneOffsetCalculator();
        } else if (DeviceProfile.isFold()) {
            delegate = new FoldOffsetCalculator();
        } else if (DeviceProfile.isLegacy()) {
            delegate = new LegacyOffsetCalculator();
        } else if (DeviceProfile.isLandscape()) {
            delegate = new LandscapeOffsetCalculator();
        } else {
            delegate = new OffsetCalculator();
        }

        return delegate;
    }

    @Override
    public int computeOffset(Context context, Rect cropRect, int surfaceHeight) {
        return resolveDelegate().computeOffset(context, cropRect, surfaceHeight);
    }
}
