/*
 * Handles a dialog button press, with the action code choosing what happens and the untyped owner
 * cast to match it. Code 0 treats the owner as MainActivity and launches its
 * notification-permission request. Every other code treats it as AccountFragment, clears the
 * stored login and restarts at the SignIn screen. An owner of the wrong type fails with
 * ClassCastException on click.
 */
package app.listeners;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cyrivia.futureplaybd.R;
import com.cyrivia.futureplaybd.activity.MainActivity;
import com.cyrivia.futureplaybd.activity.SignIn;

import app.home.AccountFragment;

// MainActivity
// AccountFragment
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int action;


    public DialogClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                MainActivity owner1 = (MainActivity) owner;
                owner1.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                break;
            default:
                AccountFragment owner2 = (AccountFragment) owner;
                // The preferences file is named by the app_name string, the same file
                // MultiClickListener reads user_id from when joining a match.
                SharedPreferences.Editor e2 = owner2.requireActivity().getSharedPreferences(owner2.getString(R.string.app_name), Context.MODE_PRIVATE).edit();
                e2.putString("user_id", "");
                e2.putString("user_name", "");
                e2.apply();
                Intent intent = new Intent(owner2.requireActivity(), SignIn.class);
                // Clearing the task means Back from SignIn cannot return to the logged-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                owner2.startActivity(intent);
                owner2.requireActivity().finish();
                owner2.requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }
}
