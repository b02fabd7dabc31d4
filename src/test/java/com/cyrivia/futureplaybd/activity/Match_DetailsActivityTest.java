/*
 * The signed-in user joins match 101 through the server. The test then opens the live list on the
 * matches tab, taps the first of its two cards and checks the details screen. Values taken from
 * the card are checked at once. The rules text and the player list arrive later, so the test waits
 * for both before checking the first listed player's name and user name.
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.listing.CardHost;
import app.listing.RankHolder;

public class Match_DetailsActivityTest extends AppTest {
    @Test
    public void cardOpensDetailsWithItsValuesTheRulesAndThePlayers() throws Exception {
        int alice = signedIn("alice");
        serverPost("matches/join_match", "user_id", "" + alice, "match_id", "101", "player_name_1", "Alpha");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tabLabelFour);
        click(main, R.id.cardLive);
        RecyclerView list = main.findViewById(R.id.matchRecyclerView);
        // Waiting for exactly two rows makes sure the tap below lands on the live list's first
        // card.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        ((CardHost) row(list, 0)).cardView.performClick();

        Match_DetailsActivity details = (Match_DetailsActivity) launch(nextStarted());
        // The nine shown values are joined with "|", so a failure prints all of them in one
        // message.
        assertEquals("01 Jan 2030, 08:00 PM|Mobile|Running|20|Solo|20TK|500|500TK|20TK",
                String.join("|", details.dateText.getText(), details.resultText.getText(), details.statusValueText.getText(),
                        details.entryFeeText.getText(), details.matchTypeText.getText(), details.refundText.getText(),
                        details.prizeText.getText(), details.winText.getText(), details.costText.getText()));
        assertEquals(details.getString(R.string.team_unavailable), details.teamsText.getText().toString());
        waitFor(() -> details.detailsText.length() > 0 && Match_DetailsActivity.matchList.getAdapter() != null);
        assertEquals("brMatch", details.statusText.getText().toString());
        assertTrue(details.detailsText.getText().toString().startsWith("Battle royale"));
        // matchList is a static field of the activity and is read here without an instance.
        RankHolder player = (RankHolder) row(Match_DetailsActivity.matchList, 0);
        assertEquals("1. Alpha|username: alice", player.titleText.getText() + "|" + player.username.getText());
    }
}
