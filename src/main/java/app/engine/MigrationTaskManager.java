package app.engine;

import android.util.SparseArray;

import app.engine.prefs.PrefsManager;

/**
 * One-time migration steps of the engine's stored data. Each step has a flag bit; run(mask) runs
 * the registered steps whose bit is in mask and that have not run on this install yet.
 */
public class MigrationTaskManager {
    private static final String KEY_DONE = "engine_migrations_done";
    private static final SparseArray<Runnable> tasks = new SparseArray<>();

    public static synchronized void register(int flag, Runnable task) {
        tasks.put(flag, task);
    }

    public static synchronized void run(int mask) {
        PrefsManager prefs = PrefsManager.getInstance();
        int done = Integer.parseInt(prefs.getString(KEY_DONE, "0"));
        for (int i = 0; i < tasks.size(); i++) {
            int flag = tasks.keyAt(i);
            if ((mask & flag) != 0 && (done & flag) == 0) {
                tasks.valueAt(i).run();
                done |= flag;
            }
        }
        prefs.putString(KEY_DONE, String.valueOf(done));
    }
}
