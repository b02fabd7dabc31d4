package http;

/** An HTTP client with the settings of its builder. */
public final class HttpClient {
    public final DiskCache cache;

    public HttpClient(ClientBuilder builder) {
        // Copies the reference: a later assignment to builder.cache does not reach this client.
        this.cache = builder.cache;
    }
}
