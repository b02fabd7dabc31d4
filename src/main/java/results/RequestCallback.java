package results;

/** A callback registered for a launch request. */
public interface RequestCallback {
}
