package provider;

import android.database.Cursor;
import android.net.Uri;

/** A query against one content provider client; close releases the client. */
public interface ProviderQuery {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
