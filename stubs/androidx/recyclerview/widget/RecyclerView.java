package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX RecyclerView. Once both the adapter and the layout manager are set it creates
 * and binds one row per item (no recycling, no scrolling) and lays the rows out in lines of the
 * manager's span count: rows of N columns for a vertical grid, one row or one column for a linear
 * manager. Each line is as deep as its deepest row; across the lines every row gets an equal cell.
 * Touch events reach the item touch listeners before the rows.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    /** Row access for item touch listeners. */
    public final ChildHelper mChildHelper = new ChildHelper();
    private final ArrayList<OnItemTouchListener> touchListeners = new ArrayList<>();
    /** The listener that took the current gesture, if any. */
    private OnItemTouchListener capturing;
    private Adapter adapter;
    private LayoutManager layout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        fill();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        fill();
    }

    /** Rows never change with the adapter's content here, so there is nothing to skip. */
    public void setHasFixedSize(boolean fixedSize) {
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        this.touchListeners.add(listener);
    }

    /** The holder of a row view of a RecyclerView, or null for any other view. */
    public static ViewHolder getChildViewHolderInt(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params instanceof RowParams ? ((RowParams) params).holder : null;
    }

    /** Replaces the rows with one freshly created and bound row per adapter item. */
    private void fill() {
        removeAllViews();
        if (this.adapter == null || this.layout == null) {
            return;
        }
        for (int i = 0; i < this.adapter.getItemCount(); i++) {
            // AndroidX passes getItemViewType(position) as the view type. It also creates only the
            // rows that fit on screen and reuses their holders. Here every item gets its own new
            // holder.
            ViewHolder holder = this.adapter.onCreateViewHolder(this, 0);
            holder.position = i;
            this.adapter.onBindViewHolder(holder, i);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            addView(holder.itemView, new RowParams(params != null ? params : generateDefaultLayoutParams(), holder));
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean across = this.layout != null && this.layout.orientation == HORIZONTAL;
        int spans = this.layout != null ? this.layout.spans : 1;
        int padWidth = getPaddingLeft() + getPaddingRight();
        int padHeight = getPaddingTop() + getPaddingBottom();
        // Across the lines each row gets an equal share; along them rows take what they ask for.
        int crossSpec = across ? heightSpec : widthSpec;
        // Integer division leaves the remainder unused at the end. For example, 1000 px over 3
        // spans gives 333 px cells and 1 spare px, whereas AndroidX's GridLayoutManager spreads
        // spare pixels across the spans.
        int cellSize = Math.max(0, MeasureSpec.getSize(crossSpec) - (across ? padHeight : padWidth)) / spans;
        int cell = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int length = 0, breadth = 0, line = 0, lineBreadth = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            child.measure(getChildMeasureSpec(across ? free : cell, 0, params.width), getChildMeasureSpec(across ? cell : free, 0, params.height));
            line = Math.max(line, across ? child.getMeasuredWidth() : child.getMeasuredHeight());
            lineBreadth += across ? child.getMeasuredHeight() : child.getMeasuredWidth();
            if (i % spans == spans - 1 || i == count - 1) {
                length += line;
                breadth = Math.max(breadth, lineBreadth);
                line = 0;
                lineBreadth = 0;
            }
        }
        setMeasuredDimension(resolveSize((across ? length : breadth) + padWidth, widthSpec), resolveSize((across ? breadth : length) + padHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        boolean across = this.layout != null && this.layout.orientation == HORIZONTAL;
        int spans = this.layout != null ? this.layout.spans : 1;
        int cell = (across ? bottom - top - getPaddingTop() - getPaddingBottom() : right - left - getPaddingLeft() - getPaddingRight()) / spans;
        int offset = 0, line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int slot = i % spans;
            int x = getPaddingLeft() + (across ? offset : slot * cell);
            int y = getPaddingTop() + (across ? slot * cell : offset);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            line = Math.max(line, across ? child.getMeasuredWidth() : child.getMeasuredHeight());
            if (slot == spans - 1) {
                offset += line;
                line = 0;
            }
        }
    }

    /** Runs before the rows see an event; a listener that answers true takes the rest of the gesture. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        this.capturing = null;
        return findCapturing(event);
    }

    /**
     * Feeds the gesture to the listener that took it. Otherwise the listeners are asked again after
     * the down event, and with a layout manager the gesture stays here so that they keep seeing it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A capturing listener keeps the gesture until the next intercept call. AndroidX drops it
        // after an up or cancel event and calls onTouchEvent(recyclerView, event) with two
        // arguments.
        if (this.capturing != null) {
            this.capturing.onTouchEvent(event);
            return true;
        }
        return event.getActionMasked() != MotionEvent.ACTION_DOWN && findCapturing(event) || this.layout != null;
    }

    private boolean findCapturing(MotionEvent event) {
        for (OnItemTouchListener listener : this.touchListeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                this.capturing = listener;
                return true;
            }
        }
        return false;
    }

    /** Row access by index, in the order the rows were added. */
    public final class ChildHelper {
        public int getChildCount() {
            return RecyclerView.this.getChildCount();
        }

        public View getChildAt(int index) {
            return RecyclerView.this.getChildAt(index);
        }
    }

    /** A row's size request plus its holder, so that getChildViewHolderInt(view) finds the holder. */
    static final class RowParams extends ViewGroup.LayoutParams {
        final ViewHolder holder;

        RowParams(ViewGroup.LayoutParams source, ViewHolder holder) {
            super(source);
            this.holder = holder;
        }
    }

    /**
     * Adapter base: getItemCount() counts the items, onCreateViewHolder(parent, viewType) creates a
     * row holder and onBindViewHolder(holder, position) binds it to an item. fill() calls the last two
     * once per item, with view type 0.
     */
    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent, int viewType);
    }

    /** Row holder: keeps the row view and the adapter position that the RecyclerView bound it to. */
    public abstract static class ViewHolder {
        public final View itemView;
        /** Set before the row is bound; NO_POSITION while unbound. */
        int position = NO_POSITION;

        public ViewHolder(View view) {
            this.itemView = view;
        }

        /** The adapter position of this row, or NO_POSITION before it is bound. */
        public final int getAdapterPosition() {
            return this.position;
        }
    }

    /**
     * Item touch listener. onInterceptTouchEvent sees each touch event before the rows do; once it
     * answers true, the rest of that gesture goes to onTouchEvent instead of the rows.
     */
    public interface OnItemTouchListener {
        /**
         * AndroidX's listener also has onRequestDisallowInterceptTouchEvent. This one has only
         * these two methods.
         */
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent);

        void onTouchEvent(MotionEvent motionEvent);
    }

    /** Says how the rows are placed: in lines of spans rows, lines going down (VERTICAL) or across. */
    public abstract static class LayoutManager {
        final int orientation;
        final int spans;

        LayoutManager(int orientation, int spans) {
            this.orientation = orientation;
            this.spans = spans;
        }
    }
}
