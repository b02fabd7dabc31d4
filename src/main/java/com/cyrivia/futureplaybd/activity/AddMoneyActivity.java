/*
 * Add-money screen. On create it asks the account endpoint for the payment page address. Submit
 * then needs a valid amount and that address, puts both into PaymentWebView's statics and starts
 * the page. It also posts the add-money request carrying the user saved in preferences.
 */
package com.cyrivia.futureplaybd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrivia.futureplaybd.R;
import com.cyrivia.futureplaybd.webview.PaymentWebView;

import java.util.HashMap;

import api.ApiClient;
import app.callback.ResponseHandler;
import app.dispatch.CallbackHandler;
import config.AppConstants;
import util.ApiKeys;

/**
 * Add money: loads the payment page address (CallbackHandler kind 8 shows it in linkText); submit
 * checks the amount, opens the payment page for it and records the request on the server, whose
 * reply (ResponseHandler kind 8) closes this screen.
 */
public class AddMoneyActivity extends AppCompatActivity {
    public AddMoneyActivity self;
    public TextView linkText;
    public EditText amountInput;
    public View loadingView, submitButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_money);
        self = this;
        linkText = findViewById(R.id.linkText);
        amountInput = findViewById(R.id.etAddMoneyAmount);
        loadingView = findViewById(R.id.progressBar);
        submitButton = findViewById(R.id.submitButton);
        // Back just finishes; any request in flight still delivers its reply to this activity.
        findViewById(R.id.returnButton).setOnClickListener(v -> finish());
        submitButton.setOnClickListener(v -> submit());

        HashMap<String, String> params = new HashMap<>();
        params.put(AppConstants.KEY_TYPE, AppConstants.VALUE_TYPE_INFO);
        params.put(AppConstants.KEY_SESSION, AppConstants.PAYMENT_LINK);
        // The reply fills linkText, and submit waits for that text before it opens the page.
        ApiClient.request(this, AppConstants.ENDPOINT_ACCOUNT, params, new CallbackHandler(8, this));
    }

    public final void submit() {
        String amount = amountInput.getText().toString().trim();
        // A whole amount of 1 to 999999.
        if (!amount.matches("[1-9][0-9]{0,5}")) {
            amountInput.setError("Enter an amount");
            amountInput.requestFocus();
            return;
        }
        // linkText stays empty until the kind 8 reply writes the address, so a submit before that
        // stops here.
        if (linkText.getText().length() == 0) {
            amountInput.setError("The payment page is not loaded yet");
            return;
        }
        // Showing the loading view and hiding submit prevents a second tap from sending a second
        // request; this class never shows the button again.
        loadingView.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.GONE);
        // PaymentWebView reads its amount and address from these statics, so they must be set
        // before startActivity.
        PaymentWebView.amount = amount;
        PaymentWebView.url = linkText.getText().toString();
        startActivity(new Intent(self, PaymentWebView.class));

        HashMap<String, String> params = new HashMap<>();
        params.put(AppConstants.API_KEY, ApiKeys.getKey("DEV: Example Studio Inc"));
        // The user comes from the preferences file named by app_name; if nothing is saved, the
        // empty string is sent.
        params.put(AppConstants.KEY_USER, getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE)
                .getString(AppConstants.KEY_USER, ""));
        params.put(AppConstants.KEY_AMOUNT, amount);
        // The request goes out at once, without waiting for the payment page to return.
        ApiClient.request(self, AppConstants.ADD_MONEY_REQUEST_URL, params, new ResponseHandler(8, this));
    }
}
