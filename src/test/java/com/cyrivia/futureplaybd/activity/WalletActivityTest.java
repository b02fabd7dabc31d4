/*
 * Opens the wallet from the home tab's wallet card and checks the balance text and the three
 * number fields loaded from the server. It then checks that each button starts its screen or shows
 * its toast. A second test bans the user first and expects the wallet to finish and hand over to
 * BannedActivity. Replies arrive asynchronously, so checks of loaded data wait first.
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WalletActivityTest extends AppTest {
    /** Home tab's wallet card, then the balance, the three payment numbers and the five buttons. */
    @Test
    public void walletShowsBalanceMethodsAndOpensItsScreens() throws Exception {
        signedIn("ann");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.walletCardButton);
        WalletActivity wallet = (WalletActivity) launch(nextStarted());
        TextView balance = wallet.findViewById(R.id.balanceText);
        // The wait covers only the balance and userEmail; userName and userPhone are asserted
        // straight after, so they must be filled no later than those.
        waitFor(() -> balance.getText().toString().equals("BDT 20") && wallet.userEmail != null);
        assertEquals("01700000001", wallet.userName);
        assertEquals("01700000002", wallet.userPhone);
        assertEquals("01700000003", wallet.userEmail);

        click(wallet, R.id.addMoneyCard);
        // Each click's intent is read with nextStarted right after that click, so every assertion
        // sees the screen its own button started.
        assertEquals(AddMoneyActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(wallet, R.id.withdrawCard);
        assertEquals(WithdrawActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(wallet, R.id.transactionButton);
        assertEquals(TransactionhistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(wallet, R.id.btnTransfer);
        // The transfer button starts no screen; it only shows the toast.
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
        click(wallet, R.id.returnButton);
        assertTrue(wallet.isFinishing());
    }

    /** A ban found by the balance reply sends the user to the banned screen. */
    @Test
    public void bannedUserIsSentAway() throws Exception {
        // signedIn gives the new user's id, which setBanned needs.
        server.setBanned(signedIn("bob"), true, "cheating");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The ban is found in the balance reply, after which the wallet finishes; the test waits
        // for that before reading the started intent.
        waitFor(wallet::isFinishing);
        assertEquals(BannedActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("You are banned!", ShadowToast.getTextOfLatestToast());
    }
}
