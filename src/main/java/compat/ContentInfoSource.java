package compat;

import android.content.ClipData;
import android.view.ContentInfo;

/** Read access to a piece of content: its clip, flags, source and platform object. */
public interface ContentInfoSource {
    ClipData getClip2();

    int getFlags2();

    int getSource2();

    ContentInfo getContentInfo();
}
