package core;

/** The single "no value" result of a finished suspend call. */
public enum Done {
    INSTANCE
}
