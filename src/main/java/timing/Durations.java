package timing;

import time.TimeUnitType;

/** Converts an amount of a unit of time to nanoseconds (the value a TimeSpan holds). */
public final class Durations {
    private Durations() {
    }

    public static long toDuration(int amount, TimeUnitType unit) {
        // Example: 30 seconds gives 30,000,000,000; an int amount of seconds always fits in a
        // long.
        return unit.unit.toNanos(amount);
    }
}
