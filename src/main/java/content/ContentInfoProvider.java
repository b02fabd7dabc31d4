package content;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/** A content-info builder: the setters, then getContentInfo() builds the result. */
public interface ContentInfoProvider {
    /**
     * The build step; the setters are meant to run before it.
     */
    ContentInfoCompat getContentInfo();

    void setExtras(Bundle extras);

    void setLinkUri(Uri uri);

    void setFlags(int flags);
}
