package http;

/** The library's default settings object. */
public enum Defaults {
    /**
     * The only constant, so every use refers to the same settings object.
     */
    DEFAULT
}
