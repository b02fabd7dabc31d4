package events;

import java.io.Serializable;

/** Told of an event: its type and an optional value. */
public interface EventCallback {
    /**
     * value is optional and may be null.
     */
    void onEvent(int type, Serializable value);
}
