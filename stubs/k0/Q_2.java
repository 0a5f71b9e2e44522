package k0;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's item touch listener. a sees each touch event before the rows do; once
 * it answers true, the rest of that gesture goes to b instead of the rows.
 */
public interface Q_2 {
    boolean a(RecyclerView recyclerView, MotionEvent motionEvent);

    void b(MotionEvent motionEvent);
}
