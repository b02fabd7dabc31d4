/*
 * Robolectric tests of the match list adapter, the results list and the match details screen.
 * Match cards are bound by hand through bound, so a later reload of the list can't recycle a card
 * while a test reads it. The tests check a card's text and its running countdown, the prize
 * dialog, what happens when a card is bound again, the results tab after a join, and a failed
 * player load. Time is advanced with the main looper's idleFor, which runs the countdown's posted
 * ticks.
 */
package app.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;
import com.cyrivia.futureplaybd.activity.MainActivity;
import com.cyrivia.futureplaybd.activity.Match_DetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MatchAdapterTest extends AppTest {
    private RecyclerView openMatchesTab() throws Exception {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tabLabelFour);
        RecyclerView list = main.findViewById(R.id.matchRecyclerView);
        // Waits until the first reply has placed at least one match in the list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void cardShowsTheMatchCountsDownAndOpensThePrizeDialog() throws Exception {
        signedIn("alice");
        CardHost card = bound(openMatchesTab(), 0);
        // The status text is filled later than the card's other fields, so the check waits for it.
        waitFor(() -> card.status.length() > 0);
        assertEquals("Solo Battle #101 01 Jan 2030, 08:00 PM Solo Mobile Bermuda 5 TPP 500 TK 20 TK 0/48 Join",
                String.join(" ", card.title.getText(), card.matchId.getText(), card.date.getText(), card.type.getText(),
                        card.mode.getText(), card.map.getText(), card.format.getText(), card.room.getText(),
                        card.winSpot.getText(), card.entryFee.getText(), card.status.getText(), card.joinText.getText()));
        String left = card.timer.getText().toString();
        // The countdown reads as hours, minutes and seconds until the match time.
        assertTrue(left, left.matches("\\d+h \\d+m \\d+s"));
        // Two seconds of looper time run the posted ticks, so the countdown text has to change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(left, card.timer.getText().toString());

        card.infoButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Solo Battle", text(dialog, R.id.info_title));
        // The prize dialog shows the winner, second and third prizes and the per-kill prize for
        // the bound match.
        assertEquals("Winner Prize 500 TK", text(dialog, R.id.info_winner));
        assertEquals("2nd Prize - 200 TK", text(dialog, R.id.info_second));
        assertEquals("3rd Prize - 100 TK", text(dialog, R.id.info_third));
        assertEquals("Per Kill: 5 TK", text(dialog, R.id.info_per_kill));
        dialog.findViewById(R.id.info_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aCardBoundAgainStopsTheOldCountdown() throws Exception {
        signedIn("alice");
        // Marks match 104 as running on the server, so its card shows the started text instead of
        // a countdown.
        server.setMatchStatus(104, "Running");
        RecyclerView list = openMatchesTab();
        MatchAdapter adapter = (MatchAdapter) list.getAdapter();
        CardHost card = bound(list, 0);
        int started = 0;
        // Finds the position of match 104 in the adapter's items.
        while (((model.MatchInfo) adapter.items.get(started)).id != 104) {
            started++;
        }
        // The card still has the countdown started for position 0 when it is bound to 104.
        adapter.onBindViewHolder(card, started);
        assertEquals(context.getString(R.string.MatchStarted_Cap), card.timer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After three seconds it still shows the started text, so the old countdown no longer
        // writes into the card.
        assertEquals(context.getString(R.string.MatchStarted_Cap), card.timer.getText().toString());
    }

    @Test
    public void resultsTabListsTheUsersOwnEntries() throws Exception {
        int alice = signedIn("alice");
        // Alice joins match 101 before the screen opens, so the results tab holds exactly one
        // entry.
        serverPost("matches/join_match", "user_id", "" + alice, "match_id", "101", "player_name_1", "Alpha");
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tabLabelTwo);
        RecyclerView list = main.findViewById(R.id.matchRecyclerView);
        // Any adapter will do, because the item count is checked right after.
        waitFor(() -> list.getAdapter() != null);
        EntryHolder entry = (EntryHolder) row(list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("1 BR MATCH #101 TK 20 Refund 0TK 01 Jan 2030, 08:00 PM",
                String.join(" ", entry.titleText.getText(), entry.matchType.getText(), entry.matchId.getText(),
                        entry.entryAmount.getText(), entry.timeText.getText(), entry.footerText.getText()));
    }

    @Test
    public void aFailedPlayersLoadStopsTheLoaderAndSaysWhy() {
        // With the server stopped, the player request fails.
        server.stop();
        Robolectric.buildActivity(Match_DetailsActivity.class).setup();
        // loadingAnimation is static, so it can be read without the activity instance.
        waitFor(() -> Match_DetailsActivity.loadingAnimation.getVisibility() == View.GONE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
    }

    /** A card of its own, bound by the list's adapter: a later reload of the list can't recycle it. */
    private static CardHost bound(RecyclerView list, int position) {
        MatchAdapter adapter = (MatchAdapter) list.getAdapter();
        // View type 0 gives a match card.
        CardHost card = (CardHost) adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(card, position);
        return card;
    }

    private static String text(Dialog dialog, int id) {
        // Reads a dialog view's text as a String, so results compare with assertEquals.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
