/*
 * Handles a click on a primary-category course. It loads unattempted tests for the course at
 * position in primaryCatCourseList, then closes both bottom sheets.
 */
package com.valmerix.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class PrimaryCourseClickListener(private val fragment: LearnFragmentNew, private val position: Int,
                                 private val bottomSheetDialog: BottomSheetDialog,
                                 private val bds: BottomSheetDialog
):
    View.OnClickListener {
    override fun onClick(view: View) {
        val baseCourseId = fragment.primaryCatCourseList[position].courseId
        fragment.loadUnAttemptedTest(baseCourseId)
        bottomSheetDialog.dismiss()
        bds.dismiss()
    }

}
