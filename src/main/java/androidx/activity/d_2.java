package androidx.activity;

import android.content.Context;

import com.bumptech.glide.e_2;
import com.google.android.gms.ads.MobileAds;

/**
 * Started on a worker thread: kind 7 (a LanguageActivity) and kind 8 (a MainActivity) start the
 * ads SDK and publish its status in e_2.b when it completes.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object activity;

    public d_2(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        MobileAds.initialize((Context) activity, status -> e_2.b = status);
    }
}
