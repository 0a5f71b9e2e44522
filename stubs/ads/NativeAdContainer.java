// Stand-in for the mobile ads SDK's native ad view: a frame that hands touches to its forwarder.
package ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.TouchForwarder;

public class NativeAdContainer extends FrameLayout {
    /** Null until a native ad is bound, which never happens here. */
    public TouchForwarder touchForwarder;

    public NativeAdContainer(Context context) {
        super(context);
    }
}
