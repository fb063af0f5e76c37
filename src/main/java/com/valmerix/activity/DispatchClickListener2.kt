/*
 * Routes clicks from many screens through one listener: the integer action chosen at construction
 * picks a branch, and that branch casts target to the type it expects before acting on it.
 * Branches close screens or dialogs, start other activities with extras, log analytics events,
 * toggle a video filter, or hand the click to another class. A target whose type doesn't match its
 * action throws ClassCastException at click time, so each pairing must be kept in step where the
 * listener is built.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.valmerix.base.BaseBindingFragment
import com.valmerix.databinding.ContentDataBinding
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.QuizScoreFragment
import com.valmerix.fragment.RecentDiscussionFragment
import com.valmerix.fragment.UnAttemptedTestFragment
import com.valmerix.fragment.VideoFragment
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

/**
 * A single click listener that dispatches click events based on action type
 */
class DispatchClickListener2(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // An action outside 0 to 9 matches no branch, so the click does nothing.
        when (action) {
            // Case 0: AnswerQuestionActivity - Back button click
            0 -> {
                val activity = target as AnswerQuestionActivity
                activity.finish()
            }

            // Case 1: DocViewerActivity - Bottom sheet close
            1 -> {
                // The dialog sits inside a Ref.ObjectRef, so the element is read when the click
                // happens rather than when the listener was built.
                @Suppress("UNCHECKED_CAST")
                val bs = target as Ref.ObjectRef<BottomSheetDialog>
                bs.element.dismiss()
            }

            // Case 2: NotificationActivity - Search icon click
            2 -> {
                val activity = target as NotificationActivity

                val bundle = Bundle()
                bundle.putString("Screen_Name", "Notification")
                activity.analytics.logEvent("Search_Icon_Click", bundle)
                activity.startActivity(Intent(activity, SearchActivity::class.java))
            }

            // Case 3: PlansPurchaseFragment - Contact us button click
            3 -> {
                val fragment = target as PlansPurchaseFragment
                // The dialog is dismissed first, then the contact-us dialog opens.
                fragment.bottomSheetDialog!!.dismiss()
                fragment.showContactUsDialog()
                // The '!!' on bottomSheetDialog and firebaseAnalytics throws if either is null, so
                // both must be set before this action can fire.
                fragment.firebaseAnalytics!!.logEvent("Sub_FailPop_contact_us", null)
            }

            // Case 4: LearnFragmentNew - ValmeRix Money click, opens payment with e-money applied
            4 -> {
                val fragment = target as LearnFragmentNew
                val activity: FragmentActivity = fragment.requireActivity()

                // Without a network only a toast is shown, with no logging or navigation.
                if (!BaseBindingFragment.isNetworkConnected(activity)) {
                    androidx.activity.i0.showNoInternetToast(fragment, "requireActivity()")
                } else {
                    CommonUtil.logClickSource(fragment.activity, "Learn Tab Total EMoney")
                    // The banner click is tracked with the label currently shown in the card's
                    // viewFour view, read by casting it to TextView.
                    fragment.trackBannerClick(
                        ((fragment.binding as ContentDataBinding).itemCard.viewFour as TextView).text.toString()
                    )
                    fragment.firebaseAnalytics!!.logEvent("LearnScr_Emoney_click", null)

                    val bundle = Bundle()
                    bundle.putString("catId", fragment.catId)
                    bundle.putString("catName", fragment.categoryName)
                    bundle.putString("courseId", "0")
                    bundle.putString("source", "Learn Tab ValmeRix Money")
                    bundle.putString(
                        "ad_text",
                        ((fragment.binding as ContentDataBinding).itemCard.slot as TextView).text.toString()
                    )
                    // These extras are all the payment screen gets from here, and ad_text is read
                    // from the card's slot view at click time.
                    bundle.putBoolean("apply_emoney", true)

                    val intent = Intent(fragment.activity, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    fragment.startActivity(intent)
                }
            }

            // Case 5: QuizScoreFragment - Dismiss bottom sheet click
            5 -> {
                val fragment = target as QuizScoreFragment
                fragment.bottomSheetDialog!!.dismiss()
                // If the fragment is detached, activity is null and the page switch is skipped;
                // otherwise the host must be a TestResultActivity, and its pager moves to index 1
                // after the sheet closes.
                fragment.activity?.let { activity ->
                    (activity as TestResultActivity).binding.viewPager.currentItem = 1
                }
                fragment.analytics!!.logEvent("TestResultScr_practice_incorrect_sol", null)
            }

            // Case 6: RecentDiscussionFragment - Load history
            6 -> {
                val fragment = target as RecentDiscussionFragment
                fragment.loadHistory(1)
            }

            // Case 7: UnAttemptedTestFragment - Land on course button click
            7 -> {
                val fragment = target as UnAttemptedTestFragment

                val bundle = Bundle()
                bundle.putBoolean("default_selection", false)
                bundle.putBoolean("show_all_courses", true)
                fragment.startActivity(
                    Intent(fragment.activity, JoinNewCourseActivity::class.java)
                        .putExtras(bundle)
                )
            }

            // Case 8: VideoFragment - Filter video button click
            8 -> {
                val fragment = target as VideoFragment

                // Works as a toggle on tvViewed: when it is already selected, both filter tabs are
                // cleared, the full contentList is restored and the empty view is hidden;
                // otherwise tvViewed is selected, tvNotViewed is cleared and the adapter filter
                // runs with "1". Example: the first tap filters, the second tap restores the full
                // list.
                if (fragment.binding.tvViewed.isSelected) {
                    fragment.binding.tvViewed.isSelected = false
                    fragment.binding.tvNotViewed.isSelected = false
                    fragment.adapter.setItems(fragment.contentList)
                    fragment.binding.rvCourseContents.visibility = View.VISIBLE
                    fragment.binding.nodataView.getRoot().visibility = View.GONE
                } else {
                    fragment.binding.tvViewed.isSelected = true
                    fragment.binding.tvNotViewed.isSelected = false
                    fragment.analytics.logEvent("SubCourse_vid_fltr_viewed_click", null)
                    fragment.adapter.getFilter().filter("1")
                }
            }

            // Case 9: AnalysisFragNewKot click
            9 -> {
                val fragment9 = target as AnalysisFragNewKot
                AnalysisFragNewKot.onInitViewsClick(fragment9, v)
            }
        }
    }
}
