/*
 * Lists clock thumbnails in one of five styles. Each row shows a drawable loaded by Glide from the
 * item's position field, a background picked by selection, and a lock icon. The constructor
 * overload fixes styleKind. onCreateViewHolder then builds the matching holder class on one shared
 * row layout, and onBindViewHolder casts to that same class. Rows from index 3 onward show the
 * lock until a style-specific boolean preference for that index is true.
 */
package app.clock.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ContextHolder;
import app.adapter.UnlockableRowHandler;
import app.adapter.WidgetStyleProvider;
import prefs.PreferenceStore;
import app.values.ClockItem;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;


/**
 * RecyclerView adapter for five clock styles. styleKind is fixed by the constructor and picks the
 * holder class in onCreateViewHolder, the cast in onBindViewHolder and the unlock preference
 * prefix, so all three must agree.
 */
public final class ClockAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * The caller's list itself is stored, not a copy, so its size and order drive both
     * getItemCount and binding. Elements must be ClockItem.
     */
    public final List items;
    /**
     * Unlock flags are read from here on every bind, so a newly written flag shows once the row is
     * rebound.
     */
    public final PreferenceStore prefs;
    public final Object source;
    /**
     * A value of 0 picks one row background and any other value picks the other. It is applied to
     * every row on each bind.
     */
    public int selection = 0;
    /**
     * 0 analog, 1 animal, 2 digital, 3 neon, 4 screen saver. This follows the holder class and the
     * preference prefix each case uses.
     */
    public final int styleKind;

    /**
     * Every constructor sets the same fields and differs only in styleKind and the type of source.
     * This UnlockableRowHandler overload gives style 4.
     */
    public ClockAdapter(Context context, ArrayList arrayList, int selection, UnlockableRowHandler provider) {
        this.styleKind = 4;
        this.inflater = LayoutInflater.from(context);
        this.items = arrayList;
        this.context = context;
        context.getSharedPreferences("DATE", Context.MODE_PRIVATE).edit();
        this.source = provider;
        this.selection = selection;
        this.prefs = new PreferenceStore(context, 0);
    }

    /**
     * ContextHolder overload, style 0.
     */
    public ClockAdapter(Context context, ArrayList arrayList, int selection, ContextHolder contextHolder) {
        this.styleKind = 0;
        this.inflater = LayoutInflater.from(context);
        this.items = arrayList;
        this.context = context;
        context.getSharedPreferences("DATE", Context.MODE_PRIVATE).edit();
        this.source = contextHolder;
        this.selection = selection;
        this.prefs = new PreferenceStore(context, 0);
    }

    /**
     * ContextHolder plus an int, style 2.
     */
    public ClockAdapter(Context context, ArrayList arrayList, int selection, ContextHolder contextHolder, int useless_kind) {
        this.styleKind = 2;
        this.inflater = LayoutInflater.from(context);
        this.items = arrayList;
        this.context = context;
        context.getSharedPreferences("DATE", Context.MODE_PRIVATE).edit();
        this.source = contextHolder;
        this.selection = selection;
        this.prefs = new PreferenceStore(context, 0);
    }

    /**
     * WidgetStyleProvider overload, style 1.
     */
    public ClockAdapter(Context context, ArrayList arrayList, int selection, WidgetStyleProvider provider) {
        this.styleKind = 1;
        this.inflater = LayoutInflater.from(context);
        this.items = arrayList;
        this.context = context;
        context.getSharedPreferences("DATE", Context.MODE_PRIVATE).edit();
        this.selection = selection;
        this.source = provider;
        this.prefs = new PreferenceStore(context, 0);
    }

    /**
     * WidgetStyleProvider plus an int, style 3.
     */
    public ClockAdapter(Context context, ArrayList arrayList, int selection, WidgetStyleProvider provider, int useless_kind) {
        this.styleKind = 3;
        this.inflater = LayoutInflater.from(context);
        this.items = arrayList;
        this.context = context;
        context.getSharedPreferences("DATE", Context.MODE_PRIVATE).edit();
        this.selection = selection;
        this.source = provider;
        this.prefs = new PreferenceStore(context, 0);
    }

    @Override
    public final int getItemCount() {
        // Every style, and the fallback after the switch, counts the same items list.
        switch (styleKind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
        }
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders come from onCreateViewHolder with the same styleKind, so each cast below matches.
        // A holder of another type would throw ClassCastException.
        switch (styleKind) {
            case 0: {
                AnalogClockViewHolder analogClockViewHolder = (AnalogClockViewHolder) viewHolder;
                ClockItem clockItem = (ClockItem) this.items.get(position);
                // The background is set in both branches so that a recycled row never keeps
                // another row's background.
                if (this.selection == 0) {
                    analogClockViewHolder.itemLayout.setBackgroundResource(2131230943);
                } else {
                    analogClockViewHolder.itemLayout.setBackgroundResource(2131230945);
                }
                // Glide treats the Integer as a drawable resource id, so ClockItem.position must
                // hold one. Glide also replaces any earlier load still pending on this recycled
                // ImageView.
                Glide.with(this.context).load(Integer.valueOf(clockItem.position)).into(analogClockViewHolder.thumbnail);
                ImageView imageView = analogClockViewHolder.lockIcon;

                // Rows 0 to 2 never show the lock. Example: position 5 with "analogclock_5"
                // missing or false shows the lock, and true hides it.
                if (position > 2) {
                    if (!prefs.preferences.getBoolean("analogclock_" + position, false)) {
                        imageView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // Reached for rows 0 to 2 and for unlocked rows. Hiding explicitly clears a lock
                // left visible on a recycled holder.
                imageView.setVisibility(View.GONE);
                return;
            }
            case 1: {
                AnimalClockViewHolder animalClockViewHolder = (AnimalClockViewHolder) viewHolder;
                ClockItem clockItem = (ClockItem) this.items.get(position);
                if (this.selection == 0) {
                    animalClockViewHolder.itemLayout.setBackgroundResource(2131230943);
                } else {
                    animalClockViewHolder.itemLayout.setBackgroundResource(2131230945);
                }
                Glide.with(this.context).load(Integer.valueOf(clockItem.position)).into(animalClockViewHolder.thumbnail);
                ImageView imageView = animalClockViewHolder.lockIcon;
                if (position > 2) {

                    // The key prefix differs per style, including its case ("analogclock_" against
                    // "Animalclock_"). Keys are case sensitive, so whatever unlocks a row must
                    // write exactly this key.
                    if (!prefs.preferences.getBoolean("Animalclock_" + position, false)) {
                        imageView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                imageView.setVisibility(View.GONE);
                return;
            }
            case 2: {
                DigitalClockViewHolder digitalClockViewHolder = (DigitalClockViewHolder) viewHolder;
                ClockItem clockItem = (ClockItem) this.items.get(position);
                if (this.selection == 0) {
                    digitalClockViewHolder.itemLayout.setBackgroundResource(2131230943);
                } else {
                    digitalClockViewHolder.itemLayout.setBackgroundResource(2131230945);
                }
                Glide.with(this.context).load(Integer.valueOf(clockItem.position)).into(digitalClockViewHolder.thumbnail);
                ImageView imageView = digitalClockViewHolder.lockIcon;
                if (position > 2) {

                    // Example: digital position 4 reads "Digitalclock_4".
                    if (!prefs.preferences.getBoolean("Digitalclock_" + position, false)) {
                        imageView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                imageView.setVisibility(View.GONE);
                return;
            }
            case 3: {
                NeonClockViewHolder neonClockViewHolder = (NeonClockViewHolder) viewHolder;
                ClockItem clockItem = (ClockItem) this.items.get(position);
                if (this.selection == 0) {
                    neonClockViewHolder.itemLayout.setBackgroundResource(2131230943);
                } else {
                    neonClockViewHolder.itemLayout.setBackgroundResource(2131230945);
                }
                Glide.with(this.context).load(Integer.valueOf(clockItem.position)).into(neonClockViewHolder.thumbnail);
                ImageView imageView = neonClockViewHolder.lockIcon;
                if (position > 2) {

                    // Example: neon position 3, the first lockable row, reads "Neonclock_3".
                    if (!prefs.preferences.getBoolean("Neonclock_" + position, false)) {
                        imageView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                imageView.setVisibility(View.GONE);
                return;
            }
            default: {
                // Style 4, and any styleKind outside 0 to 3, binds as a
                // ScreenSaverClockViewHolder.
                ScreenSaverClockViewHolder screenSaverClockViewHolder = (ScreenSaverClockViewHolder) viewHolder;
                ClockItem clockItem = (ClockItem) this.items.get(position);
                if (this.selection == 0) {
                    screenSaverClockViewHolder.itemLayout.setBackgroundResource(2131230943);
                } else {
                    screenSaverClockViewHolder.itemLayout.setBackgroundResource(2131230945);
                }
                Glide.with(this.context).load(Integer.valueOf(clockItem.position)).into(screenSaverClockViewHolder.thumbnail);
                ImageView imageView = screenSaverClockViewHolder.lockIcon;
                if (position > 2) {

                    if (!prefs.preferences.getBoolean("ScreenSaverclock_" + position, false)) {
                        imageView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                imageView.setVisibility(View.GONE);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        View itemView;
        // All five styles inflate the same row layout. Only the holder class differs, and with it
        // the click code given to ClickDispatcher. The choice rests on styleKind alone, since one
        // adapter holds rows of a single style.
        switch (styleKind) {
            case 0:
                // attachToRoot is false because RecyclerView adds the row itself. The parent is
                // still passed so the row's layout params resolve against it.
                itemView = this.inflater.inflate(2131492926, recyclerView, false);
                return new AnalogClockViewHolder(this, itemView);
            case 1:
                itemView = this.inflater.inflate(2131492926, recyclerView, false);
                return new AnimalClockViewHolder(this, itemView);
            case 2:
                itemView = this.inflater.inflate(2131492926, recyclerView, false);
                return new DigitalClockViewHolder(this, itemView);
            case 3:
                itemView = this.inflater.inflate(2131492926, recyclerView, false);
                return new NeonClockViewHolder(this, itemView);
            default:
                itemView = this.inflater.inflate(2131492926, recyclerView, false);
                return new ScreenSaverClockViewHolder(this, itemView);
        }
    }


}
