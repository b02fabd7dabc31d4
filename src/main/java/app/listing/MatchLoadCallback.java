/*
 * Turns the reply to a match-player request into a list on screen. Each callback first hides the
 * loading animation. A successful reply has its "players" array parsed into ResultRecord objects,
 * and a MatchAdapter is then installed, or the empty view is shown. A failed reply, or a call to
 * onError, shows a short toast instead. The final mode field picks the branch for the object's
 * whole life: mode 0 reads a few fields per player, while any other mode reads the per-player
 * names, positions, kills, prizes and pay statuses.
 */
package app.listing;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiCallback;
import model.ResultRecord;

public final class MatchLoadCallback implements ApiCallback {
    // 0 parses the short player list, any other value the detailed one
    public final int mode;
    /**
     * Hidden at the start of every branch of both callbacks, before any parsing or toast.
     */
    public final LottieAnimationView animationView;
    /**
     * After a successful reply exactly one of recyclerView and emptyView is VISIBLE and the other
     * is GONE.
     */
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    /**
     * Used for the toasts and handed to the adapter for its own use.
     */
    public final Context context;

    public MatchLoadCallback(LottieAnimationView animationView, RecyclerView recyclerView, LinearLayout emptyView, Context context, int mode) {
        this.mode = mode;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.context = context;
    }

