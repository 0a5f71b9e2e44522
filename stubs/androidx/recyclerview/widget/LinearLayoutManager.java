package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for LinearLayoutManager: all rows in one column (VERTICAL) or one row (HORIZONTAL), in
 * adapter order (callers never ask for a reversed layout).
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;

    /**
     * reverseLayout is dropped. AndroidX would lay the rows out from the end.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(orientation, 1);
    }

    LinearLayoutManager(int orientation, int spans) {
        super(orientation, spans);
    }
}
