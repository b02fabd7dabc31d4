/*
 * Routes the wallet screen's buttons by the kind each listener is built with. Back finishes the
 * screen with a fade, and add money, withdraw and history start their screens with the same fade.
 * Transfer only shows a toast. The activity and kind are fixed at construction, so each button
 * gets its own instance.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cyrivia.futureplaybd.activity.AddMoneyActivity;
import com.cyrivia.futureplaybd.activity.TransactionhistoryActivity;
import com.cyrivia.futureplaybd.activity.WalletActivity;
import com.cyrivia.futureplaybd.activity.WithdrawActivity;

/**
 * Wallet buttons: 0 back, 1 add money, 2 withdraw, 3 transfer (no screen yet), 4 history.
 */
public final class WalletClickListener implements View.OnClickListener {
    /**
     * The screen whose buttons this listens to; it is the context for every intent and toast.
     */
    public final WalletActivity activity;
    public final int kind;

    public WalletClickListener(WalletActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        WalletActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.finish();
                // overridePendingTransition must come right after finish or startActivity, so the
                // fade replaces the default animation for that transition.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 1:
                activity.startActivity(new Intent(activity, AddMoneyActivity.class));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 2:
                activity.startActivity(new Intent(activity, WithdrawActivity.class));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 3:
                Toast.makeText(activity, "Coming soon", Toast.LENGTH_SHORT).show();
                break;
            // Every kind outside 0 to 3, not only 4, opens the transaction history.
            default:
                activity.startActivity(new Intent(activity, TransactionhistoryActivity.class));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }
}
