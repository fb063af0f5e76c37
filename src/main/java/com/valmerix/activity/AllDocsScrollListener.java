/*
 * Loads the next page of documents when the list is scrolled to its end. onScrolled stores layout
 * figures in the activity's pageSize, pageIndex and totalCount fields, and onScrollStateChanged
 * reads them once scrolling stops at the bottom. It then shows the progress bar, sets loadingMore,
 * keeps the last chapter's sub-course id in lastChapterId and calls loadDocs with the current
 * section. The activity's loadingMore and hasMore flags decide whether a request may start.
 */
package com.valmerix.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AllDocsScrollListener extends RecyclerView.OnScrollListener {
    public final  AllDocsOfCourses activity;

    public AllDocsScrollListener(AllDocsOfCourses activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Runs only when the list cannot scroll further down and the new state is 0, which is
        // RecyclerView.SCROLL_STATE_IDLE.
        if (!recyclerView.canScrollVertically(1) && newState == 0) {
            try {
            if(this.activity.chapters.size() > 1){
                // Visible count plus first visible position reaching the item count means the end
                // is on screen: 10 visible rows from position 40 of 50 items gives 10 + 40 >= 50,
                // so a load starts.
                if (this.activity.pageSize + this.activity.totalCount >= this.activity.pageIndex && !this.activity.loadingMore && this.activity.hasMore) {
                    this.activity.binding.progressBar.setVisibility(View.VISIBLE);
                    this.activity.loadingMore = true;
                    this.activity.lastChapterId = this.activity.chapters.
                            get(this.activity.chapters.size() - 1).getSubCourseId();
                    this.activity.loadDocs(this.activity.sectionId);
                }
                return;
            }
            if (this.activity.pageSize + this.activity.totalCount >= this.activity.pageIndex && !this.activity.loadingMore && this.activity.hasMore) {
                this.activity.binding.progressBar.setVisibility(View.VISIBLE);
                this.activity.loadingMore = true;
                this.activity.lastChapterId = this.activity.chapters.
                        get(this.activity.chapters.size() - 1).getSubCourseId();
                this.activity.loadDocs(this.activity.sectionId);
            }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            this.activity.pageSize = this.activity.docsLayoutManager.getChildCount();
            this.activity.pageIndex = this.activity.docsLayoutManager.getItemCount();
            this.activity.totalCount = this.activity.docsLayoutManager.findFirstVisibleItemPosition();
        }
    }
}
