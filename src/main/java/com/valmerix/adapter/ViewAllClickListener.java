/*
 * Toggles the feed's discussion-group list between all groups and the first three, swapping the
 * label between the view-all and view-less strings. The holder must be a
 * FeedAdapter.DiscussViewHolder, because each branch casts it to one.
 */
package com.valmerix.adapter;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.StringResources;

import java.util.ArrayList;

public final class ViewAllClickListener implements View.OnClickListener {
    public final FeedAdapter feedAdapter;
    public final RecyclerView.ViewHolder holder;
    public final ArrayList items;

    public ViewAllClickListener(RecyclerView.ViewHolder holder, FeedAdapter feedAdapter, ArrayList items) {
        this.feedAdapter = feedAdapter;
        this.holder = holder;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.holder;
        FeedAdapter feedAdapter = this.feedAdapter;
        // The state is read from the label text. If it matches view-all, count becomes the item
        // count, e.g. 8 for eight groups; otherwise count becomes 3. notifyDataSetChanged then
        // rebinds the group list in both cases.
        if (((FeedAdapter.DiscussViewHolder) holder).getBinding().tertiaryText.getText().toString().equals(feedAdapter.getActivity().getString(StringResources.view_all))) {
            ((FeedAdapter.DiscussViewHolder) holder).getBinding().tertiaryText.setText(StringResources.view_less);
            feedAdapter.getChatGroupAdapter().count = this.items.size();
            feedAdapter.getChatGroupAdapter().notifyDataSetChanged();
            java.util.Objects.requireNonNull((ListView) ((FeedAdapter.DiscussViewHolder) holder).getBinding().inputView);
            return;
        }
        ((FeedAdapter.DiscussViewHolder) holder).getBinding().tertiaryText.setText(StringResources.view_all);
        feedAdapter.getChatGroupAdapter().count = 3;
        feedAdapter.getChatGroupAdapter().notifyDataSetChanged();
        java.util.Objects.requireNonNull((ListView) ((FeedAdapter.DiscussViewHolder) holder).getBinding().inputView);
    }
}
