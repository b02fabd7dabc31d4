package app.callback;

/**
 * A callback that takes one value; the bottom bar calls it with each tab event.
 */
public interface ResultCallback {
    /**
     * The value comes as a plain Object, so each implementation casts it to the type it expects.
     */
    Object invoke(Object value);
}
