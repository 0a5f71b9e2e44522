package app.callbacks;

import app.ads.LoadFailure;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.lB;
import com.google.android.gms.internal.ads.q5;

/**
 * The language screen's full-screen ad callback: a loaded ad is kept in e_2.a for the next screens
 * to show, and a failure leaves none.
 */
public final class LoadCallback extends lB {
    @Override
    public void c(Object ad) {
        e_2.a = (q5) ad;
    }

    @Override
    public void b(LoadFailure failure) {
        e_2.a = null;
    }
}
