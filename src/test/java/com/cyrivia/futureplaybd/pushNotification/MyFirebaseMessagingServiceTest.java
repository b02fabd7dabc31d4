/*
 * Starts the app's messaging service with push intents and checks what it posts. Each message must
 * post exactly one notification on the default channel, and its tap must open MainActivity with
 * CLEAR_TOP. A message with a notification part is shown with that part's title and body even when
 * data keys are present. A data-only message uses its "title" and "body" keys. A new-token intent
 * posts nothing, and the service stops itself. Robolectric gives each test a fresh application, so
 * notification counts cover only that test.
 */
package com.cyrivia.futureplaybd.pushNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrivia.futureplaybd.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push messages as Android hands them to the app's service (the stand-in's intents). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyFirebaseMessagingServiceTest {
    /**
     * The application context; its notification manager is shadowed below so the tests can read
     * what was posted.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowNotificationManager notifications = shadowOf(manager);

    /**
     * Extras come as key, value pairs, so an odd count runs past the end of the array.
     * startCommand(0, 1) hands over the intent with flags 0 and start id 1.
     */
    private ServiceController<MyFirebaseMessagingService> deliver(String action, String... extras) {
        Intent intent = new Intent(action);
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        intent.putExtras(bundle);
        return Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    /** The one notification posted: on the default channel, its tap opening MainActivity. */
    private void posted(String title, String text) throws Exception {
        // Exactly one notification, so a message posted twice or not at all fails here.
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        // The channel must exist as well as be named on the notification, as Android 8 and later
        // do not show a notification whose channel was never created.
        assertNotNull(manager.getNotificationChannel("fcm_default_channel"));
        assertEquals("fcm_default_channel", shown.getChannelId());
        assertEquals(title, shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(text, shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Sending the tap's PendingIntent records the started activity on the application, where
        // it is read next. send() can throw, hence throws Exception.
        shown.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // Other flags may be set too; only CLEAR_TOP is required.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void notificationPartIsShownBeforeDataKeys() throws Exception {
        // Both the notification keys and the data keys carry a title and a body, so only one of
        // the two sources can satisfy the check below.
        deliver("com.google.android.c2dm.intent.RECEIVE", "gcm.n.title", "Match starts", "gcm.n.body",
                "Room id is ready", "title", "data title", "body", "data body", "from", "sender");
        posted("Match starts", "Room id is ready");
    }

    @Test
    public void dataOnlyMessageUsesTitleAndBodyKeys() throws Exception {
        deliver("com.google.android.c2dm.intent.RECEIVE", "title", "Result out", "body", "You won 50");
        posted("Result out", "You won 50");
    }

    @Test
    public void newTokenPostsNothingAndServiceStops() {
        ServiceController<MyFirebaseMessagingService> service =
                deliver("com.google.firebase.messaging.NEW_TOKEN", "token", "t-1");
        assertEquals(0, notifications.size());
        // After handling the token the service must have called stopSelf.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
