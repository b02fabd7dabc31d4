/*
 * Shows a list of NotificationItem entries as animated cards. onCreateViewHolder inflates a card
 * and stores its title, body, time and card views in a NotificationHolder. onBindViewHolder fills
 * those views: a null title or message gets a placeholder, and the created timestamp becomes a
 * relative label such as "5m ago". The caller must assign items before the adapter is attached.
 */
package app.listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrivia.futureplaybd.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Date;
import java.util.Locale;

import model.NotificationItem;

public final class NotificationAdapter extends RecyclerView.Adapter {
    /**
     * Assigned directly by the caller; getItemCount reads its size, so it must be non-null once
     * the adapter is in use.
     */
    public List items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final NotificationHolder notificationHolder = (NotificationHolder) viewHolder;
        final NotificationItem notificationEntry = (NotificationItem) this.items.get(i);
        // The animation is loaded and set on every bind, so a recycled card animates again each
        // time it is reused.
        notificationHolder.cardView.setAnimation(AnimationUtils.loadAnimation(notificationHolder.itemView.getContext(), R.anim.corner_card_design));
        String title = notificationEntry.title;
        if (title == null) {
            title = "No Title";
        }
        notificationHolder.titleText.setText(title);
        String message = notificationEntry.message;
        if (message == null) {
            message = "No Message";
        }
        notificationHolder.bodyText.setText(message);
        String timeLabel = notificationEntry.created;
        try {
            // created must match yyyy-MM-dd HH:mm:ss; any other text makes parse throw, and the
            // catch then leaves the raw created value as the label.
            final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            final SimpleDateFormat fullFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault());
            final SimpleDateFormat clockFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            final Date date = inputFormat.parse(timeLabel);
            final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            final String today = dayFormat.format(new Date());
            final String createdDay = dayFormat.format(date);
            final long now = System.currentTimeMillis();
            // Whole minutes, truncated: 119 minutes gives hours 1 and "1h ago". A time later today
            // gives a negative value and therefore "Just Now".
            final long minutes = (now - date.getTime()) / 1000L / 60L;
            final long hours = minutes / 60L;
            // Counts calendar days between the two midnights. Rounding makes a 23- or 25-hour day
            // across a clock change still count as 1.
            final long days = Math.round((dayFormat.parse(today).getTime() - dayFormat.parse(createdDay).getTime()) / 86400000.0);
            if (createdDay.equals(today)) {
                if (minutes < 1L) {
                    timeLabel = "Just Now";
                } else if (minutes == 1L) {
                    timeLabel = "1m ago";
                } else if (minutes < 60L) {
                    timeLabel = minutes + "m ago";
                } else if (hours == 1L) {
                    timeLabel = "1h ago";
                } else {
                    timeLabel = hours + "h ago";
                }
            } else if (days == 1L) {
                timeLabel = "Yesterday, " + clockFormat.format(date);
            } else if (days >= 7L) {
                timeLabel = fullFormat.format(date);
            } else {
                timeLabel = days + "d ago";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notificationHolder.timeText.setText(timeLabel);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_layout, viewGroup, false);
        NotificationHolder notificationHolder = new NotificationHolder(view);
        notificationHolder.titleText = (TextView) view.findViewById(R.id.titleText);
        notificationHolder.bodyText = (TextView) view.findViewById(R.id.bodyText);
        notificationHolder.timeText = (TextView) view.findViewById(R.id.timeText);
        notificationHolder.cardView = (CardView) view.findViewById(R.id.cardView);
        return notificationHolder;
    }
}
