/*
 * Forwards a click to the ContentAdapter4 callback with the holder's current adapter position and
 * the view that was clicked.
 */
package com.valmerix.adapter;

import android.view.View;

public final class SearchResultClickListener implements View.OnClickListener {
    public final ContentAdapter4 adapter;
    public final ContentAdapter4.ContentViewHolder holder;

    public SearchResultClickListener(ContentAdapter4 adapter, ContentAdapter4.ContentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.callback.onItemClick(this.holder.getAdapterPosition(), view);
    }
}
