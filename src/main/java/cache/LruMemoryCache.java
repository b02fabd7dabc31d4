package cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Bitmaps kept in memory by key, up to a size in bytes; the least recently used go first. */
public final class LruMemoryCache extends LruCache<String, Bitmap> {
    public LruMemoryCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        // Counts each entry in bytes, so maxBytes limits memory, not the number of entries. For
        // example, a 100×100 ARGB_8888 bitmap counts 40000.
        return bitmap.getByteCount();
    }
}