    @Override
    public final void onError(String error) {
        // Both modes hide the loading animation (8 is View.GONE) and show a short toast (duration 0
        // is Toast.LENGTH_SHORT).
        switch (this.mode) {
            case 0:
                this.animationView.setVisibility(View.GONE);
                // A null error still gives text, because Java string concatenation renders it as
                // "Error: null".
                String message = "Error: " + error;
                Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
                return;
            default:
                this.animationView.setVisibility(View.GONE);
                Toast.makeText(this.context, "Error: " + error, Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) {
        switch (this.mode) {
            case 0: {
                this.animationView.setVisibility(View.GONE);
                // optBoolean yields false when "success" is missing or not a boolean, so such a
                // reply goes to the toast branch.
                boolean success = response.optBoolean("success");
                Context context = this.context;
                if (success) {
                    final JSONArray players = response.optJSONArray("players");
                    final LinearLayout emptyView = this.emptyView;
                    final RecyclerView recyclerView = this.recyclerView;
                    // optJSONArray returns null when "players" is missing or is not an array; that
                    // case and a zero-length array both show the empty view and set no adapter, so
                    // an adapter set by an earlier reply stays attached but hidden.
                    if (players == null || players.length() <= 0) {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        return;
                    }
                    final ArrayList entries = new ArrayList();
                    for (int i = 0; i < players.length(); i++) {
                        try {
                            // getJSONObject throws JSONException for an element that is not an
                            // object; the catch logs it and drops only that element, so the list
                            // can be shorter than the array.
                            JSONObject playerJson = players.getJSONObject(i);
                            final ResultRecord playerEntry = new ResultRecord();
                            playerJson.optInt("id");
                            // optInt gives 0 and optString gives "" when a key is missing, so an
                            // incomplete player still produces a record.
                            playerEntry.userId = playerJson.optInt("user_id");
                            playerJson.optInt("match_id");
                            playerEntry.username = playerJson.optString("user_name");
                            playerEntry.name = playerJson.optString("name");
                            entries.add(playerEntry);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached whenever the array is non-empty, even if every element was dropped,
                    // in which case the list is shown with zero rows.
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    // This branch constructs the adapter with 1 and the detailed branch with 3.
                    // items and context are assigned before setAdapter, so the first bind already
                    // finds them.
                    final MatchAdapter adapter = new MatchAdapter(1);
                    adapter.items = entries;
                    adapter.context = context;
                    recyclerView.setAdapter(adapter);
                    return;
                }
                // optString without a fallback gives "" when "message" is absent, so the toast can
                // be empty here, unlike the detailed branch.
                Toast.makeText(context, response.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                this.animationView.setVisibility(View.GONE);
                boolean success = response.optBoolean("success");
                Context context = this.context;
                if (success) {
                    final JSONArray players = response.optJSONArray("players");
                    final LinearLayout emptyView = this.emptyView;
                    final RecyclerView recyclerView = this.recyclerView;
                    if (players == null || players.length() <= 0) {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        return;
                    }
                    final ArrayList entries = new ArrayList();
                    for (int j = 0; j < players.length(); j++) {
                        // optJSONObject returns null for a non-object element, so such elements
                        // are skipped silently, with no stack trace as in mode 0.
                        JSONObject playerJson = players.optJSONObject(j);
                        if (playerJson != null) {
                            final ResultRecord playerEntry = new ResultRecord();
                            playerJson.optInt("id");
                            playerEntry.userId = playerJson.optInt("user_id");
                            playerJson.optInt("match_id");
                            playerEntry.username = playerJson.optString("user_name");
                            playerEntry.name = playerJson.optString("name");
                            // playerSlot is filled from "player_number"; optInt makes it 0 when
                            // absent.
                            playerEntry.playerSlot = playerJson.optInt("player_number");
                            playerJson.optString("im_from");
                            playerJson.optString("entry_type");
                            playerJson.optDouble("total_entry_fee");
                            // Four name slots are read on every record, whether or not the entry
                            // uses them; missing ones become "".
                            playerEntry.player1Name = playerJson.optString("player_name_1");
                            playerEntry.player2Name = playerJson.optString("player_name_2");
                            playerEntry.player3Name = playerJson.optString("player_name_3");
                            playerEntry.player4Name = playerJson.optString("player_name_4");
                            playerJson.optDouble("before_purchase_balance");
                            playerJson.optDouble("after_purchase_balance");
                            playerJson.optDouble("pay_amount");
                            playerJson.optString("tnx_number");
                            playerJson.optDouble("won_amount");
                            playerJson.optString("status");
                            playerJson.optString("note");
                            playerJson.optString("created");
                            // Positions are kept as text, while kills are parsed as ints and
                            // default to 0.
                            playerEntry.player1Position = playerJson.optString("player_1_position");
                            playerEntry.player2Position = playerJson.optString("player_2_position");
                            playerEntry.player3Position = playerJson.optString("player_3_position");
                            playerEntry.player4Position = playerJson.optString("player_4_position");
                            playerEntry.player1Kills = playerJson.optInt("player_1_kill");
                            playerEntry.player2Kills = playerJson.optInt("player_2_kill");
                            playerEntry.player3Kills = playerJson.optInt("player_3_kill");
                            playerEntry.player4Kills = playerJson.optInt("player_4_kill");
                            playerJson.optInt("player_1_edited");
                            playerJson.optInt("player_2_edited");
                            playerJson.optInt("player_3_edited");
                            playerJson.optInt("player_4_edited");
                            playerJson.optString("pay_status");
                            playerJson.optString("request_by");
                            playerJson.optString("request_time");
                            playerJson.optString("accept_time");
                            playerJson.optString("updated_at");
                            // Prize values are kept as strings: optString turns a JSON number such
                            // as 50 into "50", so the adapter receives text rather than numbers.
                            playerEntry.perKillPrize = playerJson.optString("per_kill");
                            playerEntry.winnerPrize = playerJson.optString("first_prize");
                            playerEntry.position2Prize = playerJson.optString("second_prize");
                            playerEntry.position3Prize = playerJson.optString("third_prize");
                            playerEntry.position4Prize = playerJson.optString("fourth_prize");
                            playerEntry.position5Prize = playerJson.optString("fifth_prize");
                            // refundAmount takes the value of "entry_fee".
                            playerEntry.refundAmount = playerJson.optString("entry_fee");
                            // Each of the four pay statuses is a string, "" when its key is
                            // absent.
                            playerEntry.player1PaidStatus = playerJson.optString("player_pay_1");
                            playerEntry.player2PaidStatus = playerJson.optString("player_pay_2");
                            playerEntry.player3PaidStatus = playerJson.optString("player_pay_3");
                            playerEntry.player4PaidStatus = playerJson.optString("player_pay_4");
                            entries.add(playerEntry);
                        }
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    final MatchAdapter adapter = new MatchAdapter(3);
                    adapter.items = entries;
                    adapter.context = context;
                    recyclerView.setAdapter(adapter);
                    return;
                }
                // Falls back to "Something went wrong!" when the reply has no "message".
                Toast.makeText(context, response.optString("message", "Something went wrong!"), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
