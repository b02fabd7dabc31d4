package base;

import android.content.ClipDescription;
import android.net.Uri;

/** Content committed by a keyboard, held as its three parts (before API 25). */
public final class CompatContentInfo {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;

    /**
     * Stores the four values as given, with no null checks. The fields are final, so they never
     * change afterwards.
     */
    public CompatContentInfo(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }
}
