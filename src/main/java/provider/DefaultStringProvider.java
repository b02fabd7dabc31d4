/*
 * Serves as a reply callback whose kind picks the job, and as a Provider whose get returns the
 * same constant string whatever the kind. Kind 11 only logs. Any other kind fills
 * TransactionhistoryActivity's static list from the reply, gives it to a new adapter, and shows
 * either the list or the empty view. The activity's static views and instance must be set before a
 * reply arrives.
 */
package provider;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cyrivia.futureplaybd.activity.TransactionhistoryActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Provider;

import api.ApiCallback;
import app.listing.ListAdapter;
import model.Payment;

/**
 * Kind 11 takes the welcome-mail reply, kind 12 the add-money history shown in
 * TransactionhistoryActivity; as a Provider, get() gives the transport event store's name.
 */
public final class DefaultStringProvider implements ApiCallback, Provider {
    public final int kind;

    public DefaultStringProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return "com.google.android.datatransport.events";
    }

    @Override
    public void onResponse(JSONObject response) {
        if (kind == 11) {
            Log.d("WelcomeMail", response.optBoolean("success") + " " + response.optString("message"));
            return;
        }
        // Hidden before parsing, so the spinner goes away on success, on failure and on a JSON
        // error alike.
        TransactionhistoryActivity.loadingView.setVisibility(View.GONE);
        try {
            // The empty view is the default and is swapped for the list only when at least one
            // payment was read, so success with an empty data array, or success false, shows the
            // empty view.
            View shown = TransactionhistoryActivity.emptyView;
            if (response.getBoolean("success")) {
                JSONArray data = response.getJSONArray("data");
                // Cleared first, so a reload does not repeat the rows.
                TransactionhistoryActivity.addMoneyItems.clear();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    Payment payment = new Payment();
                    // getDouble and getString throw on a missing amount or created, sending the
                    // reply to the catch; the opt reads give "" instead.
                    payment.amount = item.getDouble("amount");
                    payment.title = item.optString("title");
                    payment.date = item.getString("created");
                    payment.status = item.optString("status");
                    payment.method = item.optString("method");
                    TransactionhistoryActivity.addMoneyItems.add(payment);
                }
                if (!TransactionhistoryActivity.addMoneyItems.isEmpty()) {
                    ListAdapter adapter = new ListAdapter(0);
                    adapter.context = TransactionhistoryActivity.instance;
                    adapter.items = TransactionhistoryActivity.addMoneyItems;
                    TransactionhistoryActivity.addMoneyAdapter = adapter;
                    TransactionhistoryActivity.historyList.setAdapter(adapter);
                    shown = TransactionhistoryActivity.historyList;
                }
            }
            shown.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            Log.e("AddMoneyHistory", "JSON Error: " + e.getMessage());
            TransactionhistoryActivity.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String error) {
        if (kind == 11) {
            Log.e("WelcomeMail", "API Error: " + error);
            return;
        }
        // Same as the JSON-error path: the spinner goes off and the empty view comes on, with a
        // toast of the error text added.
        TransactionhistoryActivity.loadingView.setVisibility(View.GONE);
        Toast.makeText(TransactionhistoryActivity.instance, "Error: " + error, Toast.LENGTH_SHORT).show();
        TransactionhistoryActivity.emptyView.setVisibility(View.VISIBLE);
    }
}
