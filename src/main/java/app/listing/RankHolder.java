package app.listing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder with three text views, assigned after construction.
 */
public final class RankHolder extends RecyclerView.ViewHolder {
    public TextView rank;
    public TextView username;
    public TextView footerText;

    public RankHolder(View view) {
        super(view);
    }
}
