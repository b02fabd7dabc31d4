/*
 * Confirm-and-pay screen. It reads the match and players from statics filled before it starts and
 * shows them with the entry fee and total. It asks the account endpoint for the payment page
 * address, which the kind 9 reply stores in paymentLink. Pay then hands the total and that address
 * to PaymentWebView through its statics.
 */
package com.cyrivia.futureplaybd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrivia.futureplaybd.R;
import com.cyrivia.futureplaybd.webview.PaymentWebView;

import java.util.HashMap;

import api.ApiClient;
import app.callback.ResponseHandler;
import config.AppConstants;

/**
 * Confirm and pay, after a join: shows the match, the players and the total, loads the payment
 * page address (ResponseHandler kind 9) and opens the payment page for the total.
 */
public class ConfirmandpayActivity extends AppCompatActivity {
    /** Copied from JoinDetailsActivity by the join reply before this screen starts. */
    public static String matchId, matchTitle, matchType, entryFee, totalAmount;
    /**
     * Up to four player names; players() skips any that are null or empty, so a solo join lists
     * one line.
     */
    public static String playerOneName, playerTwoName, playerThreeName, playerFourName;
    /**
     * Starts empty, so pay refuses until the kind 9 reply stores an address.
     */
    public String paymentLink = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pay);
        ((TextView) findViewById(R.id.titleView)).setText(matchTitle + " #" + matchId);
        ((TextView) findViewById(R.id.infoText)).setText(JoinDetailsActivity.players(playerOneName, playerTwoName, playerThreeName, playerFourName)
                + "\n" + getString(R.string.entry_fee) + ": " + entryFee + "\n" + getString(R.string.total_fee) + ": " + totalAmount);
        // Closing only finishes this screen; the statics stay set for the next start.
        findViewById(R.id.returnButton).setOnClickListener(v -> finish());
        findViewById(R.id.submitButton).setOnClickListener(v -> pay());

        HashMap<String, String> params = new HashMap<>();
        params.put(AppConstants.KEY_TYPE, AppConstants.VALUE_TYPE_INFO);
        params.put(AppConstants.KEY_SESSION, AppConstants.PAYMENT_LINK);
        // Sends the same info request that the add-money screen uses, but a different handler kind
        // stores the result.
        ApiClient.request(this, AppConstants.ENDPOINT_ACCOUNT, params, new ResponseHandler(9, this));
    }

    public final void pay() {
        if (paymentLink.isEmpty()) {
            Toast.makeText(this, "The payment page is not loaded yet", Toast.LENGTH_SHORT).show();
            return;
        }
        // The whole total is passed, not the per-player entry fee; both statics must be set before
        // the page starts.
        PaymentWebView.amount = totalAmount;
        PaymentWebView.url = paymentLink;
        startActivity(new Intent(this, PaymentWebView.class));
    }
}
