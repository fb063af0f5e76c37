/*
 * Handles the order response that starts a Razorpay payment in PaymentOptionActivity. success
 * copies the transaction id, order id and key onto the activity and builds a new Razorpay client
 * bound to the activity's payment web view. It then records the amount, email and contact and
 * branches on paymentType to set up one payment flow. The listeners and pay-later calls set up
 * here read back the activity fields written earlier in success, so success must run first. A
 * missing amount, or an amount of exactly "0", stops with a toast.
 */
package com.valmerix.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import com.valmerix.StringResources
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.PaymentResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.PaymentUtil
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.razorpay.PaymentMethodsCallback
import com.razorpay.Razorpay
import org.json.JSONObject

/**
 * Resolves the Razorpay order response for PaymentOptionActivity and, by paymentType, opens the
 * matching payment screen: 1 net banking, 0 card form, 3/4/6 a UPI app intent, -4 wallets,
 * -3/-2/-1 pay-later providers.
 */
class RazorpayResponseResolver(
    val activity: PaymentOptionActivity, act: Activity, token: String?, val paymentType: Int
) : ResponseResolver<PaymentResponse>(act, true, true, "Subscription_RazorPay", token) {

    @SuppressLint("SetTextI18n")
    override fun success(o: PaymentResponse?) {

        Gson().toJson(o)

        // The request's progress dialog is closed before validation, so it does not stay up when
        // the response is rejected below.
        if (ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismissProgressDialog()
        }
        var amount = ""
        var title = ""
        var email = ""
        var contact = ""
        // Rejects a null response, an empty amount or the exact text "0". An amount such as "0.00"
        // passes this check.
        if (o == null || TextUtils.isEmpty(o.amount) || o.amount == "0") {
            Toast.makeText(activity, "data is null", Toast.LENGTH_SHORT).show()
            return;
        }

        // Each id is copied only when present. An empty field in the response keeps the value the
        // activity already holds from an earlier order.
        if (!TextUtils.isEmpty(o.transactionId)){
            activity.transactionId = o.transactionId
        }

        if (!TextUtils.isEmpty(o.orderId)) {
            activity.orderId = o.orderId
        }

        if (!TextUtils.isEmpty(o.key)) {
            activity.razorPayKey = o.key
        }


        // A new client is built on every response, using whichever key the activity now holds: the
        // one from this response or the earlier one.
        val razorpayKey = activity.razorPayKey
        activity.razorpay = Razorpay(activity, razorpayKey)

        activity.razorpay!!.setWebView(activity.binding.paymentWebview)
        activity.razorpay!!.setWebviewClient(RazorpayLoadClient(activity, activity.razorpay))

        activity.razorpay!!.getPaymentMethods(object : PaymentMethodsCallback {
            override fun onPaymentMethodsReceived(result: String?) {
            }

            override fun onError(error: String?) {
            }
        })
        activity.razorpay!!.isValidVpa("payer@okhdfcbank", androidx.browser.trusted.e())

        if (!TextUtils.isEmpty(o.description))
            title = o.description!!
        if (!TextUtils.isEmpty(o.amount)) {
            amount = o.amount!!
            activity.finalAmount = amount.toDouble()
        }
        if (!TextUtils.isEmpty(o.email)) {
            // The email is kept in lastError and the contact in lastMessage. The wallet and
            // pay-later branches read them back from those fields.
            activity.lastError = o.email!!
            email = o.email!!
        }
        if (!TextUtils.isEmpty(o.contact)) {
            activity.lastMessage = o.contact!!
            contact = o.contact!!
        }


        // Replaces the option views with the bank list. Each bank tap goes to
        // BankItemClickListener with the email, contact and order id captured at this point.
        if (paymentType == AppConstants.PAYMENT_TYPE_NETBANKING) { // For Paying Via Net bank
            val razorpayKey = activity.razorPayKey
            val orderId = activity.orderId

            activity.binding.netBankingAvailableOptionsList.visibility = View.VISIBLE
            activity.binding.optionsContainer.visibility = View.GONE
            activity.binding.layoutPaymentMethods.llMethods.visibility = View.GONE
            activity.binding.netBankingAvailableOptionsList.adapter = activity.bankNamesAdapter
            activity.razorpay!!.changeApiKey(razorpayKey)
            activity.binding.netBankingAvailableOptionsList.onItemClickListener =
                BankItemClickListener(activity, email, contact, orderId)


        } else if (paymentType == AppConstants.PAYMENT_TYPE_CARD) { // For entering Card Details
            val razorpayKey = activity.razorPayKey
            val orderId = activity.orderId
            activity.firebaseAnalytics.logEvent("Sub_razorpay_cardScr_view", null)
            activity.binding.cardLayout.tvMembership.text = String.format(
                activity.getString(StringResources.membership) + " %s",
                activity.subscriptionValidDate
            )
            // For purchase types other than 1, the discount is shown as an amount and a percentage
            // after the currency symbol. For example, actualAmount 1000 and finalAmount 750 give
            // 250 (25%), with each number formatted by priceFormat.
            if (activity.purchaseType != 1) {
                Log.e("actualAmountSubcourse33", "" + activity.actualAmount)
                val offerPrice = String.format(
                    "%s%s",
                    activity.currencySymbol,
                    activity.priceFormat.format(activity.actualAmount)
                )
                val spannableString = SpannableStringBuilder(offerPrice)
                val strikethroughSpan = StrikethroughSpan()
                spannableString.setSpan(
                    strikethroughSpan, 0, offerPrice.length, 0
                )

                val discount = activity.actualAmount - activity.finalAmount
                val string = (activity.priceFormat.format(discount)
                        + " (" + String.format(
                    "%s%%",
                    activity.priceFormat.format(discount / activity.actualAmount * 100)
                ) + ")")

                activity.binding.cardLayout.tvDiscount.text = String.format(
                    "%s%s", activity.currencySymbol, string
                )
            } else {
                // For type 1, the discount is hidden when actualAmount is 0, which avoids dividing
                // by zero, and also when the percentage comes out as exactly 0. Otherwise only the
                // percentage is shown; for example, 1000 and 900 give 10%.
                if (activity.actualAmount == 0.0) {
                    activity.binding.cardLayout.tvDiscount.text = "0%"
                    activity.binding.cardLayout.tvDiscount.visibility = View.GONE
                    activity.binding.cardLayout.tvDiscountLabel.visibility = View.GONE
                } else {
                    val offerPrice = String.format(
                        "%s%s",
                        activity.currencySymbol,
                        activity.priceFormat.format(activity.actualAmount)
                    )
                    val spannableString = SpannableStringBuilder(offerPrice)
                    val strikethroughSpan = StrikethroughSpan()
                    spannableString.setSpan(
                        strikethroughSpan, 0, offerPrice.length, 0
                    )

                    val discountPercentage =
                        (activity.actualAmount - activity.finalAmount) / activity.actualAmount * 100
                    if (discountPercentage == 0.0) {
                        activity.binding.cardLayout.tvDiscount.visibility = View.GONE
                        activity.binding.cardLayout.tvDiscountLabel.visibility = View.GONE
                    } else {
                        activity.binding.cardLayout.tvDiscount.text = String.format("%s%%", activity.priceFormat.format(discountPercentage))
                    }
                }
            }
            // A zero final amount leaves tvAmount with its previous text. Other values are shown
            // unformatted, such as 749.0.
            if (activity.finalAmount != 0.0) {
                activity.binding.cardLayout.tvAmount.text =
                    "" + activity.finalAmount
            }

            activity.binding.cardLayout.llCardDetails.visibility = View.VISIBLE

            activity.razorpay!!.changeApiKey(razorpayKey)
            // The card fields are cleared on every response, so the form opens empty for the new
            // order.
            activity.binding.cardLayout.etCardName.text.clear()
            activity.binding.cardLayout.etExpiry.text.clear()
            activity.binding.cardLayout.etCardNumber.text?.clear()
            activity.binding.cardLayout.etCvv.text.clear()

            // Listeners
            activity.binding.cardLayout.etExpiry.setOnKeyListener(null)
            activity.binding.cardLayout.etExpiry.onFocusChangeListener = DatePickerFocusListener4(activity)
            activity.binding.cardLayout.etExpiry.setOnClickListener(DatePickerClickListener3(activity))

            val cardNumber: TextInputEditText = activity.binding.cardLayout.etCardNumber
            val paymentUtil = PaymentUtil(activity)
            cardNumber.addTextChangedListener(CardNumberTextWatcher2(activity, paymentUtil, cardNumber))

            // The pay button captures contact, amount, email and order id as they are now. A later
            // response replaces the listener with new values.
            activity.binding.cardLayout.btnPayNow.setOnClickListener(
                PayNowClickListener(activity, contact, amount, email, orderId)
            )
        } else if (paymentType == AppConstants.PAYMENT_TYPE_UPI.toInt()) {
            val orderId = activity.orderId
            val upiLayout = activity.binding.upiLayout.root
            // Shows the UPI id form with its input cleared. The entered id is handled by
            // UpiPaymentClickListener3 with the contact, email and order id captured here.
            upiLayout.visibility = View.VISIBLE
            val appNameAffordProgramEdt = activity.binding.upiLayout.upiInput.text
            appNameAffordProgramEdt.clear()
            activity.binding.upiLayout.tvPayUpi.setOnClickListener(UpiPaymentClickListener3(
                activity, contact, email, orderId
            ))
        } else if (paymentType == AppConstants.PAYMENT_TYPE_GPAY || paymentType == AppConstants.PAYMENT_TYPE_PHONEPE || paymentType == 6) {
            val razorpayKey = activity.razorPayKey
            val orderId = activity.orderId
            val options = JSONObject()
            try {
                options.put("currency", activity.currencyType)
                // Razorpay takes the amount in the smallest currency unit, e.g. 499.0 becomes
                // 49900 and 499.75 becomes 49975.
                options.put("amount", Math.round(activity.finalAmount * 100).toInt())
                options.put("contact", contact)
                options.put("email", email)
                if (paymentType  == AppConstants.PAYMENT_TYPE_PHONEPE){
                    options.put("upi_app_package_name", "com.phonepe.app");
                } else if (paymentType  == AppConstants.PAYMENT_TYPE_GPAY){
                    options.put("upi_app_package_name", "com.google.android.apps.nbu.paisa.user");
                } else if (paymentType  == 6){
                    options.put("upi_app_package_name", "net.one97.paytm");
                }
                options.put("display_logo", true)
                options.put("description", title)
                options.put("key_id", razorpayKey)
                options.put("method", "upi")
                options.put("_[flow]", "intent");
                options.put("order_id", orderId)
                activity.validateAndSubmitRazorPay(options)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (paymentType == -4) {
            val razorpayKey = activity.razorPayKey
            val walletEmail = activity.lastError
            val walletContact = activity.lastMessage
            val orderId = activity.orderId
            activity.binding.netBankingAvailableOptionsList.visibility = View.VISIBLE
            activity.binding.optionsContainer.visibility = View.GONE
            activity.binding.layoutPaymentMethods.llMethods.visibility = View.GONE
            activity.binding.netBankingAvailableOptionsList.adapter = activity.walletNamesAdapter
            activity.razorpay!!.changeApiKey(razorpayKey)
            activity.binding.netBankingAvailableOptionsList.onItemClickListener =
                WalletItemClickListener(activity, walletEmail, walletContact, orderId)
        } else if (paymentType == -3) {
            // The three pay-later cases differ only in the provider code string. Contact and email
            // are passed from lastMessage and lastError, in that order.
            PaymentOptionActivity.startPayLaterPayment(activity, activity.lastMessage, activity.lastError, "icic", activity.orderId)
        } else if (paymentType == -2) {
            PaymentOptionActivity.startPayLaterPayment(activity, activity.lastMessage, activity.lastError, "lazypay", activity.orderId)
        } else if (paymentType == -1) {
            PaymentOptionActivity.startPayLaterPayment(activity, activity.lastMessage, activity.lastError, "getsimpl", activity.orderId)
        }

    }

    /**
     * Reads the error's message and shows nothing; no activity fields or views change on this
     * path.
     */
    override fun onApiError(error: APIError) {
        error.message
    }
}
