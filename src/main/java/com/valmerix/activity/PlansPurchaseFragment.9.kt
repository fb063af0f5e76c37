package com.valmerix.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.cardview.widget.CardView
import androidx.compose.animation.core.g1
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.callback.PaymentCallback
import com.valmerix.callback.PhonePeCallback
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.ViewMorePlansModel.PlanItem
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.PayUtilUseCases
import com.valmerix.util.PaymentApiUtility
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Objects

/**
 * Hosts the plan purchase screen and receives callbacks from the PayU and Razorpay payment SDKs
 * through the interfaces it implements.
 */
@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : HiltBaseFragment(), View.OnClickListener, com.payu.india.Interfaces.c,
    PaymentRelatedDetailsListener, PaymentResultListener {
    lateinit var payNowtext: String
    var additionalDiscount: String? = null
    var currentPrice: Double = 0.0
    var amount: Double = 0.0
    var actualAmount: Double = 0.0
    /**
     * Starts at -1, meaning no purchase type has been chosen yet; the value is sent as
     * PurchasedType.
     */
    var purchaseType: Int = -1
    var isPending: Boolean = false
    var extraCharge: Double = 0.0
    var discountAmount: Double = 0.0
    var bundleEndDate: String? = null
    var facebookLogger: com.facebook.appevents.k? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    var userCacheManager: UserCacheManager? = null
    /**
     * Starts at -1, meaning no plan is selected; applyCouponOnPlans re-points it into the list it
     * is given.
     */
    var selectedPlanIndex: Int = -1
    var gpayOption: Int = 0
    var couponDiscount: String? = null
    var showAllPlans: Boolean = false
    var couponText: String = ""
    var discountText: String = ""
    var amountText: String = ""
    var bundleImageUrl: String = ""
    var payUtilUseCases: PayUtilUseCases? = null
    var inviteCode: String? = null
    var currencySymbol: String? = null
    var planList: ArrayList<PlanItem>? = null
    var couponApplied2 = false
    var testMap: HashMap<String, ArrayList<Test>>? = null
    var bottomSheet: com.google.android.material.bottomsheet.h? = null
    var otherBottomSheet: com.google.android.material.bottomsheet.h? = null
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 899.0 formats as "899" and
     * 12.345 as "12.35".
     */
    val df = DecimalFormat("#.##")
    var giftName: String? = null
    var giftEmail: String? = null
    var giftPhone: String? = null
    val logTag: String

    /**
     * Reset to 0 each time a PayU payment starts, so retries are counted per attempt.
     */
    var retryCount2: Int = 0
    var isPhonePeFlow = false

    /**
     * Reports a subscription-page action together with the time the page was opened. Nothing is
     * sent when there is no network.
     */
    fun savePageEvent(actionText: String?, actionType: String?) {

        if (!CommonUtil.isNetworkAvailable(requireContext())) {
            return
        }
        // The pattern uses 12-hour time with an AM/PM marker and Locale.US, so the text does not
        // change with the device language.
        val pageOpenTimeStr = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(
            Date(pageOpenTime)
        )
        // Checked after formatting but before requireActivity() and the view model are used,
        // because those need an attached fragment.
        if (!isAdded) {
            return
        }
        val builder = CommonParams.Builder()
        g1.j(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(actionText, "actionText")
        builder.addIfNotNull(actionType, "actionType")
        builder.addIfNotNull(subscriptionViewModel().defaultPreferences.getString("catId", "0"), "catId")
        builder.addIfNotNull(pageOpenTimeStr, "pageOpenDateTime")

        val commonParams = CommonParams(builder)
        RestClient.getNewApiInterface().saveSubscriptionPageEvents(commonParams.map)
            .enqueue(
                SubscriptionPageEventResolver(
                    requireActivity(),
                    commonParams.toString()
                )
            )
    }


    /**
     * Reports a user-entered problem. The two step values are fixed at 4 and 0 for this path.
     */
    fun submitProblem(textData: String?, fromPaymentFlow: Boolean) {
        val builder = CommonParams.Builder()
        builder.addIfNotNull(userCacheManager!!.getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(4, "stepOneValue")
        builder.addIfNotNull(0, "stepTwoValue")
        builder.addIfNotNull(textData, "textData")
        val commonParams = CommonParams(builder)
        RestClient.getNewApiInterface().submitProblemDuringPayment(
            commonParams.map
        ).enqueue(
            FacingProblemResolver2(
                requireActivity(),
                this,
                commonParams.toString(), fromPaymentFlow
            )
        )
    }

    /**
     * Sends the transaction to the backend under the payment option chosen in gpayOption. The
     * transactionId must already be set in the view model.
     */
    fun startPayment() {
        val paymentOption = CommonUtil.getPaymentOption(gpayOption)
        val builder = CommonParams.Builder()
        builder.addIfNotNull(userCacheManager!!.getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(subscriptionViewModel().transactionId, "txnid")
        builder.addIfNotNull(subscriptionViewModel().courseId, "CourseId")
        builder.addIfNotNull("", "contentType")
        builder.addIfNotNull("", "ContentId")
        builder.addIfNotNull(subscriptionViewModel().catId, "CatId")
        builder.addIfNotNull(subscriptionViewModel().catName, "CatName")
        builder.addIfNotNull(purchaseType, "PurchasedType")
        builder.addIfNotNull(inviteCode, "ReferralCode")
        builder.addIfNotNull(paymentOption, "PaymentThrough")
        builder.addIfNotNull(giftName, "GiftName")
        builder.addIfNotNull(giftEmail, "GiftEmail")
        builder.addIfNotNull(giftPhone, "GiftPhn")
        builder.addIfNotNull(subscriptionViewModel().bundleId, "bundleId")
        val commonParams = CommonParams(builder)
        (payUtilUseCases as PaymentApiUtility).fetchPaymentDetails(commonParams.map)
    }

    /**
     * Stores paymentOption in gpayOption before the request, because the transaction callback
     * reads gpayOption to name the payment channel.
     */
    fun startPayUPayment(paymentOption: Int) {
        retryCount2 = 0
        gpayOption = paymentOption
        val builder = CommonParams.Builder()
        builder.addIfNotNull(userCacheManager?.getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(subscriptionViewModel().bundleId, "bundleid")
        builder.addIfNotNull(purchaseType, "PurchasedType")
        builder.addIfNotNull(subscriptionViewModel().catId, "CatId")
        builder.addIfNotNull(inviteCode, "ReferralCode")
        builder.addIfNotNull(amount, "amount")

        val commonParams = CommonParams(builder)
        Log.e("ddddd", "_request__")

        payUtilUseCases!!.fetchSubscription(
            commonParams.map, paymentOption, purchaseType, actualAmount, extraCharge, bundleEndDate,
            object : PaymentCallback {
                // The backend update below uses the transactionId just stored, so the assignment
                // has to come first.
                override fun onTransactionId(transactionId: String) {
                    subscriptionViewModel().transactionId = transactionId
                    Log.e("ddddd", "_txn__" + subscriptionViewModel().transactionId)
                    Log.e("dddd", "___requesting    background____")
                    val paymentOption = CommonUtil.getPaymentOption(gpayOption)
                    firebaseAnalytics!!.logEvent(
                        "sub_UpdateBackendWithTransaction",
                        Bundle().apply {
                            putString("paymentoption", paymentOption)
                        })
                    val builder = CommonParams.Builder()
                    builder.addIfNotNull(userCacheManager!!.getToken(), "token")
                    builder.addIfNotNull("YOUR_API_KEY", "apiKey")
                    builder.addIfNotNull(subscriptionViewModel().transactionId, "txnid")
                    builder.addIfNotNull(subscriptionViewModel().courseId, "CourseId")
                    builder.addIfNotNull("", "contentType")
                    builder.addIfNotNull("", "ContentId")
                    builder.addIfNotNull(subscriptionViewModel().catId, "CatId")
                    builder.addIfNotNull(subscriptionViewModel().catName, "CatName")
                    builder.addIfNotNull(purchaseType, "PurchasedType")
                    builder.addIfNotNull(inviteCode, "ReferralCode")
                    builder.addIfNotNull(paymentOption, "PaymentThrough")
                    builder.addIfNotNull(giftName, "GiftName")
                    builder.addIfNotNull(giftEmail, "GiftEmail")
                    builder.addIfNotNull(giftPhone, "GiftPhn")
                    builder.addIfNotNull(subscriptionViewModel().bundleId, "bundleId")
                    val commonParams = CommonParams(builder)
                    Objects.toString(commonParams.map)
                    payUtilUseCases!!.updatePayuBizDetail(commonParams.map)
                }

                override fun onFailure() {}
            })
    }

    /**
     * Sends the amount truncated to a whole number, so 699.99 goes out as 699. The user profile
     * must be present or this throws.
     */
    fun startPhonePePayment() {
        val builder = CommonParams.Builder()
        g1.j(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
        val userProfile = userCacheManager!!.userProfile!!
        builder.addIfNotNull(userProfile.phoneNumber, "phonenumber")
        builder.addIfNotNull(amount.toInt(), "amount")
        val commonParams = CommonParams(builder)
        Log.e("ttt_", "___req")

            (payUtilUseCases as PaymentApiUtility).fetchPhonePeTransactionDetail(
                commonParams.map,
                object : PhonePeCallback {
                    // The id has to be in the view model before startPayment, which reads it as
                    // txnid.
                    override fun onTransactionId(txnId_phonepe: String) {
                        Log.e("ttttt_", "_________$txnId_phonepe")
                        subscriptionViewModel().transactionId = txnId_phonepe
                        startPayment()
                    }

                    // Restricts the intent to the PhonePe package and starts it with request code
                    // 777 on the activity, so the result arrives in the activity's
                    // onActivityResult. If the app is missing, an event is logged and nothing else
                    // happens.
                    override fun onIntentUrl(intentUrl: String) {
                        Log.e("ppppp", "___phonepe opening$intentUrl")
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(intentUrl)
                            intent.setPackage("com.phonepe.app")
                            requireActivity().startActivityForResult(intent, 777)

                        } catch (e: Exception) {
                            firebaseAnalytics?.logEvent("phonepe_$isPhonePeFlow", null)
                        }
                    }

                    override fun onFailure() {}
                })

    }

    /**
     * Clears the pending flag first, then returns early if the fragment or its activity is going
     * away, so views are never touched after teardown.
     */
    fun fetchTransactionDetails(
        successAction: String?,
        failureAction: String?,
        isPaymentDoneAtApp: String?,
        retryPayment: Boolean
    ) {
        isPending = false
        if (!isAdded || requireActivity().isFinishing || requireActivity().isDestroyed) {
            return
        }

        binding().relativeFirst.visibility = View.VISIBLE
        binding().timeText.text = CommonUtil.getCurrentTime(requireActivity())
        binding().progressWheel.visibility = View.VISIBLE
        binding().progressWheel.b()
        val builder = CommonParams.Builder()
        builder.addIfNotNull(userCacheManager!!.getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(subscriptionViewModel().transactionId, "transactionId")
        builder.addIfNotNull(isPaymentDoneAtApp, "ispaymentdoneatapp")
        val commonParams = CommonParams(builder)
        Log.e(
            "$logTag${"helloooo"}",
            "${subscriptionViewModel().transactionId}____________request__"
        )

        // The request runs off the main thread and the result is delivered on the main thread,
        // where PaymentStatusObserver updates views.
        RestClient.getApiInterfaceWithRxJavaTimeouts()
            .getTransactionDetailsAfterPayment(commonParams.map).subscribeOn(io.reactivex.rxjava3.schedulers.a.c_3)
            .observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(
                PaymentStatusObserver(
                    this,
                    successAction,
                    failureAction,
                    isPaymentDoneAtApp,
                    retryPayment
                )
            )
    }


    /**
     * Marks the selected plan in plansList, takes its coupon discount, fills the discount texts
     * and refreshes the shown price.
     */
    fun applyCouponOnPlans(plansList: MutableList<PlanItem>) {
        Log.e("plans", "applyCouponOnPlansapplyCouponOnPlans")
        facebookLogger!!.a("Sub_offer_applied_popup_view")
        firebaseAnalytics!!.logEvent("Sub_offer_applied_popup_view", null)
        (binding().tabs.plansRecyclerView as RecyclerView).visibility = View.VISIBLE

        // Shows up to three plans unless all plans were requested. The count passed otherwise
        // comes from planList, not plansList.
        if (showAllPlans) {
            setupMorePlansAdapter(planList?.size!!, plansList)
            (binding().tabs.viewMorePlansCard as CardView).visibility = View.GONE

        } else {

            if (plansList.size > 3) {
                (binding().tabs.viewMorePlansCard as CardView).visibility = View.VISIBLE
                setupMorePlansAdapter(3, plansList)
            } else {
                setupMorePlansAdapter(planList?.size!!, plansList)
                (binding().tabs.viewMorePlansCard as CardView).visibility = View.GONE
            }
        }


        // With an earlier selection, the plan is matched by id from planList, because positions
        // can differ between the two lists. selectedPlanIndex is then rewritten to the position in
        // plansList.
        val discount: Double = if (selectedPlanIndex != -1) {
            var found = false
            var discountValue = 0.0

            for (i in plansList.indices) {
                if (plansList[i].id == planList!![selectedPlanIndex].id) {

                    discountValue = plansList[i].couponDiscount.toDouble()
                    plansList[i].selectedOption = true
                    found = true
                    selectedPlanIndex = i
                    break
                }

            }
            if (!found) {
                0.0 // set default discount value if not found
            } else {
                discountValue // return the discount value if found
            }

        } else {
            // With no earlier selection, the first plan already flagged selectedOption is used. If
            // none is flagged, the discount stays 0.0 and selectedPlanIndex stays -1.
            Log.e("check22","check11")
            var found = false
            var discountValue = 0.0
            for (i in plansList.indices) {
                if (plansList[i].selectedOption) {
                    Log.e("check33","check11")

                    discountValue = plansList[i].couponDiscount.toDouble()
                    plansList[i].selectedOption = true
                    found = true
                    selectedPlanIndex = i
                    Log.e("referralDataSelecsition", "$selectedPlanIndex")
                    break
                }

            }
            if (!found) {
                0.0 // set default discount value if not found
            } else {
                discountValue // return the discount value if found
            }

        }


        var showAppliedDetail = ""
        if (selectedPlanIndex != -1 && plansList.size != 0) {


            // Truncates toward zero, so a discount of 120.75 becomes 120.0.
            discountAmount = discount.toInt().toDouble()
            Log.e("price", "multpoffer disc$discount")
            // This branch runs only when the discount is above 5 and the selected plan's planType
            // differs from its planCode.
            if (TextUtils.isEmpty("") && discount > 5 && !(plansList.size > selectedPlanIndex && plansList[selectedPlanIndex].planType == plansList[selectedPlanIndex].planCode)) {
                var remainingPrice =
                    plansList[selectedPlanIndex].total - discount
                // Clamped so that a discount larger than the total gives 0 rather than a negative
                // price.
                if (remainingPrice < 0) remainingPrice = 0.0

                if (remainingPrice != 0.0) {
                    var couponOffAmountInt = 0.0
                    val total = plansList[selectedPlanIndex].total
                    try {
                        // Example: total 999 and couponDiscount "100" give 899, shown as "899". If
                        // couponDiscount is not numeric, this stays 0.0.
                        couponOffAmountInt = total - couponDiscount!!.toDouble()
                    } catch (ignored: NumberFormatException) {
                    }

                    amountText = df.format(couponOffAmountInt)
                    Log.e("couponOffAmount2", "$amountText")
                    additionalDiscount = df.format(total)
                } else {
                    amountText = df.format(discount)
                    if (!TextUtils.isEmpty(couponDiscount) && !couponDiscount!!.startsWith(
                            "0",
                            ignoreCase = true
                        )
                    ) {
                        var discountMC = 0.0
                        try {
                            // Example: amountText "50" and couponDiscount "20" give 70.0, stored
                            // as "70.0" because plain string concatenation is used rather than df.
                            discountMC =
                                amountText.toDouble() + couponDiscount!!.toDouble()
                        } catch (ignored: NumberFormatException) {
                        }
                        discountText = "" + discountMC
                        additionalDiscount = discountText
                    } else {
                        discountText = df.format(discount)
                        additionalDiscount = discountText
                    }
                }

            } else {
                var remainingPrice =
                    plansList[selectedPlanIndex].total - discount
                if (remainingPrice < 0) remainingPrice = 0.0

                if (remainingPrice != 0.0) {
                    Log.e("couponOffAmount553311", "$amountText")
                    Log.e(
                        "couponOffAmount55331100",
                        "${plansList[selectedPlanIndex].total}"
                    )
                    // Here the raw coupon string is shown as is, and it may be empty when
                    // couponDiscount is null.
                    amountText = couponDiscount.orEmpty()
                    discountText = amountText
                    additionalDiscount = discountText
                } else {
                    amountText = df.format(discount)
                    discountText = amountText
                    additionalDiscount = discountText
                }
                Log.e(
                    "plan",
                    "setting price from 3172 $selectedPlanIndex" + "__" + amount
                )
                updateTotalPrice(amount)
                showAppliedDetail =
                    "We have auto detected best offers and clubbed them together to give you the maximum discount possible. You have now reached the minimum price possible."
            }
            try {
                showCouponAppliedDialog(showAppliedDetail)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (selectedPlanIndex != -1) {
                payNowtext = currencySymbol + plansList[selectedPlanIndex].finalPriceAfterUseEmoney
            }
            // Text such as "70.0" or "12.5" makes toInt() throw NumberFormatException. The catch
            // below then shows payNowtext instead.
            try {
                if (!TextUtils.isEmpty(amountText)) {
                    discountAmount = amountText.toInt().toDouble()
                } else if (!TextUtils.isEmpty(discountText)) {
                    discountAmount = discountText.toInt().toDouble()
                }
                Log.e("plan price", "totalOffAmountr$discountAmount")
                if (amount != 0.0) {
                    if (!TextUtils.isEmpty(amountText)) {
                        discountAmount = amountText.toInt().toDouble()
                    } else if (!TextUtils.isEmpty(discountText)) {
                        discountAmount = discountText.toInt().toDouble()
                    }
                    // Example: amount 699.0 with discountAmount 300.0 gives currentPrice 999.0,
                    // the price before the discount.
                    currentPrice = amount.toInt() + discountAmount
                    Log.e("helloPrice11", "hello")

                } else {

                    val initialPrice = plansList[selectedPlanIndex].finalPriceAfterUseEmoney.toInt()

                    // A zero final price skips updateTotalPrice and shows the currency symbol
                    // followed by payNowtext, which already starts with the symbol.
                    if (initialPrice == 0) {
                        binding().reviewCountText.setText(
                            CommonUtil.formatPriceText(currencySymbol + payNowtext)
                        )
                    } else {
                        currentPrice = initialPrice + discountAmount
                        Log.e("plan", "setting price from 3229 $selectedPlanIndex" + "__" + amount)
                        updateTotalPrice(currentPrice)
                    }

                }
            } catch (e: Exception) {
                Log.e("price", e.cause.toString() + "__*******errr" + e.localizedMessage)
                e.printStackTrace()
                binding().reviewCountText.setText(
                    CommonUtil.formatPriceText(payNowtext)
                )
                Log.e("helloPrice", "hello")
            }
            Log.e("helloPrice22", "hello")
            // Only reached when selectedPlanIndex points into plansList, as checked at the start
            // of this block.
            binding().dateText.setText(plansList[selectedPlanIndex].validityText)
            binding().relativeSecond.visibility = View.GONE
            binding().categoryText.visibility = View.VISIBLE
        }
    }
    companion object {

        /**
         * Static so that savePageEvent can read the page-open time. At 0 it formats as the epoch.
         */
        @JvmField
        var pageOpenTime: Long = 0
    }

}
