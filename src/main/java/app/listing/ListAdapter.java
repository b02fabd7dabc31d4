/*
 * Binds three kinds of record list to RecyclerView rows, each kind with its own layout, view
 * holder type and model class. onCreateViewHolder inflates the layout and caches its views in the
 * holder, and onBindViewHolder casts both holder and item for the same kind, so the kind has to
 * match the element type of the items list. The one-argument constructor leaves context and items
 * unset, and they must be assigned before the RecyclerView asks for a count or a row.
 */
package app.listing;

import com.cyrivia.futureplaybd.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.compat.ColorCompat;

import imageload.ImageLoader;
import imageload.ImageRequest;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import links.UrlBuilder;

import model.Payment;
import model.PlayerStats;
import model.Withdrawal;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/** Kind 0 lists payments, kind 1 player rankings, any other kind withdrawals. */
public final class ListAdapter extends RecyclerView.Adapter {
    public final int kind;
    public Context context;
    /**
     * Untyped list whose elements must be Payment, PlayerStats or Withdrawal to match the kind; a
     * null list makes getItemCount throw.
     */
    public List items;

    public ListAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size, so the count doesn't depend on the kind.
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        switch (this.kind) {
            case 0:
                TransactionViewHolder transactionViewHolder = (TransactionViewHolder) viewHolder;
                Payment payment = (Payment) this.items.get(i);
                // The amount is truncated to an int, so 12.9 shows as "12 TK".
                transactionViewHolder.amountText.setText(((int) payment.amount) + " TK");
                transactionViewHolder.nameText.setText(payment.title);
                String str = payment.date;
                try {
                    // The stored date is parsed as year-month-day with 24-hour time and shown as
                    // day, short month name, year and 12-hour time with AM/PM, both in the device
                    // locale.
                    DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    DateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM yyyy 'at' hh:mm a", Locale.getDefault());
                    // If parsing fails, the catch leaves str holding the raw date, so the row
                    // shows it unformatted.
                    Date parse = simpleDateFormat.parse(str);
                    Objects.requireNonNull(parse);
                    str = simpleDateFormat2.format(parse);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                transactionViewHolder.dateText.setText(str);
                str = payment.status;
                // "Requested" shows its own string with no prefix; every other status is shown
                // after the status label.
                if (str.equals("Requested")) {
                    transactionViewHolder.statusText.setText(this.context.getString(R.string.status_requested));
                    transactionViewHolder.amountText.setTextColor(ColorCompat.getColor(this.context, R.color.status_requested));
                } else {
                    transactionViewHolder.statusText.setText(this.context.getString(R.string.status_label) + " " + str);
                    // Statuses other than the four listed leave the amount colour as it was.
                    if (str.equals("Accepted")) {
                        transactionViewHolder.amountText.setTextColor(ColorCompat.getColor(this.context, R.color.status_accepted));
                    } else if (str.equals("Pending")) {
                        transactionViewHolder.amountText.setTextColor(ColorCompat.getColor(this.context, R.color.status_pending));
                    } else if (str.equals("Rejected")) {
                        transactionViewHolder.amountText.setTextColor(ColorCompat.getColor(this.context, R.color.status_rejected));
                    } else if (str.equals("Hold")) {
                        transactionViewHolder.amountText.setTextColor(ColorCompat.getColor(this.context, R.color.status_hold));
                    }
                }
                str = payment.method;
                int iconId;
                // Method names are matched exactly and case-sensitively; any other value,
                // including a different capitalisation, gets the generic icon.
                if (str.equals("bKash")) {
                    iconId = R.drawable.ic_method_one;
                } else if (str.equals("Rocket")) {
                    iconId = R.drawable.ic_method_two;
                } else if (str.equals("Nagad")) {
                    iconId = R.drawable.ic_method_three;
                } else {
                    iconId = R.drawable.ic_method_other;
                }
                transactionViewHolder.icon.setImageResource(iconId);
                return;
            case 1:
                RankingViewHolder rankingViewHolder = (RankingViewHolder) viewHolder;
                PlayerStats playerStats = (PlayerStats) this.items.get(i);
                // Ranks are one-based: position 0 shows "1".
                rankingViewHolder.footerText.setText("" + (i + 1));
                rankingViewHolder.titleText.setText(playerStats.name);
                // Both figures are truncated to ints, e.g. winnings of 250.75 show as 250.
                rankingViewHolder.statsText.setText("Wins: " + (int) playerStats.winnings + " | Kills: " + (int) playerStats.kills);
                rankingViewHolder.bodyText.setText(((int) playerStats.winnings) + " TK");
                str = playerStats.avatar;
                // An empty avatar string uses the bundled avatar; a null string throws here.
                if (str.isEmpty()) {
                    rankingViewHolder.avatarView.setImageResource(R.drawable.ic_avatar);
                } else {
                    if (!str.startsWith("http://") && !str.startsWith("https://")) {
                        // A bare file name is turned into a URL by UrlBuilder under profile_img,
                        // while full http or https URLs are loaded as they are.
                        str = UrlBuilder.build("profile_img", str);
                    }
                    ImageRequest request = ImageLoader.get().load(str);
                    // The placeholder is set on the request before into(), so it shows while the
                    // image loads.
                    request.placeholderId = R.drawable.ic_avatar;
                    request.into(rankingViewHolder.avatarView);
                    return;
                }
                return;
            default:
                WithdrawalViewHolder withdrawalViewHolder = (WithdrawalViewHolder) viewHolder;
                Withdrawal withdrawal = (Withdrawal) this.items.get(i);
                withdrawalViewHolder.titleText.setText(withdrawal.name);
                withdrawalViewHolder.bodyText.setText(withdrawal.number);
                // The amount string is parsed and rounded half up, e.g. "149.5" shows as 150; a
                // non-numeric string throws NumberFormatException.
                withdrawalViewHolder.amountText.setText(String.valueOf((int) Math.round(Double.parseDouble(withdrawal.amount))));
                withdrawalViewHolder.methodText.setText(withdrawal.details);
                withdrawalViewHolder.timeText.setText(withdrawal.date);
                withdrawalViewHolder.statusText.setText(withdrawal.status);
                str = withdrawal.method;
                if (str.equals("bKash")) {
                    i = R.drawable.ic_method_one;
                } else if (str.equals("Rocket")) {
                    i = R.drawable.ic_method_two;
                } else if (str.equals("Nagad")) {
                    i = R.drawable.ic_method_three;
                } else {
                    // An unknown method clears the icon, so a recycled holder doesn't keep the
                    // previous row's icon.
                    i = 0;
                }
                withdrawalViewHolder.iconView.setImageResource(i);
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The holder built here must be the type that onBindViewHolder casts to for the same kind.
        switch (this.kind) {
            case 0:
                // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_payment, viewGroup, false);
                TransactionViewHolder transactionViewHolder = new TransactionViewHolder(inflate);
                transactionViewHolder.icon = inflate.findViewById(R.id.pay_icon);
                transactionViewHolder.statusText = inflate.findViewById(R.id.pay_status);
                transactionViewHolder.nameText = inflate.findViewById(R.id.pay_title);
                transactionViewHolder.amountText = inflate.findViewById(R.id.pay_amount);
                transactionViewHolder.dateText = inflate.findViewById(R.id.pay_date);
                return transactionViewHolder;
            case 1:
                View inflate2 = LayoutInflater.from(this.context).inflate(R.layout.item_top_player, viewGroup, false);
                RankingViewHolder rankingViewHolder = new RankingViewHolder(inflate2);
                rankingViewHolder.titleText = inflate2.findViewById(R.id.rank_name);
                rankingViewHolder.bodyText = inflate2.findViewById(R.id.rank_prize);
                rankingViewHolder.footerText = inflate2.findViewById(R.id.rank_number);
                rankingViewHolder.avatarView = inflate2.findViewById(R.id.rank_avatar);
                rankingViewHolder.statsText = inflate2.findViewById(R.id.rank_stats);
                CardView cardView = inflate2.findViewById(R.id.rank_card);
                ImageView imageView = inflate2.findViewById(R.id.rank_badge);
                LinearLayout linearLayout = inflate2.findViewById(R.id.rank_box);
                return rankingViewHolder;
            default:
                View inflate3 = LayoutInflater.from(this.context).inflate(R.layout.item_withdraw, viewGroup, false);
                WithdrawalViewHolder withdrawalViewHolder = new WithdrawalViewHolder(inflate3);
                withdrawalViewHolder.titleText = inflate3.findViewById(R.id.wd_name);
                withdrawalViewHolder.bodyText = inflate3.findViewById(R.id.wd_number);
                withdrawalViewHolder.amountText = inflate3.findViewById(R.id.wd_amount);
                withdrawalViewHolder.methodText = inflate3.findViewById(R.id.wd_details);
                withdrawalViewHolder.timeText = inflate3.findViewById(R.id.wd_date);
                withdrawalViewHolder.iconView = inflate3.findViewById(R.id.wd_icon);
                withdrawalViewHolder.statusText = inflate3.findViewById(R.id.wd_status);
                return withdrawalViewHolder;
        }
    }

    /**
     * Builds a ranking adapter (kind 1) with context and items ready to use.
     */
    public ListAdapter(Context context, ArrayList arrayList) {
        this.kind = 1;
        this.context = context;
        this.items = arrayList;
    }
}
