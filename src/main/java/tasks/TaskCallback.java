package tasks;

/** Told when a task is done. */
public interface TaskCallback {
    /**
     * Takes no result; the callback only learns that the task ended.
     */
    void onDone();
}
