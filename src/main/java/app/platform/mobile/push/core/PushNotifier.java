package app.platform.mobile.push.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.welvilio.veffecto.base.receiver.NotificationReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a push message as a notification; tapping it goes to NotificationReceiver with the message
 * id, its type and its payload.
 */
public class PushNotifier implements MigrationReloader {
    public static final String CHANNEL = "push";

    @Override
    public void onPushMessage(Context context, MigrationTaskManager message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        String messageId = messageId(message.payload);
        Intent tap = new Intent(context, NotificationReceiver.class)
                .putExtra("pushMessageId", messageId)
                .putExtra("pushType", message.type)
                .putExtra("extraData", message.payload);
        int id = messageId.hashCode();
        PendingIntent pending = PendingIntent.getBroadcast(context, id, tap,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.title)
                .setContentText(message.content)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build());
    }

    static String messageId(String payload) {
        try {
            JSONObject json = new JSONObject(payload);
            return json.optString("unique_messageid", json.optString("messageId", json.optString("pushMsgID", "")));
        } catch (JSONException e) {
            return "";
        }
    }
}
