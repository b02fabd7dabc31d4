/*
 * Credits the user's wallet as soon as the screen is created. It posts the static amount and the
 * stored user id to ADD_BALANCE_URL, with CallbackHandler(12, this) receiving the reply, then
 * shows a congratulation message using the same amount. Pressing back starts MainActivity in a
 * fresh task and finishes this screen.
 */
package com.cyrivia.futureplaybd.activity;

import app.dispatch.FailureListener;
import app.dispatch.CallbackHandler;

import app.listeners.MultiClickListener;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;

import com.cyrivia.futureplaybd.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.WeakHashMap;

import config.AppConstants;

import api.ApiClient;

import util.ApiKeys;

public class PaymentSuccess extends AppCompatActivity {

    public PaymentSuccess self;
    public Button homeButton;
    public TextView messageText;
    /**
     * Static and read twice in onCreate, so it must be set before launch. If left empty, an empty
     * amount is posted and the message reads "added  TK".
     */
    public static String amount="";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enable edge-to-edge display
        EdgeToEdge.enable(this);
        setContentView(R.layout.payment_success);

        View originalView = findViewById(R.id.main);
        FailureListener callback = new FailureListener(24);
        ViewCompat.setOnApplyWindowInsetsListener(originalView, callback);

        self = this;

        try {
            String encodedName = ApiKeys.encode("DEV: Example Studio");

            SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.appKey), Context.MODE_PRIVATE);
            String userId = sharedPreferences.getString(AppConstants.KEY_USER, "");

            HashMap<String, String> params = new HashMap<>();
            params.put(AppConstants.KEY_SIGNATURE, encodedName);
            params.put(AppConstants.KEY_USER, userId);
            params.put(AppConstants.KEY_AMOUNT, amount);

            ApiClient.request(self, AppConstants.ADD_BALANCE_URL, params, new CallbackHandler(12,this));
        }  catch (Exception e) {
            // Unlike most screens here, failures are logged and toasted rather than rethrown, so
            // the success message below is still shown.
            e.printStackTrace();
            Toast.makeText(self, "Unexpected error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        homeButton = findViewById(R.id.btn_home);
        messageText = findViewById(R.id.message_text);

        homeButton.setOnClickListener(new MultiClickListener(8,this));
        messageText.setText("Congratulations! Successfully added " + amount + " TK to your wallet.");

    }

    @Override
    public final void onBackPressed() {
       Intent i =new Intent(self, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, leaving MainActivity as the
        // only activity, so back cannot return to this screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        this.finish();
        super.onBackPressed();
    }
}
