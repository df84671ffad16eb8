/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (see FirebaseMessagingService): one message
 * as it arrives in the messaging service's intent extras ("from", "google.message_id", the
 * notification's "gcm.notification.title"/"gcm.notification.body", every other key is data).
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    public String getFrom() {
        return extras.getString("from");
    }

    public String getMessageId() {
        String id = extras.getString("google.message_id");
        return id != null ? id : extras.getString("message_id");
    }

    public Notification getNotification() {
        String title = extras.getString("gcm.notification.title");
        String body = extras.getString("gcm.notification.body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.equals("from") && !key.equals("message_id")
                    && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
