/*
 * Holds the views of one notification card; NotificationAdapter assigns them right after
 * inflation, not in this constructor.
 */
package app.listing;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class NotificationHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView bodyText;
    public TextView timeText;
    public CardView cardView;

    public NotificationHolder(View view) {
        super(view);
    }
}
