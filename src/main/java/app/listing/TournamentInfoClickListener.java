package app.listing;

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

    /**
     * The holder's rootLayout is used as the parent when the dialog layout is inflated.
     */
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
        Context context = this.host.context;
        // The inflated view is not attached to rootLayout, so it can become the dialog content.
        View dialogView = LayoutInflater.from(context).inflate(2131558463, this.parentView.rootLayout, false);
        JoinDialog dialog = new JoinDialog(context);
        dialog.setContentView(dialogView);
        // The dialog is shown before its views are looked up, because findViewById on a dialog
        // relies on the content it was given.
        dialog.show();
        View closeButton = (TextView) dialog.findViewById(2131361926);
        // Each view lookup is checked for null so that a layout without that view fails right
        // here.
        Objects.requireNonNull(closeButton);
        closeButton.setOnClickListener(new DismissClickListener(dialog, 0));
        TextView titleView = (TextView) dialog.findViewById(2131362208);
        Objects.requireNonNull(titleView);
        titleView.setText(this.title);
        TextView detailViewA = (TextView) dialog.findViewById(2131362617);
        TextView detailViewB = (TextView) dialog.findViewById(2131362437);
        TextView detailViewC = (TextView) dialog.findViewById(2131362535);
        TextView detailViewD = (TextView) dialog.findViewById(2131362109);
        TextView detailViewE = (TextView) dialog.findViewById(2131362090);
        TextView detailViewF = (TextView) dialog.findViewById(2131362348);
        TextView detailViewG = (TextView) dialog.findViewById(2131362557);
        Objects.requireNonNull(detailViewA);
        // Each line is built as label, value, then the same trailing string, and the separators
        // differ: a space, " - " or ": ".
        detailViewA.setText(context.getString(2131952000) + " " + this.detailA + " " + context.getString(2131951972));
        Objects.requireNonNull(detailViewB);
        detailViewB.setText(context.getString(2131951958) + " - " + this.detailB + " " + context.getString(2131951972));
        Objects.requireNonNull(detailViewC);
        detailViewC.setText(context.getString(2131951977) + " - " + this.detailC + " " + context.getString(2131951972));
        Objects.requireNonNull(detailViewD);
        detailViewD.setText(context.getString(2131951748) + " - " + this.detailD + " " + context.getString(2131951972));
        Objects.requireNonNull(detailViewE);
        detailViewE.setText(context.getString(2131951746) + " - " + this.detailE + " " + context.getString(2131951972));
        Objects.requireNonNull(detailViewF);
        detailViewF.setText(context.getString(2131951917) + ": " + this.detailF + " " + context.getString(2131951972));
        Objects.requireNonNull(detailViewG);
        detailViewG.setText(context.getString(2131951983) + " " + this.detailG + " " + context.getString(2131951972));
    }
}
