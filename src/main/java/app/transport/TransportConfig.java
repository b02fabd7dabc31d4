/*
 * Holds the context and the two clocks, wall and monotonic, that BackendRegistry passes into each
 * backend's creation context.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public final class TransportConfig {
    public final Context context;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public TransportConfig(Context context, Clock wallClock, Clock monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
