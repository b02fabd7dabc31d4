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

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.listing.MatchAdapter;
import model.MatchInfo;

public class MatchListFragment2Test extends AppTest {
    /** First every open match; then each game-type tab highlights itself and lists that type's open matches. */
    @Test
    public void eachGameTypeTabHighlightsItselfAndLoadsItsMatches() throws Exception {
        signedIn("tina");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabLabelFour.performClick();
        while (!(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MatchListFragment2)) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        MatchListFragment2 tab = (MatchListFragment2) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // onCreateView and onResume both load the list: take both replies, so a late one can't pass for a tab's.
        int[] replies = {0};
        MatchListFragment2.recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
                replies[0]++;
            }
        });
        waitFor(() -> replies[0] == 2);
        assertEquals("[101, 102, 201, 301, 401, 501, 601]", ids());

        View[] cards = {tab.liveCard, tab.brCard, tab.freeCard, tab.lwCard, tab.lodoCard, tab.csCard};
        TextView[] labels = {tab.liveText, tab.brText, tab.freeText, tab.lwText, tab.lodoText, tab.csText};
        String[] lists = {"[101, 102]", "[601]", "[401]", "[301]", "[501]", "[201]"};
        for (int i = 0; i < cards.length; i++) {
            RecyclerView.Adapter<?> before = MatchListFragment2.recyclerView.getAdapter();
            cards[i].performClick();
            waitFor(() -> MatchListFragment2.recyclerView.getAdapter() != before);
            assertEquals(lists[i], ids());
            for (int j = 0; j < labels.length; j++) {
                assertEquals(ContextCompat.getColor(context, i == j ? R.color.main : R.color.secondary),
                        ((ColorDrawable) labels[j].getBackground()).getColor());
            }
        }
    }

    private static String ids() {
        List<Integer> ids = new ArrayList<>();
        for (Object match : ((MatchAdapter) MatchListFragment2.recyclerView.getAdapter()).items) {
            ids.add(((MatchInfo) match).id);
        }
        return ids.toString();
    }
}
