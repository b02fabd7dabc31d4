/*
 * Shows one match's details for a player, using values held in the static fields, which must be
 * set before the activity is created because onCreate reads them only once. onCreate binds the
 * header and detail views and sends a "Get" request for the player's match details. It then writes
 * the static values into the text views and asks MatchAdapter to fill the list for matchId,
 * switching between the list, the loading animation and the empty-state layout. onResume runs the
 * same fetch again, so the list is reloaded each time the screen returns to the foreground.
 */
package com.cyrivia.futureplaybd.activity;

import app.dispatch.FailureListener;

import androidx.core.view.ViewCompat;

import app.listing.MatchAdapter;

import api.ApiClient;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.MultiClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.measurement.MultiReplyHandler;
import com.cyrivia.futureplaybd.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.WeakHashMap;

import util.ApiKeys;

import config.AppConstants;

public class Match_DetailsActivity extends AppCompatActivity {
    // Header views
    public TextView titleText;
    public ImageView backButton;
    public TextView statusText;
    public TextView detailsText;

    // Match detail views
    public TextView dateText;
    public TextView resultText;
    public TextView statusValueText;
    public TextView entryFeeText;
    public TextView matchTypeText;
    public TextView refundText;
    public TextView prizeText;
    public TextView winText;
    public TextView costText;
    public TextView teamsText;
    /**
     * Static, so every instance shares these values and they persist between launches until
     * overwritten. They start as empty strings, so unset fields show as blank text, or as just
     * "TK" for the three amounts that get that suffix.
     */
    public static String playerName = "";
    public static String matchDate = "";
    public static String matchId = "";
    public static String matchResult = "";
    public static String matchStatus= "";
    public static String entryFee = "";
    public static String matchPrize = "";
    public static String winAmount = "";
    public static String entryCost = "";
    public static String refundAmount = "";
    public static String matchType = "";
    public static String firstTeam = "";
    public static String secondTeam = "";


    /**
     * Static view references are overwritten by each onCreate, so they always point at the views
     * of the most recently created instance.
     */
    public static RecyclerView matchList;
    public static LottieAnimationView loadingAnimation;
    public static LinearLayout emptyStateLayout;

    /**
     * Set in onCreate and used as the Context for ApiClient and MatchAdapter.
     */
    public Match_DetailsActivity self;


     @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_match_details);

        View originalView = findViewById(R.id.main);
        // Window insets on the root view go to a FailureListener; each activity in these files
        // passes its own number, from 19 to 28.
        FailureListener callback = new FailureListener(19);
        ViewCompat.setOnApplyWindowInsetsListener(originalView, callback);

         AppConstants.applyStatusBarStyle(this);
         self = this;

         titleText = findViewById(R.id.tv_screen_title);
         backButton = findViewById(R.id.btn_back);
         statusText = findViewById(R.id.tv_status_label);
         detailsText = findViewById(R.id.tv_failure_details);

         // Initialize match details TextViews
         dateText = findViewById(R.id.tv_date_value);
         resultText = findViewById(R.id.tv_match_result);
         statusValueText = findViewById(R.id.tv_match_status);
         entryFeeText = findViewById(R.id.tv_entry_fee);
         matchTypeText = findViewById(R.id.tv_match_type);
         refundText = findViewById(R.id.tv_refund);
         prizeText = findViewById(R.id.tv_match_prize);
         winText = findViewById(R.id.tv_win_value);
         costText = findViewById(R.id.tv_cost_value);
         teamsText = findViewById(R.id.tv_teams);


         matchList = findViewById(R.id.event_list); // Initialize matchList
         loadingAnimation = findViewById(R.id.lottie_loading_animation); //  Initialize loadingAnimation
         emptyStateLayout = findViewById(R.id.layout_empty_state); // Initialize emptyStateLayout

         // Title shows the player name
         titleText.setText(playerName+" "+(getString(R.string.match_details_title)));

         // Setup back button
         backButton.setOnClickListener(new MultiClickListener(5,this));

         try {
             // The request is sent before the detail fields are filled, but the text views below
             // do not depend on its reply. Subject and details go as empty strings, and the reply
             // goes to the MultiReplyHandler built with this activity.
             String encodedName = ApiKeys.encode("DEV: Example Studio");
             HashMap<String, String> immediateParams = new HashMap<>();
             immediateParams.put(AppConstants.KEY_PLAYER_NAME, playerName);
             immediateParams.put(AppConstants.KEY_SUBJECT, "");
             immediateParams.put(AppConstants.KEY_DETAILS, "");
             immediateParams.put(AppConstants.KEY_SIGNATURE, encodedName);
             immediateParams.put(AppConstants.KEY_ACTION, "Get");

             ApiClient.request(self, AppConstants.MATCH_DETAILS_URL, immediateParams, new MultiReplyHandler(this));
         } catch (Exception e) {
             // Any failure while encoding or sending is rethrown unchecked, which ends onCreate
             // with a crash rather than showing an error.
             throw new RuntimeException(e);
         }

         // Fill in match details
        dateText.setText(matchDate);
        resultText.setText(matchResult);
        statusValueText.setText(matchStatus);
        entryFeeText.setText(entryFee);
        matchTypeText.setText(matchType);
        // Refund, win and cost get "TK" appended with no space, so refundAmount "50" shows as
        // "50TK"; fee and prize are shown exactly as stored.
        refundText.setText(refundAmount+"TK");
        prizeText.setText(matchPrize);
        winText.setText(winAmount+"TK");
        costText.setText(entryCost+"TK");
        // The non-short-circuit | still tests both strings. If either team is empty, the
        // team_unavailable string is shown. With "A" and "B", the result is the playing text, then
        // " A and ", then the versus_team text, then " B".
        teamsText.setText((firstTeam.isEmpty() | secondTeam.isEmpty()) ? (getString(R.string.team_unavailable)) :(getString(R.string.playing)+" "+firstTeam+" and "+getString(R.string.versus_team)+" "+secondTeam));

         // Fetch data
         MatchAdapter.fetchMatches(self, matchList, loadingAnimation, emptyStateLayout,matchId);
    }

    /**
     * onResume also runs straight after onCreate, so on first launch fetchMatches is called twice:
     * once from onCreate and once here.
     */
    @Override
    public final void onResume() {
        // Refresh data
        MatchAdapter.fetchMatches(self, matchList, loadingAnimation, emptyStateLayout,matchId);
        super.onResume();
    }


}
