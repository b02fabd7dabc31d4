package transform;

import fn.BiFunc;

/** The update a store runs: the caller's transform applied to the current value. */
public final class UpdateStep implements BiFunc {
    public final BiFunc transform;
    public final Object continuation;

    public UpdateStep(BiFunc transform, Object continuation) {
        this.transform = transform;
        this.continuation = continuation;
    }

    @Override
    public Object call(Object value, Object continuation) {
        return transform.call(value, continuation);
    }
}
