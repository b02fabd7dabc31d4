/*
 * Holds one list row's four text views and an avatar image; none are set by the constructor, so
 * the creator assigns them before binding.
 */
package app.listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RankingViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView bodyText;
    public TextView footerText;
    public ImageView avatarView;
    public TextView statsText;

    public RankingViewHolder(View view) {
        super(view);
    }
}
