/*
 * Decides what a tap on an unattempted test does: tests without the infinity flag, or any test
 * when bypassLock is set, open their instructions directly. For locked infinity tests, a tap
 * counter persisted in the host's preferences chooses between launching PaymentBaseActivity and
 * showing a payment bottom sheet filled from payment values cached in those preferences. Values
 * read along the way are stored in fields of the host adapter, so they stay there after the click.
 */
package com.valmerix.adapter

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.databinding.PaymentFailureDialogBinding2
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.datamodels.Test
import com.valmerix.util.CommonUtil
import com.valmerix.util.PaymentUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.util.Objects
import com.valmerix.util.AppNavigator

class LockedTestClickListener(
    val host: UnattemptedTestAdapter,
    val test: Test,
    val bypassLock: Boolean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // host.userRank is refreshed from "payment_bundle_id" on every click, because the check
        // further down compares it with host.sourceType.
        host.userRank = host.preferences.getInt("payment_bundle_id", 0)
        val activity = host.activity
        // Only inside RecommendedTestActivity, each tap also sends a local "user_activated"
        // broadcast, records the attempt flag in preferences and logs an analytics event, whatever
        // the lock outcome.
        if (activity is RecommendedTestActivity) {
            val i: Intent = Intent("user_activated")
            i.putExtra("option", "user_activation_attempt_test")
            LocalBroadcastManager.getInstance(activity).sendBroadcast(i)
            host.preferences.edit().putBoolean("user_activation_attempt_test", true).apply()
            FirebaseAnalytics.getInstance(activity).logEvent("LearnScr_headerTestScr_unattempted_click", null)
        }

        if (test.isInfinity && !bypassLock) {
            host.userScore = host.preferences.getInt("infinityOpenCountFormUnattemptedTestExt", 0)
            val openCount = host.userScore
            val bundleId = host.sourceType
            // Worked example from a stored count of 0: taps see 0, 1, 2 and 3, each opening
            // PaymentBaseActivity and raising the count to 4; the fifth tap sees 4 and, if
            // host.sourceType equals host.userRank, shows the sheet and resets the count to 0.
            // Without that match every tap takes the else branch and the count keeps rising.
            if (openCount > 3 && bundleId == host.userRank) {
                val courseId = test.getCourseId()
                val quizId = test.getQuizId()
                val isFullLength = test.isInfinity
                host.userScore = 0
                host.preferences.edit().putInt("infinityOpenCountFormUnattemptedTestExt", host.userScore).apply()
                // The sheet reads subjectName, userCity, userGroup and chapterName from these
                // fields; absent keys give an empty string or -1.
                host.chapterName = host.preferences.getString("payment_bundle_title_main", "")
                host.subjectName = host.preferences.getString("payment_bundle_title", "")
                host.sectionName = host.preferences.getString("payment_bundle_image", "")
                host.userLevel = host.preferences.getInt("payment_default_payment_gateway_phonepe", -1)
                host.userPoints = host.preferences.getInt("payment_default_payment_gateway_gpay", -1)
                host.userId = host.preferences.getString("payment_courseid", "")
                host.userName = host.preferences.getString("payment_catid", "")
                host.userEmail = host.preferences.getString("payment_cat_name", "")
                host.userType = host.preferences.getInt("payment_purchased_type", -1)
                host.userMobile = host.preferences.getString("payment_currency_type", "")
                host.userImage = host.preferences.getString("payment_bundle_end_date", "")
                host.userCountry = host.preferences.getString("payment_actual_amount", "")
                host.userState = host.preferences.getString("payment_invite_token", "")
                host.userCity = host.preferences.getString("payment_final_amount", "")
                host.userLocale = host.preferences.getString("payment_gift_name", "")
                host.userToken = host.preferences.getString("payment_gift_email", "")
                host.userStatus = host.preferences.getString("payment_gift_phone", "")
                host.userGroup = host.preferences.getString("payment_currency_symbol", "")
                host.preferences.getString("support_contact_number", "")
                // The stored gateway JSON is parsed with Gson into a DefaultPaymentGateway and
                // handed to the other-options card listener.
                val strPaymentDetails = host.preferences.getString("payment_sahred_pref_gateway", "")
                val defaultPaymentGateway =
                    Gson().fromJson(
                        strPaymentDetails,
                        SubscriptionPaymentData.DefaultPaymentGateway::class.java
                    )
                val paymentUtil = PaymentUtil(activity)
                val dialog = BottomSheetDialog(activity)
                val binding =
                    PaymentFailureDialogBinding2.inflate(activity.getLayoutInflater())
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView(binding.rootLayout)
                // ColorDrawable(0) makes the dialog window background transparent.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(ColorDrawable(0))
                binding.paymentBundleTitle.text = host.subjectName
                binding.paymentPriceText.text = host.userCity
                // A non-empty amount must parse as a double; it is then replaced by the symbol
                // stored under "payment_currency_symbol" (host.userGroup) plus
                // host.decimalFormat's rendering of the amount, passed through
                // CommonUtil.formatPrice.
                if (!TextUtils.isEmpty(host.userCity)) {
                    binding.paymentPriceText.text =
                        CommonUtil.formatPrice(
                            String.format(
                                "%s%s",
                                host.userGroup,
                                host.decimalFormat.format(
                                    java.lang.Double.parseDouble(host.userCity)
                                )
                            )
                        )
                }
                var content: String =
                    String.format("Unlock this and all other content for %s", host.chapterName)
                binding.subTitleText.text = content
                binding.titleText.text = "Locked Test"
                // All three payment cards share this dialog and PaymentUtil instance; the
                // view-more-plans link instead gets the test's course id, quiz id and infinity
                // flag.
                binding.phonePeCard.setOnClickListener(
                    PhonePeClickListener2(host, dialog, paymentUtil)
                )
                binding.gpayCard.setOnClickListener(
                    PaymentGpayClickListener(host, dialog, paymentUtil)
                )
                binding.otherOptionCard.setOnClickListener(
                    PaymentOptionClickListener2(host, dialog, defaultPaymentGateway)
                )
                binding.viewMorePlansText.setOnClickListener(
                    PaidTestClickListener(host, courseId, quizId, isFullLength)
                )
                try {
                    // A dialog is not shown on a finishing activity, so that case is skipped, and
                    // any exception thrown by show is printed and otherwise ignored.
                    if (!activity.isFinishing()) {
                        dialog.show()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                // catId and catName default to the text "0" when absent from preferences.
                val catId = host.preferences.getString("catId", "0")
                val catName = host.preferences.getString("catName", "0")
                val bundle = Bundle()
                bundle.putString("courseId", test.getCourseId())
                bundle.putString("catId", catId)
                bundle.putString("catName", catName)
                bundle.putString("loader", "Locked Test \nPart of Paid Plan")
                bundle.putString("source", "Paid Test")
                // The id extra is prefixed, e.g. quiz id 42 becomes "qid=42".
                bundle.putString("id", "qid=" + test.getQuizId())
                bundle.putInt("bundleId", bundleId)
                bundle.putBoolean("isInfinity", test.isInfinity)
                val intent1 = android.content.Intent(activity, PaymentBaseActivity::class.java)
                intent1.putExtras(bundle)
                activity.startActivity(intent1)
                // The count rises only after startActivity, and the new value is saved so the next
                // tap, even in a later session, sees it.
                host.userScore += 1
                val openCountForm = host.userScore
                host.preferences.edit().putInt("infinityOpenCountFormUnattemptedTestExt", openCountForm).apply()
            }
        } else {
            // Unlocked or bypassed tests open the instruction screen with an empty middle
            // argument.
            AppNavigator.openTestInstructions(activity, test.getQuizId(), "", test.getCourseId())
        }
    }
}
