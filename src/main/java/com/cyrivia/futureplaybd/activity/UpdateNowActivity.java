/*
 * Screen that offers an app update. onCreate applies a violet_200 theme colour, wires the insets,
 * and posts an empty request to the update-check endpoint with a CallbackHandler that holds this
 * activity. It then finds the title and message views and attaches a ClickDispatcher to the update
 * card. The download fields and downloadReceiver are public state for code outside this class, and
 * onDestroy unregisters the receiver.
 */
package com.cyrivia.futureplaybd.activity;

import com.cyrivia.futureplaybd.R;

import app.click.ClickDispatcher;
import app.dispatch.CallbackHandler;
import app.listeners.MultiEventReceiver;
import app.listeners.ComponentDispatcher;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import api.ApiClient;

import java.util.HashMap;
import java.util.WeakHashMap;

import config.AppConstants;

public class UpdateNowActivity extends AppCompatActivity {
    public String downloadUrl;
    public String versionName;
    public String fileName;
    public TextView titleView, messageView;
    public ProgressBar progressBar;
    public TextView statusView;
    public Button updateButton;
    public long downloadId;
    /**
     * The receiver is built with the activity and unregistered in onDestroy, but it is not
     * registered anywhere in this class.
     */
    public final MultiEventReceiver downloadReceiver = new MultiEventReceiver(0, this);

    public static final int RESULT_NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_update_now);
        View updateMainLayout = findViewById(R.id.main);
        ComponentDispatcher insetsListener = new ComponentDispatcher(1);
        ViewCompat.setOnApplyWindowInsetsListener(updateMainLayout, insetsListener);

        AppConstants.applyThemeColor(this, R.color.violet_200);

        HashMap<String, String> requestField = new HashMap<>();
        // No fields are sent, and the CallbackHandler is given this activity to act on the result.
        ApiClient.post(this, AppConstants.UPDATE_CHECK_URL, requestField, new CallbackHandler(13, this));

        titleView = findViewById(R.id.sTitle);
        messageView = findViewById(R.id.sMessage);
        CardView layoutButton = findViewById(R.id.updateButton);

        // Set click listener
        layoutButton.setOnClickListener(new ClickDispatcher(5, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, and the empty catch absorbs that case.
            unregisterReceiver(downloadReceiver);
        } catch (Exception e) {}
    }
}
