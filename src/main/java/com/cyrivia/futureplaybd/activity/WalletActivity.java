/*
 * Wallet home screen. onCreate themes the layout and binds the back button and four action cards
 * to WalletClickListener codes 0 to 4. It then requests the balance with the stored user token,
 * plus the payment methods for the bank, UPI and wallet types. Each request goes through
 * ApiClient.post with a handler object that receives the reply, so results are applied by those
 * handlers, not here. onResume requests the balance again, so it refreshes whenever this screen
 * comes back to the foreground.
 */
package com.cyrivia.futureplaybd.activity;

import com.cyrivia.futureplaybd.R;

import app.listeners.WalletClickListener;
import app.listeners.ComponentDispatcher;

import androidx.core.view.ViewCompat;

import api.ApiClient;

import app.callback.ResponseHandler;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.measurement.MultiReplyHandler;

import androidx.appcompat.app.AppCompatActivity;

import util.ApiKeys;

import java.util.HashMap;
import java.util.WeakHashMap;

import config.AppConstants;

public class WalletActivity extends AppCompatActivity {
    public ImageView backButton;
    /**
     * Set in onCreate and used as the post context in loadWalletBalance. Unlike TopPlayerActivity
     * and TransactionhistoryActivity, this field is per instance, not static.
     */
    public WalletActivity instance;
    public TextView titleView;
    public TextView balanceView;
    public CardView addMoneyCard, withdrawCard, transferCard, historyCard;

    public String userName, userPhone, userEmail;

    public static final int RESULT_NONE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_wallet);
        View walletMainLayout = findViewById(R.id.main);
        ComponentDispatcher insetsListener = new ComponentDispatcher(2);
        ViewCompat.setOnApplyWindowInsetsListener(walletMainLayout, insetsListener);

        AppConstants.applyTheme(this);

        instance = this;

        // Initialize views
        backButton    = findViewById(R.id.returnButton);
        titleView     = findViewById(R.id.titleView);
        addMoneyCard  = findViewById(R.id.addMoneyCard);
        withdrawCard  = findViewById(R.id.withdrawCard);
        transferCard  = findViewById(R.id.btnTransfer);
        historyCard   = findViewById(R.id.transactionButton);
        balanceView   = findViewById(R.id.balanceText);

        titleView.setText(getString(R.string.my_wallet));

        // Set click listeners
        backButton.setOnClickListener(new WalletClickListener(this, 0));
        addMoneyCard.setOnClickListener(new WalletClickListener(this, 1));
        withdrawCard.setOnClickListener(new WalletClickListener(this, 2));
        transferCard.setOnClickListener(new WalletClickListener(this, 3));
        historyCard.setOnClickListener(new WalletClickListener(this, 4));

        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.pref_name), MODE_PRIVATE);
        // A missing token becomes the empty string and is still sent.
        String userToken = sharedPreferences.getString(AppConstants.USER_TOKEN_KEY, "");

        // Any exception from building or posting the request is rethrown unchecked, which crashes
        // onCreate instead of showing an error.
        try { loadWalletBalance(userToken); } catch (Exception e) { throw new RuntimeException(e); }

        // Three separate posts go out, one per payment type, and each MultiReplyHandler is given
        // its own type string along with this activity.
        loadPaymentMethods(AppConstants.TYPE_BANK);
        loadPaymentMethods(AppConstants.TYPE_UPI);
        loadPaymentMethods(AppConstants.TYPE_WALLET);

    }

    /**
     * Sends only ACTION_KEY with ACTION_VALUE plus the type, with no user token or API key.
     */
    public final void loadPaymentMethods(String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put(AppConstants.ACTION_KEY, AppConstants.ACTION_VALUE);
        params.put(AppConstants.TYPE_KEY, type);

        ApiClient.post(this, AppConstants.PAYMENT_METHODS_URL, params, new MultiReplyHandler(this, type, 10, false));
    }

    /**
     * Posts the user token and API key to WALLET_BALANCE_URL, and the ResponseHandler is given
     * this activity.
     */
    public final void loadWalletBalance(String userToken) {
        String apiKeys      = ApiKeys.getKey("DEV: Example Studio Inc");

        HashMap<String, String> requestField = new HashMap<>();
        requestField.put(AppConstants.USER_TOKEN_KEY, userToken);
        requestField.put(AppConstants.API_KEY, apiKeys);

        ApiClient.post(instance, AppConstants.WALLET_BALANCE_URL, requestField, new ResponseHandler(15, this));
    }

    @Override
    public final void onResume() {
        // The token is read again on each resume, so a token changed while this screen was paused
        // is picked up.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.pref_name), MODE_PRIVATE);
        String userToken = sharedPreferences.getString(AppConstants.USER_TOKEN_KEY, "");

        // Together with the call in onCreate, a fresh launch sends the balance request twice.
        try { loadWalletBalance(userToken); } catch (Exception e) { throw new RuntimeException(e); }
        super.onResume();
    }
}
