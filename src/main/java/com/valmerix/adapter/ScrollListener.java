/*
 * Listens to the scrolling of a list backed by an AnswerAdapter. On each scroll it queries the
 * LinearLayoutManager for the item count and the last visible position; neither the manager nor
 * the adapter is changed.
 */
package com.valmerix.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final AnswerAdapter adapter;

    public ScrollListener(AnswerAdapter answerAdapter, LinearLayoutManager linearLayoutManager) {
        super();
        this.adapter = answerAdapter;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.layoutManager.getItemCount();
        this.adapter.getClass();
        this.layoutManager.findLastVisibleItemPosition();
        this.adapter.getClass();
    }
}
