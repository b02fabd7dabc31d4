package imaging;

/** A text buffer shared by the image loader's main thread. */
public final class LogBuffer {
    /**
     * StringBuilder is not synchronized, so use it from one thread only.
     */
    public static final StringBuilder builder = new StringBuilder();

    private LogBuffer() {
    }
}
