package app.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;
import com.cyrivia.futureplaybd.activity.LiveChaatActivity;
import com.cyrivia.futureplaybd.activity.MainActivity;
import com.cyrivia.futureplaybd.activity.MyProfileActivity;
import com.cyrivia.futureplaybd.activity.OnAppNotification;
import com.cyrivia.futureplaybd.activity.ReferActivity;
import com.cyrivia.futureplaybd.activity.TransactionhistoryActivity;
import com.cyrivia.futureplaybd.activity.WalletActivity;
import com.cyrivia.futureplaybd.activity.WithdrawActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeFragmentTest extends AppTest {
    /** The home tab shows the server's banners, notice, counts and active matches and the user; its cards open their screens. */
    @Test
    public void showsTheHomeAndTheUserAndOpensEachCard() throws Exception {
        int id = signedIn("homer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> home.NameText.length() > 0 && home.imageSlider.getChildCount() > 0 && home.statusText.length() > 0
                && home.referText.length() > 0 && HomeFragment.matchList.size() > 0);
        assertEquals("Welcome! New matches every day.", home.headerText.getText().toString());
        assertEquals(server.url() + "page/banner2.png", home.imageSlider.getChildAt(1).getContentDescription());
        // Matches not finished yet: all but the one with a result.
        assertEquals("8", home.statusText.getText().toString());
        assertEquals(8, HomeFragment.matchList.size());
        assertEquals("homer " + id + " ৳20", home.NameText.getText() + " " + home.idText.getText() + " " + home.balanceText.getText());
        assertEquals("৳0 ৳0 ৳20 0", home.depositText.getText() + " " + home.withdrawText.getText() + " "
                + home.bonusText.getText() + " " + home.referText.getText());

        View[] cards = {home.walletCard, home.withdrawCard, home.profileCard, home.referCard, home.historyCard, home.chatCard,
                home.BannerLayout};
        Class<?>[] screens = {WalletActivity.class, WithdrawActivity.class, MyProfileActivity.class, ReferActivity.class,
                TransactionhistoryActivity.class, LiveChaatActivity.class, OnAppNotification.class};
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }
}
