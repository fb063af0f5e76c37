/*
 * Handles the payment API response for the PayPal option. A non-empty PayPal URL in the response
 * is opened through CommonUtil.openUrl on the PaymentUtil's activity. Otherwise an analytics event
 * is logged, and a cached user with no phone number who is also not phone-verified is shown a
 * phone-verification prompt. API errors are ignored.
 */
package com.valmerix.util

import android.app.Activity
import android.text.TextUtils
import com.valmerix.datamodels.payment.PaymentResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class PaypalPaymentResolver(private val util: PaymentUtil, activity: Activity?, msg: String?) :
    ResponseResolver<PaymentResponse?>(activity, true, true, "Subscription_PayUBiz", msg) {

    override fun success(paymentResponse: PaymentResponse?) {
        StringBuilder("").append(paymentResponse?.getPaypalUrl()).append("ddddd paypalResonse").toString()
        // TextUtils.isEmpty treats a null response and a null URL as empty, so both fall through
        // to the else branch.
        if (!TextUtils.isEmpty(paymentResponse?.getPaypalUrl()))
            CommonUtil.openUrl(
                util.activity,
                paymentResponse?.getPaypalUrl() + ""
            )
        else {
            val cms = util.userCacheManager.getUserData()
            util.firebaseAnalytics.logEvent("PayScr_paypal", null)
            // A null cached user skips the prompt. A user without a phone number who is already
            // verified also sees nothing.
            if (cms != null && !cms.hasPhoneNumber()) {
                if (!cms.isPhoneVerified())
                    PhonePopupHelper.showPhoneVerification(
                        util.activity,
                        "Phone number is required to proceed with the selected payment option."
                    )
            }
        }
    }

    override fun onApiError(error: APIError) {
    }
}
