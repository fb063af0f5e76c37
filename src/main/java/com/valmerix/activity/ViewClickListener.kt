/*
 * Routes clicks from many screens through one listener: kind picks a branch, and target is cast to
 * the type that branch expects. Each branch works directly on the target's fields and methods to
 * log Firebase Analytics events, dismiss dialogs, start activities or check form input. The cast
 * happens only at click time, so a target that does not match its kind fails with a
 * ClassCastException when the view is clicked, not when the listener is built. Any kind outside 0
 * to 13, including negative values, falls to the gifting-details branch at the end.
 */
package com.valmerix.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmerix.commondialog.TwoButtonDialog
import com.valmerix.databinding.ActivityMyPurchasesBinding
import com.valmerix.databinding.LayoutGiftEnterUserDetailBinding
import com.valmerix.fragment.CourseSubFragment
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.TestFragment
import com.valmerix.fragment.TestResultFragment
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.ui.gifting.ui.AddUserGiftingDetailsFragments
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.regex.Pattern

class ViewClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val it = target as AskValmerixAi
                // The message is converted from HTML to plain text before sharing, and
                // firebaseAnalytics must be set, or the !! throws a NullPointerException.
                CommonUtil.shareMessage(
                    3,
                    it,
                    it.firebaseAnalytics!!,
                    CommonUtil.fromHtml(it.message).toString()
                )
            }

            1 -> {
                val it = target as ContentDisplayActivity
                ContentDisplayActivity.convertPdfToImages(it, v)
            }

            2 -> {
                val it = target as LoginActivity
                // Logs the click, then closes errorDialog if it is set; a null dialog is skipped
                // without error.
                it.analytics.logEvent("LoginScr_loginFail_tryEmail_click", null)
                it.errorDialog?.dismiss()
            }

            3 -> {
                val it = target as PlansPurchaseFragment
                it.firebaseAnalytics!!.logEvent("Sub_couponBox_apply", null)
                // The cached-coupon card is hidden and couponApplied2 is set before applyReferral2
                // runs, so the flag is already true while the coupon is being applied.
                it.binding.llCachedCoupon.clCachedCoupon.visibility = View.GONE
                it.couponApplied2 = true
                it.applyReferral2(it.couponCode, "0")
            }

            4 -> {
                val it = target as RecommendedTestActivity
                it.fetchAnalysis()
            }

            5 -> {
                val it = target as ScheduleCallBackActivity
                // The dialog is dismissed before finish so it is not left showing over an activity
                // that is closing.
                it.dialog.dismiss()
                it.finish()
            }

            6 -> {
                val it = target as SubscriptionPaymentActivity_Depricated.ReferralCodeResolver
                Log.d("SubscriptionPaymentActivity_Depricated", "success: .referralCode....00000")
                // The click lands on the nested resolver; its activity applies the referral code
                // first and only then closes its dialog.
                val excep = it.activity
                excep.applyReferralCode()
                excep.dialog.dismiss()
            }

            7 -> {
                val it = target as TwoButtonDialog
                // Runs the negative callback first and then closes the dialog, whatever the
                // callback did.
                it.callback.onNegative()
                it.dialog.dismiss()
            }

            8 -> {
                val it = target as CourseSubFragment
                // Closes the share dialog and records the share action before the share type is
                // set for the link step below.
                it.shareDialog.dismiss()
                CommonUtil.trackUserAction(it.requireActivity(), "Course Screen WhatsApp Share")
                it.setShareType(3)
                // Without a ready link one is fetched first; otherwise the existing link is shared
                if (TextUtils.isEmpty(it.shareLink)) {
                    it.generateShareLink(1, 16, true)
                } else {
                    it.shareContent(1, it.shareLink)
                }
            }

            9 -> {
                val it = target as AlertDialog
                it.dismiss()
            }

            10 -> {
                val it = target as LearnFragment.CoursesResolver
                val fragment = it.fragment
                val intent = Intent(
                    fragment.activity,
                    JoinNewCourseActivity::class.java
                )
                intent.putExtra("show_all_courses", false)
                intent.putExtra("default_selection", false)
                intent.putExtra("isFromLeaveActivity", true)
                // Together these clear the task so the course picker becomes its root.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                fragment.startActivity(intent)
            }

            11 -> {
                // The action carries only the listener, and the quiz, course and sub-course ids
                // are read from the listener's fragment.
                val it = (target as TestResultFragment.OptionCheckedListener.RetryIncorrectAction).listener
                // Closes the retry dialog, then starts TestActivity for the same quiz with
                // isIncorrect set to true.
                it.fragment.retryDialog.dismiss()
                val itq = it.fragment
                val lt = Bundle().apply {
                    putString("quizId", itq.quizId)
                    putString("courseId", itq.courseId)
                    putString("subCourseId", itq.subCourseId)
                    putBoolean("isIncorrect", true)
                }
                val l = Intent(itq.activity, TestActivity::class.java).apply {
                    putExtras(lt)
                }
                itq.startActivity(l)
                // Finishing the host activity after starting the test removes the result screen,
                // so back does not return to it; the ?. skips this when the fragment has no
                // activity.
                itq.activity?.finish()
            }

            12 -> {
                val it = target as TestFragment
                // Works as a toggle: the first click selects the attempted filter and narrows the
                // adapter, and a second click clears both filters and restores the full
                // contentList.
                if (!it.binding.tvAttempted.isSelected) {
                    it.binding.tvAttempted.isSelected = true
                    it.binding.tvNotAttempted.isSelected = false
                    it.analytics.logEvent("SubCourse_test_fltr_atmpt_click", null)
                    com.valmerix.adapter.ContentFilter(it.adapter).filter("1")
                } else {
                    it.binding.tvAttempted.isSelected = false
                    it.binding.tvNotAttempted.isSelected = false
                    // Restoring the list also shows the RecyclerView and hides the no-data view,
                    // so the screen is reset whatever the filter had shown.
                    it.adapter.setItems(it.contentList)
                    it.binding.rvCourseContents.visibility = View.VISIBLE
                    it.binding.nodataView.noDataLayout.visibility = View.GONE
                }
            }

            13 -> {
                val it = target as MyPurchasesActivityK
                // With no network only a toast is shown, and no event is logged.
                if (!CommonUtil.isNetworkAvailable(it)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(it)
                } else {
                    it.getFirebaseAnalytics().logEvent("More_Rewards_LearnEarn", null)
                    // The card title decides the action: when it reads as ValmeRix money the user
                    // goes to payment, otherwise the refer-and-earn sheet opens.
                    if (((it.binding as ActivityMyPurchasesBinding).rewardsCard.tvRewardsTitle as TextView).text == it.getString(com.valmerix.StringResources.your_valmerix_money)) {
                        val bundle = Bundle().apply {
                            // catId and catName fall back to "0" when not stored, and courseId is
                            // always "0" on this path.
                            putString("catId", it.preferences!!.getString("catId", "0"))
                            putString("catName", it.preferences!!.getString("catName", "0"))
                            putString("courseId", "0")
                        }
                        val newIntent = Intent(
                            it, com.valmerix.activity.PaymentBaseActivity::class.java
                        ).apply {
                            putExtras(bundle)
                        }
                        it.startActivity(newIntent)
                    } else {
                        val inflater =
                            com.valmerix.databinding.ReferAndEarnBinding.inflate(it.layoutInflater)
                        it.getFirebaseAnalytics().logEvent("Popup_LearnEarn_view", null)
                        inflater.referralMessageTitleText.setText(com.valmerix.StringResources.learn_earn)
                        inflater.shareCodeTwoText.visibility = View.VISIBLE
                        // The invite code is filled in only when a user_coupon_code is stored;
                        // otherwise the layout keeps its own text.
                        if (!TextUtils.isEmpty(
                                it.preferences!!.getString(
                                    "user_coupon_code", ""
                                )
                            )
                        ) {
                            inflater.inviteCodeText.text =
                                it.preferences!!.getString("user_coupon_code", "")
                        }

                        val converted_earn_emoney =
                            it.preferences!!.getString("converted_earn_emoney", "")
                        // All four message texts are replaced only when a converted amount is
                        // stored, and an empty value leaves the layout's texts. For example, a
                        // stored value of 50 makes the first message read "earn 50 for every
                        // friend you invite".
                        if (!TextUtils.isEmpty(converted_earn_emoney)) {
                            inflater.referralMessageText.setText(
                                CommonUtil.fromHtml(
                                    "Share your invite code and<br>earn $converted_earn_emoney for every<br>friend you invite"
                                ))
                            inflater.referralMessageOneText.setText(
                                CommonUtil.fromHtml(
                                    "<b>Invite your friends<br></b> to study<br> on ValmeRix App"
                                ))
                            inflater.referralMessageTwoText.setText(
                                CommonUtil.fromHtml(
                                    "<b>Friend signs up<br></b>using your<br>invite link/code"
                                ))
                            inflater.referralMessageThreeText.setText(
                                CommonUtil.fromHtml(
                                    "You both get<br><b>$converted_earn_emoney as ValmeRix<br>Money</b>"
                                ))
                        }

                        var l = BottomSheetDialog(it)
                        l.setContentView(inflater.root)
                        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully
                        // expanded.
                        l.behavior.state = 3
                        // Each of the three click targets is given both the activity and this
                        // sheet.
                        inflater.referLayout.setOnClickListener(
                            com.valmerix.Course.ClickDispatcher(
                                9, it, l
                            )
                        )
                        inflater.shareCodeLayout.setOnClickListener(DialogClickListener(2, it, l))
                        inflater.shareCodeTwoText.setOnClickListener(com.valmerix.Course.PageClickListener(11, it, l))
                        try {
                            // Showing is skipped for a finishing or destroyed activity, and any
                            // exception from show is printed instead of escaping the click. The
                            // Share_popup1_view event is logged only after show returns.
                            if (!it.isFinishing() && !it.isDestroyed) {
                                l.show()
                                it.getFirebaseAnalytics().logEvent("Share_popup1_view", null)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            else -> {
                // Validates the gift recipient's details and, once all pass, stores them and moves
                // to plan selection.
                val it = target as AddUserGiftingDetailsFragments
                FirebaseAnalytics.getInstance(it.requireContext())
                    .logEvent("Popup_gift_user_details_proceed_click", null)
                val binding = it.binding!! as LayoutGiftEnterUserDetailBinding
                // Fields are checked in the order name, email, phone, and only the first failing
                // check sets an error. For example, a filled name with an empty email shows
                // "Please enter email", and the phone is not checked. A null text gives a null
                // length, which is not 0, so it passes the emptiness check and moves on to the
                // next one.
                if (binding.etNameGift.text?.length == 0) {
                    binding.filledTextFieldGiftName.error = ("Please enter name")
                } else if (binding.etEmailGift.text?.length == 0) {
                    binding.filledTextFieldEmail.error = ("Please enter email")
                } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmailGift.text.toString()).matches()) {
                    binding.filledTextFieldEmail.error = ("Enter your valid email")
                } else if (binding.etPhoneGift.text?.length == 0) {
                    binding.filledTextFieldPhone.error = ("Please enter contact number")
                } else if (!Pattern.compile(Patterns.PHONE.toString())
                        .matcher(binding.etPhoneGift.text.toString())
                        .matches()
                ) {
                    binding.filledTextFieldPhone.error = ("Enter your valid mobile number")
                } else {
                    // The navigation bundle stays empty, and the entered details are stored only
                    // in subscriptionViewModel.
                    val bundle = Bundle()
                    it.subscriptionViewModel.giftEmail = binding.etEmailGift.text.toString()
                    it.subscriptionViewModel.giftName = binding.etNameGift.text.toString()
                    it.subscriptionViewModel.giftPhone = binding.etPhoneGift.text.toString()
                    // Navigation happens only after all five checks pass.
                    androidx.navigation.fragment.NavHostFragment.findNavController(it)
                        .navigate(
                            com.valmerix.ViewIds.action_addUserGiftingDetailsFragments_to_selectPlanFragment,
                            bundle
                        )
                }
            }
        }
    }
}
