/*
 * Opens a bottom sheet for reporting a question when its report button is clicked. The submit view
 * gets a SubmitReportClickListener that holds this listener, the sheet binding and the dialog.
 * Through it, the submit step can reach the fragment, the question and the solution binding. The
 * cancel view only dismisses the sheet.
 */
package com.valmerix.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import com.valmerix.databinding.ItemViewSolutionChildBinding
import com.valmerix.databinding.ReportQuizQuestionBinding
import com.valmerix.datamodels.Question
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics

class ReportClickListener(
    val fragment: TestResultFragment,
    val question: Question,
    val binding: ItemViewSolutionChildBinding
) : View.OnClickListener {

    override fun onClick(view: View?) {
        FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("TestResultScr_soln_T_report_click", null)
        val dialog = BottomSheetDialog(fragment.requireContext())
        val dialogBinding = ReportQuizQuestionBinding.inflate(LayoutInflater.from(fragment.requireContext()))
        dialog.setContentView(dialogBinding.root as NestedScrollView)
        // The false argument applies the peek height without animating it.
        dialog.behavior.setPeekHeight(2000, false)
        dialog.show()
        dialogBinding.tvExcellent.setOnClickListener(SubmitReportClickListener(this, dialogBinding, dialog))
        dialogBinding.tvCancel.setOnClickListener(DismissClickListener(dialog))
        try {
            // Showing is skipped when the host activity is finishing or destroyed, and any
            // exception here is only printed.
            if(!(fragment.context as Activity).isFinishing && !(fragment.context as Activity).isDestroyed) {
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
