package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Content committed by a keyboard, held as the platform object (API 25 on). */
public final class FrameworkContentInfo {
    public final InputContentInfo info;

    public FrameworkContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        // The platform rejects a content URI that is null or not of the content scheme; linkUri
        // may be null.
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
