/*
 * Shows a payment-options dialog for locked content and starts a payment through one of three
 * server-backed flows. onCreateView reads the pending purchase (bundle, category, amounts, gift
 * details, currency) from default shared preferences into public fields. It also picks the Indian
 * or international layout and attaches listener objects, each given this fragment, to the option
 * cards. startPhonePePayment, startRazorpayPayment and startNonRazorpayPayment each build a
 * request map from those fields, hand it to PayUtilUseCases, and pass its callbacks on to the
 * PaymentEventListener given at construction. onCreateView must run before any payment method,
 * because it sets the lateinit userCacheManager and firebaseAnalytics and fills the fields those
 * methods send.
 */
package com.valmerix.commondialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.activity.i0
import androidx.preference.PreferenceManager

import com.valmerix.callback.PaymentCallback
import com.valmerix.callback.PaymentEventListener
import com.valmerix.callback.PhonePeCallback
import com.valmerix.callback.RazorPayCallback
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.PaymentFailureDialogBinding
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.datamodels.UserProfile2
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.CommonUtil
import com.valmerix.util.PayUtilUseCases
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.razorpay.Razorpay

import java.text.DecimalFormat

/**
 * Purchase state lives in public mutable fields that onCreateView fills and the payment methods
 * read, so callers can also set them directly before a payment starts.
 */
class PaymentOptionsDialogFragment : PaymentOptionsSheetBase {
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var userCacheManager: UserCacheManager
    /**
     * Holds the id from the most recent server callback that set it, whichever flow that was; it
     * is null until one does.
     */
    var transactionId: String? = null
    @JvmField
    var bundleTitle: String? = null
    @JvmField
    var bundleTitleMain: String? = null
    @JvmField
    var bundleImage: String? = null
    @JvmField
    var phonePeGatewayId = 0
    @JvmField
    var gpayGatewayId = 0
    @JvmField
    var courseId: String? = null
    @JvmField
    var catId: String? = null
    @JvmField
    var catName: String? = null
    @JvmField
    var purchasedType = 0
    @JvmField
    var currencyType: String? = null
    @JvmField
    var bundleEndDate: String? = null
    @JvmField
    var actualAmount = 0.0
    var actualAmountText: String? = null
    @JvmField
    var referralCode: String? = null
    @JvmField
    var finalAmount: String? = null
    @JvmField
    var giftName: String? = null
    @JvmField
    var giftEmail: String? = null
    @JvmField
    var giftPhone: String? = null
    @JvmField
    var currencySymbol: String? = null
    @JvmField
    var bundleId = 0
    /**
     * Read from the "catId" and "catName" keys with default "0"; only the PhonePe follow-up
     * request uses these instead of catId and catName.
     */
    @JvmField
    var prefCatId: String? = null
    @JvmField
    var prefCatName: String? = null
    /**
     * Counts dialog views across launches, capped at 4 in onCreateView.
     */
    var failedPopupShownCount = 0
    lateinit var prefs: SharedPreferences
    @JvmField
    var defaultPaymentGateway: SubscriptionPaymentData.DefaultPaymentGateway ?= null
    var userData: UserProfile2 ?= null
    lateinit var binding: PaymentFailureDialogBinding
    var isIndianIp = false
    @JvmField
    var paymentOptionName = ""
    @JvmField
    var paymentGatewayType = 0

    init {
        Bundle()
        Bundle()
    }

    /**
     * "#.#" keeps at most one fractional digit and drops a zero fraction, e.g. 499.0 prints "499"
     * and 12.34 prints "12.3".
     */
    val amountFormat: DecimalFormat = DecimalFormat("#.#")
    lateinit var resultListener: PaymentEventListener
    var webView: WebView?= null
    lateinit var payUtilUseCases: PayUtilUseCases
    var lifecycleOwner: androidx.lifecycle.LifecycleOwner ?= null

    /**
     * Selects the dialog title in onCreateView together with contentTypeCode.
     */
    var lockedContentType = 0
    var contentTypeCode: String? = null

    constructor() : super()

    /**
     * The listener, web view, payment use cases and content type are only set by this constructor;
     * the no-argument one, or a null use-case argument, leaves lateinit fields unset, so payment
     * methods would throw.
     */
    constructor(
        lockedContentType: Int,
        contentTypeCode: String?,
        payUtilUseCases: PayUtilUseCases?,
        lifecycleOwner: androidx.lifecycle.LifecycleOwner,
        webView: WebView?,
        resultListener: PaymentEventListener
    ) : super() {
        this.resultListener = resultListener
        this.webView = webView
        payUtilUseCases?.let { this.payUtilUseCases = it }
        this.lifecycleOwner = lifecycleOwner
        this.lockedContentType = lockedContentType
        this.contentTypeCode = contentTypeCode
    }

