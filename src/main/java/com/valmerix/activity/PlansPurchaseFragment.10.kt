package com.valmerix.activity

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.valmerix.LayoutRes
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.service.FailureStatusReceiver
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.util.CommonUtil
import com.valmerix.util.ProgressWheel
import com.valmerix.util.UserCacheManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.payu.india.Model.PayuResponse
import com.payu.paymentparamhelper.PostData
import com.payu.payuui.Activity.PaymentsActivity
import com.razorpay.PaymentResultListener
import java.util.Locale

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : BaseFragment(), View.OnClickListener, com.payu.india.Interfaces.c,
    PaymentRelatedDetailsListener, PaymentResultListener {
    var planList: ArrayList<ViewMorePlansModel.PlanItem>? = null
    lateinit var userCacheManager: UserCacheManager
    var amount = 0.0
    var lockedDialogShown = false
    var paymentInProgress = false
    var payuResponse: PayuResponse? = null
    var discountAmount = 0.0
    var inviteCode: String? = null
    var progressDialog: Dialog? = null
    var applyEmoney = false
    var isPaymentPending = false
    var isCouponBlocked = false
    var autoPayEnabled = false
    var facebookLogger: com.facebook.appevents.k? = null
    var currencySymbol: String? = null
    var recyclerView: RecyclerView? = null
    var amountText = ""
    var purchaseType = -1
    var currencyType = ""
    var bundleImageUrl = ""
    var selectedPlanIndex = -1
    var gpayOption = 0
    val analyticsParams = Bundle()
    val failureBundle = Bundle()
    var couponDiscount: String? = null
    val logTag = javaClass.simpleName

    /**
     * Marks the money as applied and refreshes the plan views. When isAfterValidation is true it
     * also shows a celebration dialog; otherwise, for a coupon call, it shows only a toast. The
     * whole body is skipped when the fragment is detached.
     */
    fun showValmeRixMoneyApplied(isAfterValidation: Boolean, isCouponCall: Boolean) {
        if(isAdded){
            Log.d("PaymentBase_", "applyStudyNestMoney: $isAfterValidation")
            // A pending locked-dialog flag consumes this one call and is cleared, so the next call
            // goes through normally.
            if (lockedDialogShown) {
                lockedDialogShown = false
                return
            }
            // An empty, zero or invalid payment amount leaves applyEmoney untouched and shows
            // nothing.
            if (TextUtils.isEmpty(subscriptionViewModel.getPaymentData()?.getAmount())
                || "0".equals(subscriptionViewModel.getPaymentData()?.getAmount(), true)
                || !CommonUtil.isValidAmount(
                    subscriptionViewModel.getPaymentData()?.getAmount()
                )
            ) return
            applyEmoney = true
            updatePlanViews()
            // A blocked coupon still gets applyEmoney and the view refresh, but no dialog or
            // toast.
            if (isCouponBlocked){
                return
            }
            if (isAfterValidation) {
                val view =
                    View.inflate(
                        requireActivity(), LayoutRes.dialog_coupon_applied, null
                    )
                val tvCouponName: TextView =
                    view.findViewById(ViewIds.tvCouponName)
                val tvCouponDiscount: TextView =
                    view.findViewById(ViewIds.tvCouponDiscount)
                val tvMessage: TextView =
                    view.findViewById(ViewIds.tvMessage)
                val tvSavings: TextView =
                    view.findViewById(ViewIds.tvSavings)
                val tvThanks: TextView =
                    view.findViewById(ViewIds.tvThanks)
                val discountView =
                    view.findViewById<LottieAnimationView>(ViewIds.discountView)
                val congratulationsView =
                    view.findViewById<LottieAnimationView>(ViewIds.congratulationsView)
                congratulationsView.h()
                discountView.h()
                tvCouponName.setText("StudyNest Money applied!")
                Log.e("eeee", "__" + amountText + "_" + discountAmount+"__")

                // A non-zero coupon discount takes priority. Otherwise the stored "total_emoney"
                // value is shown and the generic message line is hidden.
                if (!TextUtils.isEmpty(couponDiscount) && !"0".equals(couponDiscount, true)) {
                    tvCouponDiscount.text = CommonUtil.formatAmount(
                        String.format("%s%s", currencySymbol,
                            couponDiscount))
                }
                else if (!TextUtils.isEmpty(subscriptionViewModel.getDefaultPreferences()
                        .getString("total_emoney", "")) ) {
                    tvMessage.visibility = View.GONE
                    tvCouponDiscount.text = CommonUtil.formatAmount(
                        String.format(
                            "%s%s",
                            currencySymbol, subscriptionViewModel.getDefaultPreferences()
                                .getString("total_emoney", "")
                        )
                    )
                }
                tvSavings.setText("Saved by applying StudyNest Money")
                val dialog = Dialog(requireActivity())
                // The dialog appears after 1 s and closes itself at 5 s, so it is visible for
                // about 4 s unless Thanks or a cancel closes it sooner. Each callback re-checks
                // isAdded because the fragment may be gone by then.
                Handler().postDelayed(Runnable {
                    if (isAdded && !requireActivity().isFinishing) {
                        dialog.show()
                    }
                }, 1000)
                Handler().postDelayed(Runnable {
                    if (isAdded && dialog.isShowing) {
                        dialog.dismiss()
                    }
                }, 5000)
                tvThanks.setOnClickListener { v: View? ->
                    if (isAdded && dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
                // The window feature must be requested before setContentView, and both run before
                // the delayed show fires.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(view)
                dialog.setCancelable(true)
                if (dialog.window != null) {
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
            } else if (isCouponCall) Toast.makeText(
                requireActivity(),
                "StudyNest Money applied!", Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Keeps the last transactions' analytics bundles in preferences, keyed by transaction id, as
     * one Gson JSON string. Insertion order is kept by LinkedHashMap, so the first key is the
     * oldest.
     */
    fun cacheTxnsForLater() {
        var prev =subscriptionViewModel.getDefaultPreferences().getString("subscription_last_txns", "")
        var existing = LinkedHashMap<String, Bundle>()
        Log.e(logTag,"getTxnDetailsAfterPmntt cahc$prev")
        if (!TextUtils.isEmpty(prev)) {
            val type = object : TypeToken<LinkedHashMap<String, Bundle>>() {}.type
            existing = Gson().fromJson<LinkedHashMap<String, Bundle>>(prev, type)
            Log.e(logTag,"getTxnDetailsAfterPmntt cahc2$existing")
            // Keeps the cache bounded by dropping the oldest transaction.
            if(existing?.size!! >= 10) {
                val first = existing.keys
                existing.remove(first.first())
            }
        }
        Log.e(logTag,"getTxnDetailsAfterPmntt map$existing")
        // transactionId is force-unwrapped, so this throws if no transaction id has been set yet.
        existing.put(subscriptionViewModel.transactionId!!, analyticsParams)

        Log.e(logTag,"getTxnDetailsAfterPmntt map updated$existing")

        subscriptionViewModel.getDefaultPreferences().edit().putString(
            "subscription_last_txns",
            Gson().toJson(existing)
        ).apply()
    }

    /**
     * Clears the failed-status flag and cancels both failure-related alarms. The request codes
     * 1140 and -273, the target classes and the flags must match the PendingIntents used when the
     * alarms were set, or cancel finds nothing to remove.
     */
    fun cancelFailureAlarms() {
        subscriptionViewModel.getDefaultPreferences().edit()
            .putBoolean("failed_status", false).apply()

        val publisherIntent = Intent(
            requireActivity(),
            MyNotificationPublisher::class.java
        )
        val alarmIntent1 = PendingIntent.getBroadcast(
            requireActivity(), 1140,
            publisherIntent, PendingIntent.FLAG_IMMUTABLE or 134217728
        )
        val receiverIntent = Intent(
            requireActivity(),
            FailureStatusReceiver::class.java
        )
        val alarmIntent2 = PendingIntent.getBroadcast(
            requireActivity(), -273,
            receiverIntent, PendingIntent.FLAG_IMMUTABLE or 134217728
        )

        val alarmManager = requireActivity()
            .getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(alarmIntent1)
        alarmManager.cancel(alarmIntent2)
    }

    /**
     * Fills analyticsParams and failureBundle for the current purchase. An empty currencyType is
     * defaulted to "INR" and saved back into the field. A purchaseType other than 1, 2 or 3 leaves
     * item_variant and fb_content_type unset.
     */
    fun logPurchaseAnalytics() {
        var curencySymbol: String? =
            if (TextUtils.isEmpty(subscriptionViewModel.getPaymentData()?.getCurrencySymbol()))
                "₹"
            else
                subscriptionViewModel.getPaymentData()?.getCurrencySymbol()

        Log.e("curencySymbol5500", curencySymbol.toString())

        val itemName = binding.discountText.text.toString()

        if (TextUtils.isEmpty(currencyType))
            currencyType = "INR"

        analyticsParams.putDouble("value", amount)
        analyticsParams.putString(
            "currency",
            currencyType.uppercase(Locale.getDefault())
        )
        analyticsParams.putString("transaction_id",
            subscriptionViewModel.transactionId)
        // The coupon key is added only when an invite code exists, but an earlier value left in
        // the shared bundle is not removed.
        if (!TextUtils.isEmpty(inviteCode)) {
            analyticsParams.putString("coupon", inviteCode)
        }
        analyticsParams.putString("item_name", itemName)
        failureBundle.putString("fb_content", itemName)
        when (purchaseType) {
            2 -> {
                analyticsParams.putString("item_variant", "Annual")
                failureBundle.putString("fb_content_type", "Annual")
            }
            3 -> {
                analyticsParams.putString("item_variant", "Biennial")
                failureBundle.putString("fb_content_type", "Biennial")
            }
            1 -> {
                analyticsParams.putString("item_variant", "Monthly")
                failureBundle.putString("fb_content_type", "Monthly")
            }
        }
        analyticsParams.putDouble("price_", amount)
        analyticsParams.putString(
            "CatName",
            subscriptionViewModel.categoryName
        )
        failureBundle.putString(
            "CatName",
            subscriptionViewModel.categoryName
        )
    }

    /**
     * Shows an optional non-cancelable loader, then sends the payment and order ids to the
     * completion API. RazorPayCompleteResolver2 receives showLoader so it can handle the loader
     * itself.
     */
    fun completeRazorpayPayment(
        razorpayPaymentId: String?,
        razorpayOrderId: String?,
        showLoader: Boolean
    ) {
        Log.e("payment", "razor pay complete called")
        if (showLoader) {
            progressDialog = Dialog(
                requireActivity(),
                android.R.style.Theme_Translucent_NoTitleBar
            )
            progressDialog!!.setContentView(LayoutRes.dialog_progress)
            val tvProgress = progressDialog!!.findViewById<TextView>(ViewIds.tvProgress)
            val tvAction = progressDialog!!.findViewById<TextView>(ViewIds.progress)
            tvProgress.text = "Loading.."
            tvAction.text = ""
            (progressDialog!!.findViewById<View>(ViewIds.progress_wheel) as ProgressWheel).startSpinning()
            val window = progressDialog!!.window
            val wlp = window!!.attributes
            wlp.dimAmount = 0.6f
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            progressDialog!!.setCancelable(false)
            progressDialog!!.setCanceledOnTouchOutside(false)
            // The dialog is created either way, but it is shown only while the activity is not
            // finishing, so that shown() is not called on a dying window.
            if (!requireActivity().isFinishing) progressDialog!!.show()
        }
        val params = CommonParams.Builder().apply {
            addIfNotNull(userCacheManager.getToken(), "token")
            addIfNotNull("YOUR_API_KEY", "apiKey")
            addIfNotNull(razorpayPaymentId, "paymentId")
            addIfNotNull(razorpayOrderId, "orderId")
            addIfNotNull("", "signature")
            addIfNotNull(subscriptionViewModel.transactionId, "transactionId")
        }.build()
        RestClient.getNewApiInterface().razorPayCompletePaymentApi(params.getMap()).enqueue(
            RazorPayCompleteResolver2(
                requireActivity(),
                this,
                params.toString(),
                showLoader
            )
        )
    }


    /**
     * socialNumber 0 opens the system chooser and 1 targets WhatsApp directly. Any other value
     * does nothing. With no payment data the shared text is empty.
     */
    fun sharePlan(socialNumber: Int) {
        var shareBody = ""
        if (subscriptionViewModel.getPaymentData() != null)
            shareBody = """
     Check this  package for ${subscriptionViewModel.categoryName} - "${binding.emptyState.actionButton.text}"
     on StudyNest  https://studynest.example/Subscription? subscriptionViewModel.bundleId=${subscriptionViewModel.getPaymentData()?.getBundleId()}
     """.trimIndent()
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        val packageManager = requireActivity().packageManager
        when (socialNumber) {
            0 -> if (sharingIntent.resolveActivity(packageManager) != null) startActivity(
                Intent.createChooser(
                    sharingIntent,
                    "Share using"
                )
            ) else Toast.makeText(
                requireActivity(),
                StringResources.something_went_wrong, Toast.LENGTH_LONG
            ).show()
            1 -> {
                sharingIntent.setPackage("com.whatsapp")
                if (sharingIntent.resolveActivity(packageManager) != null) startActivity(
                    sharingIntent
                ) else Toast.makeText(
                    requireActivity(),
                    "WhatsApp application not installed."
                    , Toast.LENGTH_LONG
                ).show()
            }
            else -> {
            }
        }
    }

    /**
     * Blocks repeated taps for 3 s. The re-enable runs on the main looper even if the view has
     * since left the screen.
     */
    fun disableViewTemporarily(view: View) {
        view.isEnabled = false
        view.isClickable = false
        try {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    view.isEnabled = true
                    view.isClickable = true
                },
                3000
            )
        } catch (ignored: Exception) {
        }
    }

    /**
     * Only dismisses when the activity is still alive. A dialog that was never shown is dismissed
     * harmlessly.
     */
    fun dismissProgressDialog() {
        if (progressDialog != null && !requireActivity().isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    // Starts the PayU intent flow (PhonePe or Google Pay) for the chosen option.
    override fun o(responseData: PayuResponse) {
        Log.e("pay_", "__gmakepaymentbyphonepay__ onValueAddedSer")
        var payUPostParams: PostData?
        if (payuResponse != null) {
            // REASON_OTHER_4 selects the PhonePe branch below. REASON_QUESTION starts Google Pay.
            // Any other option returns without starting a payment.
            if (gpayOption != AppConstants.REASON_OTHER_4) {
                if (gpayOption == AppConstants.REASON_QUESTION) {
                    ProgressDialogHelper.dismiss()
                    paymentInProgress = true
                    payUPostParams = try {
                        com.payu.india.PostParams.b(
                            null, "TEZ"
                        ).paymentPostParams
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // Any outcome other than a built post-data with code 0 falls through to
                    // launching PaymentsActivity. Its result comes back to the activity under
                    // request code 101.
                    if (payUPostParams != null && payUPostParams.getCode() == 0) {
                        throw NullPointerException()
                    } else {
                        val intent =
                            Intent(requireActivity(), PaymentsActivity::class.java)
                        intent.putExtra("payuConfig", null as Parcelable?)
                        intent.putExtra(
                            "isStandAloneGpayAvailable",
                            false
                        )
                        intent.putExtra("isPaymentByGPay", true)
                        requireActivity().startActivityForResult(intent, 101)
                    }
                }
                return
            } else {
                Log.e(
                    "pay_",
                    "startPaymentByPhonePe "
                )
            }
            ProgressDialogHelper.dismiss()
            // The flag is set true just before it is passed as "isStandAlonePhonePeAvailable", so
            // that extra is always true.
            paymentInProgress = true
            payUPostParams = try {
                com.payu.india.PostParams.b(
                    null, "PPINTENT"
                ).paymentPostParams
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (payUPostParams != null && payUPostParams.getCode() == 0) {
                throw NullPointerException()
            } else {
                val intent = Intent(requireActivity(), PaymentsActivity::class.java)
                intent.putExtra("payuConfig", null as Parcelable?)
                intent.putExtra(
                    "isStandAlonePhonePeAvailable",
                    paymentInProgress
                )
                intent.putExtra("isPaymentByPhonePe", true)
                requireActivity().startActivityForResult(intent, 101)
            }
        }
    }

    /**
     * Returns the payable amount as a whole-number string and also stores it back into amountText.
     * A non-empty amountText other than "0" wins. Otherwise the selected plan's price is used when
     * selectedPlanIndex is in range, else the first plan's price. Any parse failure, a null
     * planList or an empty list makes the result "0" rather than throwing.
     */
    fun resolveAmount(): String {
        var amount = 0.0
        try {
            amount = if (TextUtils.isEmpty(amountText) || "0"
                    .equals(amountText, ignoreCase = true)
            ) {
                // The -1 check and the size bound guard the indexed read. A null planList counts
                // as size 0, so an index is never used against a missing list.
                if (selectedPlanIndex != -1 && selectedPlanIndex < (planList?.size?:0)) {
                    planList!![selectedPlanIndex].getPrice()
                        ?.toDouble() ?: 0.0
                } else {
                    planList!![0].getPrice()?.toDouble() ?: 0.0
                }
            } else {
                amountText.toDouble()
            }
        } catch (e: Exception) {
            amount = 0.0
        }
        // Math.round rounds half up, so 499.5 becomes "500" and 499.4 becomes "499". Later calls
        // then see a non-empty amountText and skip the plan lookup.
        amountText = Math.round(amount).toString()
        return amountText
    }

}
