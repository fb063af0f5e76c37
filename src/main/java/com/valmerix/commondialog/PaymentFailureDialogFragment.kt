/*
 * Dialog fragment offering retry payment options after a failed subscription payment. onCreateView
 * restores the failed purchase from default SharedPreferences keys, shows the Indian or
 * international option panel according to the isIndianIP argument, picks a header from layoutMode,
 * and wires each option card to a click listener class given this fragment. The pay methods build
 * CommonParams maps from the restored fields and pass them to payUtilUseCases, whose callbacks
 * store txnId and forward events to listener. listener, webView, payUtilUseCases and
 * lifecycleOwner are set only by the four-argument constructor. With the no-argument constructor,
 * payUtilUseCases stays null and each pay path skips its network call.
 */
package com.valmerix.commondialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.i0
import com.valmerix.DrawableResources
import com.valmerix.callback.PaymentCallback
import com.valmerix.callback.PaymentEventListener
import com.valmerix.callback.PhonePeCallback
import com.valmerix.callback.RazorPayCallback
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.PaymentFailureDialogBinding
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.CommonUtil
import com.valmerix.util.PayUtilUseCases
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.razorpay.Razorpay
import java.text.DecimalFormat
import com.valmerix.util.BundleUtils

class PaymentFailureDialogFragment() : PaymentFailureSheetBase() {
    init {
        Bundle()
        Bundle()
    }

    /**
     * Sets layoutMode to 1, so onCreateView shows the bundle image, title and price header; the
     * other arguments are kept for the payment calls.
     */
    constructor(
        payUtilUseCases: PayUtilUseCases,
        lifecycleOwner: androidx.lifecycle.LifecycleOwner,
        webView: WebView,
        listener: PaymentEventListener
    ) : this() {
        this.listener = listener
        this.webView = webView
        layoutMode = 1
        this.payUtilUseCases = payUtilUseCases
        this.lifecycleOwner = lifecycleOwner
    }

    lateinit var binding: PaymentFailureDialogBinding
    lateinit var userCacheManager: UserCacheManager
    lateinit var sharedPreferences: SharedPreferences
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Set from the isIndianIP argument in onAttach; it decides which option panel onCreateView
     * shows.
     */
    var isIndianIp: Boolean = false
    /**
     * Seeded from the paymentOptionInString argument and overwritten with UPI by payWithUpi; sent
     * as PaymentThrough by the PhonePe and gateway flows.
     */
    @JvmField
    var paymentOption = ""

    /**
     * Selects the header in onCreateView: 0 shows the subscription header, 1 the bundle image,
     * title and price, 2 the other heading; any other value adds no header.
     */
    var layoutMode: Int = 0

    @JvmField
    var bundleId: Int = 0
    lateinit var bundleTitle: String
    lateinit var bundleImage: String

    /**
     * Both gateway fields are read in onCreateView and hold -1 when no value was stored.
     */
    @JvmField
    var phonePeDefaultGateway: Int = 0
    @JvmField
    var gpayDefaultGateway: Int = 0

    lateinit var courseId: String
    lateinit var catId: String
    lateinit var catName: String
    /**
     * Read from failed_purchased_type with -1 when absent; sent as PurchasedType in every request
     * this class builds.
     */
    @JvmField
    var purchasedType: Int = 0
    lateinit var currencyType: String
    lateinit var bundleEndDate: String

    /**
     * Parsed from actualAmountText and left at 0.0 when that text is empty; passed twice to
     * fetchSubscription.
     */
    @JvmField
    var actualAmount: Double = 0.0
    lateinit var actualAmountText: String
    /**
     * Holds a whole-number string after onCreateView, e.g. stored "499.99" becomes "499"; it is
     * sent as amount and shown as the price.
     */
    lateinit var finalAmount: String
    @JvmField
    var inviteToken: String = ""
    lateinit var giftName: String
    lateinit var giftEmail: String
    lateinit var giftPhone: String
    /**
     * Read from the plain catId and catName keys with default "0". Only the PhonePe follow-up
     * request uses these; the Razorpay and gateway flows send catId and catName from the failed_
     * keys.
     */
    var prefCatId: String? = null
    var prefCatName: String? = null
    @JvmField
    var defaultPaymentGateway: SubscriptionPaymentData.DefaultPaymentGateway? = null

