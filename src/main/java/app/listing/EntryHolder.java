/*
 * Holds one list row's six text views; the constructor sets none of them, so whoever creates the
 * holder must assign them before binding.
 */
package app.listing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EntryHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView matchType;
    public TextView footerText;
    public TextView timeText;
    public TextView matchId;
    public TextView entryAmount;

    public EntryHolder(View view) {
        super(view);
    }
}
