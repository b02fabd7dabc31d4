package http;

import java.io.File;

/** A response cache on disk: its directory and its largest size in bytes. */
public final class DiskCache {
    public final File directory;
    /**
     * Largest size in bytes, not a count of entries; not checked for sign.
     */
    public final long maxSize;

    public DiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
