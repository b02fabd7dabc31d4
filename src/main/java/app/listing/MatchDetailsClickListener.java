/*
 * Opens the match details screen for one row of the match list, copying the row's values into
 * public static fields of Match_DetailsActivity just before starting it. Some values are captured
 * as strings when the listener is built, some are read from the MatchInfo at click time, and the
 * type label is read from the row's view when clicked. Arguments map to screen fields by position,
 * not by name, as the assignments below show, so check each pair before reordering arguments.
 */
package app.listing;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyrivia.futureplaybd.activity.Match_DetailsActivity;

import model.MatchInfo;

public final class MatchDetailsClickListener implements View.OnClickListener {
    public final String matchTitle;
    public final String matchTime;
    public final String matchMode;
    public final MatchInfo match;
    public final String matchType;
    public final String entryFee;
    public final String prize;
    public final CardHost viewHolder;
    public final MatchAdapter host;

    public MatchDetailsClickListener(MatchAdapter adapter, String matchTitle, String matchTime, String matchMode, MatchInfo match, String matchType, String entryFee, String prize, CardHost viewHolder) {
        this.host = adapter;
        this.matchTitle = matchTitle;
        this.matchTime = matchTime;
        this.matchMode = matchMode;
        this.match = match;
        this.matchType = matchType;
        this.entryFee = entryFee;
        this.prize = prize;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        MatchAdapter adapter = this.host;
        // getClass throws NullPointerException if the adapter is null, before any field is
        // written.
        adapter.getClass();
        // The adapter's static match type is shared by every row.
        Match_DetailsActivity.playerName = MatchAdapter.matchType;
        Match_DetailsActivity.matchDate = this.matchTitle;
        Match_DetailsActivity.matchId = this.matchTime;
        Match_DetailsActivity.matchResult = this.matchMode;
        Match_DetailsActivity.matchStatus = this.match.status;
        Match_DetailsActivity.entryFee = this.match.entryFee;
        Match_DetailsActivity.matchPrize = this.matchType;
        Match_DetailsActivity.winAmount = this.match.winnerPrize;
        Match_DetailsActivity.entryCost = this.entryFee;
        Match_DetailsActivity.refundAmount = this.prize;
        // The row's type view must still be bound; its current text, not a copy taken at
        // construction, is what the screen gets.
        Match_DetailsActivity.matchType = this.viewHolder.type.getText().toString();
        MatchInfo matchInfo = this.match;
        Match_DetailsActivity.firstTeam = matchInfo.firstTeam;
        Match_DetailsActivity.secondTeam = matchInfo.secondTeam;
        Context context = adapter.context;
        context.startActivity(new Intent(context, Match_DetailsActivity.class));
    }
}
