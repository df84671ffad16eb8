/*
 * Contract for the boot sequence: one stream signals completion and another reports integer
 * progress, alongside a process-wide splash ad flag.
 */
package boot.contract;

import app.lifecycle.BaseFrameSource;

import io.reactivex.Observable;

import kotlin.Unit;

public interface BootUseCase extends BaseFrameSource {
    public static final BootFlag flags = BootFlag.INSTANCE;

    public static final class BootFlag {
        /**
         * Static, so every BootFlag reference, including the interface's flags constant, shares
         * one value; it starts as true.
         */
        public static boolean enabled = true;
        public static final BootFlag INSTANCE = new BootFlag();

        public final boolean isSplashAdEnabled() {
            return enabled;
        }

        public final void setSplashAdEnabled(boolean enabled) {
            BootFlag.enabled = enabled;
        }
    }

    Observable<Unit> observeBootDone();

    Observable<Integer> observeBootProgress();
}
