/*
 * Handles a tap on a test row: unlocked or non-infinity tests open their instructions, while
 * locked infinity tests go either to the payment screen or to an in-place payment bottom sheet. A
 * counter kept in preferences under "infinityOpenCountForUnAttemptedTest" picks between those two,
 * and every test row shares it rather than each test keeping its own. Both payment paths read
 * their data from preferences. Most of that data is stored on the adapter, whose fields and
 * listeners carry it into the sheet's option handlers.
 */
package com.valmerix.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.databinding.PaymentPopupBinding
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.datamodels.Test
import com.valmerix.util.CommonUtil
import com.valmerix.util.PaymentUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.valmerix.util.AppNavigator
import android.graphics.drawable.ColorDrawable

/**
 * Click on a test row; locked infinity tests lead to payment, and all other tests open their
 * instructions directly.
 */
class LockedTestClickListener2(
    private val adapter: TestListAdapter2,
    private val test: Test,
    private val isUnlocked: Boolean
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The bundle id is read again from preferences on every click, defaulting to 0, so a value
        // saved elsewhere is seen at the next tap.
        adapter.paymentBundleId = adapter.preferences.getInt("payment_bundle_id", 0)
        // This runs before the lock check, so taps on both locked and open tests from
        // RecommendedTestActivity set the activation flag and log the event.
        if (adapter.activity is RecommendedTestActivity) {
            adapter.preferences.edit().putBoolean("user_activation_attempt_test", true).apply()
            FirebaseAnalytics.getInstance(adapter.activity)
                .logEvent("LearnScr_headerTestScr_unattempted_click", null)
        }

        // Only an infinity test that is not unlocked is gated; any other test falls through to the
        // else branch.
        if (test.isInfinity && !isUnlocked) {
            adapter.infinityOpenCount = adapter.preferences.getInt("infinityOpenCountForUnAttemptedTest", 0)
            // The adapter's section type is used as the bundle id that is sent to payment and
            // compared with the stored payment bundle id.
            val bundleId: Int = adapter.sectionType

            // With a matching bundle id the counter cycles: stored counts 0, 1, 2 and 3 open the
            // payment screen and are raised by one, so the fifth tap sees 4, shows the sheet and
            // resets the count to 0. A section whose bundle id differs from the stored one always
            // opens the payment screen and still raises the count.
            if (adapter.infinityOpenCount <= 3 || bundleId != adapter.paymentBundleId) {
                adapter.analytics.logEvent("App_unlock_content_click", null)
                // Missing category values fall back to the string "0".
                val catId = adapter.preferences.getString("catId", "0")
                val catName = adapter.preferences.getString("catName", "0")

                val args = Bundle()
                args.putString("courseId", test.getCourseId())
                args.putString("catId", catId)
                args.putString("catName", catName)
                args.putString("source", "Paid Test")
                args.putString("loader", "Locked Test \nPart of Paid Plan")
                // The test id is sent with a "qid=" prefix, so test 57 becomes "qid=57".
                args.putString("id", "qid=" + test.getTestId())
                args.putInt("bundleId", bundleId)
                args.putBoolean("isInfinity", test.isInfinity)

                val intent = Intent(adapter.activity, PaymentBaseActivity::class.java)
                intent.putExtras(args)

                adapter.activity.startActivity(intent)

                adapter.infinityOpenCount++
                adapter.preferences.edit().putInt("infinityOpenCountForUnAttemptedTest", adapter.infinityOpenCount).apply()

                // Returning here keeps the sheet below from also opening once the payment screen
                // has started.
                return
            }

            val courseId = test.getCourseId()
            val testId = test.getTestId()
            val isInfinity = test.isInfinity
            adapter.analytics.logEvent("App_unlock_SubPop_View", null)
            // Resetting to 0 restarts the four-tap cycle for the next locked infinity test that is
            // tapped.
            adapter.infinityOpenCount = 0
            adapter.preferences.edit().putInt("infinityOpenCountForUnAttemptedTest", adapter.infinityOpenCount).apply()

            // Copies the stored payment details onto the adapter's fields; the pay option
            // listeners below are given the adapter itself, not these values.
            adapter.bundleTitleMain = adapter.preferences.getString("payment_bundle_title_main", "")
            adapter.bundleTitle = adapter.preferences.getString("payment_bundle_title", "")
            adapter.bundleImage = adapter.preferences.getString("payment_bundle_image", "")
            adapter.defaultGatewayPhonePe = adapter.preferences.getInt("payment_default_payment_gateway_phonepe", -1)
            adapter.defaultGatewayGpay = adapter.preferences.getInt("payment_default_payment_gateway_gpay", -1)
            adapter.paymentCourseId = adapter.preferences.getString("payment_courseid", "")
            adapter.paymentCatId = adapter.preferences.getString("payment_catid", "")
            adapter.paymentCatName = adapter.preferences.getString("payment_cat_name", "")
            adapter.purchasedType = adapter.preferences.getInt("payment_purchased_type", -1)
            adapter.currencyType = adapter.preferences.getString("payment_currency_type", "")
            adapter.bundleEndDate = adapter.preferences.getString("payment_bundle_end_date", "")
            adapter.actualAmount = adapter.preferences.getString("payment_actual_amount", "")
            adapter.inviteToken = adapter.preferences.getString("payment_invite_token", "")
            adapter.finalAmount = adapter.preferences.getString("payment_final_amount", "")
            adapter.giftName = adapter.preferences.getString("payment_gift_name", "")
            adapter.giftEmail = adapter.preferences.getString("payment_gift_email", "")
            adapter.giftPhone = adapter.preferences.getString("payment_gift_phone", "")
            adapter.currencySymbol = adapter.preferences.getString("payment_currency_symbol", "")
            adapter.preferences.getString("support_contact_number", "")


            val gson = Gson()
            // The default gateway is parsed from a JSON string stored in preferences and is handed
            // only to the default gateway option.
            val defaultGateway: SubscriptionPaymentData.DefaultPaymentGateway =
                gson.fromJson(
                    adapter.preferences.getString(
                        "payment_sahred_pref_gateway",
                        ""
                    ),
                    SubscriptionPaymentData.DefaultPaymentGateway::class.java
                )
            val paymentUtil = PaymentUtil(adapter.activity)

            val sheetPayment = BottomSheetDialog(adapter.activity)
            val paymentPopupBinding: PaymentPopupBinding =
                PaymentPopupBinding.inflate(adapter.activity.layoutInflater)
            sheetPayment.setCancelable(true)
            sheetPayment.setCanceledOnTouchOutside(true)
            sheetPayment.setContentView(paymentPopupBinding.root)
            // A color of 0 is fully transparent, so only the popup layout's own background shows.
            sheetPayment.window?.setBackgroundDrawable(ColorDrawable(0))

            paymentPopupBinding.tvBundleTitle.text = adapter.bundleTitle
            val price = adapter.finalAmount
            // The raw amount is shown first and replaced just below when it is non-empty. In that
            // case finalAmount must parse as a double: with symbol "$" and amount "499", the price
            // becomes "$" followed by decimalFormat's rendering of 499.0.
            paymentPopupBinding.tvPrice.text = price
            if (!TextUtils.isEmpty(adapter.finalAmount)) {
                paymentPopupBinding.tvPrice.text =
                    CommonUtil.fromHtml(
                        String.format(
                            "%s%s",
                            adapter.currencySymbol,
                            adapter.decimalFormat.format(java.lang.Double.parseDouble(adapter.finalAmount))
                        )
                    )
            }
            // The unlock message names the package by bundleTitleMain, while the title view above
            // shows bundleTitle.
            val packageName = adapter.bundleTitleMain
            paymentPopupBinding.tvUnlockMessage.text =
                String.format("Unlock this and all other content for %s", packageName)

            paymentPopupBinding.tvHeading.text = "Locked Test"
            // Both pay options get the same sheet and PaymentUtil; the default gateway option gets
            // the parsed gateway in place of PaymentUtil.
            paymentPopupBinding.firstPayOption.setOnClickListener(
                PhonePePayClickListener(
                    adapter,
                    sheetPayment,
                    paymentUtil
                )
            )
            paymentPopupBinding.secondPayOption.setOnClickListener(
                PaymentOptionClickListener3(
                    adapter,
                    sheetPayment,
                    paymentUtil
                )
            )
            paymentPopupBinding.defaultGatewayOption.setOnClickListener(
                PaymentOptionClickListener4(
                    adapter,
                    sheetPayment,
                    defaultGateway
                )
            )

            // The plans option gets the test's course id, test id and infinity flag, all read at
            // the start of this branch.
            paymentPopupBinding.viewPlansOption.setOnClickListener(
                UnlockPlansClickListener(adapter, courseId, testId, isInfinity)
            )

            try {
                // The sheet is shown only while the activity is not finishing, and any exception
                // from showing it is printed, so it does not propagate out of onClick.
                if (!adapter.activity.isFinishing) {
                    sheetPayment.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // An empty string goes as the second argument, between the test id and the course id.
            AppNavigator.openTestInstructions(adapter.activity, test.getTestId(), "", test.getCourseId())
        }
    }
}
