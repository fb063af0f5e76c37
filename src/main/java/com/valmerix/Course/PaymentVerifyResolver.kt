/*
 * Handles the transaction-details response after a payment and updates the subcourse activity to
 * match. It first dismisses the progress dialog and blanks the stored payment_transactionId, then
 * branches on the body. A gift response logs a purchase when complete. A completed non-gift
 * payment shows the success layout and a toast, refreshes the cached user profile, and may send
 * the user to phone verification. An API error only dismisses the progress dialog, and a null body
 * changes nothing beyond the first steps.
 */
package com.valmerix.Course

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.valmerix.R
import com.valmerix.activity.PhoneVerifyActivity
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.CourseSuccessBinding
import com.valmerix.datamodels.PaymentDetails2
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.sdkSingletonClasses.TruecallerSdkManager
import com.valmerix.util.CommonUtil
import com.valmerix.util.PaymentUtil
import java.util.ArrayList

class PaymentVerifyResolver(private val activity: SubCourseActivity,
    private val bundleTitle: String?, context: Activity, param: String): ResponseResolver<PaymentDetails2>(context, false, true, "GetTransactionDetailsAfterPayment", param) {

    private val isFailureCheck = false
    private val failureStatus = "true"

    override fun onApiError(error: APIError) {
        ProgressDialogHelper.dismissProgressDialog()
    }

    override fun success(body: PaymentDetails2?) {
        val context = activity
        ProgressDialogHelper.dismissProgressDialog()
        val iconPath: String?

        context.viewModel.defaultPreferences.edit().putString("payment_transactionId", "").apply()

        try {
            if (!TextUtils.isEmpty(null)) {
                Math.round(0F)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // A null title or icon path becomes an empty string, so the later extras never receive
        // null from these. This local bundleTitle shadows the constructor property, which is
        // reached only through this.bundleTitle.
        var bundleTitle =
            if (body?.getBundletitle() != null) body.getBundletitle()!! else ""
        iconPath = if (body?.getBundleiconpath() != null) body.getBundleiconpath() else ""
        // Gift purchases are checked first. A completed gift logs the purchase event but never
        // reaches the success screen in the else branch.
        if (body != null && body.isGift()) {
            if (body.isPaymentComplete()) {
                context.logPurchaseEvent()
            }
            if (isFailureCheck && !failureStatus.equals("true", ignoreCase = true)) {
                context.viewModel.defaultPreferences.edit().putBoolean("failed_status", true).apply()
                context.viewModel.defaultPreferences.edit().putInt("failed_bundle_id", context.bundleId).apply()
                context.viewModel.defaultPreferences.edit().putString("failed_bundle_image", iconPath).apply()
                context.itemName =
                    if (bundleTitle.isNotEmpty()) bundleTitle else context.getString(R.string.valmerix_infinity)
                context.viewModel.defaultPreferences.edit().putString("failed_bundle_title", context.itemName).apply()

                val paymentUtil =
                    PaymentUtil(
                        context.activity)
                paymentUtil.scheduleFailureAlarm( context.bundleId, bundleTitle)
                paymentUtil.notifyPaymentCancelled( "Transaction Failed", this.bundleTitle)
            }
        } else if (body != null && body.isPaymentComplete()) {
            context.logPurchaseEvent()
            // The success layout is inflated without a parent and added to flPaymentSuccess, which
            // is then made visible. Each call adds another copy of the layout.
            val base = context.binding.flPaymentSuccess as FrameLayout
            val paymentSuccess =
                CourseSuccessBinding.bind(
                    context.layoutInflater.inflate(R.layout.layout_payment_success, null, false)
                )
            base.addView(paymentSuccess.root)

            val text =
                CommonUtil.getHtmlText(
                    context.getString(R.string.success_statement, if (!TextUtils.isEmpty(
                            null)) null else "5550000000")
                )
            paymentSuccess.tvSuccessStatement.text = text
            (context.binding.flPaymentSuccess as FrameLayout).visibility = View.VISIBLE
            CommonUtil.showPaymentSuccess(
                context.bundleId, true, true, bundleTitle,
                paymentSuccess, ArrayList<Any>(),
                context.activity
            )
            Toast.makeText(
                context.activity,
                "Transaction Successful",
                Toast.LENGTH_LONG
            ).show()

            // When user data comes back, any cached profile is cleared and replaced. subCourses is
            // nulled on the response object before saving, so the cached profile is stored without
            // it.
            if (body?.getUserData() != null) {
                if (context.userCacheManager!!.getUserProfile() != null) context.userCacheManager!!.clearUserProfile()
                val subCourses =
                    if (body != null) body.getUserData()?.getSubCourses() else null
                if (subCourses != null && body != null) body.getUserData()?.setSubCourses(null)
                context.userCacheManager!!.saveUserProfile(body!!.getUserData())
            }
            Handler(Looper.getMainLooper()).postDelayed({
            },5000L)
            val bundle = Bundle()
            bundle.putString("CatName", null)
            context.viewModel.firebaseAnalytics.logEvent("Success_Screen_Visit", bundle)
            // This read comes after the save above, so when the response carried user data the
            // check sees that new profile.
            val user = context.userCacheManager!!.getUserProfile()
            // Verification is skipped if the profile is phone-verified or number_already_verified
            // is set. Otherwise a usable Truecaller SDK only logs a view event here.
            // PhoneVerifyActivity opens only when that SDK is null or not usable.
            if ((user == null || !user.isPhoneVerified()) && !context.viewModel.defaultPreferences.getBoolean("number_already_verified", false)) {
                if (TruecallerSdkManager.getTruecallerSdk(context.activity)?.isUsable == true) {
                    context.viewModel.firebaseAnalytics.logEvent("Phone_truecaller_view",  null)
                } else {
                    val intent = Intent(context.activity, PhoneVerifyActivity::class.java)
                    intent.putExtra("isSuccess", true)
                    intent.putExtra(
                        "header",
                        "Please share your contact details to receive the confirmation message"
                    )
                    // These extras use the local title and icon path, both already defaulted to
                    // empty strings.
                    intent.putExtra("BundleTitle", bundleTitle)
                    intent.putExtra("BundleIcon", iconPath)
                    context.startActivity(intent)
                }
            }
        }
    }
}
