/*
 * Sends subscription payment requests through PayPal or PayU, launches PayU's PhonePe and Google
 * Pay flows, and manages a follow-up alarm for failed payments. For PayU, makePaymentByPayUBiz
 * stores the category and paymentMode, logs a screen event and sends the order to the server. Once
 * paymentParams, payuHashes and payuConfig are filled in, onPaymentRelatedDetailsResponse requests
 * value-added services, and onValueAddedServiceApiResponse uses the stored mode to start
 * PaymentsActivity for a result. scheduleFailureAlarm sets failure alarms and cancelPendingAlarms
 * clears them, so both must use the same receiver and request code. getCardType maps card numbers
 * to type labels, and getCardIconRes maps those labels to icons.
 */
package com.valmerix.util

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.service.FailureStatusReceiver
import com.valmerix.service.MyNotificationPublisher
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.payu.india.Model.MerchantWebService
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuHashes
import com.payu.india.Model.PayuResponse
import com.payu.paymentparamhelper.PaymentParams
import com.payu.paymentparamhelper.PostData
import com.payu.payuui.Activity.PaymentsActivity
import com.valmerix.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

/**
 * PayU delivers both the payment-details callback and the value-added-service callback to this
 * object, so the fields below carry state from the first step to the second.
 */
class PaymentUtil(val activity: Activity) : PaymentRelatedDetailsListener,
    com.payu.india.Interfaces.ValueAddedServiceApiListener {
    /**
     * This is a constant true, so makePaymentByPayPal always sends "US" as counteryCode.
     */
    private val isUsCountry = true
    val userCacheManager = UserCacheManager(activity)
    val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
    private val appEventsLogger = com.facebook.appevents.AppEventsLogger.newLogger(activity)

    private var categoryName: String? = null
    /**
     * onPaymentRelatedDetailsResponse sets this, and onValueAddedServiceApiResponse acts only once
     * it is non-null, so the details callback has to come first.
     */
    var payuResponse: PayuResponse? = null
    /**
     * These three must be assigned before onPaymentRelatedDetailsResponse runs, because it
     * dereferences paymentParams, payuHashes and payuConfig with !! and throws if any of them is
     * null.
     */
    var payuConfig: PayuConfig? = null
    var paymentParams: PaymentParams? = null
    var payuHashes: PayuHashes? = null
    /**
     * This is shared with PaymentGPayCallback, which creates the error dialog, stores it here and
     * dismisses it from the OKAY button.
     */
    var alertDialog: AlertDialog? = null
    /**
     * The value stays -1 until makePaymentByPayUBiz stores a mode, and only
     * AppConstants.PAYMENT_TYPE_PHONEPE and PAYMENT_TYPE_GPAY lead to a PaymentsActivity launch.
     */
    var paymentMode = -1
    /**
     * This is forwarded to PaymentsActivity as txnId; this class never assigns it, so it stays
     * null unless a caller sets it.
     */
    var transactionId: String? = null
    var isStandAlonePhonePeAvailable = false
    /**
     * PaymentGPayCallback sets this to true on a successful init, and so does the Google Pay
     * branch of onValueAddedServiceApiResponse; nothing here resets it to false.
     */
    var isStandAloneGpayAvailable = false
    private var sharedPreferences: SharedPreferences

    init {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
    }

    /**
     * Reads the categoryName stored by makePaymentByPayUBiz and returns without logging if it is
     * null or empty. The name is lowercased with the default locale before matching, so "Class 5"
     * becomes "class 5" and logs PayScr_C5, while any unlisted name logs PayScr_View.
     */
    fun logPaymentScreenEvent() {
        if (TextUtils.isEmpty(categoryName))
            return

        when (categoryName!!.lowercase(Locale.getDefault())) {
            "physics" -> appEventsLogger.logEvent("PayScr_JAM_Phy")
            "gmat" -> appEventsLogger.logEvent("PayScr_GMAT")
            "chemistry" -> appEventsLogger.logEvent("PayScr_JAM_Chem")
            "jee" -> appEventsLogger.logEvent("PayScr_JEE")
            "mathematics" -> appEventsLogger.logEvent("PayScr_JAM_Maths")
            "neet" -> appEventsLogger.logEvent("PayScr_NEET")
            "commerce" -> appEventsLogger.logEvent("PayScr_Commerce")
            "humanities" -> appEventsLogger.logEvent("PayScr_Humanities")
            "clat" -> appEventsLogger.logEvent("PayScr_CLAT")
            "cat" -> appEventsLogger.logEvent("PayScr_CAT")
            "upsc" -> appEventsLogger.logEvent("PayScr_UPSC")
            "mechanical engineering" -> appEventsLogger.logEvent("PayScr_GATE_Mech")
            "civil engineering (ce)" -> appEventsLogger.logEvent("PayScr_GATE_Civil")
            "computer science engineering (cse)" -> appEventsLogger.logEvent("PayScr_GATE_CSE")
            "electrical engineering (ee)" -> appEventsLogger.logEvent("PayScr_GATE_EEE")
            "electronics and communication engineering (ece)" -> appEventsLogger.logEvent("PayScr_GATE_Elec")
            "class 1" -> appEventsLogger.logEvent("PayScr_C1")
            "class 2" -> appEventsLogger.logEvent("PayScr_C2")
            "class 3" -> appEventsLogger.logEvent("PayScr_C3")
            "class 4" -> appEventsLogger.logEvent("PayScr_C4")
            "class 5" -> appEventsLogger.logEvent("PayScr_C5")
            "class 6" -> appEventsLogger.logEvent("PayScr_C6")
            "class 7" -> appEventsLogger.logEvent("PayScr_C7")
            "class 8" -> appEventsLogger.logEvent("PayScr_C8")
            "class 9" -> appEventsLogger.logEvent("PayScr_C9")
            "class 10" -> appEventsLogger.logEvent("PayScr_C10")
            else -> appEventsLogger.logEvent("PayScr_View")
        }
    }

    // PayPal
    fun makePaymentByPayPal(
        courseId: String?,
        catId: String?,
        catName: String?,
        referralCode: String?,
        purchasedTypeInt: Int,
        currencyType: String?,
        giftName: String?,
        giftEmail: String?,
        giftPhone: String?,
        bundleId: Int
    ) {
        // Unlike makePaymentByPayUBiz, this path does not store categoryName or call
        // logPaymentScreenEvent, so no payment-screen event is logged for PayPal.
        val params = CommonParams.Builder()
            .addIfNotNull(userCacheManager.getToken(), "token", "YOUR_API_KEY", "apiKey")
            .addIfNotNull(courseId, "CourseId")
            .addIfNotNull("", "contentType")
            .addIfNotNull("", "ContentId")
            .addIfNotNull(catId, "CatId")
            .addIfNotNull(catName, "CatName")
            .addIfNotNull(purchasedTypeInt, "PurchasedType")
            .addIfNotNull(referralCode, "ReferralCode")
            .addIfNotNull(currencyType, "currencyType")
            .addIfNotNull(if (isUsCountry) "US" else "IN", "counteryCode")
            .addIfNotNull(giftName, "GiftName")
            .addIfNotNull(giftEmail, "GiftEmail")
            .addIfNotNull(giftPhone, "GiftPhn")
            .addIfNotNull(bundleId, "bundleid")
            .build()
        Log.e("dddd paramsPaypal00", "" + params.map)
        val call = RestClient.getNewApiInterface().paySubscriptionWithPayPal(params.map)
        // The call is enqueued asynchronously, so this method returns before the server replies.
        // PaypalPaymentResolver receives the response together with this util, the activity and
        // the request rendered as a string.
        call.enqueue(PaypalPaymentResolver(this, this.activity, params.toString()))
    }

    // PayU
    fun makePaymentByPayUBiz(
        paymentMode: Int,
        courseId: String?,
        contentId: String?,
        categoryName: String?,
        purchasedTypeInt: Int,
        referralCode: String?,
        bundleId: Int,
        validDays: String?,
        subscriptionAmt: Double?,
        giftName: String?,
        giftEmail: String?,
        giftPhone: String?
    ) {
        // These are stored before the request because logPaymentScreenEvent reads categoryName and
        // onValueAddedServiceApiResponse later branches on paymentMode.
        this.categoryName = categoryName
        this.paymentMode = paymentMode
        logPaymentScreenEvent()
        // Converts the numeric mode into the PaymentThrough value sent to the server, using
        // CommonUtil.getPaymentThrough.
        val paymentThrough = getPaymentSubType(paymentMode)

        // contentId is sent under the CatId key here. subscriptionAmt and validDays are not part
        // of the request and only reach the resolver.
        val params = CommonParams.Builder()
            .addIfNotNull(userCacheManager.getToken(), "token", "YOUR_API_KEY", "apiKey")
            .addIfNotNull(courseId, "CourseId")
            .addIfNotNull("", "contentType")
            .addIfNotNull("", "ContentId")
            .addIfNotNull(contentId, "CatId")
            .addIfNotNull(categoryName, "CatName")
            .addIfNotNull(purchasedTypeInt, "PurchasedType")
            .addIfNotNull(referralCode, "ReferralCode")
            .addIfNotNull(paymentThrough, "PaymentThrough")
            .addIfNotNull(giftName, "GiftName")
            .addIfNotNull(giftEmail, "GiftEmail")
            .addIfNotNull(giftPhone, "GiftPhn")
            .addIfNotNull(bundleId, "bundleid")
            .build()

        val call = RestClient.getNewApiInterface().paySubscriptionWithPayUBiz(params.map)
        // The resolver gets the mode, purchase type, amount and validity along with the response.
        // As on the PayPal path, this method returns before the reply arrives.
        call.enqueue(
            PayuPaymentResolver(
                this,
                paymentMode,
                purchasedTypeInt,
                subscriptionAmt,
                validDays,
                this.activity,
                params.toString()
            )
        )
    }

    /**
     * Reports a payment the user cancelled for orderId.
     */
    fun notifyPaymentCancelled(msg: String?, orderId: String?) {
        val params = CommonParams.Builder()
            .addIfNotNull(userCacheManager.getToken(), "token", "YOUR_API_KEY", "apiKey")
            .addIfNotNull(orderId, "OrderId")
            .addIfNotNull(msg, "Message")
            .build()

        // The request runs on the IO scheduler and its events are delivered on the main thread.
        RestClient.getApiInterfaceWithRxJava().paymentCancelledByUser(params.map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PaymentCancelObserver())
    }

    private fun getPaymentSubType(modeId: Int): String {
        return CommonUtil.getPaymentThrough(modeId)
    }

    /**
     * Schedules a one-shot broadcast to FailureStatusReceiver one hour from now (3600000 ms), with
     * bundleId and bundleTitle as extras.
     */
    fun scheduleFailureAlarm(bundleId: Int, bundleTitle: String?) {
        val c = Calendar.getInstance()
        c.timeInMillis = System.currentTimeMillis() + 3600000
        val failureStatusIntent = Intent(activity, FailureStatusReceiver::class.java)
        failureStatusIntent.putExtra("bundleId", bundleId)
        failureStatusIntent.putExtra("bundleTitle", bundleTitle)
        // Request code -273 must match the one in cancelPendingAlarms. PendingIntents are compared
        // by request code and intent target, not by extras, so that method can cancel this alarm
        // without the extras. FLAG_UPDATE_CURRENT replaces the extras of an existing
        // PendingIntent.
        val failureIntent = PendingIntent.getBroadcast(
            activity,
            -273,
            failureStatusIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val alarmManagerFailure =
            activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Cancelling first leaves at most one failure alarm pending, so calling this twice moves
        // the alarm instead of adding a second one.
        alarmManagerFailure.cancel(failureIntent)
        // This is Kotlin's indexed-assignment form of AlarmManager.set; RTC_WAKEUP fires at a
        // wall-clock time and wakes the device.
        alarmManagerFailure[AlarmManager.RTC_WAKEUP, c.timeInMillis] = failureIntent
    }

    /**
     * Delegates to cancelPendingAlarms and does nothing else.
     */
    fun paymentRemoveWorker() {
        cancelPendingAlarms()
    }

    fun cancelPendingAlarms() {
        // Clears the failed_status preference before the alarms are cancelled.
        sharedPreferences.edit().putBoolean("failed_status", false).apply()
        //cancel notification alarm if present
        val notifyIntent = Intent(activity, MyNotificationPublisher::class.java)
        val notificationId = 1140
        // This matches the notification alarm only if that alarm was scheduled for
        // MyNotificationPublisher with request code 1140; otherwise the cancel below has no
        // effect.
        val recurringNotify = PendingIntent.getBroadcast(
            activity, notificationId, notifyIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        //cancel first failure alarm if present
        val failureStatusIntent = Intent(activity, FailureStatusReceiver::class.java)
        val failureIntent = PendingIntent.getBroadcast(
            activity, -273, failureStatusIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val alarmManagerFailure = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManagerFailure.cancel(recurringNotify)
        alarmManagerFailure.cancel(failureIntent)
    }

    /**
     * Takes a label produced by getCardType and returns a drawable id. Any other value, including
     * UNDEFINED or null, returns 0, which is never a valid resource id.
     */
    fun getCardIconRes(cardType: String?): Int {
        when (cardType) {
            "VISA" -> return R.drawable.logo_visa
            "DISCOVER" -> return R.drawable.discover
            "LASER" -> return R.drawable.laser
            "SMAE" -> return R.drawable.maestro
            "RUPAY" -> return R.drawable.rupay
            "MAST" -> return R.drawable.mc_icon
            "AMEX" -> return R.drawable.amex
            "DINR" -> return R.drawable.diner
            "JCB" -> return R.drawable.jcb
            "MAES" -> return R.drawable.mas_icon
        }
        return 0
    }

    /**
     * First PayU callback: stores the details response, then builds a vas_for_mobile_sdk request
     * keyed by paymentParams.key and signed with payuHashes.vasForMobileSdkHash.
     */
    override fun onPaymentRelatedDetailsResponse(payuResponse: PayuResponse) {
        ProgressDialogHelper.dismissProgressDialog()
        this.payuResponse = payuResponse
        Log.e("PUhello22", "hello")
        val merchantWebService = MerchantWebService()
        merchantWebService.key = paymentParams!!.key
        merchantWebService.command = "vas_for_mobile_sdk"
        merchantWebService.hash = payuHashes!!.vasForMobileSdkHash
        merchantWebService.var1 = "default"
        merchantWebService.var2 = "default"
        merchantWebService.var3 = "default"
        val postData = com.payu.india.PostParams.MerchantWebServicePostParams(merchantWebService).getMerchantWebServicePostParams()
        // Code 0 means the post data was built, and the task reports back through
        // onValueAddedServiceApiResponse because this object is its listener. Any other code shows
        // postData.result in a long toast, and the flow stops there.
        if (postData.code == 0) {
            Log.e("PUhello33", "hello")
            // post params are ready, run the PayU task with this config
            payuConfig!!.setData(postData.result)
            com.payu.india.Tasks.ValueAddedServiceTask(this).execute(payuConfig)
        } else {
            Log.e("PUhello44", "hello")
            Toast.makeText(activity, postData.result, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The payuResponse argument is ignored; the method checks the stored details response instead.
     * Modes other than PhonePe and Google Pay fall through without any action.
     */
    override fun onValueAddedServiceApiResponse(payuResponse: PayuResponse) {
        if (this.payuResponse != null) {
            if (paymentMode == AppConstants.PAYMENT_TYPE_PHONEPE) {
                ProgressDialogHelper.dismissProgressDialog()
                // The payment hash replaces paymentParams.hash only when hashes exist, but
                // paymentParams itself must be non-null here.
                if (payuHashes != null) {
                    paymentParams!!.hash = payuHashes!!.paymentHash
                }
                isStandAlonePhonePeAvailable = true
                var tempPostData: PostData? = null
                try {
                    // If this throws, the exception is printed and tempPostData stays null.
                    tempPostData = com.payu.paymentparamhelper.PaymentPostParams(paymentParams, "PPINTENT").paymentPostParams
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // If building failed or returned a non-zero code, payuConfig keeps the data it had
                // before, and PaymentsActivity is still launched.
                if (tempPostData != null && tempPostData.code == 0) {
                    payuConfig!!.setData(tempPostData.result)
                }
                val intent = Intent(activity, PaymentsActivity::class.java)
                intent.putExtra("payuConfig", payuConfig)
                intent.putExtra("isStandAlonePhonePeAvailable", isStandAlonePhonePeAvailable)
                intent.putExtra("isPaymentByPhonePe", true)
                intent.putExtra("txnId", transactionId)
                // The result comes back to the activity's onActivityResult with request code 101,
                // the same code the Google Pay branch uses.
                activity.startActivityForResult(intent, 101)

            } else if (paymentMode == AppConstants.PAYMENT_TYPE_GPAY) {
                ProgressDialogHelper.dismissProgressDialog()
                if (payuHashes != null) {
                    paymentParams!!.hash = payuHashes!!.paymentHash
                }
                isStandAloneGpayAvailable = true
                var tempPostData: PostData? = null
                try {
                    // Same steps as the PhonePe branch, but with the TEZ payment type and the
                    // Google Pay flags on the intent.
                    tempPostData =
                        com.payu.paymentparamhelper.PaymentPostParams(paymentParams, "TEZ").paymentPostParams
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (tempPostData != null && tempPostData.code == 0) {
                    payuConfig!!.setData(tempPostData.result)
                }
                val intent = Intent(activity, PaymentsActivity::class.java)
                intent.putExtra("payuConfig", payuConfig)
                intent.putExtra("isStandAloneGpayAvailable", isStandAloneGpayAvailable)
                intent.putExtra("isPaymentByGPay", true)
                intent.putExtra("txnId", transactionId)
                activity.startActivityForResult(intent, 101)
            }
        }
    }

    /**
     * Discards every event, including errors, so cancellation reports are fire-and-forget.
     */
    private class PaymentCancelObserver : Observer<ApiResponse> {
        override fun onSubscribe(d: Disposable) {}

        override fun onError(e: Throwable) {}

        override fun onComplete() {}

        override fun onNext(statusMessage: ApiResponse) {}
    }

    companion object {
        @JvmStatic
        fun getCardType(cardNumber: String): String {
            // The checks run top to bottom and the first match wins, and Pattern.matches needs the
            // whole string to match. For example, "5105105105105100" fails the RuPay, LASER and
            // Maestro tests and matches ^5[1-5], which gives MAST. An empty string matches nothing
            // and stays UNDEFINED.
            var cardType = "UNDEFINED"
            if (cardNumber.startsWith("4")) {
                cardType = "VISA"
            } else if (Pattern.matches(
                    "^508[5-9][0-9][0-9]|60698[5-9]|60699[0-9]|607[0-8][0-9][0-9]|6079[0-7][0-9]|60798[0-4]|(?!608000)608[0-4][0-9][0-9]|608500|6521[5-9][0-9]|652[2-9][0-9][0-9]|6530[0-9][0-9]|6531[0-4][0-9]",
                    cardNumber
                )
            ) {
                cardType = "RUPAY"
            } else if (Pattern.matches(
                    "^((6304)|(6706)|(6771)|(6709))[\\d]+",
                    cardNumber
                ) || Pattern.matches("6(?:011|5[0-9]{2})[0-9]{12}[\\d]+", cardNumber)
            ) {
                // This branch is checked before Maestro, so "6304" followed by more digits gives
                // LASER even though it would also fit the (5[06-8]|6\d) Maestro pattern.
                cardType = "LASER"
            } else if (Pattern.matches(
                    "(5[06-8]|6\\d)\\d{14}(\\d{2,3})?[\\d]+",
                    cardNumber
                ) || Pattern.matches(
                    "(5[06-8]|6\\d)[\\d]+",
                    cardNumber
                )
                || Pattern.matches(
                    "((504([435|645|774|775|809|993]))|(60([0206]|[3845]))|(622[018])\\d)[\\d]+",
                    cardNumber
                )
            ) {
                // Within the Maestro branch, numbers whose first six digits are in PayU's
                // SBI_MAES_BIN list become SMAE and all others become MAES. The length check keeps
                // substring from throwing on input shorter than six characters.
                if (cardNumber.length >= 6 && com.payu.india.Payu.PayuUtils.SBI_MAES_BIN.contains(
                        cardNumber.substring(0, 6)
                    )
                ) {
                    cardType = "SMAE"
                } else {
                    cardType = "MAES"
                }
            } else if (Pattern.matches(
                    "^5[1-5][\\d]+",
                    cardNumber
                ) || Pattern.matches(
                    "^(222[1-9][0-9]{2}|22[3-9][0-9]{3}|2[3-6][0-9]{4}|27[0-1][0-9]{3}|2720[0-9]{2})[\\d]*$",
                    cardNumber
                )
            ) {
                cardType = "MAST"
            } else if (Pattern.matches(
                    "^3[47][\\d]+",
                    cardNumber
                )
            ) {
                // For example, "378282246310005" passes none of the earlier checks and matches
                // ^3[47], so it returns AMEX.
                cardType = "AMEX"
            } else if (cardNumber.startsWith("36") || Pattern.matches(
                    "^30[0-5][\\d]+",
                    cardNumber
                ) || Pattern.matches("2(014|149)[\\d]+", cardNumber)
            ) {
                cardType = "DINR"
            } else if (Pattern.matches(
                    "^35(2[89]|[3-8][0-9])[\\d]+",
                    cardNumber
                )
            ) {
                cardType = "JCB"
            }
            return cardType
        }
    }
}
