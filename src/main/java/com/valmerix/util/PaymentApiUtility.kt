/*
 * Coordinates Razorpay and PayU payments for a subscription from one Activity. When PayU is
 * enabled, the constructor sets the PayU instance and observes PhonePe transaction details.
 * startSubscriptionPayment requests an order; when it arrives, it builds a Razorpay client on the
 * given WebView and either hands off to the RazorPayCallback for card or UPI, or validates a UPI
 * intent payload aimed at one app. The PayU path is a chain of listener callbacks: details
 * response, then a value-added-service task, then PaymentsActivity for PhonePe or GPay. The
 * lateinit callbacks and fragmentManager must be set before the steps that read them.
 */
package com.valmerix.util

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.valmerix.callback.PhonePeCallback
import com.valmerix.callback.RazorPayCallback
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.fragment.UpiDialogFragment
import com.valmerix.viewmodels.SubscriptionViewModel
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.payu.india.Model.MerchantWebService
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuHashes
import com.payu.india.Model.PayuResponse
import com.payu.paymentparamhelper.PaymentParams
import com.payu.paymentparamhelper.PostData
import com.payu.payuui.Activity.PaymentsActivity
import com.razorpay.PaymentResultListener
import com.razorpay.Razorpay
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import org.json.JSONObject

abstract class PaymentApiUtility(@JvmField val activity: Activity,
                                 val viewModel: SubscriptionViewModel,
                                 @JvmField
                                 val lifecycleOwner: LifecycleOwner
) : com.payu.india.Interfaces.ValueAddedServiceApiListener, PaymentRelatedDetailsListener, PaymentResultListener {

    /**
     * Set by startSubscriptionPayment; onPaymentError and onPaymentSuccess throw if they run
     * before that.
     */
    lateinit var razorPayCallback: RazorPayCallback
    @JvmField
    var razorpay: Razorpay? = null
    @JvmField
    var currency: String? = null
    /**
     * Assigned by fetchPhonePeTransactionDetail.
     */
    lateinit var phonePeCallback: PhonePeCallback
    /**
     * Never assigned here; it must be set before a UPI-mode order response arrives, because the
     * dialog is shown with it.
     */
    lateinit var fragmentManager: FragmentManager
    @JvmField
    var paymentParams: PaymentParams? = null
    @JvmField
    var payuConfig: PayuConfig? = null
    /**
     * Saved by onPaymentRelatedDetailsResponse; the value-added-service callback acts only when it
     * is non-null.
     */
    var payuResponse: PayuResponse? = null
    @JvmField
    var payuHashes: PayuHashes? = null
    /**
     * Set to true by both the PhonePe and the GPay branch.
     */
    var isPaymentByPhonePe = false
    @JvmField
    var isStandAloneGpayAvailable = false
    @JvmField
    var isStandAlonePhonePeAvailable = false
    @JvmField
    var paymentMode = 0
    @JvmField
    var userName: String? = null
    @JvmField
    var userEmail: String? = null
    @JvmField
    var userMobile: String? = null
    @JvmField
    var transactionId: String = ""
    @JvmField
    var orderId: String = ""
    @JvmField
    var amount: Double = 0.0
    /**
     * Supplies the email, mobile and country code used in the payment flows.
     */
    val userCacheManager = UserCacheManager(activity)

    init {
        if (CommonUtil.isPayuEnabled(activity)) {
            com.payu.india.Payu.Payu.setInstance(activity)
            viewModel.phonepeTransactionDetailResponse.observe(lifecycleOwner, PhonePePaymentObserver(this))
        }
    }

    fun startSubscriptionPayment(
        request: HashMap<String, String>,
        paymentMode: Int,
        webView: WebView,
        currency: String,
        callback: RazorPayCallback
    ) {
        this.paymentMode = paymentMode
        razorPayCallback = callback
        this.currency = currency
        viewModel.paySubscriptionWithRazorPay(request)
        // Registers only when no observer is active, so repeated calls while the owner is active
        // reuse the first lambda.
        if (!viewModel.razorPayResponse.hasActiveObservers()) {
            viewModel.razorPayResponse.observe(lifecycleOwner, Observer {
                // Null responses and non-200 codes end here silently, with no message and no
                // callback.
                if (it == null) return@Observer
                val b = it.body()
                if (it.code() != 200) {
                    return@Observer
                }
                // An empty amount or exactly "0" is treated as a failed request.
                if (b == null || TextUtils.isEmpty(b.getAmount()) || (b.getAmount() == "0")) {
                    Toast.makeText(activity, "Request failed, Please try again!", Toast.LENGTH_SHORT)
                        .show()
                    return@Observer
                }
                if (!TextUtils.isEmpty(b.getTransactionId())) transactionId = b.getTransactionId()
                if (!TextUtils.isEmpty(b.getOrderId())) orderId = b.getOrderId()
                // A missing key becomes an empty string, which is still passed to the Razorpay
                // client.
                val key = if (!TextUtils.isEmpty(b.getKey())) b.getKey() else ""
                razorpay = Razorpay(activity, key)
                val razorpay = razorpay
                razorpay!!.setWebView(webView)
                razorpay.setWebviewClient(PaymentWebViewClient(this, razorpay))
                razorpay.getPaymentMethods(com.valmerix.activity.PaymentMethodsListener())
                razorpay.isValidVpa("testuser@okhdfcbank", androidx.browser.trusted.e())
                val name = if (!TextUtils.isEmpty(b.getDescription())) b.getDescription() else ""
                val amount = if (!TextUtils.isEmpty(b.getAmount())) {
                    this.amount = b.getAmount().toDouble()
                    b.getAmount()
                } else ""
                val email = if (!TextUtils.isEmpty(b.getEmail())) b.getEmail() else ""
                // Contacts shorter than 10 characters get the cached country code and a space in
                // front. Example: "12345" becomes "<code> 12345". Longer contacts are used as
                // given, and an empty contact stays empty.
                val contact =
                    if (!TextUtils.isEmpty(b.getContact())) if (b.getContact().length < 10) userCacheManager.getUserData().getCountryCode() + " " + b.getContact() else b.getContact() else ""
                // PhonePe, GPay and mode 6 take the UPI intent path below. Of the other modes,
                // only card and UPI do anything.
                if (this.paymentMode != AppConstants.PAYMENT_TYPE_PHONEPE && this.paymentMode != AppConstants.PAYMENT_TYPE_GPAY && this.paymentMode != 6) {
                    if (this.paymentMode == AppConstants.PAYMENT_TYPE_CARD) {
                        callback.startRazorpayPayment(
                            razorpay,
                            amount,
                            currency,
                            email,
                            contact,
                            transactionId,
                            orderId
                        )
                    } else if (this.paymentMode == AppConstants.PAYMENT_TYPE_UPI) {
                        callback.startUpiPayment(razorpay, contact, email, transactionId, orderId)
                        val dialog: DialogFragment = UpiDialogFragment(paymentParams, UpiVpaCallback(this, false))
                        // Showing a dialog after state is saved throws, so the dialog is skipped
                        // in that case.
                        if (!fragmentManager.isStateSaved) dialog.show(fragmentManager, "sd")
                    }
                } else {
                    val eventData = JSONObject()
                    try {
                        eventData.put("currency", currency.uppercase(Locale.getDefault()))
                        // Amount is multiplied by 100 and then rounded.
                        // Example: 499.75 is sent as 49975.
                        eventData.put("amount", Math.round(this.amount * 100).toInt())
                        eventData.put("contact", contact)
                        eventData.put("email", email)
                        // Each of the three intent modes selects one app package; mode 6 selects
                        // the third.
                        if (paymentMode == AppConstants.PAYMENT_TYPE_PHONEPE) eventData.put("upi_app_package_name", "com.phonepe.app") else if (paymentMode == AppConstants.PAYMENT_TYPE_GPAY) eventData.put(
                            "upi_app_package_name",
                            "com.google.android.apps.nbu.paisa.user"
                        ) else if (paymentMode == 6) eventData.put(
                            "upi_app_package_name",
                            "net.one97.paytm"
                        )
                        eventData.put("display_logo", true)
                        eventData.put("description", name)
                        eventData.put("key_id", key)
                        eventData.put("method", "upi")
                        // Together with method "upi", this asks for the UPI intent flow.
                        eventData.put("_[flow]", "intent")
                        eventData.put("order_id", orderId)
                        eventData.toString()
                        // Validation results go to PaymentValidationListener along with the
                        // payload. Exceptions from building the JSON are printed and dropped.
                        razorpay.validateFields(eventData, PaymentValidationListener(this, eventData))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    fun fetchPaymentDetails(
        request: HashMap<String, String>) {
        viewModel.updatePhonePeDetails(request)
    }

    /**
     * Passes activity results to the current Razorpay client, if there is one.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        razorpay?.onActivityResult(requestCode, resultCode, data)
    }

    fun fetchPhonePeTransactionDetail(
        request: HashMap<String, String>,
        callback: PhonePeCallback
    ) {
        // Stored before the request so it is ready when the response arrives.
        phonePeCallback = callback
        viewModel.getTransactionDetailForPhonePe(request)
    }

    /**
     * Acts on payuResponse saved by the earlier details step, not on this argument, and does
     * nothing for modes other than PhonePe or GPay.
     */
    override fun onValueAddedServiceApiResponse(response: PayuResponse?) {
        Objects.toString(response)
        if (paymentMode == AppConstants.PAYMENT_TYPE_PHONEPE && payuResponse != null) {
            ProgressDialogHelper.dismissProgressDialog()
            if (payuHashes != null) {
                paymentParams!!.setHash(payuHashes!!.paymentHash)
            }
            isPaymentByPhonePe = true
            var data: PostData? = null
            try {
                // If building the PhonePe intent parameters throws, data stays null and payuConfig
                // keeps its previous data.
                data = com.payu.india.PostParams.PaymentPostParams(paymentParams, "PPINTENT").getPaymentPostParams()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (data != null && data.getCode() == 0) {
                payuConfig!!.setData(data.getResult())
            }
            val intent = Intent(activity, PaymentsActivity::class.java)
            intent.putExtra("payuConfig", payuConfig)
            intent.putExtra("isStandAlonePhonePeAvailable", isPaymentByPhonePe)
            intent.putExtra("isPaymentByPhonePe", true)
            // The payment result comes back to the activity with request code 101.
            activity.startActivityForResult(intent, 101)
        } else if (paymentMode == AppConstants.PAYMENT_TYPE_GPAY && payuResponse != null) {
            ProgressDialogHelper.dismissProgressDialog()
            if (payuHashes != null) {
                paymentParams!!.setHash(payuHashes!!.paymentHash)
            }
            isPaymentByPhonePe = true
            var data: PostData? = null
            try {
                // Same steps as the PhonePe branch, with the GPay intent parameters.
                data = com.payu.india.PostParams.PaymentPostParams(paymentParams, "TEZ").getPaymentPostParams()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (data != null && data.getCode() == 0) {
                payuConfig!!.setData(data.getResult())
            }
            val intent = Intent(activity, PaymentsActivity::class.java)
            intent.putExtra("payuConfig", payuConfig)
            intent.putExtra("isStandAloneGpayAvailable", isStandAloneGpayAvailable)
            intent.putExtra("isPaymentByGPay", true)
            activity.startActivityForResult(intent, 101)
        }
    }

    /**
     * Second PayU step: it saves the details response, then builds a vas_for_mobile_sdk request
     * with "default" variables. A result code of 0 runs ValueAddedServiceTask with this as
     * listener, which calls onValueAddedServiceApiResponse. Any other code shows the returned text
     * in a toast.
     */
    override fun onPaymentRelatedDetailsResponse(response: PayuResponse?) {
        ProgressDialogHelper.dismissProgressDialog()
        payuResponse = response
        val webServiceProvider = MerchantWebService()
        webServiceProvider.key = paymentParams!!.getKey()
        webServiceProvider.command = "vas_for_mobile_sdk"
        webServiceProvider.hash = payuHashes!!.vasForMobileSdkHash
        webServiceProvider.var1 = "default"
        webServiceProvider.var2 = "default"
        webServiceProvider.var3 = "default"
        val postServiceData = com.payu.india.PostParams.MerchantWebServicePostParams(webServiceProvider).getMerchantWebServicePostParams()
        if (postServiceData.getCode() == 0) {
            payuConfig!!.setData(postServiceData.getResult())
            com.payu.india.Tasks.ValueAddedServiceTask(this).execute(payuConfig)
        } else {
            Toast.makeText(activity, postServiceData.getResult(), Toast.LENGTH_LONG).show()
        }
    }

    override fun onPaymentError(code: Int, message: String?) {
        // Forwards Razorpay failures; throws if razorPayCallback has not been set yet.
        razorPayCallback.onPaymentError(code, message)
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?) {
        // Forwards Razorpay success with the payment id unchanged.
        razorPayCallback.onPaymentSuccess(razorpayPaymentId)
    }
}
