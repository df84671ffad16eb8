package app.platform.mobile.push.core;

/** One push message to show: its type, the channel it came through, title, text and JSON payload. */
public class MigrationTaskManager {
    public final int type;
    public final int channelId;
    public final String title;
    public final String content;
    public final String payload;

    public MigrationTaskManager(int type, int channelId, String title, String content, String payload) {
        this.type = type;
        this.channelId = channelId;
        this.title = title;
        this.content = content;
        this.payload = payload;
    }
}
