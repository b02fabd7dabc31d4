package connection;

/** A listener added to a registry; removing it stops its callbacks. */
public interface ListenerRegistration {
}
