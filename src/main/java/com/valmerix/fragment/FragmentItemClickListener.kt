/*
 * Opens a course for the tapped child category of ExploreFragment, passing the category's numeric
 * id as text; taps outside the list bounds do nothing.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.util.AppNavigator

class FragmentItemClickListener(private val fragment: ExploreFragment) : ItemClickListener {
    override fun onItemClick(position: Int, v: View) {
        if (position > -1) {
            if (position < fragment.childCategoryItems.size) {
                val category = fragment.childCategoryItems[position]
                AppNavigator.openCourse(fragment.activity, category.id.toString())
            }
        }
    }
}
