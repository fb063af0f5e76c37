package com.valmerix.activity

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.View
import com.valmerix.callback.RazorPayCallback
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.Test
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.PayUtilUseCases
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.SubscriptionViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener
import com.razorpay.Razorpay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : HiltBaseFragment(), View.OnClickListener, com.payu.india.Interfaces.c, PaymentRelatedDetailsListener, PaymentResultListener {
    var orderId: String = ""
    var purchaseType: Int = -1
    var couponApplied2: Boolean = false
    var actualAmount: Double = 0.0
    var amount: Double = 0.0
    var currencySymbol: String? = null
    var currencyType: String = ""
    val isInternational: Boolean = false
    var datePickerFragment: com.payu.payuui.Widget.a? = null

    lateinit var subscriptionViewModel: SubscriptionViewModel
    var inviteCode: String? = null
    var giftPhone: String? = null
    var giftName: String? = null
    var giftEmail: String? = null
    var userCacheManager: UserCacheManager? = null
    val datePickerListener: DatePickerListener =
        DatePickerListener(this)
    var bundleEndDate: String? = null
    var razorpay: Razorpay? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    var bottomSheetDialog2: com.google.android.material.bottomsheet.h? = null
    var flag2: Boolean = false
    lateinit var facebookLogger: com.facebook.appevents.k
    var payUtilUseCases: PayUtilUseCases? = null
    var testsByCategory: HashMap<String, ArrayList<Test?>?>? = null
    val priceFormat: DecimalFormat = DecimalFormat("#.##")

    /**
     * Builds the subscription request and hands it to PayUtilUseCases; the loading dialog shown
     * first is dismissed by the callback once the card form is ready or the payment ends.
     */
    fun startRazorpayPayment(paymentMode: Int) {
        ProgressDialogHelper.showLoadingDialog(requireActivity())

        val paymentMedium: String? = CommonUtil.getPaymentMedium(paymentMode)

        val builder = CommonParams.Builder()
        // Throws if userCacheManager has not been set before a payment starts.
        builder.addIfNotNull(userCacheManager!!.getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(getViewModel().courseId, "CourseId")
        // Empty strings are passed for content type and id, so a plan purchase is never tied to a
        // single content item.
        builder.addIfNotNull("", "contentType")
        builder.addIfNotNull("", "ContentId")
        // The plan id goes in as CatId and the coupon code as CatName; the server reads them under
        // these keys.
        builder.addIfNotNull(getViewModel().planId, "CatId")
        builder.addIfNotNull(getViewModel().couponCode, "CatName")
        builder.addIfNotNull(Integer.valueOf(this.purchaseType), "PurchasedType")
        builder.addIfNotNull(this.inviteCode, "ReferralCode")
        builder.addIfNotNull(this.currencyType, "currencyType")
        // isInternational is a val fixed at false, so the country code sent is always "IN".
        builder.addIfNotNull(if (this.isInternational) "US" else "IN", "counteryCode")
        builder.addIfNotNull(this.giftName, "GiftName")
        builder.addIfNotNull(this.giftEmail, "GiftEmail")
        builder.addIfNotNull(this.giftPhone, "GiftPhn")
        builder.addIfNotNull(getViewModel().position, "bundleId")
        builder.addIfNotNull(paymentMedium, "PaymentThrough")
        val commonParams = CommonParams(builder)

        payUtilUseCases?.startSubscriptionPayment(commonParams.getMap(), paymentMode, getBinding().webView, this.currencyType,
            object : RazorPayCallback {
            // Keeps the Razorpay instance, transaction and order id so the later success and
            // cancel paths can refer to this order.
            override fun onCardPaymentReady(razorpay: Razorpay, amount: String, currency: String, email: String, phone: String, transaction: String, orderId: String) {
                this@PlansPurchaseFragment.razorpay = razorpay
                // bundleName holds the transaction id from here on; notifyPaymentCancelled and
                // onPaymentSuccess both test it to know whether an order exists.
                getViewModel().bundleName = transaction
                this@PlansPurchaseFragment.orderId = orderId
                ProgressDialogHelper.dismissProgressDialog()
                firebaseAnalytics!!.logEvent("Sub_razorpay_cardScr_view", null)
                getBinding().section.tvMembershipValidity.setText(String.format("Infinity membership\ntill %s", bundleEndDate))
                when (purchaseType) {
                    2, 4 -> {
                        Log.e("actualAmountSubcourse33", "" + actualAmount)
                        val actualText = String.format("%s%s", currencySymbol, priceFormat.format(actualAmount))
                        val strike: SpannableStringBuilder = SpannableStringBuilder(actualText)
                        strike.setSpan(StrikethroughSpan(), 0, actualText.length, 0)
                        // Discount is shown both as an amount and as a percentage, e.g. actual 500
                        // and amount 400 give "₹100 (20%)" with the "#.##" format. An actualAmount
                        // of 0 makes the percentage NaN in this branch.
                        val discount = actualAmount - this@PlansPurchaseFragment.amount
                        getBinding().section.tvDiscount.setText(String.format("%s%s", currencySymbol, priceFormat.format(discount) + " (" + String.format("%s%%", priceFormat.format(discount / actualAmount * 100)) + ")"))
                    }

                    1 -> {
                        // Plan purchases guard against a zero actual price so the percentage
                        // division cannot produce NaN or Infinity.
                        if (actualAmount == 0.0) {
                            getBinding().section.tvDiscount.setText("0%")
                            getBinding().section.tvDiscount.visibility = View.GONE
                            getBinding().section.tvDiscountLabel.visibility = View.GONE
                        } else {
                            val actualText = String.format("%s%s", currencySymbol, priceFormat.format(actualAmount))
                            val strike: SpannableStringBuilder = SpannableStringBuilder(actualText)
                            strike.setSpan(StrikethroughSpan(), 0, actualText.length, 0)

                            // Percentage off the actual price, e.g. (1000 - 750) / 1000 * 100 =
                            // 25, shown as "25%".
                            val myDiscount = (actualAmount - this@PlansPurchaseFragment.amount) / actualAmount * 100
                            // With no saving the discount row and its label are hidden instead of
                            // showing "0%".
                            if (myDiscount != 0.0) {
                                getBinding().section.tvDiscount.setText(String.format("%s%%", priceFormat.format(myDiscount)))
                            } else {
                                getBinding().section.tvDiscount.visibility = View.GONE
                                getBinding().section.tvDiscountLabel.visibility = View.GONE
                            }
                        }

                    }

                    else -> {
                        Log.e("actualAmountSubcourse33", "" + actualAmount)
                        val actualText = String.format("%s%s", currencySymbol, priceFormat.format(actualAmount))
                        val strike: SpannableStringBuilder = SpannableStringBuilder(actualText)
                        strike.setSpan(StrikethroughSpan(), 0, actualText.length, 0)
                        val discount = actualAmount - this@PlansPurchaseFragment.amount
                        getBinding().section.tvDiscount.setText(String.format("%s%s", currencySymbol, priceFormat.format(discount) + " (" + String.format("%s%%", priceFormat.format(discount / actualAmount * 100)) + ")"))
                    }

                }
                // The final price is left untouched when amount is 0.
                if (this@PlansPurchaseFragment.amount != 0.0) {
                    getBinding().section.tvFinalPrice.setText(String.format("%s%s", currencySymbol, priceFormat.format(this@PlansPurchaseFragment.amount)))
                }
                // A new expiry picker is built for each card form and wired to datePickerListener
                // before the expiry field uses it.
                datePickerFragment = com.payu.payuui.Widget.a()
                datePickerFragment?.t1 = datePickerListener
                getBinding().section.cardPaymentLayout.visibility = View.VISIBLE
                getBinding().scrollView.visibility = View.GONE
                getBinding().bottomContainer.visibility = View.GONE
                // Clears any card details left from an earlier attempt before the form is shown
                // again.
                getBinding().section.etCardName.text?.clear()
                getBinding().section.etExpiry.text?.clear()
                getBinding().section.etCardNumber.text?.clear()
                getBinding().section.etCvv.text?.clear()

                // Removing the key listener while adding focus and click handlers makes the expiry
                // field open the picker rather than take typing.
                getBinding().section.etExpiry.setOnKeyListener(null)
                getBinding().section.etExpiry.onFocusChangeListener = DatePickerFocusListener2(this@PlansPurchaseFragment)
                getBinding().section.etExpiry.setOnClickListener(PlansPurchaseClickListener4(this@PlansPurchaseFragment, 0))
                getBinding().section.etCardNumber.addTextChangedListener(CardNumberTextWatcher(this@PlansPurchaseFragment))
                getBinding().section.btnPayNow.setOnClickListener(CardPaymentClickListener(this@PlansPurchaseFragment, amount, phone, email))
            }

            // Called when no card form is needed; it only records the order so the result
            // callbacks can finish it.
            override fun onPaymentOrderCreated(razorpay: Razorpay, phone: String, email: String, transaction: String, orderId: String) {
                this@PlansPurchaseFragment.razorpay = razorpay
                getViewModel().bundleName = transaction
                this@PlansPurchaseFragment.orderId = orderId
            }

            override fun onSuccessRazorPayValidation(transactionId: String, orderId: String, success: Boolean) {
                Log.e("ddd", "onSuccessRazorPayValidation $success")
                getViewModel().bundleName = transactionId
                this@PlansPurchaseFragment.orderId = orderId
                // On success the web view stays on screen for the next step; on failure the plan
                // list and bottom container come back.
                if (success) {
                    getBinding().section.cardPaymentLayout.visibility = View.GONE
                    getBinding().bottomBar.root.visibility = View.GONE
                    getBinding().webView.visibility = View.VISIBLE
                } else {
                    getBinding().section.cardPaymentLayout.visibility = View.GONE
                    getBinding().webView.visibility = View.GONE
                    getBinding().bottomBar.root.visibility = View.GONE
                    getBinding().scrollView.visibility = View.VISIBLE
                    getBinding().bottomContainer.visibility = View.VISIBLE
                }
            }

            override fun onPaymentError(code: Int, message: String) {
                // The dialog is dismissed only while the fragment is attached and the activity is
                // alive, since dismissing it after teardown can throw.
                if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed && ProgressDialogHelper.isDialogShowing()) {
                    ProgressDialogHelper.dismissProgressDialog()
                }
                getBinding().webView.visibility = View.GONE
                getBinding().scrollView.visibility = View.VISIBLE
                getBinding().bottomContainer.visibility = View.VISIBLE
                getBinding().section.cardPaymentLayout.visibility = View.GONE
                try {
                    if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed && ProgressDialogHelper.isDialogShowing()) {
                        ProgressDialogHelper.dismissProgressDialog()
                    }
                    // Failure handling and server reporting are wrapped so that an exception here
                    // is logged rather than crashing the error callback.
                    handleTransactionFailure("Transaction Failed")
                    // The failure is reported with an empty payment id, because no payment was
                    // made.
                    completeRazorpayPayment("", orderId, false)
                } catch (e: Exception) {
                    Log.e("OnPaymentError", "Exception in onPaymentError$e")
                }
            }

            override fun onPaymentSuccess(razorpayPaymentId: String) {
                if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed && ProgressDialogHelper.isDialogShowing()) {
                    ProgressDialogHelper.dismissProgressDialog()
                }
                getBinding().webView.visibility = View.GONE
                getBinding().scrollView.visibility = View.VISIBLE
                // Without a stored transaction there is no order to complete, so the success
                // callback stops after resetting the views.
                if (TextUtils.isEmpty(this@PlansPurchaseFragment.getViewModel().bundleName)) {
                    return
                }
                this@PlansPurchaseFragment.completeRazorpayPayment(razorpayPaymentId, this@PlansPurchaseFragment.orderId, true)
            }
        })
    }

    fun startUpiPayment() {
        // PayUtilUseCases needs the activity's fragment manager before the UPI flow starts.
        payUtilUseCases?.fragmentManager = requireActivity().supportFragmentManager
        firebaseAnalytics!!.logEvent("PayScr_UPI", null)
        // UPI starts only when CommonUtil.canStartPayment allows it; otherwise nothing happens
        // beyond the analytics event.
        if (CommonUtil.canStartPayment(getViewModel().getDefaultPreferences(), userCacheManager, requireActivity())) {
            startPayUPayment(AppConstants.UPI_OPTION.toInt())
        }
    }

    // Reports the cancellation only when an order id has already been stored
    fun notifyPaymentCancelled(message: String?) {
        // Both null and empty bundleName mean no order has been created, so nothing is sent to the
        // server.
        if (getViewModel().bundleName != null &&
            !getViewModel().bundleName.equals("", false)) {
            val builder = CommonParams.Builder()
            builder.addIfNotNull(userCacheManager!!.getToken(), "token")
            builder.addIfNotNull("YOUR_API_KEY", "apiKey")
            builder.addIfNotNull(getViewModel().bundleName, "OrderId")
            builder.addIfNotNull(message, "Message")
            val commonParams = CommonParams(builder)
            // The request runs on an RxJava background scheduler and its result is delivered on
            // the main thread to StatusMessageObserver.
            RestClient.getApiInterfaceWithRxJava().paymentCancelledByUser(commonParams.getMap()).subscribeOn(io.reactivex.rxjava3.schedulers.a.e).observeOn(AndroidSchedulers.mainThread()).subscribe(StatusMessageObserver())
        }
    }

}
