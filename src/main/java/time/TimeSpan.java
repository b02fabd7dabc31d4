package time;

/** A length of time, in nanoseconds. */
public final class TimeSpan {
    /**
     * Nanoseconds; Durations.toDuration gives values in this unit.
     */
    public final long nanos;

    public TimeSpan(long nanos) {
        this.nanos = nanos;
    }
}
