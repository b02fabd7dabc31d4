/*
 * Builds one notification whose creation stamp is written with the same formatter the checks use.
 * It binds that notification through the real adapter into a freshly created holder and reads back
 * the holder's time text. The test compares that text with labels computed from the same instant,
 * so the expected and shown text follow the same default locale.
 */
package app.listing;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.cyrivia.futureplaybd.AppTest;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import model.NotificationItem;

public class NotificationAdapterTest extends AppTest {
    /** Older notifications: yesterday with its time, days ago within a week, the full date after that. */
    @Test
    public void olderTimesAreShownByDay() {
        // A day is 86,400,000 ms (24 hours); the cases sit one, three and ten days before now.
        long day = 86400000L, now = System.currentTimeMillis();
        assertEquals("Yesterday, " + format("hh:mm a", now - day), shown(now - day));
        assertEquals("3d ago", shown(now - 3 * day));
        assertEquals(format("dd MMM yyyy, hh:mm a", now - 10 * day), shown(now - 10 * day));
    }

    private String shown(long created) {
        NotificationItem item = new NotificationItem();
        // The stamp uses a 24-hour clock in local time, so the adapter gets the same instant the
        // expected labels are built from.
        item.created = format("yyyy-MM-dd HH:mm:ss", created);
        NotificationAdapter adapter = new NotificationAdapter();
        adapter.items = List.of(item);
        // View type 0 and a bare FrameLayout parent are enough to create the holder whose timeText
        // is read.
        NotificationHolder holder = (NotificationHolder) adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.timeText.getText().toString();
    }

    /**
     * Uses the default locale so month names and the AM/PM marker come out the same for the
     * expected text and for the stamp.
     */
    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(time);
    }
}
