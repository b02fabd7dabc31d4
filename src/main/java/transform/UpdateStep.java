package transform;

import kotlin.jvm.functions.Function2;

/** The update a store runs: the caller's transform applied to the current value. */
public final class UpdateStep implements Function2 {
    public final Function2 transform;
    public final Object continuation;

    public UpdateStep(Function2 transform, Object continuation) {
        this.transform = transform;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        // Uses the continuation passed to invoke, not the one stored at construction.
        return transform.invoke(value, continuation);
    }
}
