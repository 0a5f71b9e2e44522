package k0;

import android.view.View;

/**
 * Stand-in for RecyclerView's row holder: keeps the row view and the adapter position that the
 * RecyclerView bound it to.
 */
public abstract class e0_2 {
    public final View itemView;
    /** Set by the RecyclerView before the row is bound; -1 while unbound. */
    public int position = -1;

    public e0_2(View view) {
        this.itemView = view;
    }

    /** The adapter position of this row, or -1 before it is bound. */
    public final int c() {
        return this.position;
    }
}
