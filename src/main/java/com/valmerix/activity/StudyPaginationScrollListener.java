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
            activity.retryCount = activity.layoutManager.x();
            activity.pendingRequests = activity.layoutManager.C();
            activity.scrollOffset = activity.layoutManager.T0();
        }
    }

    // Loads the next page once the list has come to rest at its bottom.
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Requires more than one study day, the last item reached and no request pending;
        // isRequesting stops duplicate page loads.
        if (!recyclerView.canScrollVertically(1) && newState == 0 && activity.studyDays.size() > 1 && activity.retryCount + activity.scrollOffset >= activity.pendingRequests && !activity.isRequesting) {
            if (activity.hasMorePages) {
                ((ProgressBar) activity.binding.progressBar).setVisibility(View.VISIBLE);
            }
            activity.isRequesting = true;
            activity.prepareDateRange(0, 0);
        }
    }
}
