/*
 * Toggles the My Classes section of the feed between the full list and a first-three view, logging
 * an analytics event on every tap. The holder must be a FeedAdapter.MyClassesViewHolder, because
 * each branch casts it to one.
 */
package com.valmerix.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.StringResources;

import java.util.ArrayList;

public final class DiscussGroupsClickListener implements View.OnClickListener {
    public final FeedAdapter feedAdapter;
    public final RecyclerView.ViewHolder holder;
    public final ArrayList items;

    public DiscussGroupsClickListener(RecyclerView.ViewHolder holder, FeedAdapter feedAdapter, ArrayList items) {
        this.feedAdapter = feedAdapter;
        this.holder = holder;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        FeedAdapter feedAdapter = this.feedAdapter;
        feedAdapter.getAnalytics().logEvent("Discuss_Groups_view_all", null);
        RecyclerView.ViewHolder holder = this.holder;
        // The label text decides the state. If it reads the view-all string, the adapter's count
        // becomes the item count and the label is hidden. Otherwise count drops to 3 and the label
        // is reset to view-all. Either way the adapter is notified so the rows are rebound.
        if (((FeedAdapter.MyClassesViewHolder) holder).getBinding().viewAllClassesText.getText().toString().equals(feedAdapter.getActivity().getString(StringResources.view_all))) {
            ((FeedAdapter.MyClassesViewHolder) holder).getBinding().viewAllClassesText.setVisibility(View.GONE);
            feedAdapter.getMyClassesAdapter().count = this.items.size();
            feedAdapter.getMyClassesAdapter().notifyDataSetChanged();
            java.util.Objects.requireNonNull(((FeedAdapter.MyClassesViewHolder) holder).getBinding().myClassesList);
            return;
        }
        ((FeedAdapter.MyClassesViewHolder) holder).getBinding().viewAllClassesText.setText(StringResources.view_all);
        feedAdapter.getMyClassesAdapter().count = 3;
        feedAdapter.getMyClassesAdapter().notifyDataSetChanged();
        java.util.Objects.requireNonNull(((FeedAdapter.MyClassesViewHolder) holder).getBinding().myClassesList);
    }
}
