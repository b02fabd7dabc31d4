/*
 * Checks the notification screen's filled list and its empty state. The first test adds one
 * notification with id 0 on top of what the signed-in user already has and expects two rows, with
 * the new one on top. The second test stores user id 404, which gets no rows, directly in
 * preferences.
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.listing.NotificationHolder;

public class OnAppNotificationTest extends AppTest {
    /** The user's and everyone's notifications, newest first with relative times; back closes the screen. */
    @Test
    public void listsTheNotificationsAndBackCloses() throws Exception {
        signedIn("nora");
        // This notification is added just now, so its time reads Just Now and it sorts ahead of
        // the other row.
        server.addNotification(0, "Cup", "A new cup starts today");
        OnAppNotification screen = Robolectric.buildActivity(OnAppNotification.class).setup().get();
        waitFor(() -> screen.notificationList.getAdapter() != null && screen.notificationList.getAdapter().getItemCount() == 2);
        NotificationHolder row = (NotificationHolder) row(screen.notificationList, 0);
        assertEquals("Cup|A new cup starts today|Just Now", row.titleText.getText() + "|" + row.bodyText.getText() + "|"
                + row.timeText.getText());
        assertEquals(View.GONE, screen.loadingAnimation.getVisibility());
        assertEquals(View.GONE, screen.emptyStateLayout.getVisibility());
        click(screen, R.id.btn_back);
        assertTrue(screen.isFinishing());
    }

    /** No notifications: the empty view shows and the loader stops. */
    @Test
    public void anEmptyListShowsTheEmptyView() {
        // Writes the id into the preference file named by app_name, and commit stores it before
        // the activity is built.
        context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                .putString("user_id", "404").commit();
        OnAppNotification screen = Robolectric.buildActivity(OnAppNotification.class).setup().get();
        waitFor(() -> screen.emptyStateLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.loadingAnimation.getVisibility());
        assertEquals(View.GONE, screen.notificationList.getVisibility());
    }
}
