package com.valmerix.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.StringResources
import com.valmerix.adapter.BuyTogetherAdapter
import com.valmerix.adapter.CourseCategoryAdapter
import com.valmerix.adapter.CourseListAdapter
import com.valmerix.adapter.CurrencyAdapter
import com.valmerix.adapter.FaqExpandableAdapter
import com.valmerix.adapter.PracticeChapterAdapter
import com.valmerix.adapter.RecommendedCourseAdapter
import com.valmerix.adapter.ViewMorePlansAdapter
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.LoadingDialog
import com.valmerix.databinding.ScreenLayoutBinding
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.PackageDetails
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.PayUtilUseCases
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.SubscriptionViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.payu.india.Model.PayuResponse
import com.razorpay.PaymentResultListener
import com.razorpay.Razorpay
import com.truecaller.android.sdk.TruecallerSDK
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.text.DecimalFormat

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : BaseFragment(), View.OnClickListener,
    com.payu.india.Interfaces.c,
    PaymentRelatedDetailsListener, PaymentResultListener {

    private lateinit var mainRepository: MainRepository
    lateinit var subscriptionViewModel: SubscriptionViewModel
    var currencyAdapter: CurrencyAdapter? = null
    /**
     * Formats to at most two decimals and drops trailing zeros, so 12.50 prints as "12.5" and 12.0
     * as "12".
     */
    private val priceFormat = DecimalFormat("#.##")
    private var userCacheManager: UserCacheManager? = null
    private var amount = 0.0
    private var actualAmount = 0.0
    private var bundleDisplayTitle: String = ""
    private var isInfinity = false
    var purchaseDialog: androidx.appcompat.app.g? = null
    var couponDialog: androidx.appcompat.app.g? = null
    private var apiUrl: String? = null
    private var inviteCode: String? = null
    private var imageUrl: String? = null
    private var contentType: String? = null
    var bundleId = ""
    private var currencySymbol: String? = null
    private var amountText: String? = null
    private var source = ""
    private var orderId: String = ""
    private var uiMode: Int = -1
    private var retryCount = 0
    private var planExpiryTimer2: PlanExpiryTimer? = null
    private var expiryTimer: CountDownTimer? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var isFetched: Boolean = false
    private var isUpiEnabled: Boolean = false
    private var isPaypalEnabled: Boolean = false
    private var isCardEnabled: Boolean = false
    private var isPending = false
    private var isRenewal = false
    private var hasEmoney = false
    private var autoPayEnabled = false
    private var openApplyCouponDialog = false
    private var scrollToPlans = false
    private var applyEmoney: Boolean = false
    private lateinit var facebookLogger: com.facebook.appevents.k
    private var planListFlag: Boolean = false
    private var bundleEndDate: String? = null
    var couponCode = ""
    private var currencyType: String? = ""
    private var paymentMethod: String? = null
    var appliedCouponCode = ""
    var faqAdapter: FaqExpandableAdapter? = null
    var courseCategoryAdapter: CourseCategoryAdapter? = null
    lateinit var binding: ScreenLayoutBinding
    private var cachedVisible = false
    private val bundleItems = ArrayList<PackageDetails.CourseItem>()
    var buyTogetherAdapter: BuyTogetherAdapter? = null
    var youTubePlayer: com.google.android.youtube.player.c? = null
    private var payNowText: String? = null
    private var isPaymentPending = false
    private lateinit var inviteLogger: com.facebook.appevents.k
    var courseListAdapter: CourseListAdapter? = null
    private var planItems: ArrayList<ViewMorePlansModel.PlanItem>? = null
    var viewMorePlansAdapter: ViewMorePlansAdapter? = null
    /**
     * Starts at -1, which is outside any list index, so no plan counts as selected until one is
     * chosen.
     */
    private var selectedPlanIndex: Int = -1
    var selectedPlanId = ""
    private val showPayOptions = true
    private var isPlanAvailable = false
    private var payuResponse: PayuResponse? = null
    /**
     * Starts at -1 and only becomes the PhonePe option once payWithPhonePe runs.
     */
    private var gpayOption = -1
    var paymentOptionName = ""
    private var darkModeDialog: com.google.android.material.bottomsheet.h? = null
    private val analyticsParams = Bundle()
    private val failureBundle = Bundle()
    private var buyAloneText: String? = null
    private var giftName = ""
    private var giftPhone = ""
    private var giftEmail = ""
    private var purchaseType: Int = -1
    val paymentOptions = ArrayList<Any?>()
    var recommendedCourseAdapter: RecommendedCourseAdapter? = null
    var planTitle = ""
    var planPrice = ""
    var planDuration = ""
    private var bannerShown = false
    private var isPreviewShown = false
    var couponDiscount: Boolean = false
    private var extraCharge = 0.0
    private var buyAlone = false
    private var isCoursesExpanded = false
    var isCouponApplied = false
    private var bottomSheetDialog2: com.google.android.material.bottomsheet.h? = null
    private var razorpay: Razorpay? = null
    var referralCode = ""
    var isPaymentStarted = false
    var isPaymentSuccessful = false
    var isRazorpayOpened = false
    var isPayuOpened = false
    private var askToPayDialog: com.google.android.material.bottomsheet.h? = null
    private var payUtilUseCases: PayUtilUseCases? = null
    var isCoursesLoaded = false
    var courses: ArrayList<Course>? = null
    var coursesRecycler: RecyclerView? = null
    var testsRecycler: RecyclerView? = null
    var coursesTitle: TextView? = null
    var practiceChapterAdapter: PracticeChapterAdapter? = null
    var testsByCourse: HashMap<String, ArrayList<Test>>? = null
    var courseIds = ArrayList<String>()
    var openTime = 0L

    private val connectivityChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only intents that carry the "noConnectivity" extra are handled. Any other broadcast
            // is ignored.
            if (intent.hasExtra("noConnectivity")) {
                if (intent.getBooleanExtra("noConnectivity", true)) {
                    checkPaymentReturn()
                    Snackbar.make(
                        binding.topContainer, getString(StringResources.back_online),
                        Snackbar.LENGTH_SHORT
                    ).j()
                } else {
                    Snackbar.make(
                        binding.topContainer,
                        getString(StringResources.error_internet_connection),
                        Snackbar.LENGTH_INDEFINITE
                    )
                        .j()
                }
            }
        }
    }

    private val logTag = "PlansPurch##"
    var scrollOffset = 0
    var isTimerRunning = false
    private var isPhonePeFlow: Boolean = false
    var pendingPaymentMode = ""

    // closes the screen once the launched activity returns
    private val activityLauncher =
        registerForActivityResult(
            androidx.activity.result.contract.d()
        ) { _ ->
            requireActivity().finish()
        }

    var selectedCoursePosition = 0
    var isGiftPurchase = false
    var isBundlePurchase = false
    var isTrialPlan = false
    private var payTogetherText: String? = null
    var isReferralApplied = false
    var discountAmount = 0.0
    var payableAmount = 0.0
    var handler: Handler? = null
    private var runnable: PlansRunnable? = null
    var timerCount = 0
    var currentStep = 1
    var alertDialog: AlertDialog? = null
    var isDialogShown = false
    var isBackPressed = false
    private var datePicker: com.payu.payuui.Widget.a? = null
    val purchaseListener = PlansPurchaseListener(this)
    var progressDialog: Dialog? = null
    private var truecallerSdk: TruecallerSDK? = null

    /**
     * Sets gpayOption before the start-payment check, so the PhonePe option is recorded even when
     * that check stops the flow.
     */
    fun payWithPhonePe() {
        firebaseAnalytics!!.logEvent("PayScr_PhonePe", null)

        gpayOption = AppConstants.PHONEPE_OPTION.toInt()

        if (CommonUtil.canStartPayment(subscriptionViewModel.defaultPreferences, userCacheManager, requireActivity())) {
            // isPhonePeFlow stores whether the PhonePe package is installed. When it is missing,
            // the click on the top container is used instead of a PhonePe payment.
            isPhonePeFlow = CommonUtil.isAppInstalled(requireActivity(), "com.phonepe.app")

            if (!isPhonePeFlow) {
                // PhonePe is not installed
                binding.itemTitle.topContainer.callOnClick()
            } else {
                try {
                    // The loading dialog is shown before the gateway choice, so both branches and
                    // the catch path start with it on screen.
                    LoadingDialog.show(requireActivity())
                    val paymentData = subscriptionViewModel.subscriptionPaymentData
                    // a default gateway with id 8 is opened directly
                    if (paymentData?.defaultPaymentGateway != null &&
                        paymentData.defaultPaymentGateway!!.gatewayId == 8) {
                        openPaymentGateway(AppConstants.PHONEPE_OPTION.toInt())
                    } else {
                        startPhonePePayment()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If this fallback fails, it reopens the gateway with the PhonePe option only
                    // when payment data exists. When that data is null, nothing else happens here.
                    if (subscriptionViewModel.subscriptionPaymentData != null) {
                        openPaymentGateway(AppConstants.PHONEPE_OPTION.toInt())
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every instance of this fragment through the companion object, so a new screen
         * overwrites it.
         */
        @JvmField
        var pageOpenTime = 0L

        @JvmField
        val DEFAULT_VALUE = 0

        /**
         * Does nothing without a network, so offline callers get no result and no error.
         */
        @JvmStatic
        fun fetchViewMorePlans(fragment: PlansPurchaseFragment) {
            if (CommonUtil.isNetworkAvailable(fragment.requireContext())) {
                // Falls back to "INR" only when currencyType is null. The initial empty string is
                // sent unchanged.
                if (fragment.currencyType == null) {
                    fragment.currencyType = "INR"
                }

                Log.e("llll", "__apiCallToGetViewMorePlans _apicalled")

                val builder = CommonParams.Builder()
                builder.add(fragment.userCacheManager!!.getToken(), "token")
                builder.add("YOUR_API_KEY", "apiKey")
                // The view model's position is sent as the bundleId field and its planId as the
                // catId field.
                builder.add(fragment.subscriptionViewModel.position, "bundleId")
                builder.add(fragment.subscriptionViewModel.planId, "catId")
                // The coupon field is always sent empty, so these plans are requested without any
                // coupon.
                builder.add("", "couponCode")
                builder.add(fragment.currencyType, "currencyType")
                val params = CommonParams(builder)

                Log.e("eee apicalled getvmore", "-1__")

                // The request runs on an RxJava background scheduler and is observed on the main
                // thread, so ViewMorePlansObserver can touch views.
                RestClient.getRxService().getViewMorePurchasePlans(params.toMap())
                    .subscribeOn(io.reactivex.rxjava3.schedulers.a.e)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ViewMorePlansObserver(fragment))
            }
        }

        @JvmStatic
        fun sendPartnerCoursePurchased(fragment: PlansPurchaseFragment) {
            // The isAdded guard stops requireActivity from throwing once the fragment is detached.
            // While detached, no broadcast is sent.
            if (fragment.isAdded) {
                // Local broadcast, so only receivers inside this app that are registered for
                // "partner_course_purchased" get the bundleId.
                val intent = Intent("partner_course_purchased")
                intent.putExtra("bundleId", fragment.subscriptionViewModel.position)
                LocalBroadcastManager.getInstance(fragment.requireActivity())
                    .c(intent)
            }
        }

        @JvmStatic
        fun submitPaytmResponse(fragment: PlansPurchaseFragment, bundle: Bundle) {
            // Forwards the Paytm SDK result bundle to the server field by field, using the same
            // key names as the bundle.
            val builder = CommonParams.Builder()
            builder.add(fragment.userCacheManager!!.getToken(), "token")
            builder.add("YOUR_API_KEY", "apiKey")
            // A missing key is sent as an empty string rather than left out, so the request always
            // has the same set of fields.
            builder.add(if (bundle.get("BANKNAME") == null) "" else bundle.get("BANKNAME"), "BANKNAME")
            builder.add(if (bundle.get("BANKTXNID") == null) "" else bundle.get("BANKTXNID"), "BANKTXNID")
            builder.add(
                if (bundle.get("CHECKSUMHASH") == null) "" else bundle.get(
                    "CHECKSUMHASH"
                ), "CHECKSUMHASH"
            )
            builder.add(if (bundle.get("CURRENCY") == null) "" else bundle.get("CURRENCY"), "CURRENCY")
            builder.add(
                if (bundle.get("GATEWAYNAME") == null) "" else bundle.get("GATEWAYNAME"),
                "GATEWAYNAME"
            )
            builder.add(if (bundle.get("MID") == null) "" else bundle.get("MID"), "MID")
            builder.add(if (bundle.get("ORDERID") == null) "" else bundle.get("ORDERID"), "ORDERID")
            builder.add(
                if (bundle.get("PAYMENTMODE") == null) "" else bundle.get(
                    "PAYMENTMODE"
                ), "PAYMENTMODE"
            )
            builder.add(if (bundle.get("RESPCODE") == null) "" else bundle.get("RESPCODE"), "RESPCODE")
            builder.add(if (bundle.get("RESPMSG") == null) "" else bundle.get("RESPMSG"), "RESPMSG")
            builder.add(if (bundle.get("STATUS") == null) "" else bundle.get("STATUS"), "STATUS")
            builder.add(
                if (bundle.get("TXNAMOUNT") == null) "" else bundle.get(
                    "TXNAMOUNT"
                ), "TXNAMOUNT"
            )
            builder.add(if (bundle.get("TXNDATE") == null) "" else bundle.get("TXNDATE"), "TXNDATE")
            builder.add(if (bundle.get("TXNID") == null) "" else bundle.get("TXNID"), "TXNID")
            val params = CommonParams(builder)

            // The callback also gets params.toString(), so it has the text of the exact parameters
            // that were sent.
            RestClient.getService().subscriptionResponseFromPayTmSDK(params.toMap())
                .enqueue(PaytmSubscriptionCallback(fragment, fragment.requireActivity(), params.toString()))
        }
    }
}
