/*
 * Shows a popup menu anchored on a content row's menu button when that button is tapped. A
 * RemoveViewedMenuItemListener handles the menu items and receives this listener, giving it the
 * row's item, adapter and holder.
 */
package com.valmerix.adapter;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.MenuIds;
import com.valmerix.datamodels.ContentItem;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final ContentItem item;
    public final ViewedContentAdapter owner;
    public final RecyclerView.ViewHolder holder;

    public MoreMenuClickListener(RecyclerView.ViewHolder holder, ViewedContentAdapter owner, ContentItem item) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The cast holds because the adapter attaches this listener only to ContentViewHolder
        // rows.
        PopupMenu popupMenu = new PopupMenu(owner.activity, ((ViewedContentAdapter.ContentViewHolder) holder).menuButton);
        popupMenu.getMenuInflater().inflate(MenuIds.menu_remove_list, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new RemoveViewedMenuItemListener(this));
        popupMenu.show();
    }
}
