/*
 * Routes clicks from many screens through one listener: the constructor pairs a target with an
 * actionId, and onClick casts the target to the type that actionId expects before acting on it.
 * The caller must match the two, because a target of another type makes the cast throw
 * ClassCastException, while an actionId outside 0 to 9 does nothing. Branches change state owned
 * by the target, such as view visibility, selection flags, an adapter's items or an activity's
 * paging fields.
 */
package com.valmerix.activity

import android.app.Dialog
import android.view.View
import com.valmerix.R
import com.valmerix.adapter.DiscussQuestionAdapter
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.VideoFragment
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.AppPopups
import com.valmerix.databinding.ContentDataBinding
import com.valmerix.databinding.ListScreenBinding
import com.valmerix.databinding.DialogAttemptTestBinding
import com.google.firebase.analytics.FirebaseAnalytics

class ClickRouter(val target: Any, val actionId: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val target = target
        when (actionId) {
            0 -> {
                val activity = target as NotificationActivity
                activity.analytics.logEvent("NotifScr_back_btn_click", null)
                activity.finish()
            }
            1 -> {
                val dialog = target as Dialog
                dialog.dismiss()
            }

            2 -> {
                val fragment = target as PlansPurchaseFragment
                // Toggles the extra plan details, and the label and arrow always follow the
                // layout's new state: a hidden layout shows "View More" with a down arrow, a shown
                // one "View Less" with an up arrow.
                if (fragment.binding.content.viewMoreLayout.visibility == View.VISIBLE) {
                    fragment.binding.content.viewMoreLayout.visibility = View.GONE
                    fragment.binding.content.viewMoreText.text = "View More"
                    fragment.binding.content.viewMoreText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_down_blue,
                        0
                    )
                } else {
                    fragment.binding.content.viewMoreLayout.visibility = View.VISIBLE
                    fragment.binding.content.viewMoreText.text = "View Less"
                    fragment.binding.content.viewMoreText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_up_blue,
                        0
                    )
                }
            }
            3 -> {
                val listener = (target as DiscussQuestionAdapter).listener
                // The listener is the forum screen, which forwards this to a click on its own view
                listener?.onActionClick()

            }
            4 -> {
                val fragment = target as LearnFragmentNew
                (fragment.binding as ContentDataBinding).lottieCard.card.visibility = View.GONE
            }
            5 -> {
                val fragment = target as VideoFragment
                // Works as an on/off switch: the first click selects the not-viewed tab and
                // filters the adapter by the string "0", and a second click clears both tabs and
                // restores the full contentList. Both paths need adapter already set, since !!
                // throws otherwise.
                if (!fragment.binding.tvNotViewed.isSelected) {
                    fragment.binding.tvViewed.isSelected = false
                    fragment.binding.tvNotViewed.isSelected = true
                    fragment.analytics.logEvent("SubCourse_vid_fltr_notViewed_click", null)
                    fragment.adapter!!.getFilter().filter("0")
                } else {
                    fragment.binding.tvViewed.isSelected = false
                    fragment.binding.tvNotViewed.isSelected = false
                    fragment.adapter!!.setItems(fragment.contentList)
                    fragment.binding.rvCourseContents.visibility = View.VISIBLE
                    fragment.binding.nodataView.getRoot().visibility = View.GONE
                }
            }

            6 -> {
                val fragment = target as AnalysisFragNewKot
                AnalysisFragNewKot.onTutorialVideoClick(fragment, view)
            }
            7 -> {
                val binding = target as ListScreenBinding
                // Forwards the tap to statusView, so the listener set on that view runs as if it
                // had been tapped.
                binding.statusView.performClick()
            }

            8 -> {
                val activity = target as MyPurchasesActivityK
                val currentTime = System.currentTimeMillis()
                // Ignore repeated clicks within one second
                if (currentTime - activity.timestamp > 1000) {
                    activity.timestamp = currentTime
                    // timestamp moves only on an accepted click, so with the last accepted click
                    // at 5000 ms a click at 5600 is ignored and one at 6100 is accepted.
                    activity.pageNumber++
                    activity.loadCoursesForCategory(activity.selectedIndex, activity.selectedPurchasesData)
                }
            }
            9 -> {
                val binding = target as DialogAttemptTestBinding

                // The button label picks which event is logged; the try keeps an analytics failure
                // from stopping the dismissal below.
                try {
                    if (binding.skipText.text.toString()
                            .equals("Skip")
                    ) {
                        FirebaseAnalytics.getInstance(AppPopups.appContext).logEvent(
                            "VidScr_practice_skip_click",
                            null
                        )
                    } else {
                        FirebaseAnalytics.getInstance(AppPopups.appContext).logEvent(
                            "VidScr_practice_continue_click",
                            null
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Dismisses the dialog AppPopups tracks as current; when none is tracked nothing
                // happens.
                if (AppPopups.currentDialog != null) {
                    AppPopups.currentDialog!!.dismiss()
                }
            }
            else -> {}
        }
    }

}
