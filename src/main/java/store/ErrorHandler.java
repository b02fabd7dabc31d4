package store;

/** Gives the value to use when the stored data is corrupt. */
public interface ErrorHandler {
    /**
     * Returns the value used in place of the unreadable data.
     */
    Object applyTransform(CorruptionError error);
}
