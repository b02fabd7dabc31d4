/*
 * Handles clicks on match list rows by opening one of two screens and handing it the row's values
 * through public static fields of the target activity rather than Intent extras. The constructor
 * used fixes the kind: the one taking a MatchInfo gives kind 0, the one ending in a String gives
 * kind 1. The static fields are written just before startActivity, so they hold the values of the
 * last row clicked.
 */
package app.listing;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyrivia.futureplaybd.activity.GiveRewardByAdmin;
import com.cyrivia.futureplaybd.activity.JoinActivity;

import model.MatchInfo;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final MatchAdapter host;
    /**
     * Holds a MatchInfo for kind 0 and a String for kind 1; onClick casts it to match.
     */
    public final Object payload;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;
    public final String fifthValue;

    // Kind 0: opens JoinActivity for the given match.
    public ActionClickListener(MatchAdapter adapter, MatchInfo data, String one, String two, String three, String four, String five) {
        this.kind = 0;
        this.host = adapter;
        this.payload = data;
        this.firstValue = one;
        this.secondValue = two;
        this.thirdValue = three;
        this.fourthValue = four;
        this.fifthValue = five;
    }

    // Kind 1: opens GiveRewardByAdmin with the given values.
    public ActionClickListener(MatchAdapter adapter, String one, String two, String three, String four, String five, String data) {
        this.kind = 1;
        this.host = adapter;
        this.firstValue = one;
        this.secondValue = two;
        this.thirdValue = three;
        this.fourthValue = four;
        this.fifthValue = five;
        this.payload = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MatchAdapter adapter = this.host;
                // getClass only forces a NullPointerException if the adapter is null, before any
                // static field is written.
                adapter.getClass();
                // The match id is turned into text, e.g. id 42 becomes "42".
                JoinActivity.userName = String.valueOf(((MatchInfo) this.payload).id);
                // The match type comes from the adapter's static field, so every row hands over
                // the same value at click time.
                JoinActivity.userPhone = MatchAdapter.matchType;
                JoinActivity.planName = this.firstValue;
                JoinActivity.planPrice = this.secondValue;
                JoinActivity.durationText2 = this.thirdValue;
                JoinActivity.entryAmount = this.fourthValue;
                JoinActivity.joinStatus = this.fifthValue;
                JoinActivity.perPlayerFee = ((MatchInfo) this.payload).entryFee;
                Context context = adapter.context;
                context.startActivity(new Intent(context, JoinActivity.class));
                return;
            // Any kind other than 0 takes this branch.
            default:
                adapter = this.host;
                adapter.getClass();
                GiveRewardByAdmin.userId = this.firstValue;
                GiveRewardByAdmin.firstLabel = this.secondValue;
                GiveRewardByAdmin.secondLabel = this.thirdValue;
                GiveRewardByAdmin.thirdLabel = this.fourthValue;
                GiveRewardByAdmin.fourthLabel = this.fifthValue;
                // Here the payload is the last String given to the kind 1 constructor.
                GiveRewardByAdmin.fifthLabel = (String) this.payload;
                context = adapter.context;
                context.startActivity(new Intent(context, GiveRewardByAdmin.class));
        }
    }
}
