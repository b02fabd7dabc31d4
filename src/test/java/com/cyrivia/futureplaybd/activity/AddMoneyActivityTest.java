/*
 * Tests the add-money flow against the stub server. The pay helper submits an amount and opens the
 * payment page the screen starts. It then fetches that page itself without following redirects and
 * hands the Location target to the web view client, as loading the page would. It returns
 * whichever result screen the client starts. One test covers a rejected zero amount and an unpaid
 * payment that ends on the cancel screen. The other marks the next payment paid and checks the
 * credit, the message and the wallet.
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;
import com.cyrivia.futureplaybd.webview.PaymentWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import stubs.StubServer;

public class AddMoneyActivityTest extends AppTest {
    /**
     * Submits the amount on the add-money screen, opens the payment page it starts and follows the
     * page on as the web view would; gives the screen the page ends on.
     */
    private Intent pay(String amount) throws Exception {
        AddMoneyActivity add = Robolectric.buildActivity(AddMoneyActivity.class).setup().get();
        // Waits for the screen's link text to arrive, so the submit happens after its settings
        // have loaded.
        waitFor(() -> add.linkText.length() > 0);
        ((EditText) add.findViewById(R.id.etAddMoneyAmount)).setText(amount);
        click(add, R.id.submitButton);
        waitFor(add::isFinishing);
        PaymentWebView page = (PaymentWebView) launch(nextStarted());
        String address = shadowOf(page.webView).getLastLoadedUrl();
        // The page is the stub server's pay path with the submitted amount as the query.
        assertEquals(server.url() + "pay?amount=" + amount, address);
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Redirects are turned off so the Location header can be read; reading the header performs
        // the request.
        connection.setInstanceFollowRedirects(false);
        String location = connection.getHeaderField("Location");
        connection.disconnect();
        // The web view client picks the result screen from the redirect target, just as it would
        // on a real page start.
        shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, location, null);
        return nextStarted();
    }

    private void goesHome(Intent started) {
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Exact equality, so no flag other than these two may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
    }

    @Test
    public void amountIsCheckedAndAnUnpaidPageCancels() throws Exception {
        signedIn("ann");
        AddMoneyActivity add = Robolectric.buildActivity(AddMoneyActivity.class).setup().get();
        waitFor(() -> add.linkText.length() > 0);
        // An amount of 0 is rejected on the screen: an error is shown and no payment page starts.
        add.amountInput.setText("0");
        click(add, R.id.submitButton);
        assertNotNull(add.amountInput.getError());
        assertNull(nextStarted());

        // Without marking the payment paid, the stub's redirect leads to the cancel screen.
        PaymentCancel cancel = (PaymentCancel) launch(pay("50"));
        click(cancel, R.id.btn_home);
        goesHome(nextStarted());
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void paidPageCreditsTheWalletAndShowsTheAmount() throws Exception {
        int id = signedIn("ann");
        // Marks only the next payment as paid, so this payment's redirect leads to the success
        // screen.
        StubServer.markNextPaymentPaid();
        PaymentSuccess success = (PaymentSuccess) launch(pay("100"));
        waitFor(() -> "100 TK added to your wallet".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((TextView) success.findViewById(R.id.message_text)).getText().toString().contains(" 100 TK "));
        // 120 is the 100 credited on top of the 20 that the expected total implies the new account
        // starts with.
        assertEquals(120, server.user(String.valueOf(id)).getInt("balance"));

        // A fresh wallet screen reads the balance from the server, so it shows the credit.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        waitFor(() -> wallet.balanceView.getText().toString().equals("BDT 120"));
        // Back on the success screen goes home on a cleared task instead of returning to the
        // payment page.
        success.onBackPressed();
        goesHome(nextStarted());
    }
}
