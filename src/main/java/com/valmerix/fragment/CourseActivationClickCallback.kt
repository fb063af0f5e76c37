/*
 * Handles a tap on an enrolled course in a bottom sheet. It closes the sheet and records the
 * course activation step in activationFlags and preferences. It then moves the get-started block
 * at position to second-last place and opens the tapped course.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.callback.ItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.util.AppNavigator

class CourseActivationClickCallback(
    private val bsd: BottomSheetDialog,
    private val fragment: LearnFragmentNew,
    private val position: Int
)
: ItemClickListener {
    override fun onItemClick(i: Int, view: View) {
        bsd.dismiss()
        fragment.activationFlags!!.put("user_activation_course", true)
        fragment.preferences!!.edit().putBoolean("user_activation_course", true).apply()

        // Move the completed block to just before the last entry
        val list = fragment.getStartedBlockList
        val item = list[position]!!
        list.removeAt(position)
        list.add(maxOf(0, list.size - 1), item)

        // i indexes enrolledCourses and is independent of position. There is no isAdded check
        // here, so requireActivity throws once the fragment is detached.
        AppNavigator.openCourse(fragment.requireActivity(), fragment.enrolledCourses!![i].courseId)

    }

}
