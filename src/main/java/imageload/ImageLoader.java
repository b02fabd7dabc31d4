/*
 * Keeps one process-wide loader whose two-thread pool runs downloads and whose main-looper handler
 * hands the decoded images back to the UI thread; load wraps an address in a request that does the
 * work.
 */
package imageload;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads images from addresses into image views off the main thread. */
public final class ImageLoader {
    private static ImageLoader instance;

    final ExecutorService executor = Executors.newFixedThreadPool(2);
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageLoader() {
    }

    public static synchronized ImageLoader get() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public ImageRequest load(String url) {
        return new ImageRequest(this, url);
    }
}
