/*
 * Holds one list row's five text views and its paid icon; the constructor leaves all of them
 * unset, so the creator must assign them before binding.
 */
package app.listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PrizeHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView kills;
    public TextView footerText;
    public TextView statusText;
    public TextView amountText;
    public ImageView paidIcon;

    public PrizeHolder(View view) {
        super(view);
    }
}
