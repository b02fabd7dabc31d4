package app.listing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Match card holder; MatchAdapter.onCreateViewHolder assigns its views after construction.
 */
public final class CardHost extends RecyclerView.ViewHolder {
    public ImageView logo;
    public CardView cardView;
    public TextView title;
    public TextView matchId;
    public TextView date;
    public TextView type;
    public TextView mode;
    public TextView map;
    public TextView format;
    public TextView room;
    public TextView device;
    public TextView winSpot;
    public TextView entryFee;
    public CardView prizePoolButton;
    public CardView infoButton;
    public ScrollView detailsScroll;
    public TextView timer;
    public ProgressBar progressBar;
    public TextView joinText;
    public CardView joinButton;
    public TextView status;
    public LinearLayout liveStatusLayout;
    /** The countdown running on this card, cancelled when the card is bound again or recycled. */
    public MatchCountdownTimer countdown;
    /**
     * Parents for the dialogs that the card's buttons inflate, which don't attach the layouts to
     * them. Never assigned, so the dialog layouts are inflated without a parent.
     */
    public ViewGroup container;
    /**
     * MatchAdapter.onCreateViewHolder never assigns this either, so it stays null there.
     */
    public ViewGroup rootLayout;

    /**
     * Only the item view is set here. Every view field stays null until onCreateViewHolder looks
     * it up, so a holder built any other way must fill them before binding.
     */
    public CardHost(View view) {
        super(view);
    }
}
