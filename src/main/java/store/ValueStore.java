package store;

import coroutine.SuspendCallback;
import fn.BiFunc;
import stream.DataFlow;

/** A stored value: its flow of values, and an update that runs a transform on the current one. */
public interface ValueStore {
    Object collectFlow(BiFunc transform, SuspendCallback continuation);

    DataFlow getValue();
}
