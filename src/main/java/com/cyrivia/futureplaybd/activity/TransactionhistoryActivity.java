/*
 * Shows the user's add-money or withdraw history in one RecyclerView, with two tab cards to switch
 * between them. onCreate builds the views and wires TransactionHistoryClickListener to the back
 * button (0), the add-money tab (1) and the withdraw tab (2). It then stores the activity and two
 * new item lists in static fields and loads the add-money tab. loadHistory shows the spinner,
 * reads the stored user token, and posts it with the API key to the endpoint chosen by the tab
 * label. setTabColors resets both tab labels, since loadHistory highlights only one.
 */
package com.cyrivia.futureplaybd.activity;

import com.cyrivia.futureplaybd.R;

import app.listeners.ComponentDispatcher;
import app.listeners.TransactionHistoryClickListener;

import androidx.core.view.ViewCompat;

import app.listing.ListAdapter;

import api.ApiClient;

import app.helpers.ValueFactory;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.appcompat.app.AppCompatActivity;

import util.ApiKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

import config.AppConstants;

import provider.DefaultStringProvider;

public class TransactionhistoryActivity extends AppCompatActivity {

    public ImageView backButton;
    public TextView titleView;
    public CardView addMoneyTab, withdrawTab;
    public TextView addMoneyTabText, withdrawTabText;

    /**
     * These are static so code outside the activity can toggle the loading, empty and list views,
     * and each onCreate rebinds them to the newest layout.
     */
    public static RecyclerView historyList;
    public static LottieAnimationView loadingView;
    public static LinearLayout emptyView;

    public static TransactionhistoryActivity instance;
    /**
     * Both lists are created empty again in every onCreate, so entries held from an earlier
     * instance are dropped.
     */
    public static ArrayList addMoneyItems;
    public static ArrayList withdrawItems;
    public static ListAdapter addMoneyAdapter;
    public static ListAdapter withdrawAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_transactionhistory);
        View transactionhistoryLayout = findViewById(R.id.main);
        ComponentDispatcher insetsListener = new ComponentDispatcher(0);
        ViewCompat.setOnApplyWindowInsetsListener(transactionhistoryLayout, insetsListener);

        AppConstants.applyTheme(this);

        backButton = findViewById(R.id.returnButton);
        titleView = findViewById(R.id.titleView);
        addMoneyTab = findViewById(R.id.addMoneyButton);
        addMoneyTabText = findViewById(R.id.addMoneyText);
        withdrawTab = findViewById(R.id.withdrawButton);
        withdrawTabText = findViewById(R.id.withdrawText);

        // Set click listeners
        backButton.setOnClickListener(new TransactionHistoryClickListener(this, 0));
        addMoneyTab.setOnClickListener(new TransactionHistoryClickListener(this, 1));
        withdrawTab.setOnClickListener(new TransactionHistoryClickListener(this, 2));

        titleView.setText(getString(R.string.transaction_history));

        historyList = findViewById(R.id.recyclerView);
        loadingView = findViewById(R.id.loadingView);
        emptyView = findViewById(R.id.failedLayout);

        historyList.setLayoutManager(new LinearLayoutManager(this));

        // This must be set before loadHistory, which posts with instance as its context.
        instance = this;
        addMoneyItems = new ArrayList<>();
        withdrawItems = new ArrayList<>();

        // Add-money is the default tab, and this label must match the literal compared in
        // loadHistory exactly.
        loadHistory(addMoneyTabText, "Add Money");
    }

    /**
     * tabText picks the request by an exact, case-sensitive match on "Add Money" or "Withdraw".
     * Any other value sends nothing but still shows the spinner and highlights textView, and a
     * null tabText throws NullPointerException.
     */
    public final void loadHistory(TextView textView, String tabText) {
        // Starts in the loading state, with the spinner visible and the empty view and list
        // hidden.
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        historyList.setVisibility(View.GONE);

        if (tabText.equals("Add Money")) {
            try{
                String apiKeys = ApiKeys.getKey("DEV: Example Studio Inc");
                SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.pref_name), MODE_PRIVATE);
                // A missing token falls back to the empty string, so the request is still sent.
                String userToken = sharedPreferences.getString(AppConstants.USER_TOKEN_KEY, "");

                HashMap<String, String> requestField = new HashMap<>();
                requestField.put(AppConstants.API_KEY, apiKeys);
                requestField.put(AppConstants.OPTIONAL_FIELD, "");
                requestField.put(AppConstants.USER_TOKEN_KEY, userToken);

                // Add-money history goes to ADD_MONEY_URL with a DefaultStringProvider handler,
                // while the withdraw branch uses WITHDRAW_URL with a ValueFactory. Both send
                // OPTIONAL_FIELD empty.
                ApiClient.post(instance, AppConstants.ADD_MONEY_URL, requestField, new DefaultStringProvider(12));

            } catch (Exception e) {
                // A failure only logs the stack trace and shows the empty view.
                e.printStackTrace();
                emptyView.setVisibility(View.VISIBLE);
            }
        } else if (tabText.equals("Withdraw")) {
            loadingView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            historyList.setVisibility(View.GONE);

            try{
                String apiKeys = ApiKeys.getKey("DEV: Example Studio Inc");
                // Does the same as the add-money branch, but reads preferences through the static
                // instance.
                Context context = instance;
                SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.pref_name), MODE_PRIVATE);
                String userToken = sharedPreferences.getString(AppConstants.USER_TOKEN_KEY, "");

                HashMap<String, String> requestField = new HashMap<>();
                requestField.put(AppConstants.API_KEY, apiKeys);
                requestField.put(AppConstants.OPTIONAL_FIELD, "");
                requestField.put(AppConstants.USER_TOKEN_KEY, userToken);

                ApiClient.post(instance, AppConstants.WITHDRAW_URL, requestField, new ValueFactory(13));

            } catch (Exception e) {
                e.printStackTrace();
                emptyView.setVisibility(View.VISIBLE);
            }
        }

        // Update tab colors
        textView.setBackgroundColor(getResources().getColor(R.color.violet_200));
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Resets both tab labels to violet_channel with white text. loadHistory colours only the view
     * it is given, with violet_200, so the previously selected tab keeps its highlight until this
     * runs.
     */
    public final void setTabColors() {
        addMoneyTabText.setBackgroundColor(getResources().getColor(R.color.violet_channel));
        withdrawTabText.setBackgroundColor(getResources().getColor(R.color.violet_channel));
        addMoneyTabText.setTextColor(getResources().getColor(R.color.white));
        withdrawTabText.setTextColor(getResources().getColor(R.color.white));
    }


}
