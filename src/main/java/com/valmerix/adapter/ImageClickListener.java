/*
 * When the row is tapped, passes the position fixed at construction and the holder's icon
 * ImageView, not the clicked view, to the adapter's clickCallback.
 */
package com.valmerix.adapter;

import android.view.View;

public final class ImageClickListener implements View.OnClickListener {
    public final ContentAdapter2 adapter;
    public final ContentAdapter2.ContentViewHolder holder;
    public final int position;

    public ImageClickListener(ContentAdapter2 adapter, ContentAdapter2.ContentViewHolder contentViewHolder, int i) {
        this.adapter = adapter;
        this.holder = contentViewHolder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.clickCallback.onItemClick(this.position, this.holder.binding.ivIconImage);
    }
}
