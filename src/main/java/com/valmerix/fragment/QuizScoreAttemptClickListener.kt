/*
 * Handles the start tap on the practice area of the quiz score screen. Paid users open the
 * practice test straight away. Free users share a one-element counter of practice opens: below
 * five they see an instructions sheet showing the attempts left, and at five or more they are sent
 * to the payment screen when online. The nested listeners either start the test and count the
 * attempt or open the upgrade payment screen, and each dismisses the sheet.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.TestActivity
import com.valmerix.databinding.HowThisWorksBottomSheetBinding
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics

class QuizScoreAttemptClickListener(private val fragment: QuizScoreFragment, private val attemptCounter: IntArray) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.analytics!!.logEvent("TestResultScr_prct_area_start_click", null)
        if (!fragment.isPaidUser) {
            // attemptCounter[0] <= 4 allows five free opens. Example: a counter of 2 shows "3 out
            // of 5 free attempts left", while at 5 the else branch opens payment instead.
            if (attemptCounter[0] <= 4) {
                val bottomSheetBinding: HowThisWorksBottomSheetBinding =
                    HowThisWorksBottomSheetBinding.inflate(fragment.layoutInflater)
                val dialog = BottomSheetDialog(fragment.requireActivity())
                dialog.setContentView(bottomSheetBinding.root)
                (bottomSheetBinding.tvfreetests as TextView).text =
                    (5 - attemptCounter[0]).toString() + " out of 5 free attempts left"
                bottomSheetBinding.tvOk.setOnClickListener(PracticeStartClickListener(this, dialog))
                FirebaseAnalytics.getInstance(fragment.hostActivity!!).logEvent("PrctRev_atmpt_instr_view", null)
                bottomSheetBinding.clTopbar.setOnClickListener(PracticeUpgradeClickListener(this, dialog))
                dialog.show()
            } else {
                // Without a network the payment screen is not opened, and a no-internet toast is
                // shown instead.
                if (CommonUtil.isNetworkConnected(fragment.activity)) {
                    val b = Bundle()
                    b.putString("catId", fragment.catId)
                    b.putString("catName", fragment.catName)
                    b.putInt("bundleId", fragment.bundleId)
                    b.putString("source", "Attempted Tests")
                    b.putString("loader", "Attempt Again \n" +
                            "Feature of StudyNest Infinity Package")
                    b.putBoolean("loader_icon_Invisible", true)
                    val i = Intent(fragment.requireActivity(), PaymentBaseActivity::class.java)
                    i.putExtras(b)
                    fragment.startActivity(i)
                } else
                    androidx.compose.foundation.text.o1.showNoInternetToast(fragment.requireActivity())
            }
        } else {
            // Paid users skip the counter and the sheet; these extras match the ones
            // PracticeStartClickListener sends.
            val intent = Intent(fragment.requireActivity(), TestActivity::class.java)
            intent.putExtra("ChapterIdPracticeTest", fragment.quizSubject)
            intent.putExtra("bundleId", fragment.bundleId)
            intent.putExtra("isActiveSubscriptionOfCourseID", fragment.isPaidUser)
            intent.putExtra("ChapterNamePracticeTest", fragment.suggestionTitle)
            intent.putExtra("isFromPracticeTest", true)
            fragment.startActivity(intent)
        }
    }

    class PracticeStartClickListener(private val listener: QuizScoreAttemptClickListener, private val dialog: BottomSheetDialog) :
        View.OnClickListener {

        override fun onClick(view: View?) {
            val intent = Intent(listener.fragment.requireActivity(), TestActivity::class.java)
            intent.putExtra("ChapterIdPracticeTest", listener.fragment.quizSubject)
            intent.putExtra("isFromPracticeTest", true)
            intent.putExtra("bundleId", listener.fragment.bundleId)
            intent.putExtra("isActiveSubscriptionOfCourseID", listener.fragment.isPaidUser)
            intent.putExtra(
                "ChapterNamePracticeTest",
                listener.fragment.suggestionTitle
            )
            // The pre-increment saves the new count, so practiceOpenCount and the shared array
            // both hold 3 after a start from 2, and the next tap on the parent listener shows one
            // fewer attempt.
            listener.fragment.prefs!!.edit().putInt("practiceOpenCount",
                ++listener.attemptCounter[0]).apply()

            FirebaseAnalytics.getInstance(listener.fragment.hostActivity!!).logEvent("PrctRev_atmpt_instr_okay", null)
            listener.fragment.startActivity(intent)
            dialog.dismiss()
        }
    }

    class PracticeUpgradeClickListener(private val listener: QuizScoreAttemptClickListener, private val dialog: BottomSheetDialog) :
        View.OnClickListener {

        /**
         * Sends bundleId, catName and courseId with the "Dynamic Test Screen" source; unlike the
         * out-of-attempts path, it sends no catId.
         */
        override fun onClick(view: View?) {
            val b = Bundle()
            b.putInt("bundleId", listener.fragment.bundleId)
            b.putString("catName", listener.fragment.catName)
            b.putString("courseId", listener.fragment.courseId)
            b.putString("source", "Dynamic Test Screen")
            val intentPayment = Intent(listener.fragment.requireActivity(), PaymentBaseActivity::class.java)
            FirebaseAnalytics.getInstance(listener.fragment.hostActivity!!).logEvent("PrctRev_atmpt_instr_upgrd", null)
            intentPayment.putExtras(b)
            listener.fragment.startActivity(intentPayment)
            dialog.dismiss()
        }
    }

}
