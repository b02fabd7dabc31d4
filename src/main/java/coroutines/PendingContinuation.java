package coroutines;

import kotlin.coroutines.Continuation;

/** A suspended call waiting for a result, which can also be cancelled. */
public interface PendingContinuation extends Continuation<Object> {
    boolean cancel(Throwable cause);
}
