package androidx.fragment.app;

/** Pending fragment work; execute() runs it. */
public interface PendingWork {
    /**
     * Runs the work at the moment of the call; the interface keeps no state.
     */
    void execute();
}
