package app.listing;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.cyrivia.futureplaybd.AppTest;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import model.NotificationItem;

public class NotificationAdapterTest extends AppTest {
    /** Older notifications: yesterday with its clock time, days ago within a week, the full date after; bad text as it came. */
    @Test
    public void olderTimesAreShownByDay() {
        long day = 86400000L;
        long now = System.currentTimeMillis();
        Date yesterday = new Date(now - day), lastWeek = new Date(now - 10 * day);
        assertEquals("Yesterday, " + format("hh:mm a", yesterday), shown(format("yyyy-MM-dd HH:mm:ss", yesterday)));
        assertEquals("3d ago", shown(format("yyyy-MM-dd HH:mm:ss", new Date(now - 3 * day))));
        assertEquals(format("dd MMM yyyy, hh:mm a", lastWeek), shown(format("yyyy-MM-dd HH:mm:ss", lastWeek)));
        assertEquals("soon", shown("soon"));
    }

    private String shown(String created) {
        NotificationItem item = new NotificationItem();
        item.created = created;
        NotificationAdapter adapter = new NotificationAdapter();
        adapter.items = List.of(item);
        NotificationHolder holder = (NotificationHolder) adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.timeText.getText().toString();
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
