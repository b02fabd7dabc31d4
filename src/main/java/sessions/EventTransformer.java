package sessions;

import com.google.android.datatransport.Transformer;

import java.nio.charset.StandardCharsets;

/** Encodes a session event for the transport: kind 0 sends its JSON text as UTF-8 bytes. */
public final class EventTransformer implements Transformer<TransportEvent, byte[]> {
    public final int kind;
    public final Object owner;

    public EventTransformer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public byte[] apply(TransportEvent event) {
        // kind and owner are not read here, so every kind gives the same bytes.
        return event.json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