    /**
     * Asks the server for a PhonePe transaction for finalAmount and the cached user's phone
     * number. The callback can deliver a UPI deep link or a new transaction id. Once the id
     * arrives, it is stored and reported, and a second request carrying the id and the purchase
     * details goes to fetchPaymentDetails.
     */
    fun startPhonePePayment() {
        val params = CommonParams.Builder()
        i0.addTokenAndParam(userCacheManager, params, "token", "YOUR_API_KEY", "apiKey")
        params.addIfNotNull(userCacheManager.getUserData().getPhoneNumber(), "phonenumber")
        params.addIfNotNull(finalAmount, "amount")
        val commonParams = CommonParams(params)
        commonParams.getMap().toString()
        payUtilUseCases.fetchPhonePeTransactionDetail(commonParams.getMap(), object : PhonePeCallback {
            override fun onIntentUrl(upiDeepLink: String) {
                val upiIntent = Intent(Intent.ACTION_VIEW).setData(
                    Uri.parse(upiDeepLink)
                )
                // Restricting the package limits the intent to the PhonePe app rather than any app
                // that handles the link.
                upiIntent.setPackage("com.phonepe.app")
                // Passes the fragment's current transactionId, which is whatever was last stored,
                // not a value from this deep-link response.
                resultListener.onUpiIntent(upiIntent, transactionId)
            }

            override fun onFailure() {

            }

            override fun onTransactionCreated(transactionId: String) {
                // Stored before notifying the listener, so a listener reading this fragment sees
                // the new id.
                this@PaymentOptionsDialogFragment.transactionId = transactionId

                resultListener.onTransactionCreated(transactionId)

                val paymentThrough: String = CommonUtil.getPaymentThroughName(paymentGatewayType)
                val params = CommonParams.Builder()
                i0.addTokenAndParam(userCacheManager, params, "token", "YOUR_API_KEY", "apiKey")
                params.addIfNotNull(transactionId, "txnid")
                params.addIfNotNull(courseId, "CourseId")
                params.addIfNotNull("", "contentType")
                params.addIfNotNull("", "ContentId")
                // The category here comes from prefCatId and prefCatName, unlike the other two
                // flows, which send catId and catName.
                params.addIfNotNull(prefCatId, "CatId")
                params.addIfNotNull(prefCatName, "CatName")
                params.addIfNotNull(purchasedType, "PurchasedType")
                params.addIfNotNull(referralCode, "ReferralCode")
                params.addIfNotNull(paymentThrough, "PaymentThrough")
                params.addIfNotNull(giftName, "GiftName")
                params.addIfNotNull(giftEmail, "GiftEmail")
                params.addIfNotNull(giftPhone, "GiftPhn")
                params.addIfNotNull(bundleId, "bundleid")
                val commonParams = CommonParams(params)
                commonParams.getMap().toString()
                payUtilUseCases.fetchPaymentDetails(commonParams.getMap())
            }
        })
    }

    fun dismissIfActive() {
        // Dismissing while detached, or while the activity is finishing or destroyed, is skipped,
        // so this is safe to call from late callbacks.
        val activity = activity ?: return
        if (!activity.isFinishing && !activity.isDestroyed) {
            dismiss()
        }
    }

    // Any error while reading the cached user counts as an incomplete profile
    val isProfileIncomplete: Boolean
        get() =
            try {
                // The user is loaded once and cached in userData; later reads reuse it even if the
                // cache changes.
                if (userData == null) userData = userCacheManager.getUserData()
                // Incomplete only when the user is both unverified and has no phone number. For
                // example, a verified user with an empty phone gives false, and an unverified user
                // with a phone also gives false.
                !userData!!.isVerified() && TextUtils.isEmpty(userData!!.getPhoneNumber())
            } catch (e: Exception) {
                e.printStackTrace()
                true
            }

