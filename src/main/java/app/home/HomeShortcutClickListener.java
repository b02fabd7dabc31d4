/*
 * Opens one of the home tab's shortcut screens on a card click. The index fixed when the listener
 * is made chooses the screen class.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.cyrivia.futureplaybd.activity.LiveChaatActivity;
import com.cyrivia.futureplaybd.activity.MyProfileActivity;
import com.cyrivia.futureplaybd.activity.ReferActivity;
import com.cyrivia.futureplaybd.activity.TransactionhistoryActivity;
import com.cyrivia.futureplaybd.activity.WalletActivity;
import com.cyrivia.futureplaybd.activity.WithdrawActivity;

/**
 * Click handler of the home tab's six shortcut cards: 0 wallet, 1 withdraw, 2 profile, 3 refer,
 * 4 history, any other index live chat; each opens with a fade.
 */
public final class HomeShortcutClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int index;

    public HomeShortcutClickListener(HomeFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        Class<?> screen;
        switch (index) {
            case 0: screen = WalletActivity.class; break;
            case 1: screen = WithdrawActivity.class; break;
            case 2: screen = MyProfileActivity.class; break;
            case 3: screen = ReferActivity.class; break;
            case 4: screen = TransactionhistoryActivity.class; break;
            // Any index outside 0 to 4, negatives included, falls through to the live chat screen.
            default: screen = LiveChaatActivity.class; break;
        }
        // requireActivity throws if the fragment is no longer attached, so a click after detaching
        // fails here instead of opening a screen.
        fragment.startActivity(new Intent(fragment.requireActivity(), screen));
        // The transition override comes right after startActivity so that it applies to the launch
        // just made.
        fragment.requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
