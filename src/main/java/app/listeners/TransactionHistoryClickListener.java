package app.listeners;

import android.view.View;

import com.cyrivia.futureplaybd.activity.TransactionhistoryActivity;

/**
 * History screen: 0 back, 1 the add-money tab, 2 the withdraw tab. A tab resets both tab colours,
 * then loads its own list and highlights itself.
 */
public final class TransactionHistoryClickListener implements View.OnClickListener {
    public final TransactionhistoryActivity activity;
    public final int kind;

    public TransactionHistoryClickListener(TransactionhistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        TransactionhistoryActivity activity = this.activity;
        // Every kind other than 0 and 1 acts as the withdraw tab.
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                // Both tabs are reset before loading, so only the tab loaded next stays
                // highlighted.
                activity.setTabColors();
                activity.loadHistory(activity.addMoneyTabText, "Add Money");
                break;
            default:
                activity.setTabColors();
                activity.loadHistory(activity.withdrawTabText, "Withdraw");
                break;
        }
    }
}
