/*
 * Turns each incoming push message into a system notification. onMessageReceived pulls a title and
 * body from the message and hands them to showNotification. showNotification builds a notification
 * that opens MainActivity when tapped, registers the channel from NotificationChannels on Android
 * O and later, and posts it with an id taken from the current time.
 */
package com.cyrivia.futureplaybd.pushNotification;

import com.cyrivia.futureplaybd.R;

import androidx.core.app.NotificationCompat;

import app.notification.NotificationChannels;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cyrivia.futureplaybd.activity.MainActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Get title and message
        String title = null;
        String message = null;

        // The notification payload takes precedence, and the "body" and "title" data keys are read
        // only when it is absent. A missing key leaves that value null, and the null is passed on
        // as is.
        if (remoteMessage.getNotification() != null) {
            message = remoteMessage.getNotification().getBody();
            title = remoteMessage.getNotification().getTitle();
        } else {
            message = remoteMessage.getData().get("body");
            title = remoteMessage.getData().get("title");
        }

        showNotification(title, message);
    }

    public final void showNotification(String title, String body) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_IMMUTABLE stops whoever fires the intent from changing it, and Android 12 targets
        // require mutability to be declared.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "fcm_default_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationChannels.createDefaultChannel();
            manager.createNotificationChannel(channel);
        }

        // The cast keeps the low 32 bits of the millisecond clock, so messages posted in different
        // milliseconds get different ids and appear side by side instead of replacing each other.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
