package app.xyt;

import android.util.Log;

/** Log line of the template database (scans, cache loads). */
public final class MigrationListener {
    private MigrationListener() {
    }

    public static void log(String msg) {
        Log.d("XytDB", msg);
    }
}
