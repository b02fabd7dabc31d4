/*
 * View click handler that finishes the JoinDetailsActivity it was built with; both branches of the
 * action switch call finish, so the action code does not change the result.
 */
package app.listeners;

import android.view.View;

import com.cyrivia.futureplaybd.activity.JoinDetailsActivity;

// JoinDetailsActivity
public final class FinishClickListener implements View.OnClickListener {
    public final JoinDetailsActivity activity;
    public final int action;

    public FinishClickListener(JoinDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
