package app.clock.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ThemeProvider;
import prefs.PreferenceStore;
import app.values.Position;

import java.util.List;

import k0.F_2;
import k0.e0_2;

/**
 * Fields are assigned from outside, with no constructor, so all must be set before the list binds.
 */
public final class WallAdapter extends F_2 {
    public List items;
    public LayoutInflater inflater;
    public ThemeProvider source;
    public PreferenceStore prefs;

    @Override
    public final int c() {
        return this.items.size();
    }

    @Override
    public final void f(e0_2 viewHolder, int i) {
        WallViewHolder wallViewHolder = (WallViewHolder) viewHolder;
        // offset goes to setImageResource, so it must be a drawable resource id.
        wallViewHolder.icon.setImageResource(((Position) this.items.get(i)).offset);
        ImageView imageView = wallViewHolder.lockIcon;
        // Rows 0 to 3 never show the lock. From row 4 on, it shows until "enablewall_<row>" is
        // true.
        if (i > 3) {

            if (!prefs.preferences.getBoolean("enablewall_" + i, false))
            {
                imageView.setVisibility(View.VISIBLE);
                return;
            }
        }
        imageView.setVisibility(View.GONE);
    }

    @Override
    public final e0_2 g(RecyclerView recyclerView, int i) {
        return new WallViewHolder(this, this.inflater.inflate(2131492947, recyclerView, false));
    }
}
