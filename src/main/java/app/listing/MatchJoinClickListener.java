/*
 * Handles a tap on a match card's join control. If the card's status text is exactly "You are a
 * participate", it marks the card joined, disables the join button and opens a JoinDialog showing
 * the match's room ID and password. Any other status only shows the match-completed toast. The
 * context for strings, inflation and the dialog comes from the host's adapter, cast to
 * MatchAdapter.
 */
package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Objects;

import com.cyrivia.futureplaybd.R;

import util.MultiReplyCallback;
import sheet.JoinDialog;
import model.MatchInfo;

public final class MatchJoinClickListener implements View.OnClickListener {
    public final MultiReplyCallback host;
    public final String status;
    public final CardHost viewHolder;
    public final model.MatchInfo match;

    public MatchJoinClickListener(MultiReplyCallback replyCallback, String str, CardHost cardHost, model.MatchInfo matchInfo) {
        this.host = replyCallback;
        this.status = str;
        this.viewHolder = cardHost;
        this.match = matchInfo;

    }

    @Override
    public final void onClick(View v) {
        MultiReplyCallback host = this.host;
        String status = this.status;
        CardHost viewHolder = this.viewHolder;
        MatchInfo match = this.match;

        // The comparison is exact and case-sensitive, so any other wording goes to the toast
        // branch.
        String statustxt = status.equals("You are a participate") ? "status" : "";

        if (statustxt.equals("status")) {
            viewHolder.status.setText(((MatchAdapter) host.adapter).context.getString(R.string.joined));
            viewHolder.joinButton.setEnabled(false);

            // The layout is not attached to the card container, so it can become the dialog's
            // content.
            View inflate = LayoutInflater.from(((MatchAdapter) host.adapter).context).inflate(R.layout.dialog_join_code, viewHolder.container, false);
            JoinDialog JoinDialog = new JoinDialog(((MatchAdapter) host.adapter).context);
            // The content is set before show() so that the findViewById calls below search the
            // inflated join-code layout.
            JoinDialog.setContentView(inflate);
            JoinDialog.show();

            TextView roomIdTextView = JoinDialog.findViewById(R.id.roomIdText);
            TextView roomPassTextView = JoinDialog.findViewById(R.id.roomPassText);
            View dismissButton = JoinDialog.findViewById(R.id.dismissButton);

            // Fails at once with NullPointerException if the layout lacks one of these ids,
            // instead of failing later at setText.
            Objects.requireNonNull(roomIdTextView);
            roomIdTextView.setText(match.roomId);

            Objects.requireNonNull(roomPassTextView);
            roomPassTextView.setText(match.roomPass);

            Objects.requireNonNull(dismissButton);
            dismissButton.setOnClickListener(new DismissClickListener(JoinDialog, 1));

        } else {
            Context context = ((MatchAdapter) host.adapter).context;
            String matchCompleted = context.getString(R.string.match_completed);
            Toast.makeText(context, matchCompleted, Toast.LENGTH_SHORT).show();
        }
    }
}