    /**
     * Shows a loading dialog, then starts a Razorpay subscription payment through PayUtilUseCases
     * with the full purchase details.
     */
    fun startRazorpayPayment(paymentType: Int) {
        ProgressDialogHelper.showLoadingDialog(requireActivity())
        // Maps the type to the label sent as PaymentThrough, e.g. 2 sends "UPI"; any value outside
        // 0 to 6 sends an empty string.
        val paymentThrough: String = when (paymentType) {
            0 -> "Credit/Debit card"
            1 -> "Netbanking"
            2 -> "UPI"
            3 -> "Google Pay"
            4 -> "PhonePe"
            5 -> "Wallets"
            6 -> "Paytm"
            else -> ""
        }
        val params = CommonParams.Builder()
        i0.addTokenAndParam(userCacheManager, params, "token", "YOUR_API_KEY", "apiKey")
        params.addIfNotNull(courseId, "CourseId")
        params.addIfNotNull("", "contentType")
        params.addIfNotNull("", "ContentId")
        params.addIfNotNull(catId, "CatId")
        params.addIfNotNull(catName, "CatName")
        params.addIfNotNull(purchasedType, "PurchasedType")
        params.addIfNotNull(referralCode, "ReferralCode")
        params.addIfNotNull(currencyType, "currencyType")
        // The country code is fixed at "IN" whatever isIndianIp says.
        params.addIfNotNull("IN", "counteryCode")
        params.addIfNotNull(giftName, "GiftName")
        params.addIfNotNull(giftEmail, "GiftEmail")
        params.addIfNotNull(giftPhone, "GiftPhn")
        params.addIfNotNull(bundleId, "bundleid")
        params.addIfNotNull(paymentThrough, "PaymentThrough")
        val commonParams = CommonParams(params)

        // webView!! throws when no web view was given to the constructor. currencyType!! throws if
        // onCreateView has not yet read the currency; after that read it is at least "".
        payUtilUseCases.startSubscriptionPayment(
            commonParams.getMap(),
            paymentType,
            webView!!,
            currencyType!!,
            object : RazorPayCallback {
                // Each callback is passed to the listener unchanged; only onPaymentSubmit also
                // records the transaction id on this fragment.
                override fun onPaymentSubmit(
                    transactionId: String?,
                    paymentData: String?,
                    flag: Boolean
                ) {
                    this@PaymentOptionsDialogFragment.transactionId = transactionId

                    resultListener.onPaymentSubmit(transactionId, paymentData, flag)
                }

                override fun startRazorpayPayment(
                    razorpay: Razorpay?,
                    razorpayPaymentId: String?,
                    paymentData: String?,
                    orderId: String?,
                    orderToken: String?,
                    currencyType: String?,
                    status: String?
                ) {
                    resultListener.startRazorpayPayment(
                        razorpay,
                        razorpayPaymentId,
                        paymentData,
                        orderId,
                        orderToken,
                        currencyType,
                        status
                    )
                }

                override fun startUpiPayment(
                    razorpay: Razorpay?,
                    orderId: String?,
                    paymentData: String?,
                    email: String?,
                    method: String?
                ) {
                    resultListener.startUpiPayment(razorpay, orderId, paymentData, email, method)
                }

                override fun onPaymentError(code: Int, description: String?) {
                    resultListener.onPaymentError(code, description)
                }

                override fun onPaymentSuccess(transactionId: String?) {
                    resultListener.onPaymentSuccess(transactionId)
                }
            })
    }

    /**
     * Logs the failure-popup analytics events, marks UPI as the chosen option, and retries the
     * payment with UPI as the type.
     */
    fun handleUpiFailure(gatewayId: Int) {
        val params = Bundle()
        firebaseAnalytics.logEvent("Learn_FailPop_UPI", null)
        paymentOptionName = "UPI"
        params.putString("OptionName", "UPI")
        firebaseAnalytics.logEvent("Sub_FailPop_Option1", params)
        // The activity's fragment manager is given to PayUtilUseCases before either retry flow
        // starts.
        payUtilUseCases.fragmentManager = requireActivity().supportFragmentManager
        firebaseAnalytics.logEvent("Sub_FailPop_UPI", null)

        // Gateway 8 routes the retry through Razorpay; every other gateway uses the
        // non-Razorpay flow, both with UPI as the payment type.
        if (gatewayId == 8) startRazorpayPayment(AppConstants.PAYMENT_TYPE_UPI)
        else startNonRazorpayPayment(AppConstants.PAYMENT_TYPE_UPI)
    }

