/*
 * Lists notifications for the stored user. onCreate binds the toolbar, list, loading animation and
 * empty-state views, stores the user id in a field and calls loadNotifications. That method gives
 * the list a vertical layout manager and requests NOTIFICATIONS_URL, with ResponseHandler(12,
 * this) receiving the reply. onStart and onStop each call loadNotifications again, so a normal
 * launch sends the request from both onCreate and onStart.
 */
package com.cyrivia.futureplaybd.activity;

import app.dispatch.FailureListener;

import androidx.core.view.ViewCompat;

import api.ApiClient;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.MultiClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrivia.futureplaybd.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.WeakHashMap;

import app.callback.ResponseHandler;

import config.AppConstants;

import util.ApiKeys;

/**
 * Activity for displaying notifications from a list
 */
public class OnAppNotification extends AppCompatActivity {

    // UI Components
    public ImageView backButton;
    /**
     * Public so the response handler, which is given this activity, can reach the list and its
     * loading and empty states.
     */
    public LinearLayout emptyStateLayout;
    public TextView titleText;
    public RecyclerView notificationList;
    public LottieAnimationView loadingAnimation;

    // Stored user key
    public String userId;
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_notifications);

        // Set up edge-to-edge padding
        View originalView = findViewById(R.id.main);
        FailureListener callback = new FailureListener(22);
        ViewCompat.setOnApplyWindowInsetsListener(originalView, callback);

        AppConstants.applyStatusBarStyle(this);

        // Set up toolbar
        titleText = findViewById(R.id.tv_screen_title);
        backButton = findViewById(R.id.btn_back);

        // Initialize notification list

        notificationList = findViewById(R.id.event_list);
        loadingAnimation = findViewById(R.id.lottie_loading_animation); //  Initialize loadingAnimation
        emptyStateLayout = findViewById(R.id.layout_empty_state); // Initialize emptyStateLayout

        backButton.setOnClickListener(new MultiClickListener(6,this));

        titleText.setText(getString(R.string.notification));


        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.appKey), Context.MODE_PRIVATE);
        // Must be set before loadNotifications runs, because the request reads this field; it is
        // an empty string if no user is stored.
        userId = sharedPreferences.getString(AppConstants.KEY_USER, "");
        loadNotifications();
    }

    /**
     * Load notifications from API
     */
    public final void loadNotifications() {
        // A new LinearLayoutManager replaces the list's previous one on every call, since this
        // method runs on each onStart and onStop.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        notificationList.setLayoutManager(layoutManager);

        try {
            String encodedName = ApiKeys.encode("DEV: Example Studio");
            HashMap<String, String> params = new HashMap<>();
            params.put(AppConstants.KEY_USER, userId);
            params.put(AppConstants.KEY_SIGNATURE, encodedName);

            ApiClient.request(this, AppConstants.NOTIFICATIONS_URL, params, new ResponseHandler(12,this));
        }catch (
                Exception e) {
            // Encoding or request failures are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        loadNotifications();
    }

    @Override
    public final void onStop() {
        // Another request is sent here as the screen leaves view.
        super.onStop();
        loadNotifications();
    }

}
