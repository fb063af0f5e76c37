/*
 * Routes clicks from several screens through one View.OnClickListener: the action code picks a
 * branch, and target and payload are cast to the types that branch expects, so a mismatched pair
 * throws ClassCastException at click time rather than at construction. Branches dismiss dialogs,
 * update selection state held by the target, log analytics events, or forward the click to the
 * target's own methods. Any action outside 0 to 8 falls into the referral-code branch.
 */
package com.valmerix.Course

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.activity.TestCourseActivity
import com.valmerix.adapter.ChapterAdapter
import com.valmerix.adapter.CourseListAdapter3
import com.valmerix.adapter.FeedAdapter
import com.valmerix.databinding.CalendarBottomSheetBinding
import com.valmerix.leaderboardgroupchat.GroupDetailActivity
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.gifting.ui.SelectPlanFragment
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Consolidates 9 inline OnClickListener implementations into one concrete class.
 */
class ActionClickListener2(val action: Int, val target: Any, val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> run {
                val btmSheetBinding = target as CalendarBottomSheetBinding
                val calenderDays = payload as java.util.HashSet<Int>
                if (btmSheetBinding.cbEveryWed.isChecked) {
                    // Ticking Wednesday while every-day is on clears the whole set and unticks
                    // every-day, so the set ends as just 3 instead of every day plus 3.
                    if (btmSheetBinding.cbEveryDay.isChecked) {
                        calenderDays.clear()
                        btmSheetBinding.cbEveryDay.isChecked = false
                    }
                    calenderDays.add(3)
                } else {
                    // Unticking removes only 3 and leaves any other entries in the set.
                    calenderDays.remove(3)
                }
            }
            1 -> run {
                val course = target as CourseActivity
                val bsd = payload as BottomSheetDialog
                val bundle = Bundle()
                val ratingEventParams = Bundle()
                ratingEventParams.putString("Screen_Name", "Course Screen")
                // Logs the rating event, records that the rating prompt was shown, and logs a
                // rating of 5 before dismissing; userCacheManager must be non-null or the !!
                // throws before the sheet closes.
                course.viewModel.firebaseAnalytics.logEvent("PlayStore_Rating_Given", ratingEventParams)
                CommonUtil.savePlayStoreRatingShown(course.activity, course.viewModel.defaultPreferences)
                CommonUtil.logRatingEvent(5, course.activity, course.userCacheManager!!.getUserId(), "PlayStore_Rate_Yes")
                bsd.dismiss()
            }
            2 -> run {
                val recommendedTestActivity = target as RecommendedTestActivity
                val dialog = payload as Dialog
                dialog.dismiss()
                // The zero transitions after finish suppress the exit animation.
                recommendedTestActivity.setResult(Activity.RESULT_OK)
                // setResult has to come before finish for RESULT_OK to reach the caller.
                recommendedTestActivity.finish()
                recommendedTestActivity.overridePendingTransition(0, 0)
            }
            3 -> run {
                val subscriptionPaymentActivity = target as SubscriptionPaymentActivity_Depricated
                val dialog = payload as Dialog?
                if (!subscriptionPaymentActivity.isFinishing && !subscriptionPaymentActivity.isDestroyed && dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            4 -> run {
                val chapterAdapter = target as ChapterAdapter
                val holder = payload as ChapterAdapter.ChapterViewHolder
                // bindingAdapterPosition is -1 when the holder is no longer bound, and the range
                // check below skips it, though selectedIndex still takes that value.
                val absoluteAdapterPosition = holder.bindingAdapterPosition
                val listener = chapterAdapter.listener as TestCourseActivity
                listener.analytics.logEvent("DynamicTest_select_chapter_click", null)
                listener.selectedIndex = absoluteAdapterPosition
                if (absoluteAdapterPosition > -1 && absoluteAdapterPosition < listener.subCourseList.size) {
                    // The last entry acts as a select-all item. With four entries, tapping index 3
                    // while it is unadded marks all four added but raises selectedCount by only
                    // one; tapping index 1 marks it and clears the flag on index 3.
                    if (listener.subCourseList[absoluteAdapterPosition].isAdded()) {
                        listener.selectedCount = listener.selectedCount - 1
                        // Deselecting the last entry clears every flag and resets the count to 0;
                        // deselecting any other entry clears that entry and the select-all flag.
                        if (absoluteAdapterPosition == listener.subCourseList.size - 1) {
                            listener.selectedCount = 0
                            for (subCourseItem in listener.subCourseList) {
                                subCourseItem.setAdded(false)
                            }
                        } else {
                            listener.subCourseList[listener.subCourseList.size - 1].setAdded(false)
                            listener.subCourseList[absoluteAdapterPosition].setAdded(false)
                        }
                    } else {
                        listener.selectedCount = listener.selectedCount + 1
                        if (absoluteAdapterPosition == listener.subCourseList.size - 1) {
                            for (subCourseItem in listener.subCourseList) {
                                subCourseItem.setAdded(true)
                            }
                        } else {
                            listener.subCourseList[listener.subCourseList.size - 1].setAdded(false)
                            listener.subCourseList[absoluteAdapterPosition].setAdded(true)
                        }
                    }
                    listener.chapterAdapter.notifyDataSetChanged()
                }
                // Runs even when the position was out of range; the input is shown only while the
                // count is above zero.
                if (listener.selectedCount <= 0) {
                    listener.binding.userInput.setVisibility(View.GONE)
                } else {
                    listener.binding.userInput.setVisibility(View.VISIBLE)
                }
            }
            5 -> run {
                val feedAdapter = target as FeedAdapter
                val bottomSheetDialog = payload as BottomSheetDialog
                feedAdapter.analytics.logEvent("Popup_LearnEarn_share_click", null)
                // Only the dismiss is guarded by the activity state; the share call runs either
                // way.
                if (!feedAdapter.activity.isFinishing && !feedAdapter.activity.isDestroyed) {
                    bottomSheetDialog.dismiss()
                }
                CommonUtil.shareLearnEarn(feedAdapter.activity)
            }
            6 -> run {
                val courseListAdapter3 = target as CourseListAdapter3
                val holder = payload as CourseListAdapter3.CourseViewHolder
                // Reads the holder's position at click time, so a row that has moved since binding
                // reports its current index.
                courseListAdapter3.clickListener.onItemClick(holder.bindingAdapterPosition, view)
            }
            7 -> run {
                val groupDetailActivity = target as GroupDetailActivity
                val dialog = payload as Dialog
                dialog.dismiss()
                groupDetailActivity.deleteGroup()
            }
            8 -> run {
                val analysisFragNewKot = target as AnalysisFragNewKot
                val bottomSheetDialog = payload as BottomSheetDialog
                analysisFragNewKot.showReferralDemoShare(analysisFragNewKot, bottomSheetDialog, view)
            }
            else -> run {
                // Applies the referral code typed into the dialog
                val editText = target as EditText
                val fragment = payload as SelectPlanFragment
                // The trim drops every character up to a space, control characters included; blank
                // input leaves the dialog open and sets nothing.
                val coupon = editText.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(coupon)) {
                    fragment.alertDialogCoupons.dismiss()
                    fragment.viewModel.referralCode.value = coupon
                    fragment.firebaseAnalytics.logEvent("Sub_input_have_a_referral_code_apply", null)
                }
            }
        }
    }
}
