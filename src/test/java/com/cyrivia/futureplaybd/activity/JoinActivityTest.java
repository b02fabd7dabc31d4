/*
 * Exercises joining a match. The matches tab's first card leads to the join screen, where a team
 * size and player names are chosen, and then to the details screen, which confirms and pays. The
 * helpers rebuild MainActivity each time, so every card and join screen reflects the server state
 * at that moment. One test checks the rows and fee for each team size, one checks a paid join with
 * its balance and room dialog, and one checks the server's refusals by setting the details
 * screen's static fields directly.
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listing.CardHost;

public class JoinActivityTest extends AppTest {
    /**
     * Waits first for the list to have rows and then for the first card's status text, so callers
     * get a card whose bound data has arrived.
     */
    private CardHost firstCard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tabLabelFour);
        RecyclerView list = main.findViewById(R.id.matchRecyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        CardHost card = (CardHost) row(list, 0);
        waitFor(() -> card.status.length() > 0);
        return card;
    }

    private JoinActivity openJoin() throws Exception {
        firstCard().joinButton.performClick();
        return (JoinActivity) launch(nextStarted());
    }

    /**
     * Packs the four rows' visibility codes and the fee text into one string. For example, "0888
     * Total fee: 20" means row one is VISIBLE (0) and rows two to four are GONE (8), as the View
     * constants define.
     */
    private static String rows(JoinActivity join) {
        return "" + join.playerOneLayout.getVisibility() + join.playerTwoLayout.getVisibility()
                + join.playerThreeLayout.getVisibility() + join.playerFourLayout.getVisibility() + " " + join.totalFeeText.getText();
    }

    @Test
    public void teamSizesSetThePlayerRowsAndTheFeeAndMissingNamesShowTheirErrors() throws Exception {
        signedIn("alice");
        JoinActivity join = openJoin();
        // The screen opens with one visible row and a fee of 20. Duo then shows two rows for 40
        // and squad shows four for 80, which is 20 per visible row.
        assertEquals("0888 Total fee: 20", rows(join));
        // Pressing Next with an empty first name puts an error on that field and starts no screen.
        click(join, R.id.nextButton);
        assertEquals("Enter player 1 name", join.playerOneInput.getError().toString());
        click(join, R.id.duoButton);
        assertEquals("0088 Total fee: 40", rows(join));
        join.playerOneInput.setText("Alpha");
        click(join, R.id.nextButton);
        assertEquals("Enter player 2 name", join.playerTwoInput.getError().toString());
        // Names typed earlier are kept across the size change. With players one to three filled,
        // the check stops at the first empty field in order, which is player 4.
        click(join, R.id.squadButton);
        assertEquals("0000 Total fee: 80", rows(join));
        join.playerTwoInput.setText("Bravo");
        join.playerThreeInput.setText("Charlie");
        click(join, R.id.nextButton);
        assertEquals("Enter player 4 name", join.playerFourInput.getError().toString());
        // None of the refused Next presses started a screen.
        assertNull(nextStarted());
    }

    @Test
    public void purchaseJoinsTakesTheFeeAndTheJoinedPlayerSeesTheRoom() throws Exception {
        signedIn("alice");
        JoinActivity join = openJoin();
        join.playerOneInput.setText("Alpha");
        click(join, R.id.nextButton);
        JoinDetailsActivity details = (JoinDetailsActivity) launch(nextStarted());
        assertEquals("Solo Battle #101", ((TextView) details.findViewById(R.id.titleView)).getText().toString());
        // Toasts are cleared so the wait below sees only the toast from this submit.
        ShadowToast.reset();
        click(details, R.id.submitButton);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Joined Solo Battle", ShadowToast.getTextOfLatestToast());
        assertEquals(ConfirmandpayActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, server.user("alice").getDouble("balance"), 0);

        // A fresh main screen reloads the list, so the card now shows the join: its label reads
        // Joined and its status reads 1/48.
        CardHost card = firstCard();
        waitFor(() -> card.joinText.getText().toString().equals("Joined"));
        assertEquals("1/48", card.status.getText().toString());
        // For a user who has already joined, the join button opens a dialog with the room id and
        // password and does not open the join screen.
        card.joinButton.performClick();
        Dialog room = ShadowDialog.getLatestDialog();
        assertEquals("8812345 solo1", ((TextView) room.findViewById(R.id.roomIdText)).getText() + " "
                + ((TextView) room.findViewById(R.id.roomPassText)).getText());
        room.findViewById(R.id.dismissButton).performClick();
        assertFalse(room.isShowing());
    }

    @Test
    public void serverRefusesAFullMatchAndALowBalanceWithItsMessage() throws Exception {
        // A second user joins match 401 with two players through the server first, so the later
        // request for that match gets the refusal about free spots.
        int bob = server.createUser("bob", "secret12");
        serverPost("matches/join_match", "user_id", "" + bob, "match_id", "401", "player_name_1", "B1", "player_name_2", "B2");
        signedIn("alice");
        assertEquals("Not enough free spots", purchase("401", "10", "Alpha", ""));
        // A total of 40 is more than the starting balance of 20, and the next line shows that
        // neither refusal changed the balance.
        assertEquals("Not enough balance, add money first", purchase("101", "40", "Alpha", "Ace"));
        assertEquals(20, server.user("alice").getDouble("balance"), 0);
    }

    /**
     * Skips the join screen: it sets the details screen's static fields and submits. For every
     * refusal, it checks that no screen started, that secondaryButton is enabled again and that
     * the progress bar is gone, then returns the toast text for the caller to compare.
     */
    private String purchase(String matchId, String total, String playerOne, String playerTwo) throws Exception {
        JoinDetailsActivity.matchId = matchId;
        JoinDetailsActivity.totalAmount = total;
        JoinDetailsActivity.playerOneName = playerOne;
        JoinDetailsActivity.playerTwoName = playerTwo;
        // Unused player slots are set to empty strings so names left by an earlier call or test do
        // not carry over.
        JoinDetailsActivity.playerThreeName = JoinDetailsActivity.playerFourName = "";
        JoinDetailsActivity details = Robolectric.buildActivity(JoinDetailsActivity.class).setup().get();
        ShadowToast.reset();
        click(details, R.id.submitButton);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(nextStarted());
        assertTrue(details.secondaryButton.isEnabled());
        assertEquals(View.GONE, details.progressBar.getVisibility());
        return ShadowToast.getTextOfLatestToast();
    }
}
