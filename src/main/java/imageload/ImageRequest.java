package imageload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** One image to load; placeholderId (0 for none) shows until the image arrives or if it fails. */
public final class ImageRequest {
    public int placeholderId;
    private final ImageLoader loader;
    private final String url;

    ImageRequest(ImageLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    public void into(ImageView target) {
        // With 0 the view keeps its previous image until the new bitmap arrives.
        if (placeholderId != 0) {
            target.setImageResource(placeholderId);
        }
        // A recycled row may ask for another image before this one arrives: the tag keeps the latest.
        target.setTag(this);
        loader.executor.execute(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // A stalled server holds a pool thread for at most 15 seconds to connect and 15
                // more per read.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap result = bitmap;
            loader.mainHandler.post(() -> {
                // Checked on the main thread: a view since bound to a newer request keeps that
                // one's image, and a failed load leaves the placeholder.
                if (result != null && target.getTag() == this) {
                    target.setImageBitmap(result);
                }
            });
        });
    }
}
