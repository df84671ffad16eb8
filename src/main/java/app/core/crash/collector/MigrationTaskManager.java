package app.core.crash.collector;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Locale;
import java.util.Queue;

/**
 * A collector of the log history packed with a crash report: the latest maxSize messages, each
 * with its time. A collector that is not enabled records nothing.
 */
public abstract class MigrationTaskManager {

    protected final Queue<String> entries = new ArrayDeque<>();
    protected int maxSize = 50;
    protected final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    public abstract boolean isEnabled();

    public abstract String getName();

    public synchronized void record(String message) {
        if (!isEnabled() || TextUtils.isEmpty(message)) {
            return;
        }
        while (entries.size() >= maxSize) {
            entries.poll();
        }
        entries.add(dateFormat.format(new Date()) + " " + message);
    }

    /** The recorded lines, oldest first. */
    public synchronized String getContent() {
        return TextUtils.join("\n", entries);
    }
}
