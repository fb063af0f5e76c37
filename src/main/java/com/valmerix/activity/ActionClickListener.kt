/*
 * Runs one shared click handler for many unrelated screens. The constructor pairs any target
 * object with an integer type, and onClick casts target to the class that type expects before
 * running that screen's action. Most branches log an analytics event, then dismiss a dialog, start
 * an activity or change view state on the target. Each branch casts without checking, so a target
 * that does not match its type throws at click time rather than at construction. Any type outside
 * 0 to 15 falls to the else branch, which treats target as a ToolTipPopup.
 */
package com.valmerix.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.base.BaseBindingFragment
import com.valmerix.commondialog.TwoButtonDialog
import com.valmerix.datamodels.ContentItem3
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.TestFragment
import com.valmerix.fragment.TestResultSummaryFragment
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.ui.gifting.ui.ExplainProcessFragments
import com.valmerix.util.CommonUtil
import com.valmerix.util.AppNavigator

class ActionClickListener(val target: Any, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // type picks both the branch and the cast applied to target; only one branch runs per
        // click, and branches 8 and 13 can return early.
        when (type) {
            0 -> {
                val activity = (target as ContentPageActivity_Depricated)
                // The t and p content types log the document screen event; any other value,
                // including an empty contentType2, logs the video screen event.
                if (!TextUtils.isEmpty(activity.contentType2) &&
                    (activity.contentType2.equals(("t"), ignoreCase = true)
                            || activity.contentType2.equals(("p"), ignoreCase = true))
                ) {
                    activity.firebaseAnalytics.logEvent("DocScr_view_all_click", null)
                } else {
                    activity.firebaseAnalytics.logEvent("VidScr_view_all_click", null)
                }
                val contentItem: ContentItem3? = activity.contentData
                // The checks run in this order: finishOnViewAll or missing content finishes the
                // activity, then a usable sub-course id wins, then a usable course id, and the
                // activity finishes only when neither id is usable. An id counts as usable when it
                // is non-empty and not "0".
                if (activity.finishOnViewAll || contentItem == null) activity.finish()
                else if (!TextUtils.isEmpty(contentItem.getSubCourseId())
                    && !contentItem.getSubCourseId().equals(("0"), ignoreCase = true)
                ) {
                    // On the sub-course path the course is opened first when it has a usable id,
                    // and then the sub-course screen starts. For example, courseId 12 with
                    // subCourseId 34 opens course 12 and then SubCourseActivity__ with courseId 34
                    // and baseCourseId 12.
                    if (!TextUtils.isEmpty(contentItem.getCourseId())
                        && !contentItem.getCourseId().equals(("0"), ignoreCase = true)
                    ) {
                        AppNavigator.openCourse(activity.activityContext, contentItem.getCourseId())
                    }
                    val bundle = Bundle()
                    bundle.putString("courseId", contentItem.getSubCourseId())
                    bundle.putString("baseCourseId", contentItem.getCourseId())
                    val intent = Intent(activity.activityContext, SubCourseActivity__::class.java)
                    intent.putExtras(bundle)
                    // FLAG_ACTIVITY_NO_ANIMATION suppresses the window transition when the
                    // sub-course screen opens.
                    intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                    activity.startActivity(intent)
                } else if (!TextUtils.isEmpty(contentItem.getCourseId())
                    && !contentItem.getCourseId().equals(("0"), ignoreCase = true)
                ) {
                    AppNavigator.openCourse(activity.activityContext, contentItem.getCourseId())
                } else {
                    activity.finish()
                }
            }

            1 -> {
                val dialog = target as Dialog
                dialog.dismiss()
            }

            2 -> {
                // The nullable cast followed by !! turns a null target into a NullPointerException
                // rather than a ClassCastException; later branches repeat this pattern.
                val activity = (target as LoginActivity?)!!
                activity.analytics.logEvent("LoginScr_loginFail_otp_click", null)
                activity.startActivity(Intent(activity, LoginOtpActivity::class.java))
                // The error dialog is dismissed only after the OTP screen has been started, and
                // the safe call skips the dismiss when no dialog is held.
                activity.errorDialog?.dismiss()
            }

            3 -> {
                val fragment: PlansPurchaseFragment =
                    target as PlansPurchaseFragment
                fragment.firebaseAnalytics!!.logEvent("Sub_couponBox_viewMore_click", null)
                // Delegates to whatever click listener the fragment set on tvCouponViewMore, so
                // the view-more behaviour lives there and not in this branch.
                fragment.binding.tvCouponViewMore.callOnClick()
            }

            4 -> {
                val recommendedTestActivity = (target as RecommendedTestActivity?)!!
                recommendedTestActivity.startActivity(
                    Intent(
                        recommendedTestActivity,
                        OfflineContentActivity::class.java
                    )
                )
            }

            5 -> {
                // Here target is the offer callback object, and the activity is reached through
                // its outer property.
                val activity =
                    (target as SubscriptionPaymentActivity_Depricated.OfferAppliedCallback?)!!.outer
                activity.firebaseAnalytics.logEvent("Sub_offer_applied_popup_join_click", null)
                activity.offerDialog.dismiss()
            }

            6 -> {
                val activity =
                    (target as TestActivity?)!!
                activity.submitDialog.dismiss()
                // The countdown is cancelled before submission so it stops ticking. The end time
                // is then stamped, and spentTime is the elapsed milliseconds; for example, a start
                // of 1000 and an end of 61000 give 60000.
                if (activity.countDownTimer != null) activity.countDownTimer.cancel()
                activity.testEndTime = System.currentTimeMillis()
                val spentTime = activity.testEndTime - activity.testStartTime
                activity.analytics.logEvent("TestScr_submitScr_submit_btn_click", null)
                // The pager's current page index is passed to submitTest together with the elapsed
                // time and the submitting message.
                val index = activity.questionPager.currentItem
                activity.submitTest(
                    spentTime,
                    activity.getString(StringResources.submitting),
                    index
                )
            }

            7 -> {
                val twoButtonDialog =
                    (target as TwoButtonDialog?)!!
                // The positive callback runs before the dialog is dismissed.
                twoButtonDialog.callback.onPositive()
                twoButtonDialog.dialog.dismiss()
            }

            8 -> {
                val learnFragmentNew =
                    (target as LearnFragmentNew?)!!
                // With no network connection the branch returns right after the call on the next
                // line, so JoinNewCourseActivity is not started.
                if (!BaseBindingFragment.Companion.isNetworkConnected(learnFragmentNew.requireActivity())) {
                    androidx.activity.i0.showNoInternetToast(learnFragmentNew, "requireActivity()")
                    return
                }
                val intent = Intent(learnFragmentNew.getActivity(), JoinNewCourseActivity::class.java)
                intent.putExtra("show_all_courses", false)
                intent.putExtra("default_selection", false)
                intent.putExtra("isFromLeaveActivity", true)
                learnFragmentNew.startActivity(intent)
            }

            9 -> {
                // The fragment is reached through the dialog callback's startTest and its outer
                // property. The result dialog is always dismissed.
                val startTest =
                    (target as TestResultSummaryFragment.CheckedListener.DialogCallback?)!!.startTest
                (startTest.outer).resultDialog.dismiss()
                // activity is null while the fragment is detached, so the page change is skipped
                // then. Otherwise the activity must be a TestResultActivity, and setCurrentItem(1)
                // moves its pager to the second page.
                if (startTest.outer.activity != null) {
                    (startTest.outer.activity as TestResultActivity?)!!.binding.viewPager.setCurrentItem(
                        1
                    )
                }
            }

            10 -> {
                val fragment =
                    (target as TestFragment?)!!
                // Works as a toggle. The first tap selects Not Attempted and filters the adapter
                // with "0". A tap while it is already selected clears both chips, restores the
                // full contentList, shows the list and hides the no-data layout.
                if (!fragment.binding.tvNotAttempted.isSelected) {
                    fragment.binding.tvAttempted.isSelected = false
                    fragment.binding.tvNotAttempted.isSelected = true
                    fragment.analytics.logEvent("SubCourse_test_fltr_notAtmpt_click", null)
                    fragment.adapter.getFilter().filter("0")
                } else {
                    fragment.binding.tvAttempted.isSelected = false
                    fragment.binding.tvNotAttempted.isSelected = false
                    fragment.adapter.setItems(fragment.contentList)
                    fragment.binding.rvCourseContents.visibility = View.VISIBLE
                    fragment.binding.nodataView.noDataLayout.visibility = View.GONE
                }
            }

            11 -> {
                AnalysisFragNewKot.onTutorialVideoViewClick(
                    (target as AnalysisFragNewKot?)!!,
                    v
                )
            }

            12 -> {
                val activity =
                    (target as EditProfileActivityKot?)!!
                // A user counts as verified if either the cached user flag or the
                // number_already_verified preference is true, and verified users go straight to
                // PhoneInputActivity. Unverified users get the Truecaller profile flow when the
                // SDK is usable, and PhoneInputActivity otherwise. Both launches return their
                // result under request code 8751.
                if (activity.userCacheManager!!.getUserData()?.isPhoneVerified() == true
                    || activity.defaultPreferences!!.getBoolean("number_already_verified", false)
                ) {
                    activity.startActivityForResult(
                        Intent(
                            activity,
                            PhoneInputActivity::class.java
                        ), 8751
                    )
                } else {
                    if (activity.truecallerSdk.isUsable) {
                        activity.firebaseAnalytics?.logEvent("Phone_truecaller_view", null)
                        activity.truecallerSdk.getUserProfile(activity)
                    } else activity.startActivityForResult(
                        Intent(
                            activity,
                            PhoneInputActivity::class.java
                        ), 8751
                    )
                }
            }

            13 -> {
                val activity =
                    (target as MyPurchasesActivityK?)!!
                // With no network the branch returns after the call on the next line, so nothing
                // is logged and no payment screen opens.
                if (!CommonUtil.Companion.isNetworkAvailable(activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                    return
                }
                activity.getFirebaseAnalytics().logEvent("More_Rewards_Coupon", null)
                val bundle = Bundle()
                // catId and catName come from preferences and default to "0" when absent; courseId
                // is always "0" here.
                bundle.putString("catId", activity.preferences!!.getString("catId", "0"))
                bundle.putString("catName", activity.preferences!!.getString("catName", "0"))
                bundle.putString("courseId", "0")
                bundle.putString("inviteCode", "VALMERIX200")
                val intent = Intent(activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }

            14 -> {
                val explainProcessFragments =
                    (target as ExplainProcessFragments?)!!
                explainProcessFragments.firebaseAnalytics.logEvent("Popup_gift_how_it_works_close", null)
                // Pops the explanation and details destinations inclusively, then navigates to the
                // details destination again. The user ends on one new copy of it rather than a
                // second one stacked on an old copy.
                androidx.navigation.fragment.NavHostFragment.findNavController(explainProcessFragments)
                    .popBackStack(ViewIds.explainProcessFragments, true)
                androidx.navigation.fragment.NavHostFragment.findNavController(explainProcessFragments)
                    .popBackStack(ViewIds.addUserGiftingDetailsFragments, true)
                androidx.navigation.fragment.NavHostFragment.findNavController(explainProcessFragments)
                    .navigate(ViewIds.addUserGiftingDetailsFragments, null)
            }

            15 -> {
                val activity = (target as Activity)
                activity.startActivity(
                    Intent(
                        activity,
                        HomeActivity::class.java
                    )
                )
                // Finishing after starting HomeActivity removes the current activity from the back
                // stack.
                activity.finish()
            }

            else -> {
                val realListener =
                    (target as com.facebook.login.widget.ToolTipPopup?)!!
                // Follows the Facebook SDK crash-shield pattern. dismiss is skipped while
                // CrashShieldHandler marks ToolTipPopup as crashing, and any Throwable from
                // dismiss goes to handleThrowable instead of propagating.
                if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.login.widget.ToolTipPopup::class.java)) {
                    try {
                        realListener.dismiss()
                    } catch (th: Throwable) {
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(th, com.facebook.login.widget.ToolTipPopup::class.java)
                    }
                }
            }
        }
    }
}
