package boot.contract;

import app.usecase.BaseFrameSource;

import g.a.l_2;

import j.Unit;

public interface BootUseCase extends BaseFrameSource {
    public static final BootFlag flags = BootFlag.INSTANCE;

    public static final class BootFlag {
        /**
         * A static field, so every instance reads and writes one shared flag, which starts
         * enabled.
         */
        public static boolean enabled = true;
        public static final BootFlag INSTANCE = new BootFlag();

        public final boolean getEnabled() {
            return enabled;
        }

        public final void setEnabled(boolean enabled) {
            BootFlag.enabled = enabled;
        }
    }

    l_2<Unit> observeBootDone();

    l_2<Integer> observeBootProgress();
}
