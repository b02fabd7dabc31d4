package store;

import java.io.IOException;

/** The stored data could not be read. */
public final class CorruptionError extends IOException {
    /**
     * An IOException, so callers that catch I/O failures catch this too.
     */
    public CorruptionError(String message, Throwable cause) {
        super(message, cause);
    }
}
