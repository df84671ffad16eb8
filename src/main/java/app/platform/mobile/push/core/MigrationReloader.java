package app.platform.mobile.push.core;

import android.content.Context;

/** Shows a push message to the user. */
public interface MigrationReloader {
    void onPushMessage(Context context, MigrationTaskManager message);
}
