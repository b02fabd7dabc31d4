/*
 * Checks the withdraw form's refusals one by one and then one accepted request. It follows that
 * request to the server's winning balance, a reopened screen and the withdraw tab of the history.
 * The submit helper works on the shared screen field, so screen must be built before it is called.
 * Balance texts load asynchronously, so each check of them waits.
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import model.Withdrawal;

public class WithdrawActivityTest extends AppTest {
    /**
     * Set by the test before submit runs; one screen is reused for every submission.
     */
    private WithdrawActivity screen;

    /** Fills the form and submits; gives the field the screen marked, or null. */
    private EditText submit(String amount, String account) {
        // Clearing both marks first keeps an error left from an earlier submission from being
        // reported for this one.
        screen.amountInput.setError(null);
        screen.accountInput.setError(null);
        screen.amountInput.setText(amount);
        screen.accountInput.setText(account);
        click(screen, R.id.submitButton);
        // The amount field is checked first, so when both fields are marked the amount field is
        // the one returned.
        return screen.amountInput.getError() != null ? screen.amountInput : screen.accountInput.getError() != null ? screen.accountInput : null;
    }

    @Test
    public void refusesBadRequestsAndRecordsAValidOne() throws Exception {
        int id = signedIn("ann");
        serverPost("matches/join_match", "user_id", String.valueOf(id), "match_id", "101", "player_name_1", "ann");
        server.setResult(101, id, 1, "Winner", 3);
        screen = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // Later steps are measured against this 515: 516 is one over it, and 415 is what remains
        // after 100.
        waitFor(() -> screen.balanceView.getText().toString().equals("BDT: 515"));

        // With no method picked the form is refused by a toast rather than a field mark, so the
        // helper gives null.
        assertNull(submit("100", "01711111111"));
        assertEquals("Select a withdraw method", ShadowToast.getTextOfLatestToast());
        // Picking the wallet after the bank must deselect the bank, as only one option may be
        // selected.
        click(screen, R.id.bankOption);
        click(screen, R.id.walletOption);
        assertFalse(screen.bankOption.isSelected());
        assertTrue(screen.walletOption.isSelected());
        assertEquals(screen.amountInput, submit("", "01711111111"));
        // 516 is the smallest whole amount above the shown 515, so this checks the boundary; the
        // error layout is shown with the mark.
        assertEquals(screen.amountInput, submit("516", "01711111111"));
        assertEquals(View.VISIBLE, screen.errorLayout.getVisibility());
        assertEquals(screen.accountInput, submit("100", ""));
        // The progress bar stays hidden after a refused submission.
        assertEquals(View.GONE, screen.progressBar.getVisibility());

        // The same values as the first try now pass, because a method is selected.
        assertNull(submit("100", "01711111111"));
        waitFor(screen::isFinishing);
        assertEquals("Withdraw request sent", ShadowToast.getTextOfLatestToast());
        // 515 minus the 100 withdrawn leaves 415 of winning balance on the server.
        assertEquals(415, server.user(String.valueOf(id)).getInt("winning_balance"));
        WithdrawActivity again = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        waitFor(() -> again.balanceView.getText().toString().equals("BDT: 415"));

        TransactionhistoryActivity history = Robolectric.buildActivity(TransactionhistoryActivity.class).setup().get();
        waitFor(() -> TransactionhistoryActivity.loadingView.getVisibility() == View.GONE);
        click(history, R.id.withdrawButton);
        waitFor(() -> TransactionhistoryActivity.historyList.getVisibility() == View.VISIBLE);
        // The row is read from the static withdrawItems list the history screen fills.
        Withdrawal row = (Withdrawal) TransactionhistoryActivity.withdrawItems.get(0);
        assertEquals(1, TransactionhistoryActivity.withdrawItems.size());
        // The amount comes back as a double, hence "100.0", and the wallet option is recorded
        // under the method name this string expects.
        assertEquals("100.0 01711111111 Nagad Pending", row.amount + " " + row.number + " " + row.method + " " + row.status);
        assertNotNull(row.date);
    }
}