    /**
     * Null unless set by the four-argument constructor; each pay method checks it before making a
     * request.
     */
    var payUtilUseCases: PayUtilUseCases? = null
    lateinit var listener: PaymentEventListener
    @JvmField
    var paymentMode: Int = 0
    /**
     * startRazorpayPayment asserts it non-null, so that flow requires the four-argument
     * constructor.
     */
    var webView: WebView? = null

    /**
     * Prints at most two decimals and drops trailing zeros, e.g. 499.0 prints as "499" and 12.5 as
     * "12.5".
     */
    val amountFormat: DecimalFormat = DecimalFormat("#.##")

    /**
     * Last order or transaction id from a payment callback; later requests send it as txnid and
     * onIntentUrl passes it on with the intent.
     */
    var txnId: String? = null
    lateinit var lifecycleOwner: androidx.lifecycle.LifecycleOwner

    lateinit var currencySymbol: String

    /**
     * Detects the PhonePe app by asking the package manager for its package info; a
     * NameNotFoundException means it is absent. When the app is present, the first request asks
     * for a transaction for finalAmount and the user's phone number. On creation, the order id is
     * stored and reported, and a second request posts the purchase details. onIntentUrl turns the
     * returned URL into an ACTION_VIEW intent bound to the PhonePe package and hands it to the
     * listener to launch.
     */
    fun payWithPhonePe() {
        // Validate installation of PhonePe app
        var isPhonePeInstalled = true
        try {
            requireActivity()
                .packageManager
                .getPackageInfo("com.phonepe.app", PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            isPhonePeInstalled = false
        }

        if (!isPhonePeInstalled) {
            // Without the PhonePe app the payment falls back to Razorpay.
            startRazorpayPayment(AppConstants.PAYMENT_TYPE_PHONEPE)
        } else {
            val builder = CommonParams.Builder()
            // Adds the token and API key parameters
            i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
            // getUserData() is asserted non-null, so a missing cached user throws here.
            builder.addIfNotNull(userCacheManager.getUserData()!!.getPhoneNumber(), "phonenumber")
            builder.addIfNotNull(finalAmount, "amount")
            val params = CommonParams(builder)

            payUtilUseCases?.fetchPhonePeTransactionDetail(
                params.map,
                object : PhonePeCallback {
                    override fun onTransactionCreated(orderId: String) {
                        // Stored before the follow-up request so that request and any later
                        // onIntentUrl call carry this id.
                        txnId = orderId
                        listener.onTransactionCreated(orderId)
                        payUtilUseCases?.let { payUtil ->
                            CommonUtil.getPaymentThrough(paymentMode)
                            val builder = CommonParams.Builder()
                            i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
                            builder.addIfNotNull(txnId, "txnid")
                            builder.addIfNotNull(courseId, "CourseId")
                            builder.addIfNotNull("", "contentType")
                            builder.addIfNotNull("", "ContentId")
                            builder.addIfNotNull(prefCatId, "CatId")
                            builder.addIfNotNull(prefCatName, "CatName")
                            builder.addIfNotNull(purchasedType, "PurchasedType")
                            builder.addIfNotNull(inviteToken, "ReferralCode")
                            builder.addIfNotNull(paymentOption, "PaymentThrough")
                            builder.addIfNotNull(giftName, "GiftName")
                            builder.addIfNotNull(giftEmail, "GiftEmail")
                            builder.addIfNotNull(giftPhone, "GiftPhn")
                            val params = builder.build(bundleId, "bundleid")
                            params.map.toString()
                            payUtil.fetchPaymentDetails(params.map)
                        }
                    }

                    override fun onIntentUrl(pushPaymentIntent: String) {
                        val data = Uri.parse(pushPaymentIntent)
                        val intent = Intent(Intent.ACTION_VIEW, data)
                        intent.setPackage("com.phonepe.app")
                        listener.onUpiIntent(intent, txnId)
                    }

                    override fun onFailure() {}
                }
            )
        }
    }


    /**
     * Dismisses only while the host activity is neither finishing nor destroyed; requireActivity
     * still throws if the fragment is no longer attached.
     */
    fun dismissSafely() {
        if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
            dismiss()
        }
    }

