/*
 * Lists icons from Position items and marks the locked ones. No constructor sets the public
 * fields, so items, inflater and prefs must be assigned before the list is shown. Every row is a
 * WallViewHolder built on one layout.
 */
package app.clock.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.UnlockableRowHandler;
import prefs.PreferenceStore;
import app.values.Position;

import java.util.List;


public final class WallAdapter extends RecyclerView.Adapter {
    public List items;
    public LayoutInflater inflater;
    public UnlockableRowHandler source;
    public PreferenceStore prefs;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WallViewHolder wallViewHolder = (WallViewHolder) viewHolder;
        // Position.offset is used as a drawable resource id and set directly, without Glide.
        wallViewHolder.icon.setImageResource(((Position) this.items.get(position)).offset);
        ImageView imageView = wallViewHolder.lockIcon;
        // Rows 0 to 3 never show the lock. From row 4 on, it shows unless "enablewall_" plus the
        // index is true, for example "enablewall_7".
        if (position > 3) {

            if (!prefs.preferences.getBoolean("enablewall_" + position, false))
            {
                imageView.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Hidden in every other case, so a recycled row never keeps a lock.
        imageView.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        return new WallViewHolder(this, this.inflater.inflate(2131492947, recyclerView, false));
    }
}
