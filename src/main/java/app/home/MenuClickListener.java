/*
 * Routes a click on an AccountFragment card using the index fixed at construction. Indexes 0 and 2
 * to 7 each start an activity from the fragment and then swap in the platform fade-in and fade-out
 * animations. Index 1 shows a "Coming soon" toast. Any other index opens a logout confirmation
 * dialog whose Yes button gets a DialogClickListener holding the fragment and whose No button gets
 * a DismissClickListener. Every branch works through the stored fragment, so that fragment must
 * still be attached when the click arrives.
 */
package app.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.listeners.DialogClickListener;
import app.listeners.DismissClickListener;

import com.cyrivia.futureplaybd.activity.LiveChaatActivity;
import com.cyrivia.futureplaybd.activity.MyProfileActivity;
import com.cyrivia.futureplaybd.activity.ReferActivity;
import com.cyrivia.futureplaybd.activity.TopPlayerActivity;
import com.cyrivia.futureplaybd.activity.TransactionhistoryActivity;
import com.cyrivia.futureplaybd.activity.WalletActivity;
import com.cyrivia.futureplaybd.activity.WithdrawActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final AccountFragment fragment;
    /**
     * AccountFragment assigns 0 wallet, 1 profile, 2 withdraw, 3 deposit, 4 transfer, 5 history, 6
     * share, 7 settings and 8 support; the logout card uses ActionClickListener instead.
     */
    public final int index;

    public MenuClickListener(AccountFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                AccountFragment f = fragment;
                f.startActivity(new Intent(f.requireActivity(), WalletActivity.class));
                // overridePendingTransition must be called straight after startActivity to apply
                // to that transition. It replaces the default animation with the platform fade
                // pair.
                f.requireActivity().overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                );
                break;
            }
            case 1: {
                // Uses the fragment's cached activity field rather than calling requireActivity().
                Toast.makeText(fragment.activity, "Coming soon", Toast.LENGTH_SHORT).show();
                break;
            }
            case 2: {
                AccountFragment f = fragment;
                // This branch and the ones after it repeat the start-then-fade pattern of case 0,
                // changing only the target activity class.
                f.startActivity(new Intent(f.requireActivity(), WithdrawActivity.class));
                f.requireActivity().overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                );
                break;
            }
            case 3: {
                AccountFragment f = fragment;
                f.startActivity(new Intent(f.requireActivity(), MyProfileActivity.class));
                f.requireActivity().overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                );
                break;
            }
            case 4: {
                AccountFragment f = fragment;
                f.startActivity(new Intent(f.requireActivity(), ReferActivity.class));
                f.requireActivity().overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                );
                break;
            }
            case 5: {
                AccountFragment f = fragment;
                f.startActivity(new Intent(f.requireActivity(), TransactionhistoryActivity.class));
                f.requireActivity().overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                );
                break;
            }
            case 6: {
                AccountFragment f = fragment;
                f.startActivity(new Intent(f.requireActivity(), LiveChaatActivity.class));
                f.requireActivity().overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                );
                break;
            }
            case 7: {
                AccountFragment f = fragment;
                f.startActivity(new Intent(f.requireActivity(), TopPlayerActivity.class));
                f.requireActivity().overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                );
                break;
            }
            // Any index outside 0 to 7 lands here, including 8 from the support card and negative
            // values. requireContext() throws if the fragment has been detached.
            default: {
                AccountFragment f = fragment;
                (new android.app.AlertDialog.Builder(f.requireContext()))
                        .setTitle("Logout Confirmation")
                        .setMessage("Are you sure you want to log out?")
                        .setPositiveButton("Yes", new DialogClickListener(1, f))
                        .setNegativeButton("No", new DismissClickListener(1))
                        .show();
                break;
            }
        }
    }
}
