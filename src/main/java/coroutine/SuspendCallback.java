package coroutine;

import kotlin.coroutines.Continuation;

/** The continuation a suspend call resumes. */
public interface SuspendCallback extends Continuation<Object> {
}
