package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for GridLayoutManager: rows of spanCount equal columns, going down.
 */
public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(RecyclerView.VERTICAL, spanCount);
    }
}
