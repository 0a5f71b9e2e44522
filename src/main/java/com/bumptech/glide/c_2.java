package com.bumptech.glide;

import android.graphics.Bitmap;
import android.os.Parcel;

/**
 * Told when a full-screen ad was shown (k) and dismissed (j). Its statics carry the chosen photo
 * clock between screens, and it holds the parcel object-header helpers.
 */
public abstract class c_2 {
    /** Hour, minute and second hand drawable ids. */
    public static int a, b, c;
    /** Dial drawable id. */
    public static int d;
    /** Photo dial. */
    public static Bitmap e;
    /** Cropped background. */
    public static Bitmap f;

    /** The ad was dismissed. */
    public abstract void j();

    /** The ad was shown; nothing to do by default. */
    public void k() {
    }

    /**
     * Writes header (tagged 0xFFFF in its high half) and a length slot, and returns where the
     * object's body starts.
     */
    public static int u(Parcel parcel, int header) {
        parcel.writeInt(0xFFFF0000 | header);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills the length slot before start with the size of the body written since. */
    public static void z(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
