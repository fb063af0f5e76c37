/*
 * Posts true to loadingState only when some of the docs, but not all, have viewed equal to "1";
 * otherwise it posts false.
 */
package com.valmerix.Course

import com.valmerix.datamodels.ContentItem4

class DocViewedCheckTask(docs: List<ContentItem4>, viewModel: CourseViewModeln) {
    val mDocs: List<ContentItem4> = docs
    val mViewModel: CourseViewModeln =viewModel
    fun run() {

        val filterList = mDocs.filter { it.viewed=="1" }
        val viewedSize = filterList.size

        // An empty list gives 0 viewed and posts false; for example, 2 viewed out of 5 posts true,
        // while 5 out of 5 posts false.
        if (viewedSize > 0 && viewedSize != mDocs.size) {
            mViewModel.loadingState.postValue(true)
        } else {
            mViewModel.loadingState.postValue(false)
        }
    }
}
