/*
 * Referral screen. Back, share, copy and invite views are routed to ReferClickListener with codes
 * 0 to 3. onCreate requests the stored user's profile from PROFILE_URL, with ResponseHandler(13,
 * this) receiving the reply. The status bar gets the app_background color instead of the shared
 * status-bar style used on other screens.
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
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;

import com.cyrivia.futureplaybd.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.WeakHashMap;

import app.listeners.ReferClickListener;

import app.callback.ResponseHandler;

import config.AppConstants;

import util.ApiKeys;

public class ReferActivity extends AppCompatActivity {

    /**
     * Set in onCreate and used as the Context for the profile request.
     */
    public ReferActivity self;
    public ImageView backButton;
    public ImageView shareButton;
    public CardView copyCard;
    public CardView inviteCard;
    public TextView referralText;
    /**
     * Starts as an empty string rather than null, so a read before anything fills it yields "".
     */
    public String referralCode = "";
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.refer_page);

        View originalView = findViewById(R.id.main);
        FailureListener callback = new FailureListener(25);
        ViewCompat.setOnApplyWindowInsetsListener(originalView, callback);

        AppConstants.applyStatusBarColor(this, R.color.app_background);

        self = this;

        backButton = findViewById(R.id.btn_back);
        shareButton = findViewById(R.id.iv_share);
        copyCard = findViewById(R.id.card_copy);
        referralText = findViewById(R.id.tv_referral_code);
        inviteCard = findViewById(R.id.card_invite_friend);

        // The int passed to each ReferClickListener selects which action that view triggers.
        backButton.setOnClickListener(new ReferClickListener(this, 0));

        // Share button click
        shareButton.setOnClickListener(new ReferClickListener(this, 1));

        // Copy button click
        copyCard.setOnClickListener(new ReferClickListener(this, 2));

        // Invite friend click
        inviteCard.setOnClickListener(new ReferClickListener(this, 3));

        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.appKey), Context.MODE_PRIVATE);
        // An empty user key is sent if no user has been stored.
        String userId = sharedPreferences.getString(AppConstants.KEY_USER, "");

        // Fetch user profile data
        try {
            String encodedName = ApiKeys.encode("DEV: Example Studio");
            HashMap<String, String> immediateParams = new HashMap<>();
            immediateParams.put(AppConstants.KEY_USER, userId);
            immediateParams.put(AppConstants.KEY_SIGNATURE, encodedName);

            ApiClient.request(self, AppConstants.PROFILE_URL, immediateParams, new ResponseHandler(13,this));
        } catch (Exception e) {
            // Failures are rethrown unchecked and crash onCreate.
            throw new RuntimeException(e);
        }
    }
}
