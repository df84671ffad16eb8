package app.platform.mobile.push.core;

import android.content.Context;
import android.text.TextUtils;

import com.dordeno.jallarix.common.UserBehaviorLog;

import app.platform.mobile.push.core.channel.PushChannel;
import app.platform.mobile.sdk.push.PushReporter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The push client: the channels the device receives pushes through, their tokens (each new token is
 * reported to the message center), the messages already shown, and the notifier that shows a message.
 */
public class Analytics {
    private static final Analytics instance = new Analytics();

    public static Analytics getInstance() {
        return instance;
    }

    public Context context;
    public final Map<Integer, PushChannel> channels = new LinkedHashMap<>();
    public MigrationStatusReporter interceptor;
    public MigrationReloader notifier = new PushNotifier();
    public final Set<String> shownMessages = new HashSet<>();

    /** Registers the channels and asks each for its token. */
    public synchronized void init(Context context, PushChannel... list) {
        this.context = context.getApplicationContext();
        for (PushChannel channel : list) {
            channels.put(channel.getChannelId(), channel);
            channel.fetchToken(this.context);
        }
    }

    public synchronized PushChannel getChannel(int channelId) {
        return channels.get(channelId);
    }

    /** Takes the channel's new state and reports its token. */
    public void updateChannel(PushChannel channel) {
        synchronized (this) {
            channels.put(channel.getChannelId(), channel);
        }
        try {
            JSONObject content = new JSONObject();
            content.put("channel", channel.getChannelId());
            content.put("token", channel.token);
            PushReporter.reportToken(content).subscribeOn(Schedulers.io()).subscribe(r -> { }, e -> { });
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public MigrationStatusReporter getInterceptor() {
        return interceptor;
    }

    public MigrationReloader getNotifier() {
        return notifier;
    }

    /** True for a message already shown (the same message id arriving again). */
    public synchronized boolean shouldIgnore(String payload) {
        String id;
        try {
            JSONObject json = new JSONObject(payload);
            id = json.optString("unique_messageid", json.optString("messageId", json.optString("pushMsgID")));
        } catch (JSONException e) {
            id = payload;
        }
        return !TextUtils.isEmpty(id) && !shownMessages.add(id);
    }

    public void onTokenReceived(int channelId) {
        event("Push_Token_Received", "channel", String.valueOf(channelId));
    }

    public void reportGroupPush(String messageId, String tag) {
        event("Push_Group_Arrive", "messageId", messageId, "tag", tag);
    }

    public void reportGroupPushToken(String messageId, String tag, String token) {
        event("Push_Group_Arrive_Token", "messageId", messageId, "tag", tag, "token", token);
    }

    private static void event(String name, String... keyValues) {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        UserBehaviorLog.onKVEvent(name, params);
    }
}