    /**
     * Sends a short request (amount, bundle, type, category, referral) to fetchSubscription,
     * passing actualAmount in both amount positions. When the server returns a transaction id, the
     * id is stored and reported to the listener, and the full purchase details are posted to
     * updatePayuBizDetail.
     */
    fun startNonRazorpayPayment(paymentType: Int) {
        val params = CommonParams.Builder()
        i0.addTokenAndParam(userCacheManager, params, "token", "YOUR_API_KEY", "apiKey")
        params.addIfNotNull(finalAmount, "amount")
        params.addIfNotNull(bundleId, "bundleid")
        params.addIfNotNull(purchasedType, "PurchasedType")
        params.addIfNotNull(catId, "CatId")
        params.addIfNotNull(referralCode, "ReferralCode")
        val commonParams = CommonParams(params)

        payUtilUseCases.fetchSubscription(
            commonParams.getMap(),
            paymentType,
            purchasedType,
            actualAmount,
            actualAmount,
            bundleEndDate,
            object : PaymentCallback {
                override fun onSuccess(transactionId: String) {
                    this@PaymentOptionsDialogFragment.transactionId = transactionId

                    resultListener.onTransactionCreated(transactionId)

                    val params = CommonParams.Builder()
                    i0.addTokenAndParam(userCacheManager, params, "token", "YOUR_API_KEY", "apiKey")
                    params.addIfNotNull(transactionId, "txnid")
                    params.addIfNotNull(courseId, "CourseId")
                    params.addIfNotNull("", "contentType")
                    params.addIfNotNull("", "ContentId")
                    params.addIfNotNull(catId, "CatId")
                    params.addIfNotNull(catName, "CatName")
                    params.addIfNotNull(purchasedType, "PurchasedType")
                    params.addIfNotNull(referralCode, "ReferralCode")
                    params.addIfNotNull(currencyType, "currencyType")
                    params.addIfNotNull(giftName, "GiftName")
                    params.addIfNotNull(giftEmail, "GiftEmail")
                    params.addIfNotNull(giftPhone, "GiftPhn")
                    params.addIfNotNull(bundleId, "bundleid")
                    // PaymentThrough is the raw paymentGatewayType number in this flow.
                    params.addIfNotNull(paymentGatewayType, "PaymentThrough")
                    val commonParams = CommonParams(params)
                    payUtilUseCases.updatePayuBizDetail(commonParams.getMap())
                }

                override fun onFailure() {

                }
            })
    }

