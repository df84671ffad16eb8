package app.platform.mobile.push.core;

import java.util.Map;

/** May take a push message before it is shown; true when it did. */
public interface MigrationStatusReporter {
    boolean intercept(int channelId, Map<String, String> payload);
}
