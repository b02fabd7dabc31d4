package time;

import java.util.concurrent.TimeUnit;

/** The unit of a length of time. */
public enum TimeUnitType {
    /**
     * Seconds is the only unit listed; each constant carries its java.util.concurrent unit.
     */
    SECONDS(TimeUnit.SECONDS);

    public final TimeUnit unit;

    TimeUnitType(TimeUnit unit) {
        this.unit = unit;
    }
}