    /**
     * The loading dialog appears before the payUtilUseCases check; onDismiss is where this class
     * clears it.
     */
    fun startRazorpayPayment(paymentType: Int) {
        // PaymentThrough here comes from paymentMode through CommonUtil, whereas the PhonePe and
        // gateway flows send paymentOption.
        val mode = CommonUtil.getPaymentThrough(paymentMode)

        ProgressDialogHelper.showLoadingDialog(requireActivity())
        if (payUtilUseCases == null) return
        val builder = CommonParams.Builder()
        i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(courseId, "CourseId")
        builder.addIfNotNull("", "contentType")
        builder.addIfNotNull("", "ContentId")
        builder.addIfNotNull(catId, "CatId")
        builder.addIfNotNull(catName, "CatName")
        builder.addIfNotNull(purchasedType, "PurchasedType")
        builder.addIfNotNull(inviteToken, "ReferralCode")
        builder.addIfNotNull(currencyType, "currencyType")
        // The country code is fixed to IN regardless of isIndianIp.
        builder.addIfNotNull("IN", "counteryCode")
        builder.addIfNotNull(giftName, "GiftName")
        builder.addIfNotNull(giftEmail, "GiftEmail")
        builder.addIfNotNull(giftPhone, "GiftPhn")
        builder.addIfNotNull(bundleId, "bundleid")
        builder.addIfNotNull(mode, "PaymentThrough")
        val params = CommonParams(builder)
        // The callback object forwards every event unchanged to listener, except that
        // onPaymentSubmit first records the transaction id.
        payUtilUseCases?.startSubscriptionPayment(
            params.map,
            paymentType,
            webView!!,
            currencyType,
            object : RazorPayCallback {
                override fun onPaymentSubmit(
                    txnId: String?,
                    responseJson: String?,
                    b: Boolean
                ) {
                    // Qualified because the parameter txnId shadows the fragment field.
                    this@PaymentFailureDialogFragment.txnId = txnId
                    listener.onPaymentSubmit(txnId, responseJson, b)
                }

                override fun startRazorpayPayment(
                    paymentRequest: Razorpay,
                    courseId: String?,
                    catId: String?,
                    catName: String?,
                    purchasedType: String?,
                    inviteToken: String?,
                    buyingCurrency: String?
                ) {
                    listener.startRazorpayPayment(
                        paymentRequest,
                        courseId,
                        catId,
                        catName,
                        purchasedType,
                        inviteToken,
                        buyingCurrency
                    )
                }

                override fun startUpiPayment(
                    paymentRequest: Razorpay,
                    courseId: String?,
                    catId: String?,
                    catName: String?,
                    purchasedType: String?
                ) {
                    listener.startUpiPayment(paymentRequest, courseId, catId, catName, purchasedType)
                }

                override fun onPaymentError(errorCode: Int, errorMessage: String?) {
                    listener.onPaymentError(errorCode, errorMessage)
                }

                override fun onPaymentSuccess(bundledata: String?) {
                    listener.onPaymentSuccess(bundledata)
                }
            }
        )
    }

    /**
     * Logs the UPI choice to analytics and records UPI as paymentOption, which startGatewayPayment
     * later sends as PaymentThrough. It then hands the activity's fragment manager to
     * payUtilUseCases and routes by gatewayId.
     */
    fun payWithUpi(gatewayId: Int) {
        var bundle: Bundle = BundleUtils.logEvent(firebaseAnalytics, "Learn_FailPop_UPI", null)
        paymentOption = "UPI"
        bundle.putString("OptionName", "UPI")

        firebaseAnalytics.logEvent("Sub_FailPop_Option1", bundle)

        if (payUtilUseCases == null) return
        // Assigned before routing, so both payment paths see the current activity's fragment
        // manager.
        payUtilUseCases!!.fragmentManager = requireActivity().supportFragmentManager

        firebaseAnalytics.logEvent("Sub_FailPop_UPI", null)

        // Gateway 8 routes UPI through Razorpay; any other gateway uses the gateway order flow.
        if (gatewayId == 8) {
            startRazorpayPayment(AppConstants.PAYMENT_TYPE_UPI)
        } else {
            startGatewayPayment(AppConstants.PAYMENT_TYPE_UPI)
        }
    }

