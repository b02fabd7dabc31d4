/*
 * Handles a click by dismissing the JoinDialog it was given.
 */
package app.listing;

import android.view.View;

import sheet.JoinDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final JoinDialog dialog;
    public final int kind;

    public DismissClickListener(JoinDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The kind is stored but not consulted; every kind dismisses the dialog.
        switch (this.kind) {
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
