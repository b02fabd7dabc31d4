/*
 * Dialog button handler: any action code other than 0 dismisses the dialog, while code 0 leaves it
 * open and changes nothing.
 */
package app.listeners;

import android.content.DialogInterface;

import com.cyrivia.futureplaybd.activity.MainActivity;

// MainActivity
public final class DismissClickListener implements DialogInterface.OnClickListener{
    public final int action;


    public DismissClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                boolean  requestCode= MainActivity.showWelcomeDialog;
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
