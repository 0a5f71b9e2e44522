/*
 * Callback taking one int position; LayoutAdapter gives it to each row's ClickDispatcher.
 */
package app.clock.adapters;

public interface ItemClickListener {
    void onItemClick(int position);
}
