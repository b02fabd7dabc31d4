/*
 * Shows a list of top players. onCreate inflates the edge-to-edge layout, wires the inset and
 * back-button listeners, stores itself in the static instance, and binds the players list to a
 * ListAdapter in a vertical RecyclerView. loadTopPlayers posts the API key to the top-players
 * endpoint with a ValueFactory handler, and runs again on every resume. The view fields are
 * static, so that static method and code outside the activity can reach the views of the newest
 * activity. If the request cannot be started, the catch shows the failure layout in place of the
 * list.
 */
package com.cyrivia.futureplaybd.activity;

import com.cyrivia.futureplaybd.R;

import androidx.core.view.ViewCompat;

import app.dispatch.FailureListener;
import app.listeners.MultiClickListener;
import app.listing.ListAdapter;

import api.ApiClient;

import app.helpers.ValueFactory;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.appcompat.app.AppCompatActivity;

import util.ApiKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

import config.AppConstants;

public class TopPlayerActivity extends AppCompatActivity {

    public ImageView backButton;
    public TextView titleView;

    /**
     * These static fields refer to the most recently created TopPlayerActivity, and each new
     * onCreate overwrites them.
     */
    public static RecyclerView playersList;
    public static TopPlayerActivity instance;
    public static LottieAnimationView loadingView;
    public static LinearLayout emptyView;
    /**
     * The raw list is handed to the adapter in onCreate, and because the field is final the
     * adapter stays bound to this same list object.
     */
    public final ArrayList players = new ArrayList<>();
    public ListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_top_player);
        View topPlayerLayout = findViewById(R.id.main);
        FailureListener insetsListener = new FailureListener(29);
        ViewCompat.setOnApplyWindowInsetsListener(topPlayerLayout, insetsListener);

        AppConstants.applyTheme(this);

        // This must be set before loadTopPlayers, which posts with instance as its context.
        instance = this;

        backButton = findViewById(R.id.returnButton);
        titleView = findViewById(R.id.titleView);
        playersList = findViewById(R.id.recyclerView);
        loadingView = findViewById(R.id.loadingView);
        emptyView = findViewById(R.id.failedLayout);

        // Set back button click listener
        backButton.setOnClickListener(new MultiClickListener(9, this));

        titleView.setText(getString(R.string.top_players));

        loadTopPlayers();

        adapter = new ListAdapter(instance, players);
        playersList.setLayoutManager(new LinearLayoutManager(this));
        playersList.setAdapter(adapter);
    }

    @Override
    public final void onResume() {
        // onResume always follows onCreate, so a fresh launch posts this request twice.
        loadTopPlayers();
        super.onResume();
    }

    public static void loadTopPlayers(){
        try{
            String apiKeys     = ApiKeys.getKey("DEV: Example Studio Inc");

            HashMap<String, String> requestField = new HashMap<>();
            requestField.put(AppConstants.API_KEY, apiKeys);

            ApiClient.post(instance, AppConstants.TOP_PLAYERS_URL, requestField, new ValueFactory(12));

        } catch (Exception e) {
            // Any exception while getting the key or posting hides both the spinner and the list
            // and shows the failure layout.
            loadingView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            playersList.setVisibility(View.GONE);
        }
    }
}
