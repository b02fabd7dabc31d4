/*
 * Robolectric test of the home tab, the first fragment of MainActivity. It signs up a user and
 * waits until the home screen has received every part it loads (user data, banners, notice, counts
 * and matches), since each part arrives in its own asynchronous reply. It then checks the shown
 * values and clicks each card, checking the activity it starts.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;
import com.cyrivia.futureplaybd.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeFragmentTest extends AppTest {
    /** The server's banners, notice, counts and active matches and the user's data; each card opens its screen. */
    @Test
    public void showsTheHomeAndTheUserAndOpensEachCard() throws Exception {
        int id = signedIn("homer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is the container's initial fragment, so no tab click is needed.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Every field depends on a different reply, so the wait lasts until all of them are
        // filled.
        waitFor(() -> home.NameText.length() > 0 && home.imageSlider.getChildCount() > 0 && home.statusText.length() > 0
                && home.referText.length() > 0 && HomeFragment.matchList.size() > 0);
        assertEquals("Welcome! New matches every day.", home.headerText.getText().toString());
        // Each slider child is described by its image URL; child 1 is the second banner.
        assertEquals(server.url() + "page/banner2.png", home.imageSlider.getChildAt(1).getContentDescription());
        // Matches not finished yet: all but the one with a result.
        assertEquals("8", home.statusText.getText().toString());
        // matchList is static, so it holds the matches of the most recent load.
        assertEquals(8, HomeFragment.matchList.size());
        // Worked values for a new user: balance ৳20, deposit ৳0, withdraw ৳0, bonus ৳20, and
        // referral count 0.
        assertEquals("homer " + id + " ৳20 ৳0 ৳0 ৳20 0", String.join(" ", home.NameText.getText(), home.idText.getText(),
                home.balanceText.getText(), home.depositText.getText(), home.withdrawText.getText(), home.bonusText.getText(),
                home.referText.getText()));

        // The banner layout is the seventh clickable item here and opens the notification screen.
        View[] cards = {home.walletCard, home.withdrawCard, home.profileCard, home.referCard, home.historyCard, home.chatCard,
                home.BannerLayout};
        String[] screens = {"WalletActivity", "WithdrawActivity", "MyProfileActivity", "ReferActivity",
                "TransactionhistoryActivity", "LiveChaatActivity", "OnAppNotification"};
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            assertEquals("com.cyrivia.futureplaybd.activity." + screens[i], nextStarted().getComponent().getClassName());
        }
    }
}
