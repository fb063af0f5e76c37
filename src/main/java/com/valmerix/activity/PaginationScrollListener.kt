/*
 * Loads the next page of docs or videos once the user has scrolled to the bottom of both the list
 * and its enclosing NestedScrollView. The activity's hasMore and loadingMore flags gate each
 * request. The last loaded chapter's subCourseId is set as the cursor before the loader runs.
 */
package com.valmerix.activity

import android.view.View
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener(val activity: HeaderSingleViewActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Runs only after scrolling stops while the RecyclerView cannot scroll any further down.
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Load more items
            try {
                val view = (activity.binding.indicatorView as NestedScrollView).getChildAt(0).height
                // Bottom means scrollY equals child height minus viewport height, for example 2000
                // − 800 = 1200. loadingMore is set true below and is not cleared in this class, so
                // later stops skip loading until it is reset elsewhere.
                if ((activity.binding.indicatorView as NestedScrollView).scrollY == view - (activity.binding.indicatorView as NestedScrollView).height && activity.hasMore && !activity.loadingMore) {
                    (activity.binding.progressOne as ProgressBar).visibility = View.VISIBLE
                    activity.loadingMore = true
                    // The last loaded item's subCourseId becomes the paging cursor. An empty
                    // chapterList throws here, and the exception is caught and logged below.
                    activity.lastChapterId = activity.chapterList!![activity.chapterList!!.size - 1].subCourseId
                    (activity.binding.progressTwo as ProgressBar).visibility = View.VISIBLE
                    // Any contentType other than DOC or VIDEO shows both progress bars but starts
                    // no load.
                    if (activity.contentType.equals("DOC", ignoreCase = true)) {
                        activity.loadAllDocs(activity.courseId)
                    } else if (activity.contentType.equals("VIDEO", ignoreCase = true)) {
                        activity.loadAllVideos(activity.courseId)
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            activity.layoutManager.childCount
            activity.layoutManager.itemCount
            activity.layoutManager.findFirstVisibleItemPosition()
        }
    }

}
