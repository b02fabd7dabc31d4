/*
 * Robolectric test of the stats tab, the first tab label. It signs up two users, opens the tab and
 * waits until the six label and value pairs read the expected totals from the server.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;
import com.cyrivia.futureplaybd.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StatsFragmentTest extends AppTest {
    /** Each of the six pairs gets its own stat's title and value. */
    @Test
    public void showsTheSixLabelAndValuePairs() throws Exception {
        signedIn("stan");
        // Two sign-ups make the user total 2.
        signedIn("stella");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tabLabelOne);
        StatsFragment stats = (StatsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TextView[] views = {stats.firstLabel, stats.firstValue, stats.secondLabel, stats.secondValue, stats.thirdLabel,
                stats.thirdValue, stats.fourthLabel, stats.fourthValue, stats.fifthLabel, stats.fifthValue, stats.sixthLabel,
                stats.sixthValue};
        // Worked totals: 2 users, 9 matches on the server, and no joins, prizes, deposits or
        // withdrawals yet.
        waitFor(() -> shown(views).equals(
                "Total Users;2;Total Matches;9;Total Joins;0;Total Prize;0;Total Deposit;0;Total Withdraw;0;"));
    }

    private static String shown(TextView[] views) {
        StringBuilder shown = new StringBuilder();
        for (TextView view : views) {
            // Every view is followed by ';', including the last, so the expected string ends with
            // one.
            shown.append(view.getText()).append(';');
        }
        return shown.toString();
    }
}
