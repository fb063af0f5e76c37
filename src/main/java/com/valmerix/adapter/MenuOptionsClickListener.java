/*
 * Shows a popup of remove options for one saved row, anchored to that row's menu button; choosing
 * an entry passes control to RemoveMenuItemListener, which reads the adapter, holder and item kept
 * here.
 */
package com.valmerix.adapter;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.MenuIds;
import com.valmerix.datamodels.FeedItem2;

public final class MenuOptionsClickListener implements View.OnClickListener {
    public final SavedDocVidListAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final FeedItem2 feedItem;

    public MenuOptionsClickListener(SavedDocVidListAdapter adapter, RecyclerView.ViewHolder holder, FeedItem2 feedItem) {
        this.adapter = adapter;
        this.holder = holder;
        this.feedItem = feedItem;
    }

    @Override
    public final void onClick(View v) {
        // The cast holds because the adapter attaches this listener only to DocViewHolder rows.
        PopupMenu deleteMenu = new PopupMenu(adapter.activity, ((SavedDocVidListAdapter.DocViewHolder) holder).menuButton);
        deleteMenu.getMenuInflater().inflate(MenuIds.menu_remove_list, deleteMenu.getMenu());
        deleteMenu.setOnMenuItemClickListener(new RemoveMenuItemListener(this));
        deleteMenu.show();
    }
}
