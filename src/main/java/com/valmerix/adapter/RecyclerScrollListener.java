/*
 * Scroll listener built with a SavedDocVidListAdapter and its LinearLayoutManager. On every scroll
 * it reads the manager's item count and its last visible item position.
 */
package com.valmerix.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final SavedDocVidListAdapter adapter;
    public final LinearLayoutManager layoutManager;

    public RecyclerScrollListener(SavedDocVidListAdapter savedDocVidListAdapter, LinearLayoutManager linearLayoutManager) {
        this.adapter = savedDocVidListAdapter;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.layoutManager.getItemCount();
        this.layoutManager.findLastVisibleItemPosition();
    }
}
