package handlers;

/** Receives the result of an activity launched for a result. */
public interface ActivityResultHandler {
    void onActivityResult(Object result);
}
