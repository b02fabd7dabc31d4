/*
 * Sets the static match fields the pay screen reads and builds the screen. It waits for the
 * screen's payment link from the server, submits, and checks that the payment page loads with the
 * total as its amount.
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;
import com.cyrivia.futureplaybd.webview.PaymentWebView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ConfirmandpayActivityTest extends AppTest {
    /** Paying a match's fee opens the add-money payment page for the total. */
    @Test
    public void payOpensThePaymentPageForTheTotal() throws Exception {
        signedIn("ann");
        // These fields are static, so they are set before the activity is built and stay set for
        // later tests in the same JVM.
        ConfirmandpayActivity.matchId = "102";
        ConfirmandpayActivity.matchTitle = "Squad Battle";
        ConfirmandpayActivity.playerOneName = "ann";
        ConfirmandpayActivity.entryFee = "40";
        ConfirmandpayActivity.totalAmount = "40";
        ConfirmandpayActivity pay = Robolectric.buildActivity(ConfirmandpayActivity.class).setup().get();
        // Waits for the payment link, without which the submit would have no page to open.
        waitFor(() -> !pay.paymentLink.isEmpty());
        click(pay, R.id.submitButton);
        PaymentWebView page = (PaymentWebView) launch(nextStarted());
        assertEquals(server.url() + "pay?amount=40", shadowOf(page.webView).getLastLoadedUrl());
    }
}
