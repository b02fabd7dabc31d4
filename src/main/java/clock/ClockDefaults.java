package clock;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import javax.inject.Provider;

/** The transport runtime's two clocks as providers: wall-clock time and time since boot. */
public final class ClockDefaults {
    /**
     * Wall-clock time can jump when the device time is changed.
     */
    public static final Provider<Clock> wallClockProvider = TimeModule_EventClockFactory.create();
    /**
     * Time since boot ignores such changes, so it suits measuring intervals.
     */
    public static final Provider<Clock> monotonicClockProvider = TimeModule_UptimeClockFactory.create();

    private ClockDefaults() {
    }
}
