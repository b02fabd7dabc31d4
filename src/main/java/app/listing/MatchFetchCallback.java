/*
 * Turns an API reply into the list shown on screen. When type is 0, each entry in "matches"
 * becomes a MatchInfo for a MatchAdapter(0). Any other type turns each entry in "data" into an
 * EntryRecord for a MatchAdapter(2). Every response or error hides the loader first. Then the list
 * is shown if it has entries, or the error layout is shown if the reply failed or was empty.
 * Parsed entries are added to the caller's list, which is not cleared here, and the adapter uses
 * that same list.
 */
package app.listing;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.EntryRecord;
import model.MatchInfo;

public final class MatchFetchCallback implements api.ApiCallback {

    /**
     * Chooses the parsing branch. 0 means match listings, and any other value means entry records.
     */
    public final int type;
    public final LottieAnimationView loader;
    /**
     * A raw list shared with the adapter. It holds MatchInfo or EntryRecord objects, depending on
     * type.
     */
    public final ArrayList items;
    public final Context context;
    public final LinearLayout errorLayout;
    public final RecyclerView recycler;

    public MatchFetchCallback(LottieAnimationView loader, ArrayList items, Context context, RecyclerView recycler, LinearLayout errorLayout, int nType) {
        this.type = nType;
        this.loader = loader;
        this.items = items;
        this.context = context;
        this.recycler = recycler;
        this.errorLayout = errorLayout;
    }

