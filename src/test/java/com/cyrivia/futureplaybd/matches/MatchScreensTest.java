/*
 * Walks the results tab's six match-type cards in order. For each one it opens that type's screen,
 * checks which matches it lists before and after the info button and the logo on the first card,
 * and then presses back. Each screen loads its list in onCreate and again in onResume. Each load
 * installs a new adapter, so the test waits for the adapter object to change rather than for
 * content. Match lists are compared as their ids in List.toString form.
 */
package com.cyrivia.futureplaybd.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;
import com.cyrivia.futureplaybd.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.home.ResultsFragment;
import app.listing.CardHost;
import app.listing.MatchAdapter;
import model.MatchInfo;

public class MatchScreensTest extends AppTest {
    /** Per type card of the results tab: screen, its finished matches, its running/closed matches, its logo. */
    private static final Object[][] SCREENS = {
            {B_R_PlayActivity.class, "[104]", "[101, 102, 103]", R.drawable.match_br},
            {CS_2_vs_CS_playActivity.class, "[]", "[301]", R.drawable.match_cs},
            {C_S_playActivity.class, "[]", "[201]", R.drawable.match_cs},
            {Free_matchActivity.class, "[]", "[601]", R.drawable.match_free},
            {L_W_playActivity.class, "[]", "[401]", R.drawable.match_loop_up},
            {LodoActivity.class, "[]", "[501]", R.drawable.match_ludo}};

    @Test
    public void eachTypeScreenListsItsMatchesReloadsRunningAndClosedAndGoesBack() throws Exception {
        signedIn("alice");
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tabLabelTwo);
        ResultsFragment tab = (ResultsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        for (int i = 0; i < SCREENS.length; i++) {
            // The card's click starts the type screen; nextStarted gives that intent, both for
            // checking the class and for building the screen.
            tab.typeCards[i].performClick();
            Intent intent = nextStarted();
            assertEquals(((Class<?>) SCREENS[i][0]).getName(), intent.getComponent().getClassName());
            // Covers the cast of the table's Class<?> to Class<Activity>.
            @SuppressWarnings("unchecked")
            ActivityController<Activity> screen = Robolectric.buildActivity((Class<Activity>) SCREENS[i][0], intent).create().start();
            RecyclerView list = screen.get().findViewById(R.id.matchRecyclerView);
            // onCreate and onResume each load the list: take both replies before the info button.
            waitFor(() -> list.getAdapter() != null);
            // The first adapter is kept so the wait can spot the one installed by the onResume
            // reload.
            RecyclerView.Adapter<?> first = list.getAdapter();
            screen.resume();
            waitFor(() -> list.getAdapter() != first);
            assertEquals(SCREENS[i][1], ids(list));
            // The content layout shows only when no finished match is listed, so its visibility
            // must agree with the expected list being "[]".
            assertEquals(SCREENS[i][1].equals("[]"), screen.get().findViewById(R.id.contentLayout).getVisibility() == View.VISIBLE);

            RecyclerView.Adapter<?> second = list.getAdapter();
            // The info button reloads with the running and closed matches, again through a new
            // adapter.
            click(screen.get(), R.id.info_icon);
            waitFor(() -> list.getAdapter() != second);
            assertEquals(SCREENS[i][2], ids(list));
            CardHost card = (CardHost) row(list, 0);
            // The logo is compared by the resource id it was created from.
            assertEquals(SCREENS[i][3], shadowOf(card.logo.getDrawable()).getCreatedFromResId());

            click(screen.get(), R.id.back_btn);
            assertTrue(screen.get().isFinishing());
        }
    }

    /**
     * Builds the id list in adapter order; List.toString gives the bracketed, comma-separated form
     * the table uses.
     */
    private static String ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object match : ((MatchAdapter) list.getAdapter()).items) {
            ids.add(((MatchInfo) match).id);
        }
        return ids.toString();
    }
}
