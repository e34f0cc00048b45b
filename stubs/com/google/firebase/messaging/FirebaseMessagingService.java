// Stand-in for Firebase Cloud Messaging (firebase-messaging, not served here): the service that
// receives messages. Started with a message intent (action "com.google.android.c2dm.intent.RECEIVE"
// or "com.google.firebase.MESSAGING_EVENT", the message in the extras) it calls
// onMessageReceived(new RemoteMessage(extras)); with "com.google.firebase.messaging.NEW_TOKEN" it
// calls onNewToken(extra "token"). Nothing sends such intents here except a test.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public FirebaseMessagingService() {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
            if ("com.google.android.c2dm.intent.RECEIVE".equals(action)
                    || "com.google.firebase.MESSAGING_EVENT".equals(action)) {
                onMessageReceived(new RemoteMessage(extras));
            } else if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
                onNewToken(extras.getString("token"));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
