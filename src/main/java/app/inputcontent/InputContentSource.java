package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content sent by a keyboard: its uri, description and optional link, plus the read permission.
 */
public interface InputContentSource {
    Object getInputContent();

    void requestPermission2();

    Uri getContentUri2();

    ClipDescription getDescription2();

    Uri getLinkUri2();
}
