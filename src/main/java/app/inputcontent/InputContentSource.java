/*
 * Mirrors the platform's committed-content accessors; callers request permission before they open
 * the content uri, and the link uri may be null.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content sent by a keyboard: its uri, description and optional link, plus the read permission.
 */
public interface InputContentSource {
    Object getInputContent();

    void requestPermission();

    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();
}
