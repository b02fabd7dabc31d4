package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Messaging's FirebaseMessagingService, because no push service reaches this
 * machine. Tests start the service with the intents the real library delivers: action
 * "com.google.android.c2dm.intent.RECEIVE" with the message in the extras (see RemoteMessage), or
 * "com.google.firebase.messaging.NEW_TOKEN" with the extra "token".
 */
public class FirebaseMessagingService extends Service {
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_RECEIVE.equals(intent.getAction()) && intent.getExtras() != null) {
            // Runs on the calling thread; the real service calls this on a background thread.
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        } else if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called for each push message; the app overrides it. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when the token changes; like the real base class, it keeps nothing itself. */
    public void onNewToken(String token) {
    }
}
