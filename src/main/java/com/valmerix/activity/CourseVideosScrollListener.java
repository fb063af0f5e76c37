/*
 * Pages the course video list as the user scrolls. While the user scrolls down, onScrolled copies
 * the layout manager's visible count, total count and first visible position into the activity.
 * onScrollStateChanged reads those values once the list is at the bottom and at rest, and then
 * starts the next load. The loadingMore flag is set here before each load and is not cleared in
 * this class, so a second request is not sent while it stays true.
 */
package com.valmerix.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.datamodels.SubCourseItem;

public final class CourseVideosScrollListener extends RecyclerView.OnScrollListener {
    public final AllVediosOfCourses activity;

    public CourseVideosScrollListener(AllVediosOfCourses activity) {
        this.activity = activity;
    }

    // Loads the next page once the list can no longer scroll down and has come to rest
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // canScrollVertically(1) returning false means the bottom is reached; state 0 is
        // SCROLL_STATE_IDLE, so a fling that is still moving does not start a load.
        if (!recyclerView.canScrollVertically(1) && i == 0) {
            if (activity.chapters.size() > 1) {
                // Example: 8 visible children starting at index 12 give 20, which passes against a
                // total of 20 items; a first position of 11 gives 19 and does not.
                if ((activity.pageSize + activity.pageIndex) >= activity.totalCount && !activity.loadingMore && activity.hasMoreItems) {
                    activity.binding.progressBar.setVisibility(View.VISIBLE);
                    activity.loadingMore = true;
                    // The last chapter's id is stored as the point the next page follows; this
                    // needs at least one chapter, since get(size - 1) is read.
                    activity.lastChapterId = activity.chapters.get(activity.chapters.size() - 1).getSubCourseId();
                    activity.loadVideos(activity.courseId);
                }
            } else {
                if ((activity.pageSize + activity.pageIndex) >= activity.totalCount && !activity.loadingMore && activity.hasMoreItems) {
                    activity.binding.progressBar.setVisibility(View.VISIBLE);
                    activity.loadingMore = true;
                    activity.lastChapterId = activity.chapters.get(activity.chapters.size() - 1).getSubCourseId();
                    activity.loadVideos(activity.courseId);
                }
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls update the counters, so scrolling up keeps the last downward
        // snapshot.
        if (dy > 0) {
            activity.pageSize = activity.vidsLayoutManager.getChildCount();
            activity.totalCount = activity.vidsLayoutManager.getItemCount();
            activity.pageIndex = activity.vidsLayoutManager.findFirstVisibleItemPosition();
        }
    }
}
