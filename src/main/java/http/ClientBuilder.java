package http;

/** The settings of an HttpClient before it is built. */
public final class ClientBuilder {
    /**
     * Null unless set; a client built from this then has no disk cache.
     */
    public DiskCache cache;
}
