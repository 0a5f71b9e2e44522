/*
 * Combines an ad callback base with static screen state and parcel helpers. Subclasses must handle
 * dismissal, and showing does nothing unless overridden. beginObjectHeader and finishObjectHeader
 * work as a pair: begin writes the tagged header and a zero length, and finish later seeks back to
 * that slot to write the body size.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.os.Parcel;

/**
 * Told when a full-screen ad was shown and dismissed. Its statics carry the chosen photo
 * clock between screens, and it holds the parcel object-header helpers.
 */
public abstract class FullScreenContentCallback {
    /** Hour, minute and second hand drawable ids. */
    public static int hourHandId, minuteHandId, secondHandId;
    /** Dial drawable id. */
    public static int dialId;
    /** Photo dial. */
    public static Bitmap photoDial;
    /** Cropped background. */
    public static Bitmap croppedBackground;

    /** The ad was dismissed. */
    public abstract void onAdDismissedFullScreenContent();

    /** The ad was shown; nothing to do by default. */
    public void onAdShowedFullScreenContent() {
    }

    /**
     * Writes header (tagged 0xFFFF in its high half) and a length slot, and returns where the
     * object's body starts.
     */
    public static int beginObjectHeader(Parcel parcel, int header) {
        // With header 0x0002, for example, the written int is 0xFFFF0002.
        parcel.writeInt(0xFFFF0000 | header);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills the length slot before start with the size of the body written since. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        // start - 4 is the length slot that begin wrote; a body from position 8 to 20 stores 12
        // there, and the position then returns to 20.
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
