package events;

/** Something holding pending work that flush() runs. */
public interface EventSink {
    /**
     * What counts as pending is up to the implementation.
     */
    void flush();
}
