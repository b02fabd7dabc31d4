package app.home;

import android.util.Log;

import org.json.JSONObject;

import api.ApiCallback;

/**
 * Replies of the home tab's count requests: mode 0 (no user) shows the number of running matches,
 * mode 1 (with the user's id) shows the user's deposit, withdraw, bonus and referral totals.
 */
public final class MatchCountCallback implements ApiCallback {
    public final HomeFragment fragment;
    public final int mode;

    public MatchCountCallback(HomeFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // A missing "success" counts as false; the message is only logged, so the shown counts
        // stay as they were.
        if (!response.optBoolean("success")) {
            Log.d("MatchCount", response.optString("message"));
            return;
        }
        // Any mode other than 0 is read as the totals reply.
        if (mode == 0) {
            // A missing count shows as 0.
            fragment.statusText.setText(String.valueOf(response.optInt("live")));
            return;
        }
        // Amounts are truncated to whole units; a missing amount is NaN, which shows as 0.
        fragment.depositText.setText("\u09f3" + (int) response.optDouble("total_deposit"));
        fragment.withdrawText.setText("\u09f3" + (int) response.optDouble("total_withdraw"));
        fragment.bonusText.setText("\u09f3" + (int) response.optDouble("total_bonus"));
        fragment.referText.setText(String.valueOf(response.optInt("total_refer")));
    }

    @Override
    public final void onError(String error) {
        Log.e("MatchCount", "Mode " + mode + ": " + error);
    }
}
