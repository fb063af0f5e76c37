/*
 * On a click, dismisses the fragment's dialog, stores the course-activation flag in memory and in
 * preferences, repositions the activation block item, then opens the clicked course by its id.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.CategoryContent
import com.valmerix.util.AppNavigator

class ActivationClickListener(
    val fragment: LearnFragment,
    val blockPosition: Int
) : ItemClickListener {

    override fun onItemClick(position: Int, v: View?) {
        this.fragment.dialog.dismiss()
        this.fragment.activationStatus.put("user_activation_course", true)
        this.fragment.prefs.edit().putBoolean("user_activation_course", true).apply()
        CategoryContent.BlockItem()
        val currentItem =
            this.fragment.activationItems[this.blockPosition] as CategoryContent.BlockItem
        this.fragment.activationItems.removeAt(this.blockPosition)
        // After the removal, size-1 puts the item just before the last entry: [A,B,C,D] with
        // blockPosition 1 becomes [A,C,B,D], and an emptied list gets index 0.
        this.fragment.activationItems.add(maxOf(0, this.fragment.activationItems.size - 1), currentItem)
        val course = this.fragment.allCourses[position]
        AppNavigator.openCourse(this.fragment.activity, course.idString)
    }
}
