/*
 * Loads and edits the signed-in user's profile. onCreate reads the stored user id from the app's
 * private SharedPreferences and requests the profile, with CallbackHandler(11, this) receiving the
 * reply. The back and save views are routed to ProfileClickListener with codes 0 and 1.
 * saveProfile posts a name and mobile number for the same user id, toggling the progress bar and
 * error text around the request. The views are public fields, so code outside this class can read
 * the inputs and change the progress and error state.
 */
package com.cyrivia.futureplaybd.activity;

import app.dispatch.FailureListener;
import app.dispatch.CallbackHandler;

import app.listeners.ProfileClickListener;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;

import com.cyrivia.futureplaybd.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.WeakHashMap;

import ui.ContainerBinder;

import config.AppConstants;

import api.ApiClient;

import app.callback.ResponseHandler;

import util.ApiKeys;

public class MyProfileActivity extends AppCompatActivity {

    public ImageView backButton;
    /**
     * Address, city and postcode are bound here, but only the name and mobile passed to
     * saveProfile are sent to the server.
     */
    public EditText nameInput, emailInput, phoneInput, addressInput, cityInput, postCodeInput;
    public CardView saveButton;
    public ProgressBar progressBar;
    public TextView errorText,titleText;
    public MyProfileActivity self;
    public static final int DEFAULT_FLAGS = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_my_profile);

        View originalView = findViewById(R.id.main);
        FailureListener callback = new FailureListener(20);
        ViewCompat.setOnApplyWindowInsetsListener(originalView, callback);

        AppConstants.applyStatusBarStyle(this);

        self = this;
        // Initialize views
        backButton = findViewById(R.id.btn_back);
        // Initialize UI elements
        titleText = findViewById(R.id.tv_screen_title);
        nameInput = findViewById(R.id.et_name);
        emailInput = findViewById(R.id.et_email);
        phoneInput = findViewById(R.id.et_phone);
        addressInput = findViewById(R.id.et_address);
        cityInput = findViewById(R.id.et_location);      // City input
        postCodeInput = findViewById(R.id.et_postcode); // Postcode input
        saveButton = findViewById(R.id.btn_save);
        progressBar = findViewById(R.id.loading);       // Progress bar
        errorText = findViewById(R.id.error_text);     // Error message

        titleText.setText(getString(R.string.my_profile));

        // Back button functionality
        backButton.setOnClickListener(new ProfileClickListener(this, 0));

        saveButton.setOnClickListener(new ProfileClickListener(this, 1));

        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.appKey), Context.MODE_PRIVATE);
        // If no user has been stored, the user key is sent as an empty string.
        String userId = sharedPreferences.getString(AppConstants.KEY_USER, "");

        // Fetch user profile data
        try {
            String encodedName = ApiKeys.encode("DEV: Example Studio");
            HashMap<String, String> immediateParams = new HashMap<>();
            immediateParams.put(AppConstants.KEY_USER, userId);
            immediateParams.put(AppConstants.KEY_SIGNATURE, encodedName);

            ApiClient.request(self, AppConstants.PROFILE_URL, immediateParams, new CallbackHandler(11,this));
        } catch (Exception e) {
            // A failure while building or sending the profile request is rethrown unchecked, so
            // onCreate crashes instead of showing errorText.
            throw new RuntimeException(e);
        }

        // Binds the bottom navigation container to this activity.
        ContainerBinder.bind(this,findViewById(R.id.layout_bottom_navigation));
    }


    /**
     * Reads the user id again from SharedPreferences on each call, so it uses whatever is stored
     * at save time. The reply goes to ResponseHandler(11, this).
     */
    public final void saveProfile(String userName,String userMobile) {
        // Progress is shown and any earlier error is hidden before sending, so only one of the two
        // states is visible while the request is in flight.
        progressBar.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);

        try {
            String encodedName = ApiKeys.encode("DEV: Example Studio");

            SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.appKey), Context.MODE_PRIVATE);
            String userId = sharedPreferences.getString(AppConstants.KEY_USER, "");

            HashMap<String, String> immediateParams = new HashMap<>();
            immediateParams.put(AppConstants.KEY_SIGNATURE, encodedName);
            immediateParams.put(AppConstants.KEY_USER, userId);
            immediateParams.put(AppConstants.KEY_NAME, userName);
            immediateParams.put(AppConstants.KEY_MOBILE, userMobile);
            ApiClient.request(self, AppConstants.UPDATE_PROFILE_URL, immediateParams, new ResponseHandler(11,this));
        }catch (
                Exception e) {
            // On a local failure, the visibility change above is reversed and the exception
            // message is shown in a short toast.
            progressBar.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            e.printStackTrace();
            Toast.makeText(self, "Unexpected error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
