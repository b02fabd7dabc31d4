/*
 * Shows a live countdown on a match card: the timer rewrites the card's timer text every second,
 * and when it ends it shows the start string.
 */
package app.listing;

import android.os.CountDownTimer;

import java.util.Locale;

import com.cyrivia.futureplaybd.R;

public final class MatchCountdownTimer extends CountDownTimer {

    public final MatchAdapter host;
    public final CardHost views;

    public MatchCountdownTimer(MatchAdapter host, long j5, CardHost views) {
        // The first argument is the total milliseconds left, and the 1000 ms interval makes onTick
        // fire about once a second.
        super(j5, 1000);
        this.host = host;
        this.views = views;
    }

    @Override
    public final void onFinish() {
        views.timer.setText(host.context.getString(R.string.start));
    }

    @Override
    public final void onTick(long j5) {
        long totalSecs = j5 / 1000;
        long hours = totalSecs / 3600;
        long minutes = (totalSecs % 3600) / 60;
        long seconds = totalSecs % 60;

        StringBuilder time = new StringBuilder();
        if (hours > 0) time.append(String.format(Locale.getDefault(), "%dh ", hours));
        // Minutes print whenever there are hours, so the text keeps a fixed shape. For example,
        // 3605000 ms gives 3605 s, which shows as "1h 0m 5s", while 65000 ms shows as "1m 5s" and
        // 5000 ms as "5s".
        if (minutes > 0 || hours > 0) time.append(String.format(Locale.getDefault(), "%dm ", minutes));
        time.append(String.format(Locale.getDefault(), "%ds", seconds));

        views.timer.setText(time.toString());
    }
}
