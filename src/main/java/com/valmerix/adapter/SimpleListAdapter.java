/*
 * Shows a list of strings, one per row in a single text view, and gives each created row a click
 * listener built from this adapter and its holder.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;

import java.util.ArrayList;

public final class SimpleListAdapter extends RecyclerView.Adapter <SimpleListAdapter.TextViewHolder>{
    public final Context context;
    /**
     * May be null; getItemCount then returns zero, so no row is bound.
     */
    public final ArrayList<String> items;
    public final ItemClickListener callback;

    public SimpleListAdapter(Context context, ArrayList<String> items, ItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.callback = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        holder.textView.setText(items.get(position));
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(LayoutRes.item_view_simple_list, parent, false);

        final TextViewHolder holder = new TextViewHolder(rootView);

        // The listener is attached once when the row is created, not on each bind, so rebinding a
        // recycled row does not replace it.
        rootView.setOnClickListener(new HolderItemClickListener(this, holder));
        return holder;
    }

    public static final class TextViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            // Looked up once per row; the layout must contain text1, or setText in
            // onBindViewHolder fails.
            this.textView = (TextView) itemView.findViewById(ViewIds.text1);
        }
    }
}
