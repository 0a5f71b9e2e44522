/*
 * Shows one row per Token, loading Token.value as a drawable through Glide. Every row gets the
 * same background, chosen by variant. Holders are created empty and filled here. A tap on a row
 * goes to a ClickDispatcher built from the holder, the code 9 and the ItemClickListener supplied
 * by the caller.
 */
package app.clock.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.values.Token;

import app.ui.ClickDispatcher;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;


public final class LayoutAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ItemClickListener listener;
    public final List items;
    /**
     * A value of 0 picks one background and any other value the other, for every row alike.
     */
    public final int variant;

    public LayoutAdapter(ArrayList arrayList, Context context, int variant, ItemClickListener itemClickListener) {
        this.items = arrayList;
        this.context = context;
        this.listener = itemClickListener;
        this.variant = variant;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LayoutItemViewHolder layoutItemViewHolder = (LayoutItemViewHolder) viewHolder;
        Token token = (Token) this.items.get(position);
        // Glide treats the Integer as a resource id and replaces any earlier request on this
        // recycled view.
        Glide.with(this.context).load(Integer.valueOf(token.value)).into(layoutItemViewHolder.icon);
        LinearLayout linearLayout = layoutItemViewHolder.container;
        if (this.variant == 0) {
            linearLayout.setBackgroundResource(2131230943);
        } else {
            linearLayout.setBackgroundResource(2131230945);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(2131492927, recyclerView, false);
        LayoutItemViewHolder layoutItemViewHolder = new LayoutItemViewHolder(itemView);
        // The views are assigned right after construction and before the holder is returned, so
        // binding never sees them null.
        layoutItemViewHolder.container = (LinearLayout) itemView.findViewById(2131296565);
        layoutItemViewHolder.icon = (ImageView) itemView.findViewById(2131296512);
        // The same listener instance is shared by every row this adapter creates.
        itemView.setOnClickListener(new ClickDispatcher(layoutItemViewHolder, 9, this.listener));
        return layoutItemViewHolder;
    }
}
