/*
 * Holds the views of one payment row; ListAdapter fills these fields right after creating the
 * holder and reads them when binding.
 */
package app.listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TransactionViewHolder extends ViewHolder {
    public ImageView icon;
    public TextView statusText;
    public TextView nameText;
    public TextView amountText;
    public TextView dateText;

    public TransactionViewHolder(View view) {
        super(view);
    }
}
