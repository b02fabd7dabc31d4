package sessions;

import org.json.JSONObject;

/** A session event to be logged, as its JSON form. */
public final class TransportEvent {
    /**
     * EventTransformer sends this object's toString text as the payload.
     */
    public final JSONObject json;

    public TransportEvent(JSONObject json) {
        this.json = json;
    }
}
