package util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cyrivia.futureplaybd.R;
import com.cyrivia.futureplaybd.activity.MainActivity;
import com.cyrivia.futureplaybd.activity.SignIn;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiCallback;
import app.listeners.PasswordVerifyCallback;
import app.listeners.VolleyResponseListener;
import app.listing.CardHost;
import app.listing.MatchAdapter;
import app.listing.MatchJoinClickListener;
import config.AppConstants;
import model.MatchInfo;

/**
 * Reply handler merged over three jobs. Kind 6 is the sign-in user-name step: it looks up the IP
 * and goes on with PasswordVerifyCallback. Kind 5 is the password step: it stores the user's id and
 * opens MainActivity. Kind 8 is a match card's purchase count (owner MatchAdapter, data the
 * MatchInfo, extra the CardHost).
 */
public final class MultiReplyCallback implements ApiCallback {
    public final int kind;
    public final Object owner;
    // The same first argument, under the name the card listeners read.
    public final Object adapter;
    public final Object data;
    /**
     * For kind 6 this is the user name, which the kind 5 step stores as user_name.
     */
    public final Object extra;

    /**
     * flag is not kept; kind alone selects the job.
     */
    public MultiReplyCallback(Object owner, Object data, Object extra, int kind, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.adapter = owner;
        this.data = data;
        this.extra = extra;
    }

    /** The sign-in screen: the owner of kind 6, and the owner's owner for kind 5. */
    private SignIn signIn() {
        // Kind 5 must be built with the kind 6 callback as its owner, or this cast fails.
        return (SignIn) (this.kind == 5 ? ((MultiReplyCallback) this.owner).owner : this.owner);
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (this.kind) {
            case 8:
                // Kind 8 never touches the sign-in screen, so it skips the success handling below.
                showPurchases(response);
                return;
            default:
                try {
                    // A missing success counts as failure, and the message is shown on the sign-in
                    // screen.
                    if (!response.optBoolean("success")) {
                        showFailure(response.optString("message"));
                        return;
                    }
                    // A missing user_id throws, and the catch shows the exception text as the
                    // failure.
                    String userId = String.valueOf(response.getInt("user_id"));
                    if (this.kind == 6) {
                        // The password step waits for the public IP; a failed lookup gives "Unknown".
                        SignIn signIn = signIn();
                        PasswordVerifyCallback next = new PasswordVerifyCallback(this, (String) this.data, (String) this.extra, userId);
                        // The first listener takes the reply and the second the error; both hand
                        // over to next.
                        StringRequest request = new StringRequest(Request.Method.GET, "https://api.ipify.org?format=json",
                                new VolleyResponseListener(next, 0), new VolleyResponseListener(next, 1));
                        // Each sign-in attempt gets a new request queue, bound to the sign-in
                        // screen.
                        Volley.newRequestQueue(signIn).add(request);
                        return;
                    }
                    SignIn signIn = signIn();
                    // Every screen reads the user from this file and key; logout clears them.
                    signIn.getSharedPreferences(signIn.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                            .putString(AppConstants.KEY_USER, userId)
                            .putString("user_name", (String) ((MultiReplyCallback) this.owner).extra)
                            .apply();
                    signIn.progressBar.setVisibility(View.GONE);
                    Intent intent = new Intent(signIn, MainActivity.class);
                    // Clears the task so that back does not return to sign-in.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    signIn.startActivity(intent);
                    signIn.finish();
                } catch (JSONException e) {
                    showFailure(e.getMessage());
                }
        }
    }

    @Override
    public void onError(String error) {
        // A failed purchase count is only logged, and the card keeps its earlier text.
        if (this.kind == 8) {
            Log.e("PurchaseNum", "API Error: " + error);
            return;
        }
        // Kinds 5 and 6 show connection errors on the sign-in screen.
        showFailure("Failed to connect: " + error);
    }

    private void showFailure(String message) {
        SignIn signIn = signIn();
        signIn.progressBar.setVisibility(View.GONE);
        signIn.errorText.setVisibility(View.VISIBLE);
        signIn.errorText.setText(message);
        Toast.makeText(signIn, message, Toast.LENGTH_SHORT).show();
    }

    /** Fills the card's prize, fee and joined count; a joined player's button opens the room dialog. */
    private void showPurchases(JSONObject response) {
        MatchAdapter adapter = (MatchAdapter) this.owner;
        MatchInfo match = (MatchInfo) this.data;
        CardHost card = (CardHost) this.extra;
        // On failure the card is left unfilled, prize and fee included.
        if (!response.optBoolean("success")) {
            Log.d("PurchaseNum", response.optString("message"));
            return;
        }
        // A missing purchase_num reads as 0, so the bar shows empty.
        int joined = response.optInt("purchase_num");
        String status = response.optString("status");
        String tk = " " + adapter.context.getString(R.string.TK);
        card.winSpot.setText(match.winnerPrize + tk);
        card.entryFee.setText(match.entryFee + tk);
        card.progressBar.setMax(match.playerLimit);
        card.progressBar.setProgress(joined);
        // Example: 12 joined of a limit of 48 shows "12/48".
        card.status.setText(joined + "/" + match.playerLimit);
        // An exact match on the reply's status text; any other text leaves the join button as it
        // was.
        if (status.equals("You are a participate")) {
            card.joinText.setText(adapter.context.getString(R.string.joined));
            card.joinButton.setOnClickListener(new MatchJoinClickListener(this, status, card, match));
        }
    }
}
