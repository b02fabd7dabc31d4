/*
 * Joins two players to match 101 and gives each a result. It then opens the top players screen
 * from the account tab and checks the ranked rows, their avatars and the return button. A second
 * test opens the screen with no results and expects the empty view. loadingView, emptyView and
 * playersList are static fields, read once loading has finished.
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.listing.RankingViewHolder;
import imageload.ImageRequest;

public class TopPlayerActivityTest extends AppTest {
    /**
     * Joins the footer, title, stats and body texts in display order, for example "1 bob Wins: 510
     * | Kills: 2 510 TK".
     */
    private static String shown(RankingViewHolder row) {
        return row.footerText.getText() + " " + row.titleText.getText() + " " + row.statsText.getText() + " " + row.bodyText.getText();
    }

    /** Account tab, top players: rows ranked by winnings, each with wins, kills, prize and avatar. */
    @Test
    public void ranksPlayersWithTheirStatsAndAvatars() throws Exception {
        int ann = signedIn("ann");
        int bob = server.createUser("bob", "secret12");
        for (int id : new int[]{ann, bob}) {
            serverPost("matches/join_match", "user_id", String.valueOf(id), "match_id", "101", "player_name_1", "p" + id);
        }
        // The expected rows give this player 205 and 1 kill and the next one 510 and 2 kills. The
        // higher earner is therefore ranked first, even though that player joined second.
        server.setResult(101, ann, 1, "Position 2", 1);
        server.setResult(101, bob, 1, "Winner", 2);
        server.user("bob").put("profile_img", "bob.png");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tabLabelFive);
        click(main, R.id.cardSettings);
        TopPlayerActivity top = (TopPlayerActivity) launch(nextStarted());
        waitFor(() -> TopPlayerActivity.loadingView.getVisibility() == View.GONE);
        RankingViewHolder first = (RankingViewHolder) row(TopPlayerActivity.playersList, 0);
        RankingViewHolder second = (RankingViewHolder) row(TopPlayerActivity.playersList, 1);
        assertEquals("1 bob Wins: 510 | Kills: 2 510 TK", shown(first));
        assertEquals("2 ann Wins: 205 | Kills: 1 205 TK", shown(second));
        // The player with profile_img gets an ImageRequest as the avatar's tag. The other keeps a
        // null tag and shows the ic_avatar drawable.
        assertTrue(first.avatarView.getTag() instanceof ImageRequest);
        assertNull(second.avatarView.getTag());
        assertEquals(R.drawable.ic_avatar, shadowOf(second.avatarView.getDrawable()).getCreatedFromResId());
        click(top, R.id.returnButton);
        assertTrue(top.isFinishing());
    }

    @Test
    public void noPlayersShowsTheEmptyView() throws Exception {
        // No results are set in this test, so loading ends with the empty view showing and the
        // list hidden.
        Robolectric.buildActivity(TopPlayerActivity.class).setup();
        waitFor(() -> TopPlayerActivity.loadingView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, TopPlayerActivity.emptyView.getVisibility());
        assertEquals(View.GONE, TopPlayerActivity.playersList.getVisibility());
    }
}
