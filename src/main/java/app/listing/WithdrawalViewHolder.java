/*
 * Holds one list row's six text views and an icon; the constructor only hands the row view to the
 * base class, so the creator must assign every field before binding.
 */
package app.listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WithdrawalViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView bodyText;
    public TextView methodText;
    public TextView timeText;
    public TextView statusText;
    public TextView amountText;
    public ImageView iconView;

    public WithdrawalViewHolder(View view) {
        super(view);
    }
}
