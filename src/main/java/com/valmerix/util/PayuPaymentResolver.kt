/*
 * Turns a PayU payment response into PayU SDK parameters and starts the chosen payment path. It
 * fills PaymentParams from the response, generates the hashes with the response's salt, and
 * records the transaction id on the shared PaymentUtil. Options 3 and 4 store config, hashes and
 * params on that PaymentUtil and run GetPaymentRelatedDetailsTask in place, with option 3 also
 * checking Google Pay availability first. Any other option launches PayUBaseActivity with
 * everything passed as extras. API errors are ignored.
 */
package com.valmerix.util

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.valmerix.datamodels.payment.PaymentResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.payu.gpay.GPay
import com.payu.india.Model.MerchantWebService
import com.payu.india.Model.PayuConfig
import com.payu.paymentparamhelper.PaymentParams
import com.payu.paymentparamhelper.PostData
import com.payu.payuui.Activity.PayUBaseActivity
import com.valmerix.customViews.ProgressDialogHelper
import java.util.regex.Pattern

/**
 * paymentOption selects the branch, while purchaseType, amount and subscriptionValidDate are read
 * only as extras for PayUBaseActivity.
 */
class PayuPaymentResolver(private val util: PaymentUtil, val paymentOption: Int, private val purchaseType: Int, private val amount: Double?, private val subscriptionValidDate: String?, activity: Activity?, msg: String?) :
    ResponseResolver<PaymentResponse?>(activity, true, true, "Subscription_PayUBiz", msg) {

    override fun success(paymentResponse: PaymentResponse?) {
        // Returns silently when the response is null or its amount is empty or exactly "0". An
        // amount such as "0.00" is not caught by this check and continues.
        if (paymentResponse == null || TextUtils.isEmpty(paymentResponse.getAmount()) || paymentResponse.getAmount().equals("0"))
            return

        val mPaymentParams = PaymentParams()
        mPaymentParams.setKey(paymentResponse.getMerchantKey())
        mPaymentParams.setAmount(paymentResponse.getAmount())
        mPaymentParams.setProductInfo(paymentResponse.getProductInfo())
        // Only the text before the first space is used, so "First Last" gives "First". A name with
        // no space is used whole, and a leading space gives an empty first name.
        mPaymentParams.setFirstName(paymentResponse.getName().split(" ").toTypedArray()[0])
        // Every run of '+' characters is removed, so "a+b" becomes "ab". A null email leaves the
        // email unset.
        paymentResponse.getEmail()?.let { mPaymentParams.setEmail(Pattern.compile("[+]+").matcher(it).replaceAll("")) }
        mPaymentParams.setTxnId(paymentResponse.getTxnId())
        mPaymentParams.setPhone(paymentResponse.getPhone())
        mPaymentParams.setSurl(paymentResponse.getSurl())
        mPaymentParams.setFurl(paymentResponse.getFurl())
        mPaymentParams.setUdf1(paymentResponse.getUdf1())
        mPaymentParams.setUdf2(paymentResponse.getUdf2())
        mPaymentParams.setUdf3(paymentResponse.getUdf3())
        mPaymentParams.setUdf4(paymentResponse.getUdf4())
        mPaymentParams.setUdf5(paymentResponse.getUdf5())

        // The transaction id is stored on the shared PaymentUtil before the branch is chosen, so
        // it is set for all three paths.
        util.transactionId = paymentResponse.getTxnId()
        // Hashes are generated from mPaymentParams as filled above, together with the salt. The
        // payment hash is then put back into the same params object.
        val hashes = CommonUtil.generatePayuHashes(
            mPaymentParams,
            paymentResponse.getSalt()
        )
        mPaymentParams.setHash(hashes.paymentHash)


        val mPayuConfig = PayuConfig()
        mPayuConfig.environment = 0
        val activity: Activity = util.activity
        // Options 3 and 4 stay in this activity and request payment details through the PayU SDK.
        // Any other value launches PayUBaseActivity.
        if (paymentOption == 3) {
            // GetPaymentRelatedDetailsTask receives util rather than these locals, so config,
            // hashes and params are stored on it. The !! reads below rely on these assignments
            // having just run.
            util.payuConfig = mPayuConfig
            util.payuHashes = hashes
            util.paymentParams = mPaymentParams
            com.payu.india.Payu.Payu.setInstance(activity)
            val key = util.paymentParams!!.getKey()
            val checkGooglePayAvailabilityCallback = com.valmerix.fragment.PayuGpayInitCallback()
            // Asks the GPay SDK whether Google Pay is available, passing the mobile-SDK details
            // hash and the merchant key, and PayuGpayInitCallback receives the answer. The details
            // request below starts as soon as this call returns.
            GPay.getInstance().checkForPaymentAvailability(
                util.activity,
                checkGooglePayAvailabilityCallback,
                util.payuHashes!!.paymentRelatedDetailsForMobileSdkHash,
                key,
                "default"
            )
            if (util.payuConfig != null) {
                val last =
                    MerchantWebService()
                last.key = util.paymentParams!!.getKey()
                // The request uses the command "payment_related_details_for_mobile_sdk" and the
                // matching hash. var1 falls back to "default" when the params carry no user
                // credentials.
                last.command = "payment_related_details_for_mobile_sdk"
                last.var1 =
                    if (util.paymentParams!!.getUserCredentials() == null) "default" else util.paymentParams!!.getUserCredentials()
                last.hash = util.payuHashes!!.paymentRelatedDetailsForMobileSdkHash
                val postData: PostData = com.payu.india.PostParams.MerchantWebServicePostParams(last).getMerchantWebServicePostParams()
                // Code 0 is treated as success. The post data then becomes the config's data, a
                // loading dialog is shown, and the details task runs with util's config.
                if (postData.getCode() == 0) {
                    util.payuConfig!!.setData(postData.getResult())
                    ProgressDialogHelper.showLoadingDialog(activity)
                    com.payu.india.Tasks.GetPaymentRelatedDetailsTask(
                        util
                    ).execute(util.payuConfig)
                } else {
                    // Any other code shows the result text as a toast and dismisses the progress
                    // dialog.
                    Toast.makeText(activity, postData.getResult(), Toast.LENGTH_LONG).show()
                    ProgressDialogHelper.dismissProgressDialog()
                }
            }
        } else if (paymentOption == 4) {
            // The same request as option 3, without the Google Pay availability check.
            util.payuConfig = mPayuConfig
            util.payuHashes = hashes
            util.paymentParams = mPaymentParams
            com.payu.india.Payu.Payu.setInstance(activity)
            util.paymentParams!!.getKey()
            if (util.payuConfig != null) {
                val last =
                    MerchantWebService()
                last.key = util.paymentParams!!.getKey()
                last.command = "payment_related_details_for_mobile_sdk"
                last.var1 =
                    if (util.paymentParams!!.getUserCredentials() == null) "default" else util.paymentParams!!.getUserCredentials()
                last.hash = util.payuHashes!!.paymentRelatedDetailsForMobileSdkHash
                val postData: PostData = com.payu.india.PostParams.MerchantWebServicePostParams(last).getMerchantWebServicePostParams()
                if (postData.getCode() == 0) {
                    util.payuConfig!!.setData(postData.getResult())
                    ProgressDialogHelper.showLoadingDialog(activity)
                    Log.e("PUhello00", "hello")
                    com.payu.india.Tasks.GetPaymentRelatedDetailsTask(util).execute(util.payuConfig)
                    Log.e("PUhello11", "hello")
                } else {
                    Toast.makeText(activity, postData.getResult(), Toast.LENGTH_LONG).show()
                    ProgressDialogHelper.dismissProgressDialog()
                }
            }
        } else {
            // Hands all payment data to PayUBaseActivity. Request code 101 lets the calling
            // activity's onActivityResult recognise the outcome.
            val intent = Intent(activity, PayUBaseActivity::class.java)
            intent.putExtra("payment_option", paymentOption)
            intent.putExtra("purchase_type", purchaseType)
            intent.putExtra("actual_amount", amount)
            intent.putExtra("payuConfig", mPayuConfig)
            intent.putExtra("payment_params", mPaymentParams)
            intent.putExtra("payu_hashes", hashes)
            intent.putExtra("subscriptionValidDate", subscriptionValidDate)
            activity.startActivityForResult(intent, 101)
        }
    }

    /**
     * An API error shows nothing from this resolver, and the PayU flow is not started.
     */
    override fun onApiError(error: APIError) {
    }
}
