/*
 * Routes taps from many screens through one listener whose kind picks the action and whose single
 * cb slot is cast to the object that kind expects. Kinds 0 and 2 open the payment screen with a
 * source tag, 4 and 7 hand off to private helpers, and 5 shares a course. The remaining kinds log
 * an event, finish an activity or dismiss a dialog. Any kind outside 0 to 10 does nothing, since
 * the when has no else branch.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.valmerix.activity.AskValmerixAi
import com.valmerix.activity.ContentPageActivity_Depricated
import com.valmerix.activity.ImageViewerActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.databinding.DialogInfinityFaqBinding
import com.valmerix.fragment.CourseSubFragment
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.QuizScoreFragment
import com.valmerix.leaderboardgroupchat.AttachTestActivity
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.CommonUtil
import com.valmerix.util.NonScrollExpandableListView
import com.valmerix.util.AppNavigator

/**
 * Click listener shared by several screens; [kind] selects the action and decides what [cb] holds.
 */
class ViewActionClickListener(val cb: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val subCourseActivity = this.cb as SubCourseActivity
                // Offline, only the toast is shown and no payment screen opens.
                if (!CommonUtil.isNetworkAvailable(subCourseActivity.getActivity())) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(subCourseActivity.getActivity())
                } else {
                    // The payment source is set before the screen starts; catId and catName come
                    // from the view model, while courseId is fixed at "0".
                    CommonUtil.setPaymentSource(subCourseActivity.getActivity(), "Dynamic Test")
                    val bundle = Bundle()
                    bundle.putString("catId", subCourseActivity.getViewModel().catId)
                    bundle.putString("catName", subCourseActivity.getViewModel().catName)
                    bundle.putString("courseId", "0")
                    bundle.putString("source", "Dynamic Test Screen")
                    val intent = Intent(subCourseActivity.getActivity(), PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    subCourseActivity.startActivity(intent)
                    subCourseActivity.getViewModel().firebaseAnalytics
                        .logEvent("DynamicTest_unlimited_dyna_test_ad_click", null)
                }
            }

            1 -> {
                val cbAiAction = this.cb as AskValmerixAi
                // The event is logged before finish; firebaseAnalytics must be non-null, or the !!
                // throws before the activity closes.
                cbAiAction.firebaseAnalytics!!.logEvent("AskAI_chatScr_ask_ques", null)
                cbAiAction.finish()
            }

            2 -> {
                val cbPageAction = this.cb as ContentPageActivity_Depricated
                // Category and course ids are fixed at "0" here, and only bundleId and isInfinity
                // come from the activity.
                CommonUtil.setPaymentSource(cbPageAction.activityContext, "Document reading Limit")
                val bundle = Bundle()
                bundle.putString("catId", "0")
                bundle.putString("catName", "0")
                bundle.putString("courseId", "0")
                bundle.putString("source", "Content limit popup")
                bundle.putString("ad_text", "Maximum Content limit reached")
                bundle.putInt("bundleId", cbPageAction.bundleId)
                bundle.putBoolean("isInfinity", cbPageAction.isInfinity)
                val intent = Intent(cbPageAction.activityContext, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                // finish does not stop this method, so the event below is still logged after the
                // activity is told to close.
                cbPageAction.startActivity(intent)
                cbPageAction.finish()
                val bundle2 = Bundle()
                bundle2.putString("Activity", "ContentPageActivity_Depricated")
                cbPageAction.firebaseAnalytics.logEvent("MaxLimit_popup_learn_more", bundle2)
            }

            3 -> {
                val cbImAction = this.cb as ImageViewerActivity
                cbImAction.finish()
            }

            4 -> {
                expandFaqs(this.cb as DialogInfinityFaqBinding)
            }

            5 -> {
                val cbCpAction = this.cb as CourseSubFragment
                // Closes the share dialog first and sets share type 1, then reuses a cached
                // shareLink or, when it is empty, asks generateShareLink to build one.
                cbCpAction.shareDialog.dismiss()
                CommonUtil.logShareClick(cbCpAction.requireActivity(), "Course Screen Normal Share")
                cbCpAction.setShareType(1)
                if (TextUtils.isEmpty(cbCpAction.shareLink)) {
                    cbCpAction.generateShareLink(0, 16, true)
                } else {
                    cbCpAction.shareContent(0, cbCpAction.shareLink)
                }
            }

            6 -> {
                (this.cb as LearnFragment).firebaseAnalytics.logEvent("LearnScr_Watermark_Footer_click", null)
            }

            7 -> {
                openViewAll(this.cb as QuizScoreFragment)
            }

            8 -> {
                val cbLocalAction = this.cb as AttachTestActivity

                cbLocalAction.finish()
            }

            9 -> {
                val cbLocalAction = this.cb as NewCompProfileActivity
                cbLocalAction.finish()
            }

            10 -> {
                // Kind 10 only closes the dialog passed as cb.
                val cbLocalAction = this.cb as AlertDialog
                cbLocalAction.dismiss()
            }
        }
    }

    /**
     * Reveals the FAQ search box, question list and headings, and hides the different-question
     * row, all on the given binding.
     */
    private fun expandFaqs(binding: DialogInfinityFaqBinding) {
        showFaqSection(binding)
    }

    /**
     * Picks a destination in order: a usable subCourseId opens SubCourseActivity, a usable
     * courseId opens the course, and otherwise the view-all link is hidden. Usable means non-empty
     * and not "0" or "-1", ignoring case. For subCourseId "-1" and courseId "12", course "12"
     * opens.
     */
    private fun openViewAll(quizScoreFragment: QuizScoreFragment) {
        quizScoreFragment.analytics!!.logEvent("TestResultScr_view_all_click", null)
        if (!TextUtils.isEmpty(quizScoreFragment.subCourseId)
            && !quizScoreFragment.subCourseId.equals(
                "0",
                true
            ) && !quizScoreFragment.subCourseId.equals(
                "-1", true
            )
        ) {
            // courseId carries the sub-course id and baseCourseId carries the parent course id.
            val quizScoreFragmentBundle = Bundle()
            quizScoreFragmentBundle.putString("courseId", quizScoreFragment.subCourseId)
            quizScoreFragmentBundle.putString("baseCourseId", quizScoreFragment.courseId)
            quizScoreFragmentBundle.putBoolean("isInfinity", quizScoreFragment.isInfinity)
            val scoreFragmentIntent = Intent(quizScoreFragment.activity, SubCourseActivity::class.java)
            scoreFragmentIntent.putExtras(quizScoreFragmentBundle)
            quizScoreFragment.startActivity(scoreFragmentIntent)
            return
        }
        if (!TextUtils.isEmpty(quizScoreFragment.courseId) && !quizScoreFragment.courseId.equals(
                "0",
                true
            ) && !quizScoreFragment.courseId.equals(
                "-1", true
            )
        ) {
            AppNavigator.openCourse(quizScoreFragment.activity, quizScoreFragment.courseId)
            return
        }
        // Neither id is usable, so the view-all link is hidden instead of opening anything;
        // binding2 must be non-null here.
        quizScoreFragment.binding2!!.lUpNext1.tvViewAll.setVisibility(View.GONE)

    }

    companion object {
        /**
         * Needs nothing from the listener instance; every change is a visibility switch on the
         * passed binding.
         */
        private fun showFaqSection(binding: DialogInfinityFaqBinding) {
            (binding.etSearch as EditText).setVisibility(View.VISIBLE)
            (binding.elvFrequentQuestions as NonScrollExpandableListView).setVisibility(View.VISIBLE)
            binding.tvFaqs.setVisibility(View.VISIBLE)
            binding.tvAskDifferent.setVisibility(View.VISIBLE)
            binding.llDifferentQuestion.setVisibility(View.GONE)
        }
    }
}
