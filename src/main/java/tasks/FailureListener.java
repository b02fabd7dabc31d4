package tasks;

/** Called with a task's exception when it fails. */
public interface FailureListener {
    void onFailure(Exception exception);
}
