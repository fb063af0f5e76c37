/*
 * Implements one click listener shared by many unrelated views, choosing its behaviour by
 * caseIndex and casting firstArg and secondArg to the types that branch expects. The caller must
 * pair each index with matching argument types, because a mismatch fails with ClassCastException
 * only when the view is clicked, not at construction. The argument order is not uniform: in case 5
 * and the fallback branch the data comes first and the host second. The branches cover picking
 * calendar days, loading courses, share prompts, retrying a failed payment, list item clicks,
 * leaving or deleting a group, and reporting a user. Any index not listed, including negatives,
 * falls into the report-user branch.
 */
package com.valmerix.Course

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.valmerix.StringResources
import com.valmerix.activity.CategoryCourseActivity
import com.valmerix.activity.GroupChatActivity
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.PaytmPaymentResolver
import com.valmerix.activity.PlansPurchaseFragment
import com.valmerix.adapter.CourseAdapter3
import com.valmerix.adapter.FilterAdapter
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.CalendarBottomSheetBinding
import com.valmerix.databinding.DialogReportUserBinding
import com.valmerix.databinding.PaymentFailureDialogBinding
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.leaderboardgroupchat.GroupDetailActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.HashSet

class PageClickListener(@JvmField val caseIndex: Int, @JvmField val firstArg: Any, @JvmField val secondArg: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val binding = firstArg as CalendarBottomSheetBinding
                // The set is changed in place, so whoever passed it in sees the new selection
                // without any return value.
                val calenderDays = secondArg as HashSet<Int>
                // "every day" selects all seven days and clears the single-day boxes
                if (binding.cbEveryDay.isChecked) {
                    // Days are numbered 1 to 7, and because adding to a set ignores duplicates,
                    // repeated clicks leave exactly seven entries.
                    calenderDays.add(1)
                    calenderDays.add(2)
                    calenderDays.add(3)
                    calenderDays.add(4)
                    calenderDays.add(5)
                    calenderDays.add(6)
                    calenderDays.add(7)
                    binding.cbEveryMonday.isChecked = false
                    binding.cbEveryTue.isChecked = false
                    binding.cbEveryWed.isChecked = false
                    binding.cbEveryThu.isChecked = false
                    binding.cbEveryFri.isChecked = false
                    binding.cbEverySat.isChecked = false
                    binding.cbEverySun.isChecked = false
                } else {
                    // Unchecking clears the whole set, including days that were added by other
                    // means.
                    calenderDays.clear()
                }
            }
            1 -> {
                val holder = firstArg as CategoryCourseActivity.CoursesResponseResolver
                val id = secondArg as String
                holder.activity.loadCourses(id)
            }
            2 -> {
                val activity = firstArg as GroupChatActivity
                val dialog = secondArg as BottomSheetDialog
                activity.firebaseAnalytics?.logEvent("Share_popup1_whatsapp", null)
                // The dialog is touched only while its host activity is alive, but the share step
                // below runs either way.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    dialog.dismiss()
                }
                // The meaning of the argument 1 is decided inside shareInvite.
                activity.shareInvite(1)
            }
            3 -> {
                val activity = firstArg as HomeActivity
                val dialog = secondArg as BottomSheetDialog
                activity.firebaseAnalytics.logEvent("Share_popup1_share", null)
                if (!activity.isFinishing && !activity.isDestroyed) {
                    dialog.dismiss()
                }
                CommonUtil.shareApp(activity)
            }
            4 -> {
                val fragment = firstArg as PlansPurchaseFragment
                val dialogBinding = secondArg as PaymentFailureDialogBinding
                val bottomSheetDialog = fragment.bottomSheetDialog
                // The !! throws NullPointerException if the fragment has no sheet open when this
                // runs.
                bottomSheetDialog!!.dismiss()
                // The label shown in tvPhonePe picks the payment route, compared
                // case-insensitively. A label matching none of the four branches starts nothing
                // and leaves paymentMethod as it was, but the event below is still logged.
                if (dialogBinding.tvPhonePe.text.toString().equals("PhonePe", ignoreCase = true)) {
                    fragment.gpayOption = AppConstants.PHONEPE_OPTION
                    fragment.paymentMethod = "PhonePe"
                    fragment.startPhonePePayment()
                } else if (dialogBinding.tvPhonePe.text.toString().equals("UPI", ignoreCase = true)) {
                    fragment.paymentMethod = "UPI"
                    fragment.startUpiPayment()
                } else if (dialogBinding.tvPhonePe.text.toString().equals("Paytm", ignoreCase = true)) {
                    fragment.paymentMethod = "Paytm"
                    fragment.userCacheManager!!.getUserInfo()
                    // If canProceedWithPayment refuses, no payment starts on this route.
                    if (CommonUtil.canProceedWithPayment(fragment.subscriptionViewModel.defaultPreferences, fragment.userCacheManager, fragment.requireActivity())) {
                        // A missing payment-data or gateway value becomes 0, so only an explicit 8
                        // takes the startPhonePePayment(6) path. For example, null payment data
                        // gives 0 and falls through to the server request.
                        if ((fragment.subscriptionViewModel.getSubscriptionPaymentDataValue()?.getDefaultPaymentGateway()?.getPaytmGateway()
                                ?: 0) == 8) {
                            fragment.startPhonePePayment(6)
                        } else {
                            val builder = CommonParams.Builder()
                            builder.addIfNotNull(fragment.userCacheManager!!.getToken(), "token")
                            builder.addIfNotNull("YOUR_API_KEY", "apiKey")
                            builder.addIfNotNull(fragment.subscriptionViewModel.courseId, "CourseId")
                            builder.addIfNotNull("", "contentType")
                            builder.addIfNotNull("", "ContentId")
                            builder.addIfNotNull(fragment.subscriptionViewModel.catId, "CatId")
                            builder.addIfNotNull(fragment.subscriptionViewModel.catName, "CatName")
                            builder.addIfNotNull(fragment.purchaseType, "PurchasedType")
                            builder.addIfNotNull(fragment.inviteCode, "ReferralCode")
                            builder.addIfNotNull(fragment.giftName, "GiftName")
                            builder.addIfNotNull(fragment.giftEmail, "GiftEmail")
                            builder.addIfNotNull(fragment.giftPhone, "GiftPhn")
                            builder.addIfNotNull(fragment.subscriptionViewModel.bundleId, "bundleId")
                            val commonParams: CommonParams = CommonParams(builder)
                            // PaytmPaymentResolver receives the fragment, its activity and the
                            // parameter string and handles the response; this branch does not wait
                            // for it.
                            RestClient.getNewApiInterface().paytmSdkPayment(commonParams.getMap())
                                .enqueue(
                                    PaytmPaymentResolver(
                                        fragment,
                                        fragment.requireActivity(),
                                        commonParams.toString()
                                    ))
                        }
                    }
                } else if (dialogBinding.tvPhonePe.text.toString().equals("Debit/Credit Card", ignoreCase = true)) {
                    fragment.paymentMethod = "Debit/Credit Card"
                    fragment.userCacheManager!!.getUserInfo()
                    // The card route checks the gateway first and applies the
                    // canProceedWithPayment check only when the gateway is 8. Any other value
                    // calls startPayUPayment directly.
                    if ((fragment.subscriptionViewModel.getSubscriptionPaymentDataValue()?.getDefaultPaymentGateway()?.getCardGateway() ?: 0)
                        == 8
                    ) {
                        if (CommonUtil.canProceedWithPayment(fragment.subscriptionViewModel.defaultPreferences, fragment.userCacheManager, fragment.requireActivity())) {
                            // The loading dialog is shown before the payment starts, so whatever
                            // startPhonePePayment leads to is expected to dismiss it.
                            ProgressDialogHelper.showLoadingDialog(fragment.requireActivity())
                            fragment.startPhonePePayment(AppConstants.CARD_INT_OPTION)
                        }
                    } else {
                        fragment.startPayUPayment(AppConstants.CARD_INT_OPTION)
                    }
                }
                val bundle = Bundle()
                // The event records whatever paymentMethod holds, which may be a value left from
                // an earlier click if no label matched.
                bundle.putString("OptionName", fragment.paymentMethod)
                fragment.firebaseAnalytics!!.logEvent("Sub_FailPop_Option2", bundle)
            }
            5 -> {
                // Here the share text comes first and the fragment second.
                val shareBody = firstArg as String
                val fragment = secondArg as PlansPurchaseFragment
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                // If no activity can handle ACTION_SEND, a toast is shown instead of opening the
                // chooser.
                if (sendIntent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.startActivity(Intent.createChooser(sendIntent, "Share using"))
                } else {
                    Toast.makeText(
                        fragment.requireActivity(),
                        StringResources.something_went_wrong,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            6 -> {
                val adapter = firstArg as CourseAdapter3
                val courseViewHolder = secondArg as CourseAdapter3.CourseViewHolder
                // The position is read at click time, not bind time, so it reflects any moves
                // since the row was bound.
                adapter.clickListener.onItemClick(
                    courseViewHolder.getAdapterPosition(),
                    view
                )
            }
            7 -> {
                val adapter = firstArg as FilterAdapter
                val filterViewHolder = secondArg as FilterAdapter.FilterViewHolder
                val position = filterViewHolder.getAdapterPosition()
                // Clicks are skipped when the holder has no adapter position (-1), or when its
                // position is outside categories, for example while a row is being removed.
                if (position > -1 && position < adapter.categories.size) {
                    adapter.selectedPosition = position
                    // The whole list is rebound so that the highlight moves to the new
                    // selectedPosition before the listener is told.
                    adapter.notifyDataSetChanged()
                    adapter.clickListener.onItemClick(
                        position,
                        view
                    )
                }
            }
            8 -> {
                val fragment = firstArg as LearnFragmentNew
                val dialog = secondArg as AlertDialog
                // The dialog is dismissed only while the fragment's activity is still alive;
                // otherwise the click does nothing.
                if (!fragment.requireActivity().isDestroyed &&
                    !fragment.requireActivity().isFinishing
                ) dialog.dismiss()
            }
            9 -> {
                val activity = firstArg as GroupDetailActivity
                val dialog = secondArg as Dialog
                // The dialog closes first, whichever action follows.
                dialog.dismiss()
                val info = activity.classInfo
                // If the group has exactly one user, it is deleted. For example, classUsers of
                // size 1 leads to deleteGroup, while null info, a null list or any other size
                // leads to leaveGroup.
                if (info != null && info.classUsers != null
                    && info.classUsers!!.size == 1
                ) {
                    activity.deleteGroup()
                } else {
                    if (activity.classDetails.isAdmin) {
                        // The admin flag selects the string "1" and everyone else gets "2".
                        activity.leaveGroup("1")
                    } else {
                        activity.leaveGroup("2")
                    }
                }
            }
            10 -> {
                val activity = firstArg as EditProfileActivityKot
                val bottomSheetDialog = secondArg as BottomSheetDialog
                // Only a toast and a dismissal happen here; no request is sent.
                Toast.makeText(
                    activity,
                    "Thanks for letting us know.",
                    Toast.LENGTH_LONG
                ).show()
                bottomSheetDialog.dismiss()
            }
            11 -> {
                val activity = firstArg as MyPurchasesActivityK
                val dialog = secondArg as BottomSheetDialog
                // This logs the same event name as case 2, then shares through CommonUtil.shareApp
                // as case 3 does.
                activity.firebaseAnalytics?.logEvent("Share_popup1_whatsapp", null)
                if (!activity.isFinishing && !activity.isDestroyed) {
                    dialog.dismiss()
                }
                CommonUtil.shareApp(activity)
            }
            else -> {
                val dialogBinding = firstArg as DialogReportUserBinding
                val activity = secondArg as NewCompProfileActivity
                // The binding's root view is cast to EditText, so the report layout's root must be
                // the text field. The text is trimmed, so a comment of only spaces counts as empty
                // and nothing happens.
                val comment = (dialogBinding.rootView as EditText).text.toString().trim()
                if (!TextUtils.isEmpty(comment)) {
                    // The open dialog is closed only when a report is about to be sent, so an
                    // empty comment leaves it open.
                    if (activity.dialog != null) activity.dialog!!.dismiss()

                    val builder = CommonParams.Builder()
                    builder.addIfNotNull(activity.userCacheManager.getToken(), "token")
                    builder.addIfNotNull("YOUR_API_KEY", "apiKey")
                    builder.addIfNotNull(activity.userId, "userId")
                    builder.addIfNotNull(comment, "comment")
                    val commonParams: CommonParams = CommonParams(builder)
                    // ReportUserResolver receives the activity and the parameter string to handle
                    // the response.
                    val call = RestClient.getNewApiInterface().reportUser(commonParams.getMap())
                    call.enqueue(
                        com.valmerix.ui.activities.ReportUserResolver(
                            activity,
                            commonParams.toString()
                        )
                    )
                }
            }
        }
    }
}
