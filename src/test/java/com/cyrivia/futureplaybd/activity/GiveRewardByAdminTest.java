/*
 * The first test builds a finished match on the stub server: two users join match 601, the match
 * status is set to Result, and a result is set for each player. It then goes from the results tab
 * through the match list to the results screen and checks every row and the winner footer. The
 * second test feeds a hand-made reply straight to MatchLoadCallback, with no network, to check a
 * prize when some prize fields are left out.
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.home.ResultsFragment;
import app.listing.CardHost;
import app.listing.MatchLoadCallback;
import app.listing.PrizeHolder;

public class GiveRewardByAdminTest extends AppTest {
    @Test
    public void resultCardOpensThePlayersWithKillsPositionAndPrizeAndTheWinnerFooter() throws Exception {
        int bob = server.createUser("bob", "secret12");
        int alice = signedIn("alice");
        // alice joins with two player names and bob with one, which gives the three rows checked
        // below.
        serverPost("matches/join_match", "user_id", "" + alice, "match_id", "601", "player_name_1", "Alpha", "player_name_2", "Ace");
        serverPost("matches/join_match", "user_id", "" + bob, "match_id", "601", "player_name_1", "Bravo");
        server.setMatchStatus(601, "Result");
        // The arguments are match, user, that user's player number, position text and kills, as
        // the expected rows show.
        server.setResult(601, alice, 1, "Winner", 4);
        server.setResult(601, alice, 2, "Position 2", 1);
        server.setResult(601, bob, 1, "", 3);

        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tabLabelTwo);
        ((ResultsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).typeCards[3].performClick();
        FragmentActivity screen = (FragmentActivity) launch(nextStarted());
        RecyclerView matches = screen.findViewById(R.id.matchRecyclerView);
        waitFor(() -> matches.getAdapter() != null);
        CardHost card = (CardHost) row(matches, 0);
        // A card for a finished match hides its live status.
        assertEquals(View.GONE, card.liveStatusLayout.getVisibility());
        card.cardView.performClick();

        GiveRewardByAdmin results = (GiveRewardByAdmin) launch(nextStarted());
        assertEquals("Free Friday #601", ((TextView) results.findViewById(R.id.titleView)).getText().toString());
        RecyclerView players = results.findViewById(R.id.recyclerView);
        waitFor(() -> players.getAdapter() != null);
        assertEquals(3, players.getAdapter().getItemCount());
        // The amounts fit a per-kill prize of 2 with first and second prizes of 100 and 50:
        // 100+4×2=108, 50+1×2=52, and 3×2=6 for no position.
        assertEquals("1 Alpha (alice) 4 Winner 108 TK", prizeRow(players, 0));
        assertEquals("2 Ace (alice) 1 Position 2 52 TK", prizeRow(players, 1));
        // The empty position text leaves two spaces between the kills and the amount.
        assertEquals("3 Bravo (bob) 3  6 TK", prizeRow(players, 2));
        // The footer fields are static on the results screen and show the winner's player name,
        // prize and kills.
        assertEquals("Alpha 108 TK 4", GiveRewardByAdmin.footerTextOne.getText() + " " + GiveRewardByAdmin.footerTextTwo.getText()
                + " " + GiveRewardByAdmin.footerTextThree.getText());
    }

    /** A player's row still shows its prize when the reply leaves out the prizes of unused positions. */
    @Test
    public void aRowShowsItsPrizeWhenUnusedPrizesAreLeftOut() throws Exception {
        // Only the first and second prizes are given; no field names any other position's prize.
        JSONObject player = new JSONObject().put("user_name", "alice").put("name", "Ace").put("player_number", 1)
                .put("player_1_position", "Position 2").put("player_1_kill", 1).put("per_kill", "2").put("first_prize", "100")
                .put("second_prize", "50");
        RecyclerView players = new RecyclerView(context);
        players.setLayoutManager(new LinearLayoutManager(context));
        new MatchLoadCallback(new LottieAnimationView(context), players, new LinearLayout(context), context, 1)
                .onResponse(new JSONObject().put("success", true).put("players", new JSONArray().put(player)));
        // Position 2 with 1 kill gives 50+1×2=52 even though the other prizes are missing.
        assertEquals("1 Ace (alice) 1 Position 2 52 TK", prizeRow(players, 0));
    }

    /**
     * Joins five texts with single spaces: status, title, kills, footer and amount. An empty text
     * shows up as a doubled space.
     */
    private static String prizeRow(RecyclerView list, int position) {
        PrizeHolder row = (PrizeHolder) row(list, position);
        return String.join(" ", row.statusText.getText(), row.titleText.getText(), row.kills.getText(), row.footerText.getText(),
                row.amountText.getText());
    }
}
