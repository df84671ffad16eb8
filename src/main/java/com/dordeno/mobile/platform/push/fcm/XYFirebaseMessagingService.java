/*
 * Receives Firebase Cloud Messaging callbacks and feeds them into the shared Analytics singleton
 * under channel number 6. New tokens update that channel's stored state. Data messages pass an
 * optional interceptor, are parsed from their "extras" JSON, reported when marked as group pushes,
 * filtered, and handed to the registered notifier. When no channel, interceptor or notifier is
 * registered, the matching step is skipped.
 */
package com.dordeno.mobile.platform.push.fcm;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.platform.mobile.push.core.Analytics;
import app.platform.mobile.push.core.MigrationReloader;
import app.platform.mobile.push.core.MigrationStatusReporter;
import app.platform.mobile.push.core.MigrationTaskManager;
import app.platform.mobile.push.core.TagEncoder;
import app.platform.mobile.push.core.channel.PushChannel;
import app.log.Logger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class XYFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        PushChannel channel = Analytics.getInstance().getChannel(6);
        if (channel == null) {
            return;
        }
        // Set before the token checks, so an empty or unchanged token still marks the channel as
        // having received one, but only a new non-empty token triggers an update with a copy.
        channel.tokenReceived = true;
        if (TextUtils.isEmpty(token) || token.equals(channel.token)) {
            return;
        }
        channel.token = token;
        Analytics.getInstance().updateChannel(channel.copy());
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Logger.logError("FCM: From=" + remoteMessage.getFrom() + ", msgId=" + remoteMessage.getMessageId());
        if (remoteMessage.getNotification() != null) {
            Logger.logError("FCM: MsgNotifyBody=" + remoteMessage.getNotification().getBody());
        }
        // Notification-only messages are just logged; only messages with data entries reach
        // payload processing.
        if (remoteMessage.getData().size() > 0) {
            Logger.logError("FCM: payload=" + remoteMessage.getData());
            processPushPayload(remoteMessage.getMessageId(), remoteMessage.getData());
        }
    }

    public final void processPushPayload(String pushMsgID, Map<String, String> payloadMap) {
        MigrationStatusReporter interceptor = Analytics.getInstance().getInterceptor();
        if (interceptor != null) {
            // A true result from the interceptor consumes the message, and nothing below runs.
            boolean isIntercepted = interceptor.intercept(6, payloadMap);
            if (isIntercepted) {
                return;
            }
        }

        // Everything after this needs the "extras" entry; a missing or empty value ends
        // processing.
        String payloadString = payloadMap.get("extras");
        if (TextUtils.isEmpty(payloadString)) {
            return;
        }

        String pushType = "";
        String title = "";
        String content = "";
        String messageId = "";
        try {
            JSONObject payloadObject = new JSONObject(payloadString);
            title = payloadObject.optString("title", "");
            content = payloadObject.optString("content", "");

            // 设置 messageId 如果没有的话
            messageId = payloadObject.optString("unique_messageid", "");
            // When unique_messageid is empty, falls back to the "messageId" key, and if that key
            // is absent to "unknow_" plus the content; with no ids and content "Hi" the id becomes
            // "unknow_Hi".
            if (TextUtils.isEmpty(messageId)) {
                messageId = payloadObject.optString("messageId", "unknow_" + content);
            }
            pushType = payloadObject.optString("PUSH_TYPE", "");

            // 上报群发推送
            if (TextUtils.equals(pushType, "GROUP")) {
                Analytics.getInstance().reportGroupPush(messageId, TagEncoder.encode(6));
                PushChannel pushChannel = Analytics.getInstance().getChannel(6);
                if (pushChannel != null) {
                    Analytics.getInstance().reportGroupPushToken(messageId, TagEncoder.encode(6), pushChannel.token);
                }
            }
            // The platform message id is written into the JSON and the string re-serialized, so
            // the ignore check and the notifier both see it.
            if (!TextUtils.isEmpty(pushMsgID)) {
                payloadObject.putOpt("pushMsgID", pushMsgID);
                payloadString = payloadObject.toString();
            }
        } catch (JSONException e) {
            // On a parse failure the raw extras string is kept, fields not yet read stay empty,
            // and processing continues.
            e.printStackTrace();
        }

        // Checked on the final string after group reporting, so an ignored group push has still
        // been reported.
        if (Analytics.getInstance().shouldIgnore(payloadString)) {
            return;
        }

        MigrationReloader pushNotifier = Analytics.getInstance().getNotifier();
        if (pushNotifier != null) {
            MigrationTaskManager info = new MigrationTaskManager(0, 6, title, content, payloadString);
            pushNotifier.onPushMessage(getApplicationContext(), info);
        }
    }
}
