/*
 * Turns the server's payment response into a PayU Google Pay setup. On HTTP 200 with a body, it
 * copies the payment fields into PaymentParams, hashes them with the returned salt, sets up PayU
 * and asks GPay whether payment is available. It then builds merchant web-service post data for
 * the payment-related-details command. When that data comes back with code 0, it runs
 * GetPaymentRelatedDetailsTask with the fragment handed in. Any exception along the way is logged
 * to Firebase Analytics and stops the task from starting.
 */
package com.valmerix.fragment

import android.os.Bundle
import com.valmerix.datamodels.payment.PaymentResponse
import com.valmerix.util.CommonUtil
import com.payu.gpay.GPay
import com.payu.india.Model.MerchantWebService
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuHashes
import com.payu.paymentparamhelper.PaymentParams
import com.payu.paymentparamhelper.PostData
import java.util.regex.Pattern
import retrofit2.Response

class PaymentResponseHandler(
    private val learnFragment: LearnFragmentNew
) : Function1<Response<*>, Unit> {

    override fun invoke(response: Response<*>) {
        if (response.code() == 200) {
            // Any status other than 200, or a null body, ends the call with nothing done.
            val paymentData = response.body() as PaymentResponse? ?: return
            val requireActivity = learnFragment.requireActivity()
            // Throws if the fragment's analytics instance is null, even when no error is logged
            // later.
            val firebaseAnalytics = learnFragment.firebaseAnalytics!!

            var postData: PostData? = null

            // When GPay cannot be used, postData stays null, so the details task below never
            // starts.
            if (CommonUtil.canUseGPay(requireActivity)) {
                try {
                    val paymentParams = PaymentParams().apply {
                        key = paymentData.key
                        amount = paymentData.amount
                        productInfo = paymentData.productInfo
                        paymentData.name?.let { name ->
                            val parts = name.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
                            parts.firstOrNull()?.let { firstName = it }
                        }
                        // Strips every '+' from the email before it goes into the parameters; a
                        // null email leaves the field unset.
                        paymentData.email?.let { mail ->
                            val emailClean = Pattern.compile("[+]+").matcher(mail).replaceAll("")
                            email = emailClean
                        }
                        txnId = paymentData.txnId
                        phone = paymentData.phone
                        surl = paymentData.surl
                        furl = paymentData.furl
                        udf1 = paymentData.udf1
                        udf2 = paymentData.udf2
                        udf3 = paymentData.udf3
                        udf4 = paymentData.udf4
                        udf5 = paymentData.udf5
                    }
                    val key = paymentParams.key
                    // The response's salt feeds the hashes. The payment hash goes onto the params,
                    // and the mobile-SDK hash serves both the availability check and the
                    // web-service request.
                    val hashes: PayuHashes = CommonUtil.generatePayuHashes(paymentParams, paymentData.salt)
                    paymentParams.hash = hashes.paymentHash

                    PayuConfig().environment = 0
                    com.payu.india.Payu.Payu.setInstance(requireActivity)

                    val callback = PayuGpayInitCallback()
                    GPay.getInstance().checkForPaymentAvailability(
                        requireActivity,
                        callback,
                        hashes.paymentRelatedDetailsForMobileSdkHash,
                        key,
                        "default"
                    )

                    val gPayHashGenerationParams = MerchantWebService()
                    gPayHashGenerationParams.key = paymentParams.key
                    gPayHashGenerationParams.command = "payment_related_details_for_mobile_sdk"
                    // Falls back to "default" when the params carry no user credentials, the same
                    // value passed to the availability check.
                    gPayHashGenerationParams.var1 = paymentParams.userCredentials ?: "default"
                    gPayHashGenerationParams.hash = hashes.paymentRelatedDetailsForMobileSdkHash

                    postData = com.payu.india.PostParams.MerchantWebServicePostParams(gPayHashGenerationParams).getMerchantWebServicePostParams()
                } catch (e: Exception) {
                    e.printStackTrace()
                    val bundle = Bundle()
                    bundle.putString("exc", e.message)
                    firebaseAnalytics.logEvent("crash_cause", bundle)
                    postData = null
                }
            }

            val payuConfig = PayuConfig().apply { environment = 0 }

            val data = postData
            // Only post data whose code is 0 has its result passed to the config and the task
            // started.
            if (data != null && data.getCode() == 0) {
                payuConfig.setData(data.getResult())
                com.payu.india.Tasks.GetPaymentRelatedDetailsTask(learnFragment).execute(payuConfig)
            }
        }
    }
}
