/*
 * A singleton packer named CrashPacker that reports itself enabled. It passes plain messages to
 * the inherited record method. recordCrash stores time-stamped lines in the inherited entries
 * queue and keeps its size at or below maxSize.
 */
package crash.packer;

import android.text.TextUtils;

import app.core.crash.collector.MigrationTaskManager;

import java.util.Date;

/**
 * 记录 Log History 的打包器
 */

public class CrashPacker extends MigrationTaskManager {

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return "CrashPacker";
    }

    public void logMessage(String message) {
        record(message);
    }

    /**
     * 记录带时间戳的 Crash 信息，超出容量时丢弃最早的记录
     */
    public void recordCrash(String message) {
        // Null or empty messages are ignored.
        if (TextUtils.isEmpty(message)) return;

        // Removes entries from the head until there is room. For example, with maxSize 3 and 3
        // entries, one is removed before the add.
        while (entries.size() >= maxSize) {
            entries.poll();
        }
        entries.add(dateFormat.format(new Date()) + " " + message);
    }

    public CrashPacker() {
    }

    public static final class Holder {
        public static final CrashPacker INSTANCE = new CrashPacker();

        public static CrashPacker getInstance() {
            return INSTANCE;
        }
    }

    public static CrashPacker getInstance() {
        return Holder.getInstance();
    }
}
