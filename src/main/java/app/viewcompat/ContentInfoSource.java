/*
 * Read-only accessors; ContentInfo is a platform type added in API 31.
 */
package app.viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Content received by a view: its clip, source and flags.
 */
public interface ContentInfoSource {
    ContentInfo getContentInfo();

    int getSource();

    int getFlags();

    ClipData getClip();
}
