package k0;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's adapter base: c() counts the items, g(parent, viewType) creates a row
 * holder and f(holder, position) binds it to an item. The stand-in RecyclerView calls g and f once per
 * item, with view type 0.
 */
public abstract class F_2 {
    public abstract int c();

    public abstract void f(e0_2 holder, int position);

    public abstract e0_2 g(RecyclerView parent, int viewType);
}
