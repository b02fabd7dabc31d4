/*
 * Drives the withdraw form. Three listeners act as a radio group over the bank, UPI and wallet
 * options, and the submit listener checks the form and posts the request. The chosen method lives
 * only in the option views' selected state, which submit reads back. Checks run in the order
 * method, amount, balance, account, and the first failure stops with a message.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.cyrivia.futureplaybd.R;
import com.cyrivia.futureplaybd.activity.WithdrawActivity;

import java.util.HashMap;

import api.ApiClient;
import app.dispatch.CallbackHandler;
import config.AppConstants;
import util.ApiKeys;

/**
 * Withdraw screen: 0, 1 and 2 pick the bank, UPI or wallet method (TYPE_BANK, TYPE_UPI,
 * TYPE_WALLET); 3 checks the amount against the withdrawable balance (kept in selectedMethod) and
 * the account, then sends the request, whose reply CallbackHandler kind 14 handles.
 */
public final class WithdrawClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;
    public final int kind;

    public WithdrawClickListener(WithdrawActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        WithdrawActivity activity = this.activity;
        switch (kind) {
            case 0:
            case 1:
            case 2:
                // The array order matches kinds 0, 1 and 2, so kind 1 selects UPI at full opacity
                // and dims the other two to half.
                View[] options = {activity.bankOption, activity.upiOption, activity.walletOption};
                for (int i = 0; i < options.length; i++) {
                    options[i].setSelected(i == kind);
                    options[i].setAlpha(i == kind ? 1f : 0.5f);
                }
                break;
            default:
                // The first selected option wins; with none selected the method is empty and the
                // request is refused below.
                String method = activity.bankOption.isSelected() ? AppConstants.TYPE_BANK
                        : activity.upiOption.isSelected() ? AppConstants.TYPE_UPI
                        : activity.walletOption.isSelected() ? AppConstants.TYPE_WALLET : "";
                String amount = activity.amountInput.getText().toString().trim();
                String account = activity.accountInput.getText().toString().trim();
                if (method.isEmpty()) {
                    Toast.makeText(activity, "Select a withdraw method", Toast.LENGTH_SHORT).show();
                    return;
                }
                double value;
                try {
                    // Text that isn't a number, such as an empty field or "12a", becomes 0 and so
                    // fails the next check.
                    value = Double.parseDouble(amount);
                } catch (NumberFormatException e) {
                    value = 0;
                }
                if (value <= 0) {
                    activity.amountInput.requestFocus();
                    activity.amountInput.setError("Enter the amount");
                    return;
                }
                // An amount of 500 against a balance of 300 shows the error layout and stops;
                // exactly 300 passes.
                if (value > activity.selectedMethod) {
                    activity.errorLayout.setVisibility(View.VISIBLE);
                    activity.amountInput.requestFocus();
                    activity.amountInput.setError("More than your withdrawable balance");
                    return;
                }
                // Hides an error layout left from an earlier over-balance attempt.
                activity.errorLayout.setVisibility(View.GONE);
                if (account.isEmpty()) {
                    activity.accountInput.requestFocus();
                    activity.accountInput.setError("Enter the account number");
                    return;
                }
                activity.progressBar.setVisibility(View.VISIBLE);
                SharedPreferences prefs = activity.getSharedPreferences(activity.getString(R.string.pref_name), Context.MODE_PRIVATE);
                HashMap<String, String> params = new HashMap<>();
                params.put(AppConstants.API_KEY, ApiKeys.getKey("DEV: Example Studio Inc"));
                // With no saved token, the empty string is sent.
                params.put(AppConstants.USER_TOKEN_KEY, prefs.getString(AppConstants.USER_TOKEN_KEY, ""));
                // The trimmed text is sent as typed, not the parsed number.
                params.put(AppConstants.KEY_AMOUNT, amount);
                params.put(AppConstants.KEY_PHONE, account);
                params.put(AppConstants.METHOD_PARAM, method);
                ApiClient.post(activity.instance, AppConstants.WITHDRAW_REQUEST_URL, params, new CallbackHandler(14, activity));
                break;
        }
    }
}
