/*
 * Withdrawal form. onCreate themes the layout, hides the error layout, and wires the back button
 * to a ClickDispatcher. The bank, UPI and wallet options and the submit card go to
 * WithdrawClickListener codes 0 to 3. submitWithdrawal runs from onCreate and again from onResume,
 * posting the stored user token and API key to the wallet-balance endpoint with a ResponseHandler
 * that holds this activity. It sends no amount or account. The inputs, icons, progress bar and
 * selectedMethod are public, so the listeners and handler, which receive this activity, can reach
 * them.
 */
package com.cyrivia.futureplaybd.activity;

import com.cyrivia.futureplaybd.R;

import app.click.ClickDispatcher;
import app.callback.ResponseHandler;
import app.listeners.WithdrawClickListener;
import app.listeners.ComponentDispatcher;

import androidx.core.view.ViewCompat;

import api.ApiClient;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import util.ApiKeys;

import java.util.HashMap;
import java.util.WeakHashMap;

import config.AppConstants;

public class WithdrawActivity extends AppCompatActivity {
    public WithdrawActivity instance;
    public ImageView backButton, bankIcon, upiIcon, walletIcon;
    public TextView titleView, balanceView;
    public CardView submitCard;
    public LinearLayout bankOption, upiOption, walletOption, errorLayout;
    public EditText amountInput, accountInput;
    public ProgressBar progressBar;
    public int selectedMethod;
    /**
     * This field is not assigned in this class, because onCreate and onResume read the token into
     * locals that shadow it.
     */
    public String userToken = "";

    public static final int RESULT_NONE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_withdraw);
        View withdrawMainLayout = findViewById(R.id.main);
        ComponentDispatcher insetsListener = new ComponentDispatcher(3);
        ViewCompat.setOnApplyWindowInsetsListener(withdrawMainLayout, insetsListener);

        AppConstants.applyTheme(this);

        instance = this;

        backButton   = findViewById(R.id.returnButton);
        titleView    = findViewById(R.id.titleView);
        CardView balanceCard  = findViewById(R.id.balanceCard);
        bankOption   = findViewById(R.id.bankOption);
        upiOption    = findViewById(R.id.upiOption);
        walletOption = findViewById(R.id.walletOption);
        errorLayout  = findViewById(R.id.errorLayout);
        bankIcon     = findViewById(R.id.bankIcon);
        upiIcon      = findViewById(R.id.upiIcon);
        walletIcon   = findViewById(R.id.walletIcon);
        submitCard   = findViewById(R.id.submitButton);
        amountInput  = findViewById(R.id.etAddMoneyAmount);
        accountInput = findViewById(R.id.linkText);
        progressBar  = findViewById(R.id.progressBar);
        TextView submitText = findViewById(R.id.submitText);
        balanceView = findViewById(R.id.balanceView);

        backButton.setOnClickListener(new ClickDispatcher(6, this));

        titleView.setText(getString(R.string.withdraw));
        bankOption.setOnClickListener(new WithdrawClickListener(this, 0));
        upiOption.setOnClickListener(new WithdrawClickListener(this, 1));
        walletOption.setOnClickListener(new WithdrawClickListener(this, 2));
        submitCard.setOnClickListener(new WithdrawClickListener(this, 3));

        // The error layout starts hidden whatever visibility the layout XML gives it.
        errorLayout.setVisibility(View.GONE);

        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.pref_name), MODE_PRIVATE);
        // This local shadows the userToken field, and it is the empty string when no token is
        // stored.
        String userToken = sharedPreferences.getString(AppConstants.USER_TOKEN_KEY, "");

        // Exceptions are rethrown unchecked, so a failure here crashes onCreate.
        try { submitWithdrawal(userToken); } catch (Exception e) { throw new RuntimeException(e); }

    }

    /**
     * Sends only the token and API key to WALLET_BALANCE_URL, the same endpoint WalletActivity
     * uses for its balance, with a ResponseHandler given this activity.
     */
    public final void submitWithdrawal(String userToken) {
        String apiKeys      = ApiKeys.getKey("DEV: Example Studio Inc");

        HashMap<String, String> requestField = new HashMap<>();
        requestField.put(AppConstants.USER_TOKEN_KEY, userToken);
        requestField.put(AppConstants.API_KEY, apiKeys);

        ApiClient.post(instance, AppConstants.WALLET_BALANCE_URL, requestField, new ResponseHandler(16, this));
    }

    @Override
    public final void onResume() {
        // The token is read again on each resume, and together with onCreate a fresh launch posts
        // this request twice.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.pref_name), MODE_PRIVATE);
        String userToken = sharedPreferences.getString(AppConstants.USER_TOKEN_KEY, "");

        try { submitWithdrawal(userToken); } catch (Exception e) { throw new RuntimeException(e); }
        super.onResume();
    }
}
