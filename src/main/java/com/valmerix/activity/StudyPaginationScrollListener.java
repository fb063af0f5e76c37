package com.valmerix.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public final class StudyPaginationScrollListener extends RecyclerView.OnScrollListener {
    public final StudyActivity activity;

    public StudyPaginationScrollListener(StudyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Layout counts are refreshed only while scrolling down.
        if (dy > 0) {
            activity.visibleItemCount = activity.lManager.getChildCount();
            activity.totalItemCount = activity.lManager.getItemCount();
            activity.pastVisibleItems = activity.lManager.findFirstVisibleItemPosition();
        }
    }

    // Loads the next page once the list has come to rest at its bottom.
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Requires more than one study day, the last item reached and no request pending;
        // loading stops duplicate page loads.
        if (!recyclerView.canScrollVertically(1) && newState == 0 && activity.studyItems.size() > 1 && activity.visibleItemCount + activity.pastVisibleItems >= activity.totalItemCount && !activity.loading) {
            if (activity.showMore) {
                ((ProgressBar) activity.binding.progressBar).setVisibility(View.VISIBLE);
            }
            activity.loading = true;
            activity.prepareDateRange(0, 0);
        }
    }
}
