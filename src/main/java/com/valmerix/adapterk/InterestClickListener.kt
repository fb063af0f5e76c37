/*
 * Passes a fixed category and position, both set at construction, to the onItemClicked callback
 * whenever the view is clicked.
 */
package com.valmerix.adapterk

import android.view.View
import com.valmerix.datamodels.CourseDictionary

class InterestClickListener(
    private val position: Int,
    private val category: CourseDictionary.UserCategoriesOfInterest,
    private val onItemClicked: (CourseDictionary.UserCategoriesOfInterest, Int) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        onItemClicked(category, position)
    }
}
