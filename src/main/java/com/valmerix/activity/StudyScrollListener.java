/*
 * Endless scrolling for StudyActivity: each downward scroll refreshes the activity's visible,
 * total and first-visible counts, and when the end is reached it requests the next date range.
 */
package com.valmerix.activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages the study history: scrolling down to the last loaded day requests the next date range.
 */
public final class StudyScrollListener extends RecyclerView.OnScrollListener {
    public final StudyActivity activity;

    public StudyScrollListener(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward scrolls and horizontal-only scrolls (dy <= 0) are ignored.
        if (dy <= 0) {
            return;
        }
        StudyActivity a = activity;
        a.visibleItemCount = a.lManager.getChildCount();
        a.totalItemCount = a.lManager.getItemCount();
        a.pastVisibleItems = a.lManager.findFirstVisibleItemPosition();
        // Loads only when idle, when showMore is set and when the end is in view: 5 visible from
        // position 15 of 20 gives 20 >= 20.
        if (!a.loading && a.showMore && a.visibleItemCount + a.pastVisibleItems >= a.totalItemCount) {
            a.loading = true;
            a.prepareDateRange(StudyActivity.DEFAULT_PAGE, 0);
        }
    }
}
