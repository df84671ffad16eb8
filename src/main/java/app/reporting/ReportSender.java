package app.reporting;

import android.content.Context;

import com.dordeno.jallarix.common.UserBehaviorLog;

import app.platform.mobile.push.core.Analytics;
import app.platform.mobile.push.core.channel.PushChannel;
import app.platform.mobile.sdk.push.PushReporter;

import java.util.HashMap;
import java.util.LinkedHashSet;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the push client's reports: the device's registration with its tags and channel tokens (to
 * the message center; each channel is put on the tags), and the events of a push (arrived, clicked).
 */
public class ReportSender {

    public static void send(Context context, ReportRequest request) {
        JSONObject content = new JSONObject();
        try {
            content.put("productId", request.productId);
            content.putOpt("deviceId", request.deviceId);
            content.put("duid", request.duid);
            content.putOpt("countryCode", request.countryCode);
            content.put("tags", new JSONArray(request.tags));
            content.putOpt("extra", request.extra);
            JSONArray tokens = new JSONArray();
            for (PushChannel channel : Analytics.getInstance().channels.values()) {
                channel.updateTags(context, request.productId, new LinkedHashSet<>(request.tags));
                tokens.put(new JSONObject().put("channel", channel.getChannelId()).putOpt("token", channel.getToken(context)));
            }
            content.put("channels", tokens);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        PushReporter.reportToken(content).subscribeOn(Schedulers.io()).subscribe(r -> { }, e -> { });
    }

    /** One event of a push message: type 1 arrived, 2 clicked. */
    public static void report(int type, String messageId, int pushType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("messageId", String.valueOf(messageId));
        params.put("pushType", String.valueOf(pushType));
        UserBehaviorLog.onKVEvent("Push_Report", params);
    }
}
