package app.listing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder with six text views, assigned after construction.
 */
public final class EntryHolder extends RecyclerView.ViewHolder {
    public TextView index;
    public TextView matchType;
    public TextView footerText;
    public TextView refundAmount;
    public TextView statusText;
    public TextView amountText;

    public EntryHolder(View view) {
        super(view);
    }
}
