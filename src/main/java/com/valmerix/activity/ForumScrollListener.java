/*
 * Loads the next page of forum questions when the user reaches the end of the list. During
 * downward scrolls, onScrolled records the visible child count, the total item count and the first
 * visible position. Once scrolling stops at the bottom, onScrollStateChanged checks those values.
 */
package com.valmerix.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.util.CommonUtil;

public final class ForumScrollListener extends RecyclerView.OnScrollListener {
    public final ForumActivity1 activity;

    public ForumScrollListener(ForumActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            activity.pendingCount = activity.layoutManager.getChildCount();
            activity.filterCount = activity.layoutManager.getItemCount();
            activity.lastPosition = activity.layoutManager.findFirstVisibleItemPosition();
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Example: 10 visible children starting at position 40 in a list of 50 items gives 10
            // + 40 >= 50, so the next page loads. The loading flag set below blocks further
            // requests while it stays true.
            if (activity.goBackFrom.size() > 1 && (activity.pendingCount + activity.lastPosition) >= activity.filterCount &&
                    !activity.loading && activity.hasMore) {

                activity.binding.loadMoreLayout.setVisibility(View.VISIBLE);
                activity.loading = true;
                activity.pageNumber += 1;
                activity.binding.tvLoadMore.setText(CommonUtil.Companion.getLoadingMessage(activity.context));
                CommonUtil.Companion.showLoadingView(activity.binding.loaderView);
                activity.binding.retryLayout.setVisibility(View.GONE);
                activity.loadQuestions();

            }
        }
    }
}
