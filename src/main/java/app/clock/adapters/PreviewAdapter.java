/*
 * Shows clock previews and opens a full preview screen when a gesture lands on a row. Rows are
 * filled from items through Glide. onInterceptTouchEvent hit-tests the RecyclerView's children and
 * asks gestureDetector whether the event completes a gesture. It then launches an activity with
 * the fields of the matching ClockItem from settings.items. No constructor sets the public fields,
 * so context, inflater, items and gestureDetector must be assigned before the list lays out or is
 * touched. settings may stay null, which turns launching off.
 */
package app.clock.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.PreviewSettings;
import app.values.ClockItem;

import clockwidget.digitalclock.clocklockscreen.activities.MainActivity2;
import clockwidget.digitalclock.clocklockscreen.activities.PreviewActivity;
import clockwidget.digitalclock.clocklockscreen.activities.ScreenSaverPreview;

import com.bumptech.glide.Glide;

import java.util.List;


public final class PreviewAdapter extends RecyclerView.Adapter implements RecyclerView.OnItemTouchListener {
    public Context context;
    public GestureDetector gestureDetector;
    public LayoutInflater inflater;
    /**
     * items drives the display, but a launch reads settings.items at the same adapter position.
     * The two lists must therefore stay in the same order.
     */
    public List items;
    public PreviewSettings settings;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PreviewViewHolder previewViewHolder = (PreviewViewHolder) viewHolder;
        ClockItem clockItem = (ClockItem) this.items.get(position);
        // ClockItem.position is loaded as a drawable resource id.
        Glide.with(this.context).load(Integer.valueOf(clockItem.position)).into(previewViewHolder.preview);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        // Reuses ClockAdapter's row layout and keeps only the thumbnail view from it.
        View itemView = this.inflater.inflate(2131492926, recyclerView, false);
        PreviewViewHolder previewViewHolder = new PreviewViewHolder(itemView);
        previewViewHolder.preview = (ImageView) itemView.findViewById(2131296512);
        return previewViewHolder;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        View view = null;
        // Find the topmost child under the touch point
        int index = recyclerView.mChildHelper.getChildCount() - 1;
        while (index >= 0) {
            View childAt = recyclerView.mChildHelper.getChildAt(index);
            float translationX = childAt.getTranslationX();
            float translationY = childAt.getTranslationY();
            // Bounds are shifted by the translation so that a moving row is hit where it is drawn,
            // and the edges count as inside. Example: left 0, right 100 and translationX 20 accept
            // x from 20 to 120.
            if (x < ((float) childAt.getLeft()) + translationX || x > ((float) childAt.getRight()) + translationX || y < ((float) childAt.getTop()) + translationY || y > ((float) childAt.getBottom()) + translationY) {
                index--;
            } else {
                view = childAt;
                break;
            }
        }
        // A touch outside every row, or with no settings, skips the detector. Once both a row and
        // settings exist, each event is fed to gestureDetector, which must then be non-null. A
        // launch happens only when the detector reports a gesture.
        if (!(view == null || this.settings == null || !this.gestureDetector.onTouchEvent(motionEvent))) {
            RecyclerView.ViewHolder childViewHolder = RecyclerView.getChildViewHolderInt(view);
            int adapterPosition = childViewHolder != null ? childViewHolder.getAdapterPosition() : RecyclerView.NO_POSITION;
            // A row with no position (unbound, or during a layout change) opens nothing.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return false;
            }
            // settings.activity must be a MainActivity2, or this cast throws ClassCastException.
            Context activity = (MainActivity2) this.settings.activity;
            // The four values come from settings.items and are sent as the extras "position",
            // "hr", "min" and "sec".
            int position = ((ClockItem) this.settings.items.get(adapterPosition)).position;
            int hour = ((ClockItem) this.settings.items.get(adapterPosition)).hour;
            int minute = ((ClockItem) this.settings.items.get(adapterPosition)).minute;
            int second = ((ClockItem) this.settings.items.get(adapterPosition)).second;
            // Items 3, 6 and 13 open the regular preview, all others the screen saver preview
            if (adapterPosition != 3 && adapterPosition != 6 && adapterPosition != 13) {
                Log.d("hfhfhhf", "onAdDismissedFullScreenContent: 4");
                // Example: a gesture on adapter position 4 starts ScreenSaverPreview, and one on
                // position 6 starts PreviewActivity.
                Intent intent = new Intent(activity, ScreenSaverPreview.class);
                intent.putExtra("position", position);
                intent.putExtra("min", minute);
                intent.putExtra("hr", hour);
                intent.putExtra("sec", second);
                activity.startActivity(intent);
            } else {
                Log.d("hfhfhhf", "onAdDismissedFullScreenContent: 2");
                Intent intent = new Intent(activity, PreviewActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("min", minute);
                intent.putExtra("hr", hour);
                intent.putExtra("sec", second);
                activity.startActivity(intent);
                Log.d("hfhfhhf", "onAdDismissedFullScreenContent: 3");
            }
        }
        // Always false, so the RecyclerView keeps scrolling normally and never routes the stream
        // to onTouchEvent. The launch is a side effect of watching the events.
        return false;
    }

    /**
     * Left empty, since onInterceptTouchEvent never claims a stream.
     */
    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
    }
}
