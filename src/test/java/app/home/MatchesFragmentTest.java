/*
 * Robolectric tests of the match tab: its first load, the game-type filter cards, isolation
 * between two screens, and a reply with no list. openTab runs the main looper until the tab's
 * fragment is in place, then swaps in a layout manager that counts adapter changes, so tests start
 * only after both initial loads have set their adapters. Each load installs a new MatchAdapter, so
 * tests wait for the adapter object to change and read the match ids from its items.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;
import com.cyrivia.futureplaybd.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.listing.MatchAdapter;
import app.listing.MatchFetchCallback;
import model.MatchInfo;

public class MatchesFragmentTest extends AppTest {
    /** Opens a main screen's match tab and takes the two replies of its first load. */
    private MatchesFragment openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment transaction is posted, so the looper is run one task at a time until the
        // new fragment appears.
        main.tabLabelFour.performClick();
        while (!(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MatchesFragment)) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        MatchesFragment tab = (MatchesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // onCreateView and onResume both load the list: take both replies, so a late one can't pass for a tab's.
        int[] replies = {0};
        // Each reply installs a new adapter, which calls onAdapterChanged, so this count tracks
        // how many replies have landed.
        tab.recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
                replies[0]++;
            }
        });
        waitFor(() -> replies[0] == 2);
        return tab;
    }

    /** First every open match; then each game-type tab highlights itself and lists that type's open matches. */
    @Test
    public void eachGameTypeTabHighlightsItselfAndLoadsItsMatches() throws Exception {
        signedIn("tina");
        MatchesFragment tab = openTab();
        // The first load lists every open match, across all game types.
        assertEquals("[101, 102, 201, 301, 401, 501, 601]", ids(tab.recyclerView));

        View[] cards = {tab.liveCard, tab.brCard, tab.freeCard, tab.lwCard, tab.lodoCard, tab.csCard};
        TextView[] labels = {tab.liveText, tab.brText, tab.freeText, tab.lwText, tab.lodoText, tab.csText};
        // Each filter's expected ids, paired with cards and labels by index.
        String[] lists = {"[101, 102]", "[601]", "[401]", "[301]", "[501]", "[201]"};
        for (int i = 0; i < cards.length; i++) {
            // Remembering the old adapter lets the wait recognise the reply to this click.
            RecyclerView.Adapter<?> before = tab.recyclerView.getAdapter();
            cards[i].performClick();
            waitFor(() -> tab.recyclerView.getAdapter() != before);
            assertEquals(lists[i], ids(tab.recyclerView));
            // Only the clicked filter's label gets the main colour; all the others return to the
            // secondary colour.
            for (int j = 0; j < labels.length; j++) {
                assertEquals(ContextCompat.getColor(context, i == j ? R.color.main : R.color.secondary),
                        ((ColorDrawable) labels[j].getBackground()).getColor());
            }
        }
    }

    /** With a second main screen open, the first one's tab still loads into its own list. */
    @Test
    public void eachScreensTabLoadsIntoItsOwnList() throws Exception {
        signedIn("tina");
        MatchesFragment first = openTab();
        // A second main screen with its own match tab, opened after the first.
        openTab();
        // The list is looked up through the first fragment's own view, so the check is on that
        // screen's RecyclerView.
        RecyclerView list = first.requireView().findViewById(R.id.matchRecyclerView);
        first.brCard.performClick();
        waitFor(() -> ids(list).equals("[601]"));
    }

    /** A successful reply without a match list shows the no-match layout. */
    @Test
    public void aReplyWithoutMatchesShowsNoMatch() throws Exception {
        signedIn("tina");
        MatchesFragment tab = openTab();
        // The callback is given the tab's own views and an empty list, and its reply has success
        // but no match array.
        new MatchFetchCallback(tab.loadingAnimation, new ArrayList<>(), context, tab.recyclerView, tab.emptyLayout, 0)
                .onResponse(new JSONObject().put("success", true));
        assertEquals(View.VISIBLE, tab.emptyLayout.getVisibility());
    }

    private static String ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        // Reads the adapter's items and casts each to MatchInfo to collect its id, in list order.
        for (Object match : ((MatchAdapter) list.getAdapter()).items) {
            ids.add(((MatchInfo) match).id);
        }
        return ids.toString();
    }
}
