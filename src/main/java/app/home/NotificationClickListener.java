package app.home;

import android.content.Intent;
import android.view.View;

import com.cyrivia.futureplaybd.activity.OnAppNotification;

/**
 * Tap on the home tab's banner area: opens the user's notifications. With no signed-in user
 * (empty token) there is nothing to show, so the tap does nothing.
 */
public final class NotificationClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    /**
     * Captured when the listener is made; a later sign-in does not change it. Must not be null.
     */
    public final String token;

    public NotificationClickListener(HomeFragment fragment, String token) {
        this.fragment = fragment;
        this.token = token;
    }

    @Override
    public final void onClick(View v) {
        if (token.isEmpty()) {
            return;
        }
        fragment.startActivity(new Intent(fragment.requireActivity(), OnAppNotification.class));
        fragment.requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
