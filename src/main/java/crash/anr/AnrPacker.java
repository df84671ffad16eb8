/*
 * A singleton packer named AnrPacker that reports itself disabled. It passes logged messages to
 * the inherited record method, and its one instance is held in the nested Holder class.
 */
package crash.anr;

import app.core.crash.collector.MigrationTaskManager;

/**
 * 记录 Log History 的打包器
 */

public class AnrPacker extends MigrationTaskManager {

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    @Override
    public boolean isEnabled() {
        // Always false. logMessage still calls record and does not check this flag itself.
        return false;
    }

    @Override
    public String getName() {
        return "AnrPacker";
    }

    public void logMessage(String message) {
        record(message);
    }

    public static final class Holder {
        /**
         * Built when Holder is first initialised, so the first getInstance call creates it.
         */
        public static final AnrPacker INSTANCE = new AnrPacker();

        public static AnrPacker getInstance() {
            return INSTANCE;
        }
    }

    public static AnrPacker getInstance() {
        return Holder.getInstance();
    }
}
