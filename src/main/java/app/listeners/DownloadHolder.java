package app.listeners;

/** Holds the screen whose finished download MultiClickListener kind 10 installs. */
public final class DownloadHolder {
    /**
     * Kept as a plain Object; the reader casts it to the screen type it expects.
     */
    public final Object owner;

    public DownloadHolder(Object owner) {
        this.owner = owner;
    }
}
