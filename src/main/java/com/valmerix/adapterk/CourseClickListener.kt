/*
 * Forwards a row click to the callback with the bound item and the holder's adapter position at
 * click time.
 */
package com.valmerix.adapterk

import android.view.View
import com.valmerix.datamodels.FeedItem2

class CourseClickListener(
    private val onCourseItemClicked: (FeedItem2, Int) -> Unit,
    private val data: FeedItem2,
    private val holder: CourseAdapter.CourseViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        onCourseItemClicked(data, holder.adapterPosition)
    }
}
