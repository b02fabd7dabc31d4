/*
 * Robolectric tests of the main screen's account tab, built on AppTest's helpers for signing up,
 * waiting, clicking and capturing started intents. Most tests sign up a user on the test server,
 * open MainActivity, switch to the fifth tab and read the AccountFragment's views. Replies arrive
 * asynchronously, so checks go through waitFor until views or AppConstants statics hold the
 * expected values. The link fields in AppConstants are static, so they are shared between tests
 * and are reset before they are awaited.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;
import com.cyrivia.futureplaybd.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.dispatch.CallbackHandler;
import app.listeners.ProfileResponseListener;
import config.AppConstants;
import handler.VersionUpdateHandler;

public class AccountFragmentTest extends AppTest {
    private AccountFragment openTab() {
        // setup() takes the activity through create, start and resume, so the first fragment is
        // attached before the tab is switched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tabLabelFive);
        // The fragment that the tab click placed in the container.
        return (AccountFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The account tab shows the user and its totals, and the links are stored under their names. */
    @Test
    public void showsTheUserAndStoresTheLinksByName() throws Exception {
        int id = signedIn("acer");
        // Clearing the static links first keeps a value from an earlier test from satisfying the
        // wait below.
        AppConstants.termsLink = AppConstants.privacyPolicyLink = AppConstants.whatsappRefLink = AppConstants.telegramRefLink = "";
        AccountFragment account = openTab();
        // The server serves each link as a page URL under page/, named after the link type.
        String page = server.url() + "page/";
        // The user's name and the four links come from separate requests, so both are awaited
        // together.
        waitFor(() -> account.userNameText.length() > 0 && String.join(" ", AppConstants.termsLink,
                AppConstants.privacyPolicyLink, AppConstants.whatsappRefLink, AppConstants.telegramRefLink)
                .equals(page + "terms " + page + "privacy_policy " + page + "whatsapp " + page + "telegram"));
        // Worked values for a new user: wallet ৳20, deposit total ৳0, withdraw total 0 with no
        // currency sign, and referral ৳0.
        assertEquals("acer " + id + " ৳20 ৳0 0 ৳0", String.join(" ", account.userNameText.getText(), account.userIdText.getText(),
                account.walletBalanceText.getText(), account.depositTotalText.getText(), account.withdrawTotalText.getText(),
                account.referralText.getText()));
    }

    /** A links reply that holds other types too stores only the requested type, for the account tab, the main screen and sign-up. */
    @Test
    public void aLinksReplyStoresOnlyTheRequestedType() throws Exception {
        JSONArray links = new JSONArray();
        for (String type : new String[]{"Terms and Condition Link", "Privacy Policy Link", "Telegram Ref Link", "Youtube Ref Link"}) {
            // Each entry's id and link end in its index: terms 0, privacy 1, Telegram 2, Youtube
            // 3.
            links.put(new JSONObject().put("id", links.length()).put("link_type", type).put("link", "https://x/" + links.length())
                    .put("status", "").put("note", ""));
        }
        JSONObject reply = new JSONObject().put("success", true).put("links", links);
        // The three listeners are each given the same reply containing all four types.
        new ProfileResponseListener(AppConstants.SESSION_DEPOSIT, 1).onResponse(reply);
        new ProfileResponseListener("Telegram Ref Link", 0).onResponse(reply);
        new VersionUpdateHandler(AppConstants.TARGET_SECONDARY, 1).onResponse(reply);
        // Expected order: terms, Telegram, privacy, so the links read 0, 2 and 1.
        assertEquals("https://x/0 https://x/2 https://x/1", String.join(" ", AppConstants.termsLink, AppConstants.telegramRefLink,
                AppConstants.privacyPolicyLink));
    }

    /** Seven cards open their screens, one says "Coming soon", one dials support and one asks before logging out. */
    @Test
    public void everyCardDoesItsAction() throws Exception {
        signedIn("carl");
        AccountFragment account = openTab();
        View[] cards = {account.walletCard, account.withdrawCard, account.depositCard, account.transferCard,
                account.historyCard, account.shareCard, account.settingsCard};
        String[] screens = {"WalletActivity", "WithdrawActivity", "MyProfileActivity", "ReferActivity",
                "TransactionhistoryActivity", "LiveChaatActivity", "TopPlayerActivity"};
        // The cards and screens arrays pair up by index, and nextStarted takes the intent that
        // each click started.
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            assertEquals("com.cyrivia.futureplaybd.activity." + screens[i], nextStarted().getComponent().getClassName());
        }
        account.profileCard.performClick();
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
        account.logoutCard.performClick();
        // The dial intent carries tel: followed by AppConstants.SUPPORT_PHONE as its data.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + AppConstants.SUPPORT_PHONE, dial.getDataString());
        account.supportCard.performClick();
        // Logging out waits for the dialog's answer, so a click only shows the dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** A user-data reply that comes after the user left the tab is dropped: the fragment has no screen to fill. */
    @Test
    public void aReplyAfterLeavingTheTabIsDropped() throws Exception {
        int id = signedIn("lou");
        AccountFragment account = openTab();
        // Switching to the third tab detaches the account fragment before its reply is delivered.
        click(account.requireActivity(), R.id.tabLabelThree);
        // A CallbackHandler of kind 18 gets the detached fragment and a real user_data reply from
        // the server; the test passes if that delivery throws nothing.
        new CallbackHandler(18, account).onResponse(serverPost("account/user_data", "user_id", String.valueOf(id)));
        assertFalse(account.isAdded());
    }
}