    /**
     * Two-step flow. The first request asks for a subscription order with amount, bundle, purchase
     * type, category and referral. On success, the order id becomes txnId and a second request
     * sends the full purchase details, with paymentOption as PaymentThrough, through
     * updatePayuBizDetail.
     */
    fun startGatewayPayment(paymentType: Int) {
        if (payUtilUseCases == null) return
        val builder = CommonParams.Builder()
        i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(finalAmount, "amount")
        builder.addIfNotNull(bundleId, "bundleid")
        builder.addIfNotNull(purchasedType, "PurchasedType")
        builder.addIfNotNull(catId, "CatId")
        val params: CommonParams = builder.build(inviteToken, "ReferralCode")
        payUtilUseCases?.fetchSubscription(
            params.map,
            paymentType, purchasedType, actualAmount,
            actualAmount, bundleEndDate,
            object : PaymentCallback {
                override fun onSuccess(orderId: String) {
                    txnId = orderId
                    val builder = CommonParams.Builder()
                    i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
                    builder.addIfNotNull(txnId, "txnid")
                    builder.addIfNotNull(courseId, "CourseId")
                    builder.addIfNotNull("", "contentType")
                    builder.addIfNotNull("", "ContentId")
                    builder.addIfNotNull(catId, "CatId")
                    builder.addIfNotNull(catName, "CatName")
                    builder.addIfNotNull(purchasedType, "PurchasedType")
                    builder.addIfNotNull(inviteToken, "ReferralCode")
                    builder.addIfNotNull(currencyType, "currencyType")
                    builder.addIfNotNull(giftName, "GiftName")
                    builder.addIfNotNull(giftEmail, "GiftEmail")
                    builder.addIfNotNull(giftPhone, "GiftPhn")
                    builder.addIfNotNull(bundleId, "bundleid")
                    val params = builder.build(paymentOption, "PaymentThrough")
                    params.map.toString()
                    payUtilUseCases!!.updatePayuBizDetail(params.map)
                }

                override fun onFailure() {}
            }
        )
    }

