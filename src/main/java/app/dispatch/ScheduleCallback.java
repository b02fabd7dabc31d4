package app.dispatch;

import android.util.Log;

import com.google.android.datatransport.TransportScheduleCallback;

/** Kind 7: logs an event that could not be scheduled for sending. */
public final class ScheduleCallback implements TransportScheduleCallback {
    /**
     * Stored only; onSchedule behaves the same for every kind.
     */
    public final int kind;

    public ScheduleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSchedule(Exception error) {
        // A null error means the event was scheduled, so nothing is logged.
        if (error != null) {
            Log.w("SessionEvents", "Could not schedule the event", error);
        }
    }
}