    /**
     * Only paymentOptionName and isIndianIp are kept from the arguments; missing keys give "" and
     * false. Without arguments the fields keep their defaults, so the international layout shows.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            paymentOptionName =
                requireArguments().getString("paymentOptionInString", "").orEmpty()
            requireArguments().getBoolean("isFromPaypal", false)
            isIndianIp = requireArguments().getBoolean("isIndianIP", false)
            requireArguments().getInt("phonePeUp")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container; the binding root is returned as the dialog's view.
        binding = PaymentFailureDialogBinding.inflate(LayoutInflater.from(requireContext()))
        // These lateinit fields are first set here, which is why the payment methods need the view
        // to have been created.
        userCacheManager = UserCacheManager(requireContext())
        prefs = PreferenceManager.getDefaultSharedPreferences(
            requireContext()
        )
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // Any exception while creating the app-events logger is ignored so view setup continues.
        try {
            val activity = requireActivity()
            com.facebook.appevents.AppEventsLogger.newLogger(activity)
        } catch (ignored: Exception) {
        }
        prefs.getBoolean("failed_payment_ip", true)
        failedPopupShownCount = prefs.getInt("failed_popup_shown_count", 0)
        // Incremented on each view creation and capped: a stored 2 becomes 3, while a stored 3 or
        // 4 becomes 4.
        if (++failedPopupShownCount > 3) {
            failedPopupShownCount = 4
        }
        prefs.edit().putInt("failed_popup_shown_count", failedPopupShownCount).apply()
        firebaseAnalytics.logEvent("Learn_FailPop_View", null)

        bundleId = prefs.getInt("payment_bundle_id", 0)
        prefCatId = prefs.getString("catId", "0")
        prefCatName = prefs.getString("catName", "0")
        bundleTitleMain = prefs.getString("payment_bundle_title_main", "")

        firebaseAnalytics.logEvent("App_unlock_SubPop_View", null)

        bundleTitle = prefs.getString("payment_bundle_title", "")
        bundleImage = prefs.getString("payment_bundle_image", "")
        phonePeGatewayId = prefs.getInt("payment_default_payment_gateway_phonepe", -1)
        gpayGatewayId = prefs.getInt("payment_default_payment_gateway_gpay", -1)
        courseId = prefs.getString("payment_courseid", "")
        catId = prefs.getString("payment_catid", "")
        catName = prefs.getString("payment_cat_name", "")
        purchasedType = prefs.getInt("payment_purchased_type", -1)
        currencyType = prefs.getString("payment_currency_type", "")
        bundleEndDate = prefs.getString("payment_bundle_end_date", "")
        actualAmountText = prefs.getString("payment_actual_amount", "")
        // This parse is outside any try, so a non-numeric stored amount throws out of
        // onCreateView.
        if (!TextUtils.isEmpty(actualAmountText)) actualAmount = actualAmountText!!.toDouble()
        referralCode = prefs.getString("payment_invite_token", "")
        finalAmount = prefs.getString("payment_final_amount", "")
        try {
            // Truncates rather than rounds, e.g. "499.99" gives "499". An empty or non-numeric
            // value throws, which is caught here, so the stored text is kept.
            finalAmount = finalAmount!!.toDouble().toInt().toString()
        } catch (ignored: Exception) {
        }
        giftName = prefs.getString("payment_gift_name", "")
        giftEmail = prefs.getString("payment_gift_email", "")
        giftPhone = prefs.getString("payment_gift_phone", "")
        currencySymbol = prefs.getString("payment_currency_symbol", "")
        prefs.getString("support_contact_number", "")
        val defaultGatewayString: String? = prefs.getString("failed_sahred_pref_gateway", "")
        // Gson returns null for the empty default, leaving defaultPaymentGateway null.
        defaultPaymentGateway = Gson().fromJson(
            defaultGatewayString,
            SubscriptionPaymentData.DefaultPaymentGateway::class.java
        )

        // Indian users get the Indian layout, with the PayPal card hidden when the currency is INR
        // in any letter case. Everyone else gets the international layout, with cvPayPal left as
        // inflated.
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


        binding.tvViewMorePlans.visibility = View.VISIBLE

        binding.tvPaymentBundleTitle.text = bundleTitle
        binding.tvPaymentPrice.text = finalAmount
        binding.tvPaymentBundleTitle.text = bundleTitle
        try {
            // Replaces the plain price set above, e.g. symbol "₹" and finalAmount "499" show
            // "₹499". If finalAmount does not parse, the exception is caught: the raw text stays
            // and the subtitle is not set.
            binding.tvPaymentPrice.text = CommonUtil.toDisplayText(
                String.format(
                    "%s%s",
                    currencySymbol,
                    amountFormat.format(finalAmount!!.toDouble())
                )
            )
            binding.tvSubTitlePayment.text =
                String.format("Unlock this and all other content for %s", bundleTitleMain)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Type 1 shows "Locked Document" when the code is "p" or "t" in any case and "Locked
        // Video" otherwise, including a null code. Types 2 and 3 show "Locked Test" and 4 shows
        // "Locked Live Class". Any other type shows "Locked Document".
        when (lockedContentType) {
            1 -> {
                if (contentTypeCode.equals("p", ignoreCase = true) || contentTypeCode.equals(
                        "t",
                        ignoreCase = true
                    )
                ) {
                    binding.tvTitle.text = "Locked Document"
                } else {
                    binding.tvTitle.text = "Locked Video"
                }
            }

            2, 3 -> {
                binding.tvTitle.text = "Locked Test"
            }

            4 -> {
                binding.tvTitle.text = "Locked Live Class"
            }

            else -> {
                binding.tvTitle.text = "Locked Document"
            }
        }

        binding.lrOtherHeading2.visibility = View.VISIBLE
        binding.lrHeaderOther.visibility = View.VISIBLE

        // Each click listener receives this fragment, giving it access to the public fields and
        // payment methods.
        binding.tvViewMorePlans.setOnClickListener(MorePlansClickListener(this))
        binding.cvPhonePeFailure.setOnClickListener(
            PaymentOptionsPhonePeClickListener(
                this
            )
        )
        binding.cvGpayFailure.setOnClickListener(
            PaymentOptionsGooglePayClickListener(
                this
            )
        )
        binding.cvOtherOptionFailure.setOnClickListener(PaymentOptionClickListener(this))
        binding.cvPayPal.setOnClickListener(PaymentProceedListener(this))
        binding.cvPayViaCard.setOnClickListener(PhoneRequiredListener(this))

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
         return super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Only delegates; all view setup happens in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
