/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService. Cloud Messaging is served, but the
 * real client needs the default FirebaseApp of a configured Firebase project, which this app has none
 * of, and Firebase's instance-id, installations and transport artifacts besides. This is the service
 * that a push reaches. A message arrives as an intent with the action MESSAGING_EVENT
 * (its extras are the RemoteMessage), a new registration token with the action NEW_TOKEN (extra
 * "token"); each is handed to the app's subclass.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            } else if ("deleted_messages".equals(intent.getStringExtra("message_type"))) {
                onDeletedMessages();
            } else {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(String token) {
    }
}
