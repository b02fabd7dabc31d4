package connection;

/** A lock object: holders synchronize on it. */
public final class Monitor {
}
