/*
 * Holds one list row's three text views, which the constructor leaves unset for the creator to
 * assign.
 */
package app.listing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RankHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView username;
    public TextView kills;

    public RankHolder(View view) {
        super(view);
    }
}
