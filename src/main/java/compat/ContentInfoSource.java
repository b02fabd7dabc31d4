package compat;

import android.content.ClipData;
import android.view.ContentInfo;

/** Read access to a piece of content: its clip, flags, source and platform object. */
public interface ContentInfoSource {
    ClipData getClip();

    int getFlags();

    int getSource();

    /**
     * A platform ContentInfo, a class that exists only from API 31.
     */
    ContentInfo getContentInfo();
}