    @Override
    public final void onError(String errorMessage) {
        // Both branches do the same thing: hide the loader and list, show the error layout, log
        // the message and show a short toast.
        switch (type) {
            case 0:
                loader.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                this.recycler.setVisibility(View.GONE);

                Log.e("GlobalMatchHelper", "API Failed: " + errorMessage);
                Toast.makeText(this.context, "Failed to fetch data: " + errorMessage, Toast.LENGTH_SHORT).show();
                return;
            default:
                loader.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                this.recycler.setVisibility(View.GONE);

                Log.e("GlobalMatchHelper", "API Failed: " + errorMessage);
                Toast.makeText(this.context, "Failed to fetch data: " + errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        int i = 0;
        switch (this.type) {
            case 0:
                JSONArray arr;
                ArrayList items = this.items;
                RecyclerView recycler = this.recycler;
                // This is the error layout under another name. It is shown when type 0 has nothing
                // to list or fails to parse.
                View matchLayout = this.errorLayout;

                loader.setVisibility(View.GONE);

                Log.d("GlobalMatchHelper", jSONObject.toString());
                try {
                    // optBoolean returns false when "success" is missing or is not a boolean. The
                    // reply then skips the list and reaches the error layout below.
                    if (jSONObject.optBoolean("success")) {
                        arr = jSONObject.optJSONArray("matches");

                        // A success response without a "matches" array counts as an empty list,
                        // so the error layout is shown.
                        int len = arr == null ? 0 : arr.length();
                        for (int k = i; k < len; k++) {
                            // getJSONObject throws JSONException if the element is not an object.
                            // The catch below then shows the error layout and sets no adapter, but
                            // entries added before the failure stay in the list.
                            JSONObject matchObj = arr.getJSONObject(k);

                            MatchInfo match = new MatchInfo();
                            // Missing fields fall back to defaults, so a match without "match_id"
                            // gets id -1 and one without "match_name" gets the title "Untitled".
                            match.id = matchObj.optInt("match_id", -1);
                            match.type = matchObj.optString("match_type", "Unknown");
                            match.title = matchObj.optString("match_name", "Untitled");
                            match.date = matchObj.optString("date", "N/A");
                            match.time = matchObj.optString("time", "N/A");
                            matchObj.optString("group_link", "");
                            matchObj.optString("im_from", "");
                            match.winnerPrize = matchObj.optString("winner_prize", "0");
                            match.entryFee = matchObj.optString("entry_fee", "0");
                            match.playerLimit = matchObj.optInt("player_limit", 0);
                            match.perKill = matchObj.optString("per_kill", "0");
                            matchObj.optString("first_prize", "0");
                            match.secondPrize = matchObj.optString("second_prize", "0");
                            match.thirdPrize = matchObj.optString("third_prize", "0");
                            match.fourthPrize = matchObj.optString("fourth_prize", "0");
                            match.fifthPrize = matchObj.optString("fifth_prize", "0");
                            match.mode = matchObj.optString("version", "Unknown");
                            match.map = matchObj.optString("map", "Unknown");
                            match.status = matchObj.optString("status", "Unknown");
                            match.roomId = matchObj.optString("room_id", "");
                            match.roomPass = matchObj.optString("room_pass", "");
                            // room comes from the "type" key, which is separate from "match_type"
                            // above.
                            match.room = matchObj.optString("type", "");
                            items.add(match);
                        }

                        // The adapter is set even when no matches were parsed. An empty list then
                        // leaves the recycler hidden and shows the error layout.
                        MatchAdapter matchAdapter = new MatchAdapter(0);
                        matchAdapter.items = items;
                        matchAdapter.context = this.context;
                        recycler.setAdapter(matchAdapter);

                        // Returning here keeps the error layout hidden once the list has entries.
                        if (!items.isEmpty()) {
                            recycler.setVisibility(View.VISIBLE);
                            return;
                        }
                    }

                    matchLayout.setVisibility(View.VISIBLE);

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("GlobalMatchHelper", e.getMessage());

                    matchLayout.setVisibility(View.VISIBLE);
                }
                return;

            default:
                EntryRecord rec;

                loader.setVisibility(View.GONE);
                Log.d("GlobalMatchHelper", jSONObject.toString());

                if (jSONObject.optBoolean("success")) {
                    arr = jSONObject.optJSONArray("data");

                    // A missing or empty "data" array is treated like a failed reply and falls
                    // through to the error layout.
                    if (arr != null && arr.length() > 0) {
                        for (int k = i; k < arr.length(); k++) {
                            JSONObject obj = arr.optJSONObject(k);
                            rec = new EntryRecord();

                            // Only matchId, matchType, entryAmount, refundAmount, date and time
                            // are kept on the record.
                            obj.optInt("id");
                            String.valueOf(obj.optInt("user_id"));
                            rec.matchId = obj.optString("match_id");
                            rec.matchType = obj.optString("im_from");
                            obj.optString("entry_type");
                            obj.optDouble("total_entry_fee");
                            obj.optString("player_name_1");
                            obj.optString("player_name_2");
                            obj.optString("player_name_3");
                            obj.optString("player_name_4");
                            obj.optDouble("before_purchase_balance");
                            obj.optDouble("after_purchase_balance");
                            // optDouble returns NaN when "pay_amount" is missing, and the cast to
                            // float keeps it as NaN.
                            rec.entryAmount = (float) obj.optDouble("pay_amount");
                            obj.optString("tnx_number");
                            obj.optString("pay_date_time");
                            // The "won_amount" value is stored as refundAmount.
                            rec.refundAmount = (float) obj.optDouble("won_amount");
                            obj.optString("status");
                            obj.optString("note");
                            obj.optString("created");
                            rec.date = obj.optString("match_date");
                            rec.time = obj.optString("match_time");

                            this.items.add(rec);
                        }

                        // Adapter type 2 is the one given entry records, while type 0 is given
                        // match listings.
                        MatchAdapter matchAdapter2 = new MatchAdapter(2);
                        matchAdapter2.items = this.items;
                        matchAdapter2.context = this.context;

                        this.recycler.setAdapter(matchAdapter2);
                        this.recycler.setVisibility(View.VISIBLE);
                        return;
                    }
                }

                // Reached when "success" is false or "data" is missing or empty.
                this.errorLayout.setVisibility(View.VISIBLE);
        }
    }
}
