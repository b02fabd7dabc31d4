/*
 * Shows a dialog with a tournament's prize breakdown when a row is clicked. It inflates the prize
 * pool layout, sets it as the JoinDialog's content and shows it, then looks up each text view by
 * id and fills it from the strings captured when the listener was built, wrapping each value with
 * a localized label and the currency string. The close button gets a DismissClickListener for the
 * same dialog. Each lookup goes through requireNonNull, so the layout must contain every id used
 * here or the click throws while the dialog is already on screen.
 */
package app.listing;

import com.cyrivia.futureplaybd.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import sheet.JoinDialog;

import java.util.Objects;

public final class TournamentInfoClickListener implements View.OnClickListener {
    public final String detailC;
    public final String detailD;
    public final String detailE;
    public final String detailF;
    public final String detailG;
    public final CardHost parentView;
    public final String title;
    public final MatchAdapter host;
    public final String detailA;
    public final String detailB;

    public TournamentInfoClickListener(MatchAdapter adapter, CardHost viewHolder, String title, String detailA, String detailB, String detailC, String detailD, String detailE, String detailF, String detailG) {
        this.host = adapter;
        this.parentView = viewHolder;
        this.title = title;
        this.detailA = detailA;
        this.detailB = detailB;
        this.detailC = detailC;
        this.detailD = detailD;
        this.detailE = detailE;
        this.detailF = detailF;
        this.detailG = detailG;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's context supplies both the inflater and the localized labels.
        Context context = this.host.context;
        // The inflated view is not attached to rootLayout, so it can become the dialog content.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_prize_pool, this.parentView.rootLayout, false);
        JoinDialog dialog = new JoinDialog(context);
        dialog.setContentView(dialogView);
        dialog.show();
        View closeButton = (TextView) dialog.findViewById(R.id.info_close);
        Objects.requireNonNull(closeButton);
        // Kind 0 is passed, though DismissClickListener dismisses for any kind.
        closeButton.setOnClickListener(new DismissClickListener(dialog, 0));
        TextView titleView = (TextView) dialog.findViewById(R.id.info_title);
        Objects.requireNonNull(titleView);
        titleView.setText(this.title);
        TextView detailViewA = (TextView) dialog.findViewById(R.id.info_winner);
        TextView detailViewB = (TextView) dialog.findViewById(R.id.info_second);
        TextView detailViewC = (TextView) dialog.findViewById(R.id.info_third);
        TextView detailViewD = (TextView) dialog.findViewById(R.id.info_fourth);
        TextView detailViewE = (TextView) dialog.findViewById(R.id.info_fifth);
        TextView detailViewF = (TextView) dialog.findViewById(R.id.info_per_kill);
        TextView detailViewG = (TextView) dialog.findViewById(R.id.info_type);
        Objects.requireNonNull(detailViewA);
        // The winner line puts a space after its label, e.g. detailA "500" gives the label, a
        // space, 500, a space and the currency.
        detailViewA.setText(context.getString(R.string.prize_winner) + " " + this.detailA + " " + context.getString(R.string.currency));
        Objects.requireNonNull(detailViewB);
        // Second to fifth places put " - " between label and amount.
        detailViewB.setText(context.getString(R.string.prize_second) + " - " + this.detailB + " " + context.getString(R.string.currency));
        Objects.requireNonNull(detailViewC);
        detailViewC.setText(context.getString(R.string.prize_third) + " - " + this.detailC + " " + context.getString(R.string.currency));
        Objects.requireNonNull(detailViewD);
        detailViewD.setText(context.getString(R.string.prize_fourth) + " - " + this.detailD + " " + context.getString(R.string.currency));
        Objects.requireNonNull(detailViewE);
        detailViewE.setText(context.getString(R.string.prize_fifth) + " - " + this.detailE + " " + context.getString(R.string.currency));
        Objects.requireNonNull(detailViewF);
        // The per-kill line uses a colon instead, e.g. label, ": ", 10, space, currency.
        detailViewF.setText(context.getString(R.string.prize_per_kill) + ": " + this.detailF + " " + context.getString(R.string.currency));
        Objects.requireNonNull(detailViewG);
        // The type value is also followed by the currency string.
        detailViewG.setText(context.getString(R.string.prize_type) + " " + this.detailG + " " + context.getString(R.string.currency));
    }
}
