/*
 * Password-reset request screen. Send takes the trimmed account text, refuses it when empty, shows
 * a spinner and posts it with an API key. The reply callback hides the spinner and toasts the
 * server's message. The screen closes only when the server reports success, and a failure or
 * connection error leaves the input for another try.
 */
package com.cyrivia.futureplaybd.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrivia.futureplaybd.R;

import java.util.HashMap;

import org.json.JSONObject;

import api.ApiCallback;
import api.ApiClient;
import config.AppConstants;
import util.ApiKeys;

/**
 * Asks the server to reset the password of the account with the given user name or e-mail; the
 * server sends the reset to the account's e-mail and answers with a message.
 */
public class ForgotPassword extends AppCompatActivity {
    /**
     * One field takes either a user name or an e-mail; the server decides which it is.
     */
    public EditText accountInput;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        accountInput = findViewById(R.id.et_email);
        progressBar = findViewById(R.id.loading);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_send).setOnClickListener(v -> sendReset());
    }

    public final void sendReset() {
        String account = accountInput.getText().toString().trim();
        // Only emptiness is checked here; the format is left to the server.
        if (account.isEmpty()) {
            accountInput.setError(getString(R.string.email_error));
            accountInput.requestFocus();
            return;
        }
        // The spinner stays visible until one of the two callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        // The text goes under the user-name key whether it is a name or an e-mail.
        params.put(AppConstants.userNameKey, account);
        params.put(AppConstants.API_KEY_PARAM, ApiKeys.generate("DEV: Example Studio"));
        ApiClient.request(this, AppConstants.FORGOT_PASSWORD_URL, params, new ApiCallback() {
            @Override
            public void onResponse(JSONObject response) {
                progressBar.setVisibility(View.GONE);
                // The server's message is shown for both success and failure, so its wording is
                // what the user reads.
                Toast.makeText(ForgotPassword.this, response.optString("message"), Toast.LENGTH_LONG).show();
                // Without success the screen stays open with the text kept, ready for a retry.
                if (response.optBoolean("success")) {
                    finish();
                }
            }

            @Override
            public void onError(String error) {
                // A connection error also hides the spinner, so the screen never stays stuck
                // loading.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ForgotPassword.this, "Failed to connect: " + error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
