package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.annotation.RequiresApi;

/**
 * Makes the channel that push notifications are posted on; its id must equal the one the
 * notification builder names.
 */
public class NotificationChannels {

    /**
     * NotificationChannel exists only from API 26, so callers must check the SDK level first.
     */
    @RequiresApi(26)
    public static NotificationChannel createDefaultChannel() {
        // Once the channel is registered, the app cannot raise its importance.
        return new NotificationChannel("fcm_default_channel", "Notifications",
                NotificationManager.IMPORTANCE_DEFAULT);
    }
}
