package store;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import stream.DataFlow;

/** A stored value: its flow of values, and an update that runs a transform on the current one. */
public interface ValueStore {
    /**
     * Suspend call: the transform gets the current value and returns the new one.
     */
    Object collectFlow(Function2 transform, Continuation continuation);

    DataFlow getValue();
}
