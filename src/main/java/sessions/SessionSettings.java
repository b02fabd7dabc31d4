package sessions;

import kotlin.coroutines.Continuation;
import time.TimeSpan;

/** Session settings from one source; null means the source does not set the value. */
public interface SessionSettings {
    Double getSamplingRate();

    TimeSpan getRestartTimeoutConfig();

    Boolean getSessionsEnabled();

    /**
     * A suspend call: it may return the suspended marker and resume later through continuation.
     */
    Object awaitCompletion(Continuation continuation);
}
