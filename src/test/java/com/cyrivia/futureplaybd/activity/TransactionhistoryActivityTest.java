/*
 * Drives the transaction history screen through its two tabs, using server data the test sets up
 * first. It checks each row's texts, colours and icons, which tab is highlighted, and the empty
 * state. The screen's loading view, list, empty view and item lists are read as static fields of
 * TransactionhistoryActivity. Each tab switch reloads, so loaded() runs before rows are read and
 * again after every click.
 */
package com.cyrivia.futureplaybd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrivia.futureplaybd.AppTest;
import com.cyrivia.futureplaybd.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.listing.TransactionViewHolder;
import app.listing.WithdrawalViewHolder;

public class TransactionhistoryActivityTest extends AppTest {
    /**
     * Gives the resource id Robolectric recorded for the view's drawable, so icons can be compared
     * with R.drawable ids.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * A highlighted tab has violet_200 as its background colour and any other tab violet_channel;
     * the cast fails if the background is not a plain ColorDrawable.
     */
    private void selected(TextView tab, boolean chosen) {
        int colour = context.getColor(chosen ? R.color.violet_200 : R.color.violet_channel);
        assertEquals(colour, ((ColorDrawable) tab.getBackground()).getColor());
    }

    /**
     * The loading view going to GONE is taken as the sign that a load has finished and its rows
     * are in the list.
     */
    private static void loaded() {
        waitFor(() -> TransactionhistoryActivity.loadingView.getVisibility() == View.GONE);
    }

    @Test
    public void tabsShowTheirRowsWithColoursAndIcons() throws Exception {
        String id = String.valueOf(signedIn("ann"));
        // The 50 request is left pending while the 100 is credited, so the add-money tab gets one
        // accepted row and one pending row.
        serverPost("wallet/add_money", "user_id", id, "amount", "50");
        serverPost("wallet/add_balance", "user_id", id, "amount", "100");
        serverPost("matches/join_match", "user_id", id, "match_id", "101", "player_name_1", "ann");
        server.setResult(101, Integer.parseInt(id), 1, "Winner", 0);
        // The withdrawal must be accepted for the withdraw tab to have a row, which is why a
        // result is recorded for the joined match first.
        serverPost("wallet/withdraw", "user_id", id, "amount", "30", "mobile", "01711111111", "method", "bKash");

        TransactionhistoryActivity history = Robolectric.buildActivity(TransactionhistoryActivity.class).setup().get();
        loaded();
        // Rows are read in list order: the accepted 100 first, then the pending request.
        TransactionViewHolder paid = (TransactionViewHolder) row(TransactionhistoryActivity.historyList, 0);
        TransactionViewHolder pending = (TransactionViewHolder) row(TransactionhistoryActivity.historyList, 1);
        assertEquals("100 TK Add Money Status: Accepted", paid.amountText.getText() + " " + paid.nameText.getText() + " " + paid.statusText.getText());
        assertEquals(context.getColor(R.color.status_accepted), paid.amountText.getCurrentTextColor());
        assertEquals(context.getColor(R.color.status_pending), pending.amountText.getCurrentTextColor());
        assertEquals(R.drawable.ic_method_other, icon(paid.icon));
        // The date must read as a two-digit day, a month word, a four-digit year, "at", hh:mm and
        // a trailing word.
        assertTrue(paid.dateText.getText().toString().matches("\\d\\d \\w+ \\d{4} at \\d\\d:\\d\\d \\w+"));
        selected(history.addMoneyTabText, true);

        // Switching to withdrawals starts another load, so the wait runs again before the row is
        // read.
        click(history, R.id.withdrawButton);
        loaded();
        WithdrawalViewHolder sent = (WithdrawalViewHolder) row(TransactionhistoryActivity.historyList, 0);
        // Only the 30 withdrawal appears on this tab; none of the add-money rows carry over.
        assertEquals(1, TransactionhistoryActivity.historyList.getAdapter().getItemCount());
        assertEquals("ann 01711111111 30 Pending", sent.titleText.getText() + " " + sent.bodyText.getText() + " "
                + sent.amountText.getText() + " " + sent.statusText.getText());
        assertEquals(R.drawable.ic_method_one, icon(sent.iconView));
        selected(history.withdrawTabText, true);
        selected(history.addMoneyTabText, false);
        click(history, R.id.returnButton);
        assertTrue(history.isFinishing());
    }

    @Test
    public void emptyHistoryShowsTheEmptyView() throws Exception {
        signedIn("ann");
        TransactionhistoryActivity history = Robolectric.buildActivity(TransactionhistoryActivity.class).setup().get();
        // The first pass checks the add-money tab shown at start and then clicks withdrawals. The
        // second pass checks the withdraw tab and then clicks back to add money. That last switch
        // is not checked.
        for (int tab : new int[]{R.id.withdrawButton, R.id.addMoneyButton}) {
            loaded();
            assertEquals(View.VISIBLE, TransactionhistoryActivity.emptyView.getVisibility());
            assertEquals(View.GONE, TransactionhistoryActivity.historyList.getVisibility());
            click(history, tab);
        }
    }
}