    /**
     * Reads the dialog arguments at attach time, before onCreateView needs them; without
     * arguments, paymentOption and isIndianIp keep "" and false.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            paymentOption = requireArguments().getString("paymentOptionInString", "")
            requireArguments().getBoolean("isFromPaypal", false)
            isIndianIp = requireArguments().getBoolean("isIndianIP", false)
            requireArguments().getInt("phonePeUp", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the root gets no layout params from the container.
        binding = PaymentFailureDialogBinding.inflate(LayoutInflater.from(requireContext()))

        // These lateinit fields are assigned here, so the pay methods work only after onCreateView
        // has run.
        userCacheManager = UserCacheManager(requireContext())
        sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(requireContext())
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        try {
            com.facebook.appevents.AppEventsLogger.newLogger(requireActivity())
        } catch (e: java.lang.Exception) {
        }

        sharedPreferences.getBoolean("failed_payment_ip", true)
        firebaseAnalytics.logEvent("Learn_FailPop_View", null)
        // Every value is read with a default, so missing keys give "", 0 or -1 rather than null;
        // bundleId falls back to 0.
        bundleId = sharedPreferences.getInt("failed_bundle_id", 0)
        prefCatId = sharedPreferences.getString("catId", "0")
        prefCatName = sharedPreferences.getString("catName", "0")
        bundleTitle = sharedPreferences.getString("failed_bundle_title", "").orEmpty()
        bundleImage = sharedPreferences.getString("failed_bundle_image", "").orEmpty()
        phonePeDefaultGateway = sharedPreferences.getInt("failed_default_payment_gateway_phonepe", -1)
        gpayDefaultGateway = sharedPreferences.getInt("failed_default_payment_gateway_gpay", -1)
        courseId = sharedPreferences.getString("failed_courseid", "").orEmpty()
        catId = sharedPreferences.getString("failed_catid", "").orEmpty()
        catName = sharedPreferences.getString("failed_cat_name", "").orEmpty()
        purchasedType = sharedPreferences.getInt("failed_purchased_type", -1)
        currencyType = sharedPreferences.getString("failed_currency_type", "").orEmpty()
        bundleEndDate = sharedPreferences.getString("failed_bundle_end_date", "").orEmpty()

        actualAmountText = sharedPreferences.getString("failed_actual_amount", "").orEmpty()
        // Parsed only when non-empty; this parse has no catch, so a non-empty stored value must be
        // numeric.
        if (!TextUtils.isEmpty(actualAmountText)) {
            actualAmount = actualAmountText.toDouble()
        }
        inviteToken = sharedPreferences.getString("failed_invite_token", "").orEmpty()
        finalAmount = sharedPreferences.getString("failed_final_amount", "").orEmpty()
        try {
            finalAmount = finalAmount.toDouble().toInt().toString()
        } catch (e: java.lang.Exception) {
        }
        giftName = sharedPreferences.getString("failed_gift_name", "").orEmpty()
        giftEmail = sharedPreferences.getString("failed_gift_email", "").orEmpty()
        giftPhone = sharedPreferences.getString("failed_gift_phone", "").orEmpty()

        currencySymbol = sharedPreferences.getString("failed_currency_symbol", "").orEmpty()
        sharedPreferences.getString("support_contact_number", "")

        // Gson returns null for an empty string, so with no stored gateway JSON this field stays
        // null.
        defaultPaymentGateway =
            Gson().fromJson(
                sharedPreferences.getString("failed_sahred_pref_gateway", ""),
                SubscriptionPaymentData.DefaultPaymentGateway::class.java
            )

        // Indian IP shows the Indian panel and, when the currency is INR (in any case), also hides
        // the cvPayPal card; otherwise only the international panel shows.
        if (isIndianIp) {
            binding.llInternational.visibility = View.GONE
            binding.llIndian.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(currencyType) && currencyType.equals("inr", ignoreCase = true)) {
                binding.cvPayPal.visibility = View.GONE
            }
        } else {
            binding.llInternational.visibility = View.VISIBLE
            binding.llIndian.visibility = View.GONE
        }
        when (layoutMode) {
            0 -> {
                binding.llHeaderSubscription.visibility = View.VISIBLE
            }

            1 -> {
                // Loaded only when an image URL is stored; http: is rewritten to https:, and the
                // placeholder shows until the image arrives.
                if(!TextUtils.isEmpty(bundleImage)){
                    val imageRequest = com.squareup.picasso.Picasso.get().load(
                        bundleImage.replace(
                            "http:",
                            "https:"
                        )
                    )
                    imageRequest.fit()
                    imageRequest.centerCrop()
                    imageRequest.placeholder(DrawableResources.ic_valmerix_infinity_gold)
                    imageRequest.into(binding.ivPaymentBundleImage, null)
                }
                binding.tvPaymentBundleTitle.setText(bundleTitle)
                // Shows currencySymbol followed by the formatted amount, e.g. symbol "$" with
                // finalAmount "499" gives "$499".
                if (!TextUtils.isEmpty(finalAmount)) {
                    binding.tvPaymentPrice.setText(
                        CommonUtil.toDisplayText(
                            String.format(
                                "%s%s",
                                currencySymbol,
                                amountFormat.format(finalAmount.toDouble())
                            )
                        )
                    )
                }
                binding.lrOtherHeading2.visibility = View.VISIBLE
                binding.tvHomeHeader.visibility = View.VISIBLE
            }

            2 -> {
                binding.lrOtherHeading2.visibility = View.VISIBLE
                binding.lrHeaderOther.visibility = View.VISIBLE
            }
        }
        // Each option card gets its own listener class constructed with this fragment.
        binding.cvPhonePeFailure.setOnClickListener(PhonePeFailureClickListener(this))
        binding.cvGpayFailure.setOnClickListener(GooglePayFailureClickListener(this))
        binding.cvOtherOptionFailure.setOnClickListener(OtherOptionsFailureClickListener(this))
        binding.cvPayPal.setOnClickListener(PaymentFailureRetryClickListener(this))
        binding.cvPayViaCard.setOnClickListener(CardFailureClickListener(this))
        return binding.root
    }


    /**
     * Clears any loading dialog left by startRazorpayPayment; a failure while dismissing it is
     * printed, not rethrown.
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        try {
            ProgressDialogHelper.dismissProgressDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
