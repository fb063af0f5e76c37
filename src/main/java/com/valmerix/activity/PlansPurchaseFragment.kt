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
import com.valmerix.adapter.ViewMorePlansAdapter
import com.valmerix.constant.AppConstants
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.PackageDetails
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.AppNavigator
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
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import com.valmerix.callback.RazorPayCallback
import com.valmerix.customViews.ProgressDialogHelper
import java.util.ArrayList
import java.util.HashMap
import android.app.AlarmManager
import android.app.PendingIntent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.valmerix.Course.PageClickListener
import com.valmerix.R
import com.valmerix.datamodels.PaymentDetails2
import com.valmerix.databinding.GiftingCongDialogBinding
import com.valmerix.service.FailureStatusReceiver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import java.util.Calendar
import kotlinx.coroutines.launch
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.wonderslate.appinapp.views.DispatchingClickListener
import com.valmerix.Course.ClickDispatcher2
import com.valmerix.adapter.PaymentOptionAdapter
import com.valmerix.databinding.DialogContactUsBinding
import com.valmerix.databinding.DialogCouponAppliedBinding
import java.math.BigDecimal
import java.util.Locale
import kotlin.jvm.internal.Ref
import com.valmerix.LayoutRes
import com.valmerix.StringIds
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import com.valmerix.Course.SecondaryClickListener
import com.valmerix.DrawableResources
import com.valmerix.ViewIds
import com.valmerix.databinding.CardOrDialogBinding
import com.valmerix.databinding.LayoutPaymentPendingBinding
import com.valmerix.databinding.PaymentFailureDialogBinding
import com.valmerix.databinding.ShareDialogBinding
import com.valmerix.datamodels.PaymentLinkResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.adapter.CourseListAdapter6
import com.squareup.picasso.Picasso
import com.valmerix.commondialog.TwoButtonDialog
import com.valmerix.databinding.MultiLayoutBinding
import com.valmerix.datamodels.BundleTests
import com.valmerix.datamodels.CategoryItem
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.datamodels.UserProfile2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Currency
import androidx.recyclerview.widget.GridLayoutManager
import com.valmerix.datamodels.BundleCourseList
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.math.ceil
import android.net.Uri
import androidx.cardview.widget.CardView
import com.valmerix.callback.PaymentCallback
import com.valmerix.callback.PhonePeCallback
import com.valmerix.datamodels.ViewMorePlansModel.PlanItem
import com.valmerix.util.PaymentApiUtility
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Objects
import android.os.Looper
import android.os.Parcelable
import android.view.Window
import android.view.WindowManager
import com.airbnb.lottie.LottieAnimationView
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.util.ProgressWheel
import com.payu.paymentparamhelper.PostData
import com.payu.payuui.Activity.PaymentsActivity
import android.app.Activity
import com.valmerix.databinding.CategoryFilterBinding
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.IntentFilter
import android.content.res.Configuration
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import com.valmerix.adapter.BulletListAdapter2
import com.valmerix.adapter.PackageAdapter
import com.valmerix.constant.Constants
import com.valmerix.databinding.DialogGiftCodeBinding
import com.valmerix.databinding.PlanspurchasefragmentBinding
import com.valmerix.datamodels.PaymentInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.os.Build
import com.valmerix.sdkSingletonClasses.TruecallerSdkManager
import com.valmerix.util.PhonePopupHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.delay
import com.valmerix.Course.CourseActionClickListener2
import com.valmerix.datamodels.BundlePaymentInfo
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerFragment
import android.widget.EditText
import com.valmerix.Course.CourseClickListener
import com.valmerix.Course.SwitchClickListener
import com.valmerix.Course.ViewActionClickListener
import com.valmerix.adapter.CouponAdapter
import com.valmerix.databinding.DialogInfinityFaqBinding
import com.valmerix.datamodels.CouponModel
import com.valmerix.util.PaymentUtil
import androidx.viewbinding.ViewBindings

/**
 * The fragment is its own View.OnClickListener for almost every tappable view. It also implements
 * two PayU listener interfaces and Razorpay's PaymentResultListener, so gateway callbacks reach it
 * directly, in addition to the RazorPayCallback object passed in startRazorpayPayment.
 */
@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : HiltBaseFragment(), View.OnClickListener, com.payu.india.Interfaces.ValueAddedServiceApiListener, PaymentRelatedDetailsListener, PaymentResultListener {

    /**
     * Must be assigned before onCreateView runs, because onCreateView passes it straight into the
     * SubscriptionViewModel constructor. Reading a lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainRepository: MainRepository
    /**
     * Built with its constructor in onCreateView, not taken from a ViewModelProvider, so it lives
     * only as long as this fragment instance. It carries the request inputs (catId, catName,
     * bundleId, courseId, transactionId, position, planId) and the LiveData observed in
     * onCreateView, so no other method can run before that setup.
     */
    lateinit var subscriptionViewModel: SubscriptionViewModel
    internal var currencyAdapter: CurrencyAdapter? = null
    /**
     * "#.##" prints at most two decimals and drops trailing zeros. For example 499.0 prints as
     * "499", 12.5 as "12.5" and 99.999 as "100". All price labels and discount percentages on this
     * screen go through it.
     */
    val priceFormat = DecimalFormat("#.##")

    lateinit var userCacheManager: UserCacheManager
    /**
     * Final payable price. It is sent as finalAmount to the payment options activity, used as the
     * value in purchase analytics and checked by the back handler. 0.0 means no plan price is
     * known yet, and onClick refuses to continue in that state once a purchaseType is chosen.
     */
    var amount = 0.0
    /**
     * Price before discounts. The card-payment summary derives the discount from it: with
     * actualAmount 1000 and amount 750 the discount is 250, shown as 25%.
     */
    var actualAmount = 0.0
    var bundleDisplayTitle: String = ""
    var isInfinity = false
    var purchaseDialog: androidx.appcompat.app.AlertDialog? = null
    var couponDialog: androidx.appcompat.app.AlertDialog? = null
    var apiUrl: String? = null
    var inviteCode: String? = null
    private var imageUrl: String? = null
    var contentType: String? = null
    /**
     * Field name only; bundle ids in requests come from subscriptionViewModel.bundleId or
     * subscriptionViewModel.position.
     */
    var bundleId = ""
    var currencySymbol: String? = null
    var amountText = ""
    var source = ""
    /**
     * Order id handed back by Razorpay through RazorPayCallback. completeRazorpayPayment sends it
     * to the server, including on the error path with an empty payment id.
     */
    var orderId: String = ""
    private var uiMode: Int = -1
    /**
     * Limits createPaymentLink to one automatic retry on an API error. Nothing here resets it, so
     * only the first failure during this fragment's life is retried.
     */
    var retryCount = 0
    private var planExpiryTimer2: PlanExpiryTimer? = null
    var expiryTimer: CountDownTimer? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Flags in this group record which payment routes the server enabled (set in
     * loadSubscriptionData) and the pending state of the current transaction.
     */
    private var isFetched: Boolean = false
    private var isUpiEnabled: Boolean = false
    var isPaypalEnabled: Boolean = false
    var isCardEnabled: Boolean = false
    var isPending = false
    private var isRenewal = false
    var hasEmoney = false
    var autoPayEnabled = false
    var openApplyCouponDialog = false
    private var scrollToPlans = false
    var applyEmoney: Boolean = false
    lateinit var facebookLogger: com.facebook.appevents.AppEventsLogger
    private var planListFlag: Boolean = false
    var bundleEndDate: String? = null
    /**
     * Last validated coupon, read from the valid_coupon_code preference in onCreateView. When it
     * is non-empty and no coupon is applied yet, the data observer shows the cached-coupon card
     * instead of the referral entry row.
     */
    var couponCode = ""
    var currencyType: String = ""
    var paymentMethod: String? = null
    /**
     * Only the field name marks this as the applied code; the code that is sent with payments
     * lives in inviteCode.
     */
    var appliedCouponCode = ""
    var faqAdapter: FaqExpandableAdapter? = null
    var courseCategoryAdapter: CourseCategoryAdapter? = null
    lateinit var binding: PlanspurchasefragmentBinding
    var cachedVisible = false
    var isFromCache = false
    var planEndDate = ""
    /**
     * Backing list for the CourseListAdapter6 built in fetchBundleDetails. It is cleared and
     * refilled on each response, so the adapter always shows the latest bundle.
     */
    val bundleItems = ArrayList<PackageDetails.CourseItem>()
    var buyTogetherAdapter: BuyTogetherAdapter? = null
    val buyTogetherList = ArrayList<com.valmerix.datamodels.BundleCourse>()
    var youTubePlayer: com.google.android.youtube.player.YouTubePlayer? = null
    private var payNowText: String? = null
    var isPaymentPending = false
    lateinit var inviteLogger: com.facebook.appevents.AppEventsLogger
    var courseListAdapter: CourseListAdapter? = null
    private var planItems: ArrayList<ViewMorePlansModel.PlanItem>? = null
    var viewMorePlansAdapter: ViewMorePlansAdapter? = null
    /**
     * Row of planList the user picked, or -1 when nothing is picked. Its first value comes from
     * the "selectedPlan" intent extra. applyCouponOnPlans moves it to the matching row of the new
     * list, and several price methods index planList with it directly, so it must be a valid row
     * before they run.
     */
    var selectedPlanIndex: Int = -1
    var selectedPlanId = ""
    private val showPayOptions = true
    private var isPlanAvailable = false
    var payuResponse: PayuResponse? = null
    /**
     * Payment option code for the current attempt. startPhonePePayment uses it as its default
     * argument, onValueAddedServiceApiResponse branches on it, and CommonUtil.getPaymentOption
     * turns it into the PaymentThrough value sent to the server.
     */
    var gpayOption = -1
    var paymentOptionName = ""
    private var darkModeDialog: com.google.android.material.bottomsheet.BottomSheetDialog? = null
    /**
     * Firebase purchase parameters. logPurchaseAnalytics fills them, they are sent with the
     * purchase and Transaction_Failed events, and cacheTxnsForLater stores them per transaction
     * id.
     */
    val analyticsParams = Bundle()
    /**
     * Facebook-side counterpart of analyticsParams. It is used as the parameter bundle for
     * logPurchase and for the "Transaction Failed" event.
     */
    val failureBundle = Bundle()
    private var buyAloneText: String? = null
    var giftName = ""
    var giftPhone = ""
    var giftEmail = ""
    /**
     * Plan type code sent as PurchasedType. logPurchaseAnalytics maps 1 to Monthly, 2 to Annual
     * and 3 to Biennial. A value of 1 also blocks coupon entry in onClick. -1 means no type chosen
     * yet.
     */
    var purchaseType: Int = -1
    val paymentOptions = ArrayList<Any?>()
    var recommendedCourseAdapter: RecyclerView.Adapter<*>? = null
    var planTitle = ""
    var planPrice = ""
    var planDuration = ""
    var bannerShown = false
    var isPreviewShown = false
    var couponDiscount: String? = null
    /**
     * Extra charge passed unchanged to payUtilUseCases.fetchSubscription with each PayU request.
     */
    var extraCharge = 0.0
    private var buyAlone = false
    private var isCoursesExpanded = false
    var isCouponApplied = false
    /**
     * Second sheet slot; it holds a different dialog from bottomSheetDialog, so showing one does
     * not close the other.
     */
    var bottomSheetDialog2: com.google.android.material.bottomsheet.BottomSheetDialog? = null
    /**
     * Razorpay instance handed back by RazorPayCallback. onRequestPermissionsResult forwards
     * permission results to it whenever it is set.
     */
    var razorpay: Razorpay? = null
    var referralCode = ""
    var isPaymentStarted = false
    var isPaymentSuccessful = false
    var isRazorpayOpened = false
    var isPayuOpened = false
    var askToPayDialog: com.google.android.material.bottomsheet.BottomSheetDialog? = null
    /**
     * Created in onCreateView only when the network is up at launch. startRazorpayPayment goes
     * through ?. and skips the call when it is null, while other callers use !! or a cast and
     * expect it to exist.
     */
    var payUtilUseCases: PayUtilUseCases? = null
    var isCoursesLoaded = false
    var courses: ArrayList<Course>? = null
    var coursesRecycler: RecyclerView? = null
    var testsRecycler: RecyclerView? = null
    var coursesTitle: TextView? = null
    var practiceChapterAdapter: PracticeChapterAdapter? = null
    /**
     * Grouped test lists keyed by title; loadUnAttemptedTests fills testsByCategory rather than
     * this map.
     */
    var testsByCourse: HashMap<String, ArrayList<Test>>? = null
    var courseIds = ArrayList<String>()
    var openTime = 0L
    var lastClickTime = 0L
    /**
     * Field names suggest debounce state; the clicks in this class debounce through
     * disableViewTemporarily instead.
     */
    var canOpenCourse = true

    /**
     * Navigates to the course and passes isInfinity, so the course screen opens with the same
     * subscription state this screen knows.
     */
    fun openCourse(courseId: String?, courseName: String?) {
        AppNavigator.openCourse(requireActivity(), courseId, null, courseName, isInfinity)
    }

    /**
     * Registered in onCreateView for the app's own connectivity action and unregistered in
     * onDestroy. It reacts only when the broadcast carries a noConnectivity extra.
     */
    private val connectivityChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.hasExtra("noConnectivity")) {
                // When the extra is true, checkPaymentReturn runs again and a short back_online
                // snackbar is shown. When it is false, an indefinite no-internet snackbar stays
                // until replaced.
                if (intent.getBooleanExtra("noConnectivity", true)) {
                    checkPaymentReturn()
                    Snackbar.make(
                        binding.topContainer, getString(StringResources.back_online),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else {
                    Snackbar.make(
                        binding.topContainer,
                        getString(StringResources.error_internet_connection),
                        Snackbar.LENGTH_INDEFINITE
                    )
                        .show()
                }
            }
        }
    }

    /**
     * Common tag for the payment-flow logs written by cacheTxnsForLater, sendPurchaseEvent and
     * loadSubscriptionData.
     */
    val logTag = "PlansPurch##"
    var scrollOffset = 0
    var isTimerRunning = false
    /**
     * Records whether PhonePe was installed at the last payWithPhonePe call. onIntentUrl puts it
     * into the name of the failure event it logs.
     */
    var isPhonePeFlow: Boolean = false
    var pendingPaymentMode = ""

    // closes the screen once the launched activity returns
    private val activityLauncher =
        registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
        ) { _ ->
            requireActivity().finish()
        }

    /**
     * Flags from here on record which purchase variant is in progress; the gift details that go to
     * the server live in giftName, giftEmail and giftPhone.
     */
    var selectedCoursePosition = 0
    var isGiftPurchase = false
    var isBundlePurchase = false
    var isTrialPlan = false
    private var payTogetherText: String? = null
    var isReferralApplied = false
    /**
     * Discount still to be animated by startPriceCountdown, which lowers it by 5 per tick.
     * applyCouponOnPlans sets it, and the pay button resets it to 0, which makes a running
     * countdown stop.
     */
    var discountAmount = 0.0
    var payableAmount = 0.0
    /**
     * handler and hideRunnable are always assigned together in startPriceCountdown. That is why
     * the removeCallbacks(hideRunnable!!) calls guarded by a non-null handler never see a null
     * runnable.
     */
    var handler: Handler? = null
    private var runnable: Runnable? = null
    var timerCount = 0
    var currentStep = 1
    var alertDialog: AlertDialog? = null
    var isDialogShown = false
    var isBackPressed = false
    private var datePicker: com.payu.payuui.Widget.MonthYearPickerDialog? = null
    /**
     * Full-screen loader built by completeRazorpayPayment. It is closed by dismissProgressDialog,
     * which onResume and handleTransactionStatus call.
     */
    var progressDialog: Dialog? = null
    /**
     * Filled by onStart four seconds after the screen starts. Until then it is null, and
     * handleTransactionFailure falls back to PhoneVerifyActivity.
     */
    var truecallerSdk: TruecallerSDK? = null

    /**
     * Starts a PhonePe payment. When PhonePe is missing it taps the fallback view instead.
     * Otherwise it shows the loader and calls startPhonePePayment, which creates the transaction
     * and opens the PhonePe app.
     */
    fun payWithPhonePe() {
        firebaseAnalytics!!.logEvent("PayScr_PhonePe", null)

        // Saved before anything else, so startPhonePePayment's default argument and the later
        // result handling both see the PhonePe option.
        gpayOption = AppConstants.PHONEPE_OPTION.toInt()

        // canStartPayment decides whether a payment may begin. When it returns false, nothing else
        // happens.
        if (CommonUtil.canStartPayment(subscriptionViewModel.defaultPreferences, userCacheManager, requireActivity())) {
            isPhonePeFlow = CommonUtil.isAppInstalled(requireActivity(), "com.phonepe.app")

            if (!isPhonePeFlow) {
                // PhonePe is not installed
                binding.itemTitle.topContainer.callOnClick()
            } else {
                try {
                    ProgressDialogHelper.showLoadingDialog(requireActivity())
                    // Both branches start with the PhonePe option, because gpayOption was set to
                    // that value above and is the default of startPhonePePayment.
                    val paymentData = subscriptionViewModel.subscriptionPaymentData.value
                    // a default gateway with id 8 is opened directly
                    if (paymentData?.defaultPaymentGateway != null &&
                        paymentData.defaultPaymentGateway!!.gatewayId == 8) {
                        startPhonePePayment(AppConstants.PHONEPE_OPTION.toInt())
                    } else {
                        startPhonePePayment()
                    }
                } catch (e: Exception) {
                    // If the check or the first start throws, one more start is tried, but only
                    // when payment data has loaded; otherwise the loader stays up.
                    e.printStackTrace()
                    if (subscriptionViewModel.subscriptionPaymentData.value != null) {
                        startPhonePePayment(AppConstants.PHONEPE_OPTION.toInt())
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Static so that it outlives fragment instances. savePageEvent formats it as the page open
         * time.
         */
        @JvmField
        var pageOpenTime = 0L

        @JvmField
        val DEFAULT_VALUE = 0

        /**
         * Fetches the extra plans list. It does nothing when offline. The request runs on a new
         * thread and ViewMorePlansObserver receives the answer on the main thread.
         */
        @JvmStatic
        fun fetchViewMorePlans(fragment: PlansPurchaseFragment) {
            if (CommonUtil.isNetworkAvailable(fragment.requireContext())) {
                if (fragment.currencyType == null) {
                    fragment.currencyType = "INR"
                }

                Log.e("llll", "__apiCallToGetViewMorePlans _apicalled")

                // The view model's position is sent as bundleId, its planId as catId, and the
                // coupon code is sent empty.
                val builder = CommonParams.Builder()
                builder.add(fragment.userCacheManager!!.getToken(), "token")
                builder.add("YOUR_API_KEY", "apiKey")
                builder.add(fragment.subscriptionViewModel.position, "bundleId")
                builder.add(fragment.subscriptionViewModel.planId, "catId")
                builder.add("", "couponCode")
                builder.add(fragment.currencyType, "currencyType")
                val params = CommonParams(builder)

                Log.e("eee apicalled getvmore", "-1__")

                RestClient.getRxService().getViewMorePurchasePlans(params.map)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ViewMorePlansObserver(fragment))
            }
        }

        /**
         * Sends a local "partner_course_purchased" broadcast carrying position as bundleId. A
         * detached fragment is skipped because requireActivity would throw.
         */
        @JvmStatic
        fun sendPartnerCoursePurchased(fragment: PlansPurchaseFragment) {
            if (fragment.isAdded) {
                val intent = Intent("partner_course_purchased")
                intent.putExtra("bundleId", fragment.subscriptionViewModel.position)
                LocalBroadcastManager.getInstance(fragment.requireActivity())
                    .sendBroadcast(intent)
            }
        }

        /**
         * The referral answer has come: ApplyReferralCodeCoroutine stops waiting.
         */
        @JvmStatic
        fun onReferralChecked(fragment: PlansPurchaseFragment) {
            fragment.isReferralApplied = true
        }

        /**
         * After an Infinity purchase the user's data is asked for again every 5 seconds until the
         * cached user shows the subscription.
         */
        suspend fun awaitPaymentStatus(fragment: PlansPurchaseFragment) {
            // Runs in lifecycleScope, so the loop also ends when the fragment is destroyed, not
            // only when the cached user shows a subscription.
            while (!fragment.userCacheManager.isSubscribed()) {
                delay(5000)
                fragment.refreshUserInfo(true, true)
            }
        }

        /**
         * Hides the plan list and shows a short toast. When the fragment is detached it returns at
         * once, because both steps need the activity.
         */
        @JvmStatic
        fun onPlansUnavailable(fragment: PlansPurchaseFragment) {
            if (!fragment.isAdded) return
            fragment.binding.tabs.rvPlans.visibility = View.GONE
            Toast.makeText(fragment.requireActivity(), "No plans available", Toast.LENGTH_SHORT).show()
        }

        /**
         * Sends the Paytm SDK result bundle to the server. Each key the server expects is copied,
         * with "" for a missing key, so the request always has the full set of fields.
         * SubscriptionResponseResolver2 handles the reply.
         */
        @JvmStatic
        fun submitPaytmResponse(fragment: PlansPurchaseFragment, bundle: Bundle) {
            val builder = CommonParams.Builder()
            builder.add(fragment.userCacheManager!!.getToken(), "token")
            builder.add("YOUR_API_KEY", "apiKey")
            // Example: a bundle without BANKNAME sends BANKNAME as an empty string rather than
            // leaving the key out.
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

            RestClient.getNewApiInterface().subscriptionResponseFromPayTmSDK(params.map)
                .enqueue(SubscriptionResponseResolver2(fragment, fragment.requireActivity(), params.toString()))
        }
            /**
             * Set to the current time in onCreateView. Because it is a static field, the last
             * screen to open wins.
             */
            @JvmField
        var ButtonClick: Long = 0
    
}
    /**
     * Set to true by applyReferral2 when the server accepts a referral, whether or not a discount
     * followed.
     */
    var couponApplied2: Boolean = false
    /**
     * A constant false, so startRazorpayPayment always sends the "IN" country code.
     */
    val isInternational: Boolean = false
    var datePickerFragment: com.payu.payuui.Widget.MonthYearPickerDialog? = null
    /**
     * A single listener shared by every MonthYearPickerDialog built for the card form, so the
     * chosen expiry always comes back to this fragment.
     */
    val datePickerListener: DatePickerListener =
        DatePickerListener(this)
    var faqToggled: Boolean = false

    /**
     * Tests from loadUnAttemptedTests, grouped by parent sub-course title. categoryNames keeps the
     * titles in the order they were first seen.
     */
    var testsByCategory: HashMap<String, ArrayList<Test>> = HashMap()

    /**
     * Starts a Razorpay card or international payment. It builds the order request and lets
     * payUtilUseCases create the order. The RazorPayCallback below then shows the card form,
     * reacts to submit, and finishes or fails the payment.
     */
    fun startRazorpayPayment(paymentMode: Int) {
        ProgressDialogHelper.showLoadingDialog(requireActivity())

        // CommonUtil.getPaymentMedium turns the numeric mode into the PaymentThrough text.
        val paymentMedium: String? = CommonUtil.getPaymentMedium(paymentMode)

        val builder = CommonParams.Builder()
        builder.addIfNotNull(userCacheManager!!.getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(subscriptionViewModel.courseId, "CourseId")
        builder.addIfNotNull("", "contentType")
        builder.addIfNotNull("", "ContentId")
        builder.addIfNotNull(subscriptionViewModel.planId, "CatId")
        // The view model's couponCode value goes out under CatName, the same pairing
        // openPaymentOption uses for its catName extra.
        builder.addIfNotNull(subscriptionViewModel.couponCode, "CatName")
        builder.addIfNotNull(Integer.valueOf(this.purchaseType), "PurchasedType")
        builder.addIfNotNull(this.inviteCode, "ReferralCode")
        builder.addIfNotNull(this.currencyType, "currencyType")
        builder.addIfNotNull(if (this.isInternational) "US" else "IN", "counteryCode")
        builder.addIfNotNull(this.giftName, "GiftName")
        builder.addIfNotNull(this.giftEmail, "GiftEmail")
        builder.addIfNotNull(this.giftPhone, "GiftPhn")
        builder.addIfNotNull(subscriptionViewModel.position, "bundleId")
        builder.addIfNotNull(paymentMedium, "PaymentThrough")
        val commonParams = CommonParams(builder)

        // When payUtilUseCases is null (the screen opened offline), nothing is sent and the loader
        // shown above stays until onPause or onResume closes it.
        payUtilUseCases?.startSubscriptionPayment(commonParams.getMap(), paymentMode, binding.webView, this.currencyType,
            object : RazorPayCallback {
            // Called once the order exists. It saves the Razorpay instance, transaction id and
            // order id, then swaps the plan screen for the card form with the price summary filled
            // in.
            override fun startRazorpayPayment(razorpay: Razorpay, amount: String, currency: String, email: String, phone: String, transaction: String, orderId: String) {
                this@PlansPurchaseFragment.razorpay = razorpay
                // bundleName holds the transaction id from here on. notifyPaymentCancelled and
                // onPaymentSuccess read it to tell whether an order exists.
                subscriptionViewModel.bundleName = transaction
                this@PlansPurchaseFragment.orderId = orderId
                ProgressDialogHelper.dismissProgressDialog()
                firebaseAnalytics!!.logEvent("Sub_razorpay_cardScr_view", null)
                binding.section.tvMembershipValidity.setText(String.format("Infinity membership\ntill %s", bundleEndDate))
                // Types 2, 4 and any other type except 1 show the absolute discount plus a
                // percentage. For example, actualAmount 1000 and amount 750 give "₹250 (25%)".
                // Type 1 shows only the percentage and hides the row when it would be zero.
                when (purchaseType) {
                    2, 4 -> {
                        Log.e("actualAmountSubcourse33", "" + actualAmount)
                        val actualText = String.format("%s%s", currencySymbol, priceFormat.format(actualAmount))
                        val strike: SpannableStringBuilder = SpannableStringBuilder(actualText)
                        strike.setSpan(StrikethroughSpan(), 0, actualText.length, 0)
                        val discount = actualAmount - this@PlansPurchaseFragment.amount
                        binding.section.tvDiscount.setText(String.format("%s%s", currencySymbol, priceFormat.format(discount) + " (" + String.format("%s%%", priceFormat.format(discount / actualAmount * 100)) + ")"))
                    }

                    1 -> {
                        // A zero actualAmount would make the percentage division yield NaN, so the
                        // discount row is hidden instead.
                        if (actualAmount == 0.0) {
                            binding.section.tvDiscount.setText("0%")
                            binding.section.tvDiscount.visibility = View.GONE
                            binding.section.tvDiscountLabel.visibility = View.GONE
                        } else {
                            val actualText = String.format("%s%s", currencySymbol, priceFormat.format(actualAmount))
                            val strike: SpannableStringBuilder = SpannableStringBuilder(actualText)
                            strike.setSpan(StrikethroughSpan(), 0, actualText.length, 0)

                            // For example, (1000 - 750) / 1000 * 100 = 25 shows as "25%". An equal
                            // price gives 0, and the row is hidden.
                            val myDiscount = (actualAmount - this@PlansPurchaseFragment.amount) / actualAmount * 100
                            if (myDiscount != 0.0) {
                                binding.section.tvDiscount.setText(String.format("%s%%", priceFormat.format(myDiscount)))
                            } else {
                                binding.section.tvDiscount.visibility = View.GONE
                                binding.section.tvDiscountLabel.visibility = View.GONE
                            }
                        }

                    }

                    else -> {
                        Log.e("actualAmountSubcourse33", "" + actualAmount)
                        val actualText = String.format("%s%s", currencySymbol, priceFormat.format(actualAmount))
                        val strike: SpannableStringBuilder = SpannableStringBuilder(actualText)
                        strike.setSpan(StrikethroughSpan(), 0, actualText.length, 0)
                        val discount = actualAmount - this@PlansPurchaseFragment.amount
                        binding.section.tvDiscount.setText(String.format("%s%s", currencySymbol, priceFormat.format(discount) + " (" + String.format("%s%%", priceFormat.format(discount / actualAmount * 100)) + ")"))
                    }

                }
                // A zero amount leaves whatever final-price text was already on the card form.
                if (this@PlansPurchaseFragment.amount != 0.0) {
                    binding.section.tvFinalPrice.setText(String.format("%s%s", currencySymbol, priceFormat.format(this@PlansPurchaseFragment.amount)))
                }
                // A new month-year picker is made for each payment, and its result goes to the
                // shared datePickerListener.
                datePickerFragment = com.payu.payuui.Widget.MonthYearPickerDialog()
                datePickerFragment?.setListener(datePickerListener)
                // The card form replaces the scroll content and the bottom bar. Its fields are
                // cleared so details from an earlier attempt do not carry over.
                binding.section.cardPaymentLayout.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
                binding.bottomContainer.visibility = View.GONE
                binding.section.etCardName.text?.clear()
                binding.section.etExpiry.text?.clear()
                binding.section.etCardNumber.text?.clear()
                binding.section.etCvv.text?.clear()

                // Removing the key listener and routing focus and click to the picker stops typing
                // in the expiry field, so the date comes only from the picker.
                binding.section.etExpiry.setOnKeyListener(null)
                binding.section.etExpiry.onFocusChangeListener = DatePickerFocusListener2(this@PlansPurchaseFragment)
                binding.section.etExpiry.setOnClickListener(PlansPurchaseClickListener4(this@PlansPurchaseFragment, 0))
                binding.section.etCardNumber.addTextChangedListener(CardNumberTextWatcher(this@PlansPurchaseFragment))
                // CardPaymentClickListener gets the amount, phone and email from this callback, so
                // the pay button submits the card for this order.
                binding.section.btnPayNow.setOnClickListener(CardPaymentClickListener(this@PlansPurchaseFragment, amount, phone, email))
            }

            // The UPI route only stores the order details; no card form is shown.
            override fun startUpiPayment(razorpay: Razorpay, phone: String, email: String, transaction: String, orderId: String) {
                this@PlansPurchaseFragment.razorpay = razorpay
                subscriptionViewModel.bundleName = transaction
                this@PlansPurchaseFragment.orderId = orderId
            }

            // After the card is submitted, success shows the web view and hides the form and
            // bottom bar. Failure puts the plan screen and bottom bar back.
            override fun onPaymentSubmit(transactionId: String, orderId: String, success: Boolean) {
                Log.e("ddd", "onSuccessRazorPayValidation $success")
                subscriptionViewModel.bundleName = transactionId
                this@PlansPurchaseFragment.orderId = orderId
                if (success) {
                    binding.section.cardPaymentLayout.visibility = View.GONE
                    binding.bottomBar.root.visibility = View.GONE
                    binding.webView.visibility = View.VISIBLE
                } else {
                    binding.section.cardPaymentLayout.visibility = View.GONE
                    binding.webView.visibility = View.GONE
                    binding.bottomBar.root.visibility = View.GONE
                    binding.scrollView.visibility = View.VISIBLE
                    binding.bottomContainer.visibility = View.VISIBLE
                }
            }

            // Restores the plan screen, then runs the shared failure path. It also reports the
            // failed order through completeRazorpayPayment with an empty payment id and no loader.
            // Any exception from these steps is only logged.
            override fun onPaymentError(code: Int, message: String) {
                if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed && ProgressDialogHelper.isDialogShowing()) {
                    ProgressDialogHelper.dismissProgressDialog()
                }
                binding.webView.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
                binding.bottomContainer.visibility = View.VISIBLE
                binding.section.cardPaymentLayout.visibility = View.GONE
                try {
                    if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed && ProgressDialogHelper.isDialogShowing()) {
                        ProgressDialogHelper.dismissProgressDialog()
                    }
                    handleTransactionFailure("Transaction Failed")
                    completeRazorpayPayment("", orderId, false)
                } catch (e: Exception) {
                    Log.e("OnPaymentError", "Exception in onPaymentError$e")
                }
            }

            // An empty bundleName means no transaction was stored, so nothing is completed.
            // Otherwise completion runs with the loader shown.
            override fun onPaymentSuccess(razorpayPaymentId: String) {
                if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed && ProgressDialogHelper.isDialogShowing()) {
                    ProgressDialogHelper.dismissProgressDialog()
                }
                binding.webView.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
                if (TextUtils.isEmpty(this@PlansPurchaseFragment.subscriptionViewModel.bundleName)) {
                    return
                }
                this@PlansPurchaseFragment.completeRazorpayPayment(razorpayPaymentId, this@PlansPurchaseFragment.orderId, true)
            }
        })
    }

    /**
     * payUtilUseCases gets the activity's fragment manager before the PayU request starts. The
     * request runs only when canStartPayment allows it.
     */
    fun startUpiPayment() {
        payUtilUseCases?.fragmentManager = requireActivity().supportFragmentManager
        firebaseAnalytics!!.logEvent("PayScr_UPI", null)
        if (CommonUtil.canStartPayment(subscriptionViewModel.defaultPreferences, userCacheManager, requireActivity())) {
            startPayUPayment(AppConstants.UPI_OPTION.toInt())
        }
    }

    // Reports the cancellation only when an order id has already been stored
    fun notifyPaymentCancelled(message: String?) {
        // bundleName holds the transaction id stored by the Razorpay callbacks; it is sent as
        // OrderId and StatusMessageObserver handles the reply.
        if (subscriptionViewModel.bundleName != null &&
            !subscriptionViewModel.bundleName.equals("", false)) {
            val builder = CommonParams.Builder()
            builder.addIfNotNull(userCacheManager!!.getToken(), "token")
            builder.addIfNotNull("YOUR_API_KEY", "apiKey")
            builder.addIfNotNull(subscriptionViewModel.bundleName, "OrderId")
            builder.addIfNotNull(message, "Message")
            val commonParams = CommonParams(builder)
            RestClient.getApiInterfaceWithRxJava().paymentCancelledByUser(commonParams.getMap()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(StatusMessageObserver())
        }
    }

    /**
     * Price being shown during the countdown animation. startPriceCountdown moves it step by step,
     * and applyCouponOnPlans sets its starting point.
     */
    var currentPrice = 0.0
    private var hideRunnable: DeferredActionRunnable2? = null

    /**
     * Shows the result of a verified transaction. Gifts and normal purchases take separate
     * branches, and each shows either a success screen or the failure or pending dialog. For
     * failures it saves failed_* preferences and schedules the one-hour failure alarm.
     */
    fun handleTransactionStatus(isTransaction: Boolean, transactionStatusModel: PaymentDetails2) {
        // Any status text containing "pending" in any case counts as pending. For example,
        // "Payment Pending" gives true, and showPaymentFailureDialog then shows the pending sheet
        // instead of the retry options.
        isPending = !TextUtils.isEmpty(transactionStatusModel.statusMessage) && transactionStatusModel.statusMessage.contains("pending", ignoreCase = true)
        transactionStatusModel.bundletitle.also { bundleTitle = it ?: "" }
        val bundleIconPath = transactionStatusModel.bundleiconpath ?: ""

        // Both loaders and the progress overlay are cleared before either gift outcome is shown.
        if (transactionStatusModel.isGift) {
            dismissProgressDialog()
            if (ProgressDialogHelper.isDialogShowing() && this.isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                ProgressDialogHelper.dismissProgressDialog()
            }
            binding.progressWheel.stopSpinning()
            binding.progressWheel.visibility = View.GONE
            binding.relativeFirst.visibility = View.GONE
            if (transactionStatusModel.isPaymentComplete) {
                // A complete gift with a null status message shows nothing at all.
                if (transactionStatusModel.statusMessage != null) {
                    when (transactionStatusModel.statusMessage) {
                        "success" -> {
                            sendPurchaseEvent()
                            Log.e("pay", "openGiftSuccessDialogNew__called")
                            val giftCongDialogBinding = GiftingCongDialogBinding.inflate(layoutInflater)
                            val bottomSheetDialog = BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme2)
                            bottomSheetDialog.setCancelable(true)
                            bottomSheetDialog.setContentView(giftCongDialogBinding.rootView)
                            // Expanded with skipCollapsed, so the sheet opens at full height and
                            // closes without stopping halfway.
                            val bottomSheetBehavior =
                                BottomSheetBehavior.from(giftCongDialogBinding.rootView as ConstraintLayout)
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                            bottomSheetBehavior.skipCollapsed = true
                            // When a bundle title exists, it is shown bold and quoted through
                            // HTML. Otherwise a fixed subscription sentence names the recipient.
                            if (bundleTitle.isNotEmpty()) {
                                (giftCongDialogBinding.tvSubscriptionGiftedTo as MaterialTextView).text = CommonUtil.fromHtml(
                                    String.format("You have successfully gifted\n<b>“%s”</b> to %s!", bundleTitle, transactionStatusModel.giftSubName)
                                )
                            } else {
                                (giftCongDialogBinding.tvSubscriptionGiftedTo as MaterialTextView).text = String.format(
                                    "You have successfully gifted ValmeRix Infinity subscription to %s!", transactionStatusModel.giftSubName
                                )
                            }
                            (giftCongDialogBinding.tvGiftedToEmail as MaterialTextView).text = transactionStatusModel.giftSubEmailId
                            (giftCongDialogBinding.tvGiftedToPhone as MaterialTextView).text = transactionStatusModel.giftSubphn
                            (giftCongDialogBinding.tvUseCode as MaterialTextView).text = transactionStatusModel.giftSubCoupon
                            giftCongDialogBinding.shareLinkBtn.text = "Share steps with " + transactionStatusModel.giftSubName
                            val linkMsg: String = when (purchaseType) {
                                1 ->
                                    if (bundleTitle.isNotEmpty())
                                        String.format(
                                            "I am gifting you %s for your better understanding of concepts. You can use this gift code: %s valid for 1 Month and be a part of ValmeRix Infinity.  %s",
                                            bundleTitle,
                                            transactionStatusModel.giftSubCoupon,
                                            transactionStatusModel.subscriptionPageLink
                                        )
                                    else
                                        String.format(
                                            "I am gifting you ValmeRix Infinity for your better understanding of concepts. You can use this  gift code: %s valid for 1 Month and be a part of ValmeRix Infinity.  %s",
                                            transactionStatusModel.giftSubCoupon,
                                            transactionStatusModel.subscriptionPageLink
                                        )

                                2 ->
                                    if (bundleTitle.isNotEmpty())
                                        String.format(
                                            "I am gifting you %s for your better understanding of concepts. You can use this  gift code: %s valid for 1 Year and be a part of ValmeRix Infinity.  %s",
                                            bundleTitle,
                                            transactionStatusModel.giftSubCoupon,
                                            transactionStatusModel.subscriptionPageLink
                                        )
                                    else
                                        String.format(
                                            "I am gifting you ValmeRix Infinity for your better understanding of concepts. You can use  gift code: %s valid for 1 Month and be a part of ValmeRix Infinity.  %s",
                                            transactionStatusModel.giftSubCoupon,
                                            transactionStatusModel.subscriptionPageLink
                                        )

                                3 ->
                                    if (bundleTitle.isNotEmpty())
                                        String.format(
                                            "I am gifting you %s for your better understanding of concepts. You can use  gift code: %s valid for 2 Years and be a part of ValmeRix Infinity.  %s",
                                            bundleTitle,
                                            transactionStatusModel.giftSubCoupon,
                                            transactionStatusModel.subscriptionPageLink
                                        )
                                    else
                                        String.format(
                                            "I am gifting you ValmeRix Infinity for your better understanding of concepts. You can use this  gift code: %s valid for 1 Month and be a part of ValmeRix Infinity.  %s",
                                            transactionStatusModel.giftSubCoupon,
                                            transactionStatusModel.subscriptionPageLink
                                        )

                                else -> ""
                            }

                            val ss = SpannableString("Package details:")
                            val boldSpan = StyleSpan(Typeface.BOLD)
                            ss.setSpan(boldSpan, 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                            // Share text that PageClickListener mode 5 sends. It names the
                            // recipient and plan and includes the activation link from the status
                            // model.
                            val msg2 = "Hey ${transactionStatusModel.giftSubName}" +
                                    "\n" +
                                    "\n" +
                                    "Here\u2019s a gift for you to prepare for your exam." +
                                    "\n" +
                                    "\n" +
                                    "*Package details:*" +
                                    "\n" +
                                    "Plan name: $bundleTitle" +
                                    "\n" +
                                    "\n" +
                                    "Click on the link to activate the plan: ${transactionStatusModel.subscriptionPageLink}" +
                                    "\n" +
                                    "\n" +
                                    "Happy learning with ValmeRix"
                            (giftCongDialogBinding.tvLoginWithEmail as MaterialTextView).text = String.format(
                                "1. Tell %s to click on the link received via SMS or Email  ",
                                transactionStatusModel.giftSubName
                            )
                            (giftCongDialogBinding.tvVisitApp as MaterialTextView).text = String.format(
                                "2. Once %s clicks on the confirm button, the plan will be activated",
                                transactionStatusModel.giftSubName
                            )
                            (giftCongDialogBinding.tvVisitApp as MaterialTextView).movementMethod = LinkMovementMethod.getInstance()
                            (giftCongDialogBinding.tvVisitApp as MaterialTextView).highlightColor = Color.TRANSPARENT

                            giftCongDialogBinding.shareLinkBtn.setOnClickListener(
                                PageClickListener(
                                    5,
                                    msg2,
                                    this@PlansPurchaseFragment
                                )
                            )
                            // The close icon only dismisses this sheet; the screen stays as it is.
                            giftCongDialogBinding.ivClose.setOnClickListener(DismissClickListener(bottomSheetDialog, 0))
                            if (bottomSheetDialog.window != null) {
                                bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            }
                            Log.e("pay", "openGiftSuccessDialogNew__visible")
                            bottomSheetDialog.show()
                        }

                        "fail" -> {
                            // "fail" clears isPending so the retry options are shown. Any other
                            // message is treated as pending.
                            isPending = false
                            showPaymentFailureDialog(isTransaction)
                        }

                        else -> {
                            isPending = true
                            showPaymentFailureDialog(isTransaction)
                        }
                    }
                }
            } else {
                // The isAdded check matters here because getString and the toast need an attached
                // activity.
                if (this.isAdded) {
                    // These failed_* values let the failure alarm and later screens show the
                    // bundle. An empty title falls back to the string resource.
                    subscriptionViewModel.defaultPreferences.edit().putBoolean("failed_status", true).apply()
                    subscriptionViewModel.defaultPreferences.edit().putInt("failed_bundle_id", subscriptionViewModel.bundleId).apply()
                    subscriptionViewModel.defaultPreferences.edit().putString("failed_bundle_image", bundleIconPath).apply()
                    bundleDisplayTitle = if (bundleTitle.isNotEmpty()) bundleTitle else getString(R.string.valmerix_infinity)
                    subscriptionViewModel.defaultPreferences.edit().putString("failed_bundle_title", bundleDisplayTitle).apply()
                    Log.d("PaymentBase_", "success: ---$bundleDisplayTitle${amount}")
                    // Receives the raw bundleTitle, which may be empty, not the fallback stored in
                    // bundleDisplayTitle.
                    scheduleFailureAlarm(bundleTitle)
                    Log.e("paypal33", "hello")
                    handlePaymentFailure(true)
                    Toast.makeText(requireActivity(), "Transaction Failed", Toast.LENGTH_LONG).show()
                }
            }
        } else {
            if (this.isAdded) {
                dismissProgressDialog()
                if (ProgressDialogHelper.isDialogShowing() && this.isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    ProgressDialogHelper.dismissProgressDialog()
                }
                binding.progressWheel.stopSpinning()
                binding.progressWheel.visibility = View.GONE
                binding.relativeFirst.visibility = View.GONE

                if (transactionStatusModel.isPaymentComplete) {
                    sendPurchaseEvent()
                    if (this.isAdded) {
                        // Local "content_purchased" broadcast so other parts of the app can react
                        // to the purchase.
                        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(Intent("content_purchased"))
                    }

                    Toast.makeText(requireActivity(), "Transaction Successful", Toast.LENGTH_LONG)
                        .show()
                    // Called twice: here, and again after isInfinity is set and the user is saved.
                    // The second call draws the success view with the updated flag.
                    CommonUtil.showPaymentSuccess(
                        subscriptionViewModel.bundleId,
                        isInfinity,
                        isCourseListExpanded,
                        bundleTitle,
                        binding.paymentSuccess,
                        subscriptionViewModel.courses,
                        requireActivity()
                    )
                    isInfinity = true
                    binding.bottomContainer.visibility = View.GONE
                    // A user object sent with the status replaces the cached user, with extraData
                    // removed before saving. Without one, the profile is fetched again from the
                    // server.
                    if (transactionStatusModel.userData != null) {
                        if (userCacheManager!!.getCachedUser() != null) {
                            userCacheManager!!.clearCachedUser()
                        }
                        if (transactionStatusModel.userData.extraData != null) {
                            transactionStatusModel.userData.extraData = null
                        }
                        userCacheManager!!.saveUser(transactionStatusModel.userData)
                    } else {
                        refreshUserInfo(transactionStatusModel.isInfinitybundle, transactionStatusModel.isHasBundle)
                    }
                    // Closes the completeRazorpayPayment loader five seconds after success, in
                    // case it is still up.
                    Handler().postDelayed({
                        dismissProgressDialog()
                    }, 5000)
                    CommonUtil.showPaymentSuccess(
                        subscriptionViewModel.bundleId,
                        isInfinity,
                        isCourseListExpanded,
                        bundleTitle,
                        binding.paymentSuccess,
                        subscriptionViewModel.courses,
                        requireActivity()
                    )

                    // Only Infinity bundles start the polling loop in awaitPaymentStatus.
                    if (transactionStatusModel.isInfinitybundle) {
                        lifecycleScope.launch {
                            awaitPaymentStatus(this@PlansPurchaseFragment)
                        }
                    }

                    val bundle = Bundle()
                    bundle.putString("message", "" + transactionStatusModel.statusMessage)
                    bundle.putString("isPAymentCmplt", "" + transactionStatusModel.isPaymentComplete)
                    bundle.putString("CatName", subscriptionViewModel.catName)
                    firebaseAnalytics!!.logEvent("Success_Screen_Visit", bundle)
                } else {
                    // An incomplete non-gift payment saves the same failed_* keys as the gift
                    // branch, then opens the failure dialog with isFromBack false.
                    Log.e("PaypalAmountTransaction", "" + transactionStatusModel.amount)
                    subscriptionViewModel.defaultPreferences.edit().putBoolean("failed_status", true).apply()
                    subscriptionViewModel.defaultPreferences.edit().putInt("failed_bundle_id", subscriptionViewModel.bundleId).apply()
                    subscriptionViewModel.defaultPreferences.edit().putString("failed_bundle_image", bundleIconPath).apply()
                    bundleDisplayTitle = if (bundleTitle.isNotEmpty()) bundleTitle else getString(R.string.valmerix_infinity)
                    subscriptionViewModel.defaultPreferences.edit().putString("failed_bundle_title", bundleDisplayTitle).apply()
                    scheduleFailureAlarm(bundleTitle)
                    handlePaymentFailure(false)
                }
            }
        }
    }

    /**
     * Passed to CommonUtil.showPaymentSuccess and to the CourseListAdapter constructor.
     */
    var isCourseListExpanded = false

    /**
     * One tick of the price animation. Each call takes 5 off discountAmount, moves currentPrice by
     * +1 (or -4 when removing an item), and posts DeferredActionRunnable2 one millisecond later.
     * Once discountAmount reaches 0 or below, it shows amount and stops.
     */
    fun startPriceCountdown(isRemovingItem: Boolean) {
            // For example, a discountAmount of 12 goes 12, 7, 2, -3 over three ticks. The fourth
            // call lands here and shows the real amount.
            if (discountAmount <= 0) {
                // The final update is skipped when currentPrice already equals amount, so the
                // label is not redrawn.
                if (currentPrice != amount) {
                    Log.e("plan", "setting price from 3277 $selectedPlanIndex" + "__" + amount)
                    updateTotalPrice(amount)
                }
                if (handler != null) {
                    handler!!.removeCallbacks(hideRunnable!!)
                }
                return
            } else {
                discountAmount -= 5
            }

            currentPrice = if (isRemovingItem) (currentPrice - 4) else (currentPrice + 1)
            // Remove any pending post-delayed Runnables
            if (handler != null) {
                handler!!.removeCallbacks(hideRunnable!!)
            }
            hideRunnable = DeferredActionRunnable2(0, this, isRemovingItem)
            // A new Handler on the current thread's looper for each tick. Its previous callback
            // was removed above, so only one tick is ever queued.
            handler = Handler()
            handler!!.postDelayed(hideRunnable!!, 1) // Delay execution by 1 millisecond
    }

    var recyclerView: RecyclerView? = null
     /**
      * Plan or package title used in the success and gift texts and passed to the payment options
      * activity. The data observer, applyReferral2 and handleTransactionStatus all overwrite it.
      */
     var bundleTitle : String = ""
    var bundleImageUrl: String? = ""
    /**
     * Routes almost every tappable view to this.onClick, which tells them apart by view id. The
     * clear button goes through ClickRouter mode 2 instead.
     */
    private fun setClickListeners() {
        binding.actionButton.setOnClickListener(this)
        binding.bottomContainer.setOnClickListener(this)
        binding.cardFirst.setOnClickListener(this)
        binding.labelText.setOnClickListener(this)
        binding.llApplyReferral.setOnClickListener(this)
        binding.linearFirst.setOnClickListener(this)
        binding.footer.primaryButton.setOnClickListener(this)
        binding.paymentSuccess.continueButton.setOnClickListener(this)
        binding.toolbar.startButton.setOnClickListener(this)
        binding.toolbar.endButton.setOnClickListener(this)
        binding.footer.secondaryButton.setOnClickListener(this)
        binding.content.clearButton.setOnClickListener(ClickRouter(this,2))
        binding.content.couponView.setOnClickListener(this)
        binding.content.planView.setOnClickListener(this)
        binding.toolbar.titleButton.setOnClickListener(this)
        binding.content.detailsView.setOnClickListener(this)
        binding.toolbar.optionsRow.rowLayout.setOnClickListener(this)
        binding.content.offerView.setOnClickListener(this)
        binding.content.infoView.setOnClickListener(this)
        binding.content.closeView.setOnClickListener(this)
        binding.content.helpView.setOnClickListener(this)
        binding.content.termsView.setOnClickListener(this)
        binding.item.removeText.setOnClickListener(this)
        binding.emptyState.actionIcon.setOnClickListener(this)
        binding.tagText.setOnClickListener(this)
        binding.divider.setOnClickListener(this)
        binding.tabs.tabCard.setOnClickListener(this)
        binding.item.removeText.text = CommonUtil.fromHtml(getString(R.string.remove))
        binding.itemTitle.titleView.setOnClickListener(this)
        binding.itemTitle.backView.setOnClickListener(this)
        binding.itemTitle.editView.setOnClickListener(this)
        binding.itemTitle.deleteView.setOnClickListener(this)
        binding.actionBar.payButton.setOnClickListener(this)
        binding.actionBar.planButton.setOnClickListener(this)
        binding.actionBar.couponButton.setOnClickListener(this)
        binding.actionBar.offerLayout.setOnClickListener(this)
        binding.content.giftView.setOnClickListener(this)
        binding.content.supportView.setOnClickListener(this)
        binding.content.upgradeView.setOnClickListener(this)
        // The quick-pay rows are found by id on the root view. Each id must exist in the inflated
        // layout, or the call throws on a null view.
        for (id in intArrayOf(ViewIds.llPhonePe, ViewIds.llGpay, ViewIds.llUpi, ViewIds.llPaypal, ViewIds.llGiftBanner)) binding.root.findViewById<View>(id).setOnClickListener(this)
    }

    // Fires FailureStatusReceiver one hour from now
    private fun scheduleFailureAlarm(statusText: String) {
        if (isAdded) {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis() + 1 * 60 * 60 * 1000
            }

            val intent = Intent(requireActivity(), FailureStatusReceiver::class.java).apply {
                putExtra("bundleId", subscriptionViewModel.bundleId)
                putExtra("bundleTitle", statusText)
            }

            // Request code -273 is the same one cancelFailureAlarms uses, so a cancel there
            // matches this alarm. FLAG_UPDATE_CURRENT replaces the extras of any earlier alarm.
            val pendingIntent = PendingIntent.getBroadcast(
                requireActivity(),
                -273,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val alarmManager = requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Cancelling first keeps at most one failure alarm. Plain set is inexact on newer
            // Android versions, so delivery can come later than the hour.
            alarmManager.cancel(pendingIntent)
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        }
    }

    private var dialog: BottomSheetDialog? = null
    /**
     * Plans from the latest subscription response, or from a referral response after
     * applyReferral2. It starts as an empty list in onCreateView.
     */
    var planList: ArrayList<ViewMorePlansModel.PlanItem>? = null
    private var planAdapter: ViewMorePlansAdapter? = null
    /**
     * Single slot for the current alert. Showing a new dialog overwrites it, and onDestroy closes
     * whatever is left in it.
     */
    var activeDialog: AlertDialog? = null
    /**
     * Set by the view-all-plans click. Once true, setupPlans and applyCouponOnPlans list every
     * plan instead of the first three.
     */
    var showAllPlans: Boolean = false
    var discountText: String = ""
    var couponText: String = ""
    private var isStateChanged: Boolean = false
    private var isRefreshNeeded: Boolean = false
    var testsMap: HashMap<String, ArrayList<Test>>? = null
    /**
     * Discount value sent to the currency conversion and to the payment options activity.
     * applyCouponOnPlans, showCouponAppliedDialog and loadSubscriptionData all overwrite it.
     */
    var additionalDiscount: String? = null

    /**
     * Draws the plan list. selectedPosition is the number of rows to show (3 or all), not an
     * index. It marks the selected row, picks a row count and attaches the adapter only when at
     * least one row will show.
     */
    fun setupMorePlansAdapter(
        selectedPosition: Int,
        mMorePlansList: List<ViewMorePlansModel.PlanItem>?,
    ) {
        Log.e("plan", "setMorePlansAdapter---$selectedPosition")
        Log.e("plans", "selected pos=setmoreplanadptr$selectedPlanIndex")
        if (isAdded) {
            // An empty or missing list leaves the old adapter in place.
            if (mMorePlansList == null || mMorePlansList.size == 0) {
                return
            }
            binding.tabs.rvPlans.setLayoutManager(LinearLayoutManager(requireActivity()))
            binding.tabs.rvPlans.setNestedScrollingEnabled(false)
            // When the response has not set a symbol yet, the wallet currency from preferences is
            // used, falling back to "₹".
            if (TextUtils.isEmpty(currencySymbol)) {
                currencySymbol = subscriptionViewModel.defaultPreferences.getString(
                    "total_emoney_currency",
                    "₹"
                )
            }

            planAdapter = ViewMorePlansAdapter(
                requireActivity(),
                mMorePlansList,
                currencySymbol,
                PlanClickListener(this@PlansPurchaseFragment, mMorePlansList)
            )

            // Only the first row already flagged is cleared before the selected row is flagged, so
            // exactly one row ends up selected when no more than one was flagged before.
            if (selectedPlanIndex != -1 && selectedPlanIndex < mMorePlansList.size) {
                Log.e("planClicked77", "Topplan")
                var i = 0
                val len = mMorePlansList.size
                while (i < len) {
                    if (mMorePlansList[i].isSelected() == true) {
                        mMorePlansList[i].setSelected(false)
                        break
                    }
                    i++
                }
                mMorePlansList[selectedPlanIndex].setSelected(true)
                Log.e("couponOffAmountEmoney22", "" + amountText)
                Log.e("plan", "setdataOnclick called 6787___$selectedPlanIndex")
            }
            planAdapter?.selectedPosition = selectedPlanIndex
            // A selection past the third row would be hidden in a three-row list, so every row is
            // shown. For example, index 4 with wallet money shows the whole list.
            if (selectedPlanIndex != -1 && selectedPlanIndex > 2 && hasEmoney) {
                planAdapter?.setItemCount(mMorePlansList.size)
                Log.e("bbbb", "_4799_${hasEmoney}")
            } else if (selectedPlanIndex != -1 && hasEmoney) {
                Log.e("bbbb", "_4800_${hasEmoney}")
                binding.bottomContainer.performClick()
                planAdapter?.setItemCount(selectedPosition)
                selectedPlanIndex = -1
            } else {
                planAdapter?.setItemCount(selectedPosition)
            }
            if ((planAdapter?.itemCount ?: 0) > 0) {
                binding.tabs.rvPlans.setAdapter(planAdapter)
            }
        }
    }

    /**
     * Writes the total price label. stripTrailingZeros and "#.##" turn 499.50 into "499.5" and
     * 500.00 into "500", and formatPriceSpan styles the result with the currency symbol.
     */
    fun updateTotalPrice(totalAmount: Double) {
        val amount = BigDecimal.valueOf(totalAmount).stripTrailingZeros()
        val amountStr = priceFormat.format(amount)
        Log.e("ppppp22", "__" + amountStr + "___" + totalAmount)
        binding.reviewCountText.text = CommonUtil.formatPriceSpan("$currencySymbol$amountStr")
    }

    /**
     * planList must be non-null here. For example, five plans with showAllPlans false show three
     * rows plus the view-more card, and two plans show both rows with no card.
     */
    fun setupPlans() {
        binding.tabs.rvPlans.setVisibility(View.VISIBLE)
        Log.e("plan", "setupPlans called" + planList!!.size)
        if (ProgressDialogHelper.isDialogShowing())
            ProgressDialogHelper.dismissProgressDialog()
        if (showAllPlans) {
            setupMorePlansAdapter(planList!!.size, planList)
        } else {
            if (planList!!.size > 3) {
                setupMorePlansAdapter(3, planList)
                binding.tabs.cvViewMore.setVisibility(View.VISIBLE)
            } else {
                setupMorePlansAdapter(planList!!.size, planList)
            }
        }
    }

    /**
     * Builds and shows the coupon confirmation dialog. A non-empty message, or a discount that is
     * too small, shows the multiple-offers wording. Otherwise the dialog shows the plan total and
     * savings and rewrites amountText and additionalDiscount. The dialog closes itself after five
     * seconds.
     */
    fun showCouponAppliedDialog(message: String) {
        val df = priceFormat
        val dialogBinding = DialogCouponAppliedBinding.bind(
            LayoutInflater.from(requireContext())
                .inflate(LayoutRes.dialog_coupon_applied, null, false)
        )
        val tvCouponDiscount = dialogBinding.tvCouponDiscount
        val tvCouponName = dialogBinding.tvCouponName
        val tvDiscountMessage = dialogBinding.tvMessage
        val tvOffersStacked = dialogBinding.tvSavings
        val buttonOk = dialogBinding.tvThanks
        try {
            // discountText is read with toLong, so a decimal such as "12.5" throws. The empty
            // catch then leaves the layout's default discount text.
            if (!TextUtils.isEmpty(discountText)) {
                val h = String.format(
                    "%s%s",
                    currencySymbol,
                    df.format(discountText.toLong())
                )
                tvCouponDiscount.text = h
            }
        } catch (e: Exception) {
        }
        // inviteCode must not be null. onCreateView sets it to "", which gives "Code  applied!"
        // with an empty code.
        tvCouponName.text = String.format(
            "Code %s applied!",
            inviteCode!!.uppercase(Locale.getDefault())
        )

        if (!TextUtils.isEmpty(message)) {
            tvOffersStacked.visibility = View.GONE
            tvCouponName.visibility = View.VISIBLE
            tvCouponName.setText(StringResources.multiple_offers_applied)
            tvCouponDiscount.visibility = View.GONE
        } else {
            var isMultipleOffersApplied = false
            if (selectedPlanIndex != -1) {
                // Discounts up to 5 or equal plan prices show the multiple-offers message instead of savings
                if ((discountAmount <= 5) || planList?.get(selectedPlanIndex)
                        ?.getShowingPrice() == planList?.get(selectedPlanIndex)
                        ?.getPlanPrice()
                ) {
                    tvOffersStacked.visibility = View.GONE
                    tvCouponName.visibility = View.VISIBLE
                    tvCouponName.setText(StringResources.multiple_offers_applied)
                    tvCouponDiscount.visibility = View.GONE
                    isMultipleOffersApplied = true
                }
            }
            if (!isMultipleOffersApplied) {
                // Savings = selected plan total minus discountAmount, floored at 0. For example,
                // total 300 and discountAmount 100 give 200.
                val td = if(selectedPlanIndex != -1) {
                    val tempSavings =
                        planList?.get(selectedPlanIndex)?.getTotalPrice()!! -
                                discountAmount
                    if (tempSavings < 0) 0.0 else tempSavings
                }else{
                    0.0
                }
                if (td != 0.0 && selectedPlanIndex != -1) {
                    // With couponDiscount "50" and total 300, amountText becomes "250" and
                    // additionalDiscount "300". Non-numeric text gives 0.
                    val tc = try {
                        planList?.get(selectedPlanIndex)
                            ?.getTotalPrice()!! - couponDiscount!!.toDouble()
                    } catch (e: NumberFormatException) {
                        0.0
                    }
                    amountText = df.format(tc)
                    Log.e("couponOffAmount2", "" + amountText)
                    additionalDiscount = df.format(
                        planList?.get(selectedPlanIndex)
                            ?.getTotalPrice()
                    )
                    tvCouponDiscount.text =
                        CommonUtil.formatPriceSpan(
                            String.format(
                                "%s%s",
                                currencySymbol,
                                df.format(
                                    planList?.get(selectedPlanIndex)
                                        ?.getTotalPrice()
                                )
                            )
                        )
                    tvOffersStacked.text = String.format(
                        "Total Savings with this  coupon\n(includes %s%s ValmeRix money)",
                        currencySymbol,
                        df.format(td)
                    )
                }
            }
        }
        // Posted before activeDialog is reassigned below, but it runs five seconds later, so it
        // closes the dialog created here if that is still the current one.
        Handler().postDelayed({ activeDialog?.dismiss() }, 5000)
        buttonOk.setOnClickListener(
            PlansPurchaseClickListener2(
                this, 2
            )
        )

        if (!TextUtils.isEmpty(message)) {
            tvDiscountMessage.visibility = View.VISIBLE
            tvDiscountMessage.text = CommonUtil.fromHtml(message)
        } else {
            tvDiscountMessage.visibility = View.GONE
        }
        // Any previous alert is closed first so dialogs do not stack.
        if (activeDialog?.isShowing == true) {
            activeDialog?.dismiss()
            activeDialog = null
        }
        val alertDialog =
            AlertDialog.Builder(requireActivity()).setCancelable(true).setView(dialogBinding.root).create()
        activeDialog = alertDialog
        try {
            if (isAdded)
                if (!requireActivity().isFinishing)
                    if (!requireActivity().isDestroyed) {
                        firebaseAnalytics?.logEvent(
                            "Sub_offer_applied_conf_popup_view",
                            null
                        )
                        facebookLogger?.logEvent(
                            "Sub_offer_applied_conf_popup_view"
                        )
                        alertDialog.show()
                        // The dismiss listener is attached after show(), which still works because
                        // the dialog has not been dismissed yet.
                        alertDialog.setOnDismissListener(
                            DismissListener(this, 1)
                        )
                        if (alertDialog.window != null) {
                            activeDialog?.window?.setBackgroundDrawable(
                                InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20)
                            )
                        }
                    }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the help sheet with a list of problems to choose from. The list, the dialog holder and
     * the original string array all go to ContactUsClickListener, and the submit and FAQ buttons
     * each get their own listener.
     */
    fun showContactUsDialog() {
        val dbinding = DialogContactUsBinding.bind(
            layoutInflater.inflate(
                LayoutRes.dialog_contact_us,
                null,
                false
            )
        )
        // The listeners share this holder so they all see the same dialog
        val dialogRef = Ref.ObjectRef<BottomSheetDialog?>()
        val dialog = BottomSheetDialog(requireActivity())
        dialogRef.element = dialog
        dialog.setContentView(dbinding.root)
        dbinding.tvHeader.text = "How can we help?"
        dbinding.tvSubHeader.text = "Please select a problem:"
        val values = resources.getStringArray(StringIds.need_help)
        val list = ArrayList(listOf(*values))
        // With payment data loaded but no FAQs, the third need_help entry is removed. The array
        // must have at least three entries for removeAt(2).
        if (subscriptionViewModel.getSubscriptionPaymentDataValue() != null &&
            subscriptionViewModel.faqs.value?.size == 0
        ) {
            list.removeAt(2)
        }
        dbinding.lvOptions.adapter = PaymentOptionAdapter(requireActivity(), list)
        dbinding.lvOptions.onItemClickListener =
            ContactUsClickListener(
                list,
                this,
                dialogRef,
                dbinding,
                values
            )
        dbinding.tvSubmitProblem.setOnClickListener(
            ContentClickListener(dbinding, dialogRef, this, 1)
        )
        dbinding.tvSubmitProblem1.setOnClickListener(
            MultiActionClickListener3(0, dbinding, dialogRef, this)
        )
        dbinding.tvCheckFaq.setOnClickListener(
            DispatchingClickListener(4, dialogRef, this)
        )
        dbinding.tvCheckFaq1.setOnClickListener(
            ClickDispatcher2(2, dialogRef, this)
        )
        // Shown only while the activity is alive, because showing a dialog on a finishing activity
        // fails.
        if (isAdded)
            if (!requireActivity().isFinishing) if (!requireActivity().isDestroyed) {
                firebaseAnalytics!!.logEvent(
                    "Sub_contact_us_popup_view",
                    null
                )
                dialogRef.element!!.show()
            }
    }

    /**
     * -1 means no plan is selected yet. The same field as selectedPlanIndex (the chosen row of
     * planList), under the name that updateSavings and updatePlanViews read.
     */
    var selectedPlanPosition: Int get() = selectedPlanIndex; set(value) { selectedPlanIndex = value }
    /**
     * Whole-number savings from updateSavings, sent as savedAmount to the payment options
     * activity.
     */
    var savedAmount = 0
    /**
     * Holds the referral code once applyReferral2 succeeds; createPaymentLink sends it as
     * RefferalCode and coupon removal clears it.
     */
    var couponDiscountType: String? = ""
    var bottomSheetDialog: BottomSheetDialog? = null

    var exitDialogShown = false
    var isPopupShown = false
    var isOfferApplied = false

    /**
     * Shows the failure or pending bottom sheet. A pending payment gets a single-button sheet. A
     * failed one gets retry cards, and for Indian users with a known method those cards are
     * reordered.
     */
    fun showPaymentFailureDialog(isFromBack: Boolean) {
        val preferences = subscriptionViewModel.defaultPreferences
        preferences.edit().putBoolean("failed_status", true).apply()
        firebaseAnalytics?.logEvent("Sub_FailPop_view", null)

        // Any sheet already open is closed, so at most one failure sheet is on screen.
        if (bottomSheetDialog?.isShowing == true) bottomSheetDialog?.dismiss()
        bottomSheetDialog = BottomSheetDialog(requireActivity())

        if (isPending) {
            val binding = LayoutPaymentPendingBinding.inflate(layoutInflater)
            binding.okButton.setOnClickListener(PlansPurchaseClickListener(this, 0))
            bottomSheetDialog?.setContentView(binding.root)
            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                bottomSheetDialog?.show()
            }
            return
        }

        val layoutPaymentFailureDialog = PaymentFailureDialogBinding.inflate(layoutInflater)
        bottomSheetDialog?.setCancelable(true)
        bottomSheetDialog?.setCanceledOnTouchOutside(true)
        bottomSheetDialog?.setContentView(layoutPaymentFailureDialog.root)

        layoutPaymentFailureDialog.llHeaderSubscription.visibility = View.VISIBLE
        val indianView = layoutPaymentFailureDialog.llIndian
        val internationalView = layoutPaymentFailureDialog.llInternational

        // isFromBack reloads subscription data and always shows the international layout.
        if (isFromBack) {
            apiCallForSubscriptionData()
            internationalView.visibility = View.VISIBLE
            indianView.visibility = View.GONE
        } else {
            val isIndianUser = subscriptionViewModel.getSubscriptionPaymentDataValue()?.isIndianUser() ?: false
            if (isIndianUser) {
                if (!paymentMethod.isNullOrEmpty()) {
                    internationalView.visibility = View.GONE
                    indianView.visibility = View.VISIBLE

                    val container = layoutPaymentFailureDialog.llPaymentMethods

                    when {
                        paymentMethod!!.equals("Google pay", ignoreCase = true) -> {
                            val top = container.getChildAt(0)
                            if (top.id != ViewIds.cvGpayFailure) {
                                container.removeViewAt(0)
                                container.addView(top, 0)
                            }
                        }
                        // Removing the first row and adding it back at index 1 swaps the first two
                        // rows. For example, [A, B, C] becomes [B, A, C].
                        paymentMethod!!.equals("PhonePe", ignoreCase = true) -> {
                            val row = container.getChildAt(0)
                            container.removeViewAt(0)
                            container.addView(row, 1)
                        }
                        // The card, UPI and Paytm cases also relabel the PhonePe row with that
                        // method's icon and name before the swap.
                        paymentMethod!!.equals("Debit/Credit Card", ignoreCase = true) -> {
                            layoutPaymentFailureDialog.ivPhonePe.setImageResource(DrawableResources.ic_debit_card)
                            layoutPaymentFailureDialog.tvPhonePe.text = paymentMethod
                            val row = container.getChildAt(0)
                            container.removeViewAt(0)
                            container.addView(row, 1)
                        }
                        paymentMethod!!.equals("UPI", ignoreCase = true) -> {
                            layoutPaymentFailureDialog.ivPhonePe.setImageResource(DrawableResources.ic_upi_new)
                            layoutPaymentFailureDialog.tvPhonePe.text = paymentMethod
                            val row = container.getChildAt(0)
                            container.removeViewAt(0)
                            container.addView(row, 1)
                        }
                        paymentMethod!!.equals("paytm", ignoreCase = true) -> {
                            layoutPaymentFailureDialog.ivPhonePe.setImageResource(DrawableResources.ic_paytm)
                            layoutPaymentFailureDialog.tvPhonePe.text = paymentMethod
                            val row = container.getChildAt(0)
                            container.removeViewAt(0)
                            container.addView(row, 1)
                        }
                        paymentMethod!!.equals("Other Payment Options", ignoreCase = true) -> {
                            val top = container.getChildAt(0)
                            if (top.id != ViewIds.cvGpayFailure) {
                                container.removeViewAt(0)
                                container.addView(top, 0)
                            }
                        }
                    }
                }
            } else {
                internationalView.visibility = View.VISIBLE
                indianView.visibility = View.GONE
            }
        }

        // The window exists once content is set, and the transparent background lets the layout's
        // rounded shape show.
        bottomSheetDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Each retry card gets its own listener class with a mode number, and those classes pick
        // the retry path.
        layoutPaymentFailureDialog.cvPayPal.setOnClickListener(PageClickListener(4, this, layoutPaymentFailureDialog))

        layoutPaymentFailureDialog.cvGpayFailure.setOnClickListener(PlansPurchaseClickListener2(this, 0))

        layoutPaymentFailureDialog.cvOtherOptionFailure.setOnClickListener(
        PlansPurchaseClickListener3(this, 0)
        )

        layoutPaymentFailureDialog.cvPhonePeFailure.setOnClickListener(
        PlanDialogClickListener(this, 0)
        )

        layoutPaymentFailureDialog.cvPayViaCard.setOnClickListener(PaymentOptionClickListener(this, 0))

        layoutPaymentFailureDialog.tvContactUs.setOnClickListener(DispatchClickListener2(this, 3))

        try {
            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                bottomSheetDialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The isAdded check is needed because showPaymentFailureDialog inflates views and needs the
     * activity.
     */
    fun handlePaymentFailure(isFromBack: Boolean) {
        val preferences = subscriptionViewModel.defaultPreferences
        preferences.edit().putBoolean("failed_status", true).apply()
        firebaseAnalytics!!.logEvent("Sub_FailPop_view", null)
        if (isAdded) showPaymentFailureDialog(isFromBack)
    }

    /**
     * Handles leaving the screen. While the web content is hidden, the first call shows an
     * exit-reason list and stops there; otherwise the activity finishes.
     */
    fun showExitDialog() {

        if (binding.webContent.root.visibility == View.GONE) {
            if (!exitDialogShown) {
                val binding = CardOrDialogBinding.inflateInfinityDialog(
                    layoutInflater
                )
                val builder = AlertDialog.Builder(
                    requireActivity()
                )
                builder.setView(binding.rootView).setCancelable(true)
                activeDialog = builder.create()
                val adapterView = binding.lastView
                // copyOf(4) keeps the first four reasons. A shorter array is padded with nulls,
                // which the ArrayList<String?> allows.
                val listData: ArrayList<String?> = ArrayList(AppConstants.REASON_LABELS.copyOf(4).asList())
                (adapterView as ListView).adapter = PaymentOptionAdapter(
                    requireActivity(),
                    listData
                )
                adapterView.onItemClickListener =
                    PlansExitItemClickListener(this)
                try {
                    if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                        firebaseAnalytics!!.logEvent("Sub_Exitpopup_view", null)
                        activeDialog!!.show()
                        if (activeDialog!!.getWindow() != null) {
                            val drawable = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20)
                            activeDialog!!.getWindow()!!.setBackgroundDrawable(drawable)
                        }
                    }
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
            }
            requireActivity().finish()
            return
        }
        requireActivity().finish()
    }

    /**
     * Shows the share-and-earn dialog. The header takes its amount from converted_earn_emoney, or
     * a fixed amount when that preference is empty.
     */
    fun showReferralDialog() {
        val dialogBinding = ShareDialogBinding.inflate(
            layoutInflater
        )
        val amount = subscriptionViewModel.defaultPreferences.getString(
            "converted_earn_emoney", ""
        )
        if (!TextUtils.isEmpty(amount)) {
            (dialogBinding.tvShareHeader as TextView).text =
                String.format("Share with a Friend and Earn\n%s when they join", amount)
        } else {
            (dialogBinding.tvShareHeader as TextView).text = "Share with a Friend and Earn\n₹50 when they join"
        }
        // Share, WhatsApp and hide each get a listener class with a mode number that picks the
        // action.
        dialogBinding.tvValmeRixShare.setOnClickListener(
            PlansPurchaseClickListener3(this, 1)
        )
        dialogBinding.tvWhatsAppShare.setOnClickListener(
            PlanDialogClickListener(this, 1)
        )
        dialogBinding.ivHideReferral.setOnClickListener(
            PaymentOptionClickListener(this, 1)
        )
        val builder = AlertDialog.Builder(
            requireActivity()
        )
        builder.setView(dialogBinding.relativeRoot).setCancelable(true)
        activeDialog = builder.create()
        try {
            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                activeDialog!!.show()
                if (activeDialog != null && activeDialog!!.getWindow() != null) {
                    val drawable = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20)
                    activeDialog!!.getWindow()!!.setBackgroundDrawable(drawable)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Computes the savings banner total from the selected plan's price and wallet money.
     * selectedPlanPosition must be a valid row, because -1 throws IndexOutOfBoundsException.
     */
    fun updateSavings() {
        // The plan price counts only when amountText is non-empty, and the rounded plan price is
        // used, not the value in amountText.
        val purchaseAmount = if (!TextUtils.isEmpty(amountText)) {
            Math.round(planList!![selectedPlanPosition].getPrice()).toInt()
        } else {
            0
        }
        // For example, price 99.6 and wallet money "20.4" round to 100 and 20, giving "Your
        // additional savings: ₹120". With a total of 0 or less the banner is hidden.
        val savings = Math.round(
            planList!![selectedPlanPosition].getEmoneyAmount().toDouble()
        ).toInt()
        val total = savings + purchaseAmount
        Log.e(
            "totalsaving",
            "__" + purchaseAmount + "__" + savings + "___" +
                    planList!![selectedPlanPosition].getPrice() + "__" + planList!![selectedPlanPosition].getEmoneyAmount()
        )
        savedAmount = total
        if (total > 0) {
            binding.bannerBlock.bannerText.text = "Your additional savings: " + currencySymbol + total
            binding.bannerBlock.root.visibility = View.VISIBLE
        } else {
            binding.bannerBlock.root.visibility = View.GONE
        }
    }

    /**
     * Asks the server for a payment link someone else can pay, then shows it in a bottom sheet.
     * Nothing is sent when catId is missing or "0".
     */
    fun createPaymentLink() {
        val vm = subscriptionViewModel
        if (vm.catId == null || vm.catId.equals("0", ignoreCase = true)) return

        val builder = CommonParams.Builder()
        builder.addIfNotNull(userCacheManager.token, "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(couponDiscountType, "RefferalCode")
        builder.addIfNotNull(vm.catId, "catId")
        builder.addIfNotNull(vm.catName, "catName")
        builder.addIfNotNull(purchaseType, "PurchasedType")
        builder.addIfNotNull(vm.bundleId, "bundleId")
        builder.addIfNotNull(currencyType, "currency")

        val params = builder.build()
        RestClient.getNewApiInterface().createDirectPaymentLink(params.map)
            .enqueue(object : ResponseResolver<PaymentLinkResponse?>(
                requireActivity(), true, true, "CreateDirectPaymentLink", params.toString()
            ) {
                // One retry after an error, and only when a bundle is known. retryCount is not
                // reset, so later errors are not retried.
                override fun onApiError(error: APIError) {
                    if (retryCount < 1) {
                        val bundleId = subscriptionViewModel.bundleId
                        if (bundleId != 0) {
                            retryCount++
                            createPaymentLink()
                        }
                    }
                }

                override fun success(response: PaymentLinkResponse?) {
                    // A missing link becomes a single space so the share listener always gets
                    // text.
                    val shortUrl = response?.link ?: " "
                    if (isAdded) {
                        askToPayDialog = BottomSheetDialog(
                            requireActivity()
                        )
                        val viewMore = layoutInflater.inflate(
                            LayoutRes.dialog_ask_someone_to_pay, null as ViewGroup?, false
                        )
                        // Each required child view is checked before the dialog is built
                        var missingId = ViewIds.ivImage
                        if (ViewBindings.findChildViewById<View>(viewMore, missingId) as ImageView? != null) {
                            missingId = ViewIds.llAskSomeOneLink
                            if (ViewBindings.findChildViewById<View>(viewMore, missingId) as LinearLayout? != null) {
                                missingId = ViewIds.tv3
                                val tvHeader = ViewBindings.findChildViewById<View>(viewMore, missingId) as TextView?
                                if (tvHeader != null) {
                                    missingId = ViewIds.tvInfintyupgradetxt
                                    val tvInfo = ViewBindings.findChildViewById<View>(viewMore, missingId) as TextView?
                                    if (tvInfo != null) {
                                        missingId = ViewIds.tvShareAskToPayLink
                                        val share = ViewBindings.findChildViewById<View>(viewMore, missingId) as TextView?
                                        if (share != null) {
                                            askToPayDialog!!.setCancelable(true)
                                            askToPayDialog!!.setContentView(viewMore as RelativeLayout)
                                            firebaseAnalytics!!.logEvent("Sub_halfScr_popup_ask_someone_view", null)
                                            // Outside the upgrade flow, the header reads as a
                                            // plain upgrade notice and the Infinity info line is
                                            // hidden.
                                            if (!subscriptionViewModel.isInfinityUpgrade) {
                                                tvHeader.text = "Upon payment, your account will be upgraded"
                                                tvInfo.visibility = View.GONE
                                            }
                                            share.setOnClickListener(
                                                SecondaryClickListener(5, this@PlansPurchaseFragment, shortUrl)
                                            )
                                            try {
                                                if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                                                    askToPayDialog!!.show()
                                                }
                                                // Returning here means the throw below runs only
                                                // when a required child view is missing.
                                                return
                                            } catch (_: Exception) {
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // missingId holds the id checked last, so the exception names the first
                        // view the layout lacks.
                        val resourceName = viewMore.resources.getResourceName(missingId)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                }
            })
    }

    /**
     * Title from the bundle details response; initYouTubePlayer also passes it as the video id to
     * loadVideo and cueVideo.
     */
    var bundleTitle2: String? = null


    var courseAdapter2: CourseListAdapter6? = null
    var filterAdapter: CourseCategoryAdapter? = null

    /**
     * Fills course-count texts, category chips and the course list for the selected plan. The
     * guard tests only the upper bound, so selectedPlanIndex must not be -1.
     */
    fun updatePlanDetails() {

        binding.toolbar.freeTrialButton.visibility = View.VISIBLE
        binding.toolbar.selectedBottomTitle.visibility = View.VISIBLE
        if (selectedPlanIndex < (planList?.size ?: 0)) {

            if (!TextUtils.isEmpty(planList?.get(selectedPlanIndex)?.title)) {

                Log.e("helloPlans1", "hello" + planList?.get(selectedPlanIndex)?.filters?.size)
                // For example, a count of 1 gives "Includes 1 Course", 5 gives "Includes 5
                // Courses" and 12 gives "Includes 12+ Courses".
                if (planList?.get(selectedPlanIndex)?.coursesCount == 1) {
                    binding.content.courseCountText.text = "Includes 1 Course"
                    binding.toolbar.selectedBottomTitle.text = String.format(
                        "Includes 1 Course for %s", getPlanDurationLabel()
                    )
                } else if (selectedPlanIndex < (planList?.size ?: 0)) {
                    if (planList?.get(selectedPlanIndex)?.coursesCount!! > 1) {
                        if (planList?.get(selectedPlanIndex)?.coursesCount!! > 9) {
                            binding.content.courseCountText.text =
                                String.format(
                                    "Includes %d+ Courses",
                                    planList?.get(selectedPlanIndex)?.coursesCount
                                )
                        } else {
                            binding.content.courseCountText.text =
                                String.format(
                                    "Includes %d Courses",
                                    planList?.get(selectedPlanIndex)?.coursesCount
                                )
                        }
                    }
                }
                // Overwrites the bottom title for every count with the "+" form, including the
                // single-course text set just above.
                binding.toolbar.selectedBottomTitle.text = String.format(
                    "Includes %d+ Courses for %s", planList?.get(selectedPlanIndex)?.coursesCount,
                    getPlanDurationLabel()
                )

                if (subscriptionViewModel.isDownloading) {
                    binding.titleText.text = String.format(
                        "Includes %d+ Courses", planList?.get(selectedPlanIndex)?.coursesCount
                    )
                }
            } else binding.content.courseCountText.visibility = View.GONE
        } else binding.content.courseCountText.visibility = View.GONE

        val planDuration = getPlanDurationLabel()
        // Removes "For" so the heading does not repeat it. For example, "For 1 Year" becomes " 1
        // Year".
        val cleanedPlanDuration = if (!TextUtils.isEmpty(planDuration)) {
            planDuration.replace("For", "")
        } else {
            planDuration
        }
        binding.content.linearTenth.text = "About ValmeRix Infinity for\n$cleanedPlanDuration"
        // Category chips come from the selected plan's filters, which must not be null.
        subscriptionViewModel.courseCategories.clear()
        subscriptionViewModel.courseCategories.addAll(planList?.get(selectedPlanIndex)?.filters!!)
        filterAdapter?.notifyDataSetChanged()
        Log.e(
            "ppppp",
            "__coursecount_" + planList?.get(selectedPlanIndex)?.coursesCount + "___" + subscriptionViewModel.subscriptionPaymentData.value?.isCategoryFilterEnabled()
        )
        if (planList?.get(selectedPlanIndex)?.coursesCount != 0) {
            if (subscriptionViewModel.subscriptionPaymentData.value?.isCategoryFilterEnabled() == true) {
                Log.e("ppppp", "__coursecount_true")



                // One adapter feeds both the content and toolbar chip rows, so a chip selection
                // shows in both.
                filterAdapter = CourseCategoryAdapter(
                    subscriptionViewModel.courseCategories,
                    ItemClickListener(this@PlansPurchaseFragment, 1)
                )

                if (subscriptionViewModel.courseCategories.size == 1) {
                    binding.toolbar.categoryRecyclerView.visibility = View.GONE
                    binding.toolbar.categoryHeader.visibility = View.VISIBLE
                    binding.content.categoryRecyclerView.visibility = View.GONE

                    Log.e("filterSize111", "" + subscriptionViewModel.courseCategories.size)
                } else {
                    binding.toolbar.categoryHeader.visibility = View.VISIBLE
                    binding.toolbar.categoryRecyclerView.visibility = View.VISIBLE
                    binding.content.categoryRecyclerView.visibility = View.VISIBLE

                }
                binding.toolbar.categoryRecyclerView.visibility =
                    View.VISIBLE

                binding.content.categoryRecyclerView.isNestedScrollingEnabled =
                    false
                binding.toolbar.categoryRecyclerView.isNestedScrollingEnabled =
                    false
                binding.content.categoryRecyclerView.layoutManager =
                    LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
                binding.toolbar.categoryRecyclerView.layoutManager =
                    LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
                binding.content.categoryRecyclerView.adapter = filterAdapter
                binding.toolbar.categoryRecyclerView.adapter = filterAdapter

                Log.e(
                    "planpurchase",
                    "called 6906 " + "apiCallToGetCourseListWithBundleId".toString()
                )
                // The course list of the first category is fetched. updateCourseAdapters below
                // draws the current list at once, and the fetch redraws it when the reply arrives.
                fetchCourseListWithBundleId(subscriptionViewModel.courseCategories[0].bundleId)
                binding.toolbar.freeTrialButton.visibility = View.VISIBLE
            } else {
                binding.toolbar.categoryRecyclerView.visibility = View.GONE
                binding.content.categoryRecyclerView.visibility = View.GONE
            }
            if (isAdded) {
                updateCourseAdapters(subscriptionViewModel.courseList)
            }
        } else {
            // A plan with zero courses hides the course section and the free-trial button.
            binding.content.coursesLayout.visibility = View.GONE
            binding.content.coursesTitle.visibility = View.GONE
            binding.toolbar.freeTrialButton.visibility = View.GONE
        }
    }

    /**
     * Loads details for a package bundle: title, description, image, student count and an
     * included-course list limited to seven rows. isPaymentPending is set to true first, even when
     * the method then returns because it is offline or position is 0.
     */
    fun fetchBundleDetails() {

        isPaymentPending = true
        if (CommonUtil.isNetworkConnected(requireContext())) {
            if (subscriptionViewModel.position == 0)
                return
            val builder = CommonParams.Builder()
            builder.add("YOUR_API_KEY", "apiKey")
            builder.add(userCacheManager?.getToken(), "token")
            builder.add(subscriptionViewModel.position, "bundleId")
            val params = builder.build()
            Log.e(" subscriptionVundleId", subscriptionViewModel.position.toString())

            RestClient.getNewApiInterface()
                .getPackageDetails(params.getMap())
                .enqueue(object : ResponseResolver<PackageDetails?>(
                    requireActivity(),
                    "GetBundleDetails",
                    params.toString()
                ) {
                    override fun success(result: PackageDetails?) {
                        if (!isAdded) return
                        // More than one course uses the response count. Otherwise the count from
                        // the payment data is shown with the singular wording.
                        if ((result?.courses?.size ?: 0) > 1) {
                            binding.planPriceText.text =
                                String.format(
                                    "Includes %s Courses",
                                    result?.courses?.size
                                )
                        } else {
                            binding.planPriceText.text =
                                String.format(
                                    "Includes %s Course",
                                    subscriptionViewModel.subscriptionPaymentData.value?.getCourseCount()
                                )
                        }

                        val showZeroStudentCount =
                            result?.studentCount == 0
                        if (!showZeroStudentCount) {
                            binding.amountText.text =
                                String.format(
                                    "%s students learning this  week",
                                    result?.studentCount
                                )
                        } else {
                            binding.amountText.visibility = View.GONE
                        }

                        binding.bundleInfo.descriptionText.text = result?.description()
                        // The response image is used only when AppConstants.newbundleImage is
                        // empty.
                        if (TextUtils.isEmpty(AppConstants.newbundleImage)) {
                            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed)
                                if (!TextUtils.isEmpty(result?.imageUrl)) {
                                    val requestCreator = Picasso.get().load(result?.imageUrl)
                                    requestCreator.fit()
                                    requestCreator.placeholder(R.drawable.no_image_icon)
                                    requestCreator.into(binding.bundleInfo.bundleImage, null)
                                }
                        }
                        if (!TextUtils.isEmpty(result?.title)) {
                            binding.bundleInfo.ivInfo.visibility = View.VISIBLE
                            // A present title shows the info icon and is stored in bundleTitle2.
                            bundleTitle2 = result?.title
                        } else {
                            binding.bundleInfo.ivInfo.visibility = View.GONE
                        }


                        if (result?.courses != null) {
                            val showAllCoursesUnlockedLayout =
                                result?.courses?.size == 0
                            if (!showAllCoursesUnlockedLayout) {
                                bundleItems.clear()
                                bundleItems.addAll(result?.courses!!)
                                binding.planPriceText.visibility = View.VISIBLE
                                binding.courseRecyclerView.visibility = View.VISIBLE
                                binding.courseRecyclerView.layoutManager =
                                    LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
                                binding.llBtnViewPlans.setOnClickListener(
                                    MultiActionClickListener(
                                        this@PlansPurchaseFragment, 3

                                    )
                                )
                                Log.e("sss", "ada" + courseAdapter2)
                                courseAdapter2 = CourseListAdapter6(requireActivity(), bundleItems)
                                binding.courseRecyclerView.adapter = courseAdapter2
                                // For example, ten courses show seven rows and the view-plans
                                // button. Seven or fewer show them all.
                                if (bundleItems.size > 7) {
                                    courseAdapter2?.count = 7
                                    binding.llBtnViewPlans.visibility = View.VISIBLE
                                } else {
                                    courseAdapter2?.count = bundleItems.size

                                }
                                courseAdapter2?.notifyDataSetChanged()
                            }
                        }
                    }

                    // API errors are ignored, and the package section keeps its earlier content.
                    override fun onApiError(error: APIError) {

                    }
                })
        }
        Log.e("llll","apicalledd----")

    }

    /**
     * Shared cancellation path. It opens the failure dialog (isFromBack is the negated payment
     * status), saves failed_* preferences, resets the failure popup count and schedules the
     * reminder alarm.
     */
    fun onTransactionFailed() {
        if (subscriptionViewModel.subscriptionPaymentData.value != null) {
            Log.e("paypal22", "hello")
            handlePaymentFailure(
                !subscriptionViewModel.subscriptionPaymentData.value?.getPaymentStatus()!!
            )
            saveFailedPaymentPreferences()
        }

        Toast.makeText(requireActivity(), "Transaction Cancelled", Toast.LENGTH_LONG).show()

        subscriptionViewModel.defaultPreferences.edit()
            .putInt("failed_popup_shown_count", 0)
            .apply()
        // Written after saveFailedPaymentPreferences, so position replaces the bundleId value that
        // method stored under the same key.
        subscriptionViewModel.defaultPreferences.edit()
            .putInt("failed_bundle_id", subscriptionViewModel.position)
            .apply()

        scheduleFailureAlarm(bundleDisplayTitle)
        facebookLogger!!.logEvent("Transaction Failed", failureBundle)
        firebaseAnalytics!!.logEvent("Transaction_Failed", analyticsParams)
    }

    /**
     * Set when the locked-content dialog is shown. The next showValmeRixMoneyApplied call clears
     * it and returns without doing anything else.
     */
    var lockedDialogShown: Boolean = false

    var lockedDialog: AlertDialog? = null
    /**
     * loadUnAttemptedTests dereferences these views and testsAdapter with !!, so they must be set
     * before it receives a non-empty result.
     */
    var emptyStateView: RecyclerView? = null
    var messageView: TextView? = null

    var testsAdapter: PracticeChapterAdapter? = null

    var categoryNames = ArrayList<String>()
    /**
     * Requests the plans again for courseId, keeping planId as the selected plan.
     */
    fun loadPlans(planId: String, courseId: String, refresh: String, showProgress: Boolean) {
        selectedPlanId = planId
        subscriptionViewModel.courseId = courseId
        // toBoolean gives true only for "true" in any case. "1" or "yes" gives false.
        subscriptionViewModel.isRefreshing = refresh.toBoolean()
        // The shimmer is hidden again by the subscriptionPaymentData observer.
        if (showProgress) binding.shimmerFrameLayout.visibility = View.VISIBLE
        apiCallForSubscriptionData()
    }

    /**
     * Requests subscription and plan data. With contentType set, a locked-content dialog is shown
     * first. An identical earlier request is answered from the cached JSON, any other goes to the
     * view model, and either way the result reaches the subscriptionPaymentData observer.
     */
    fun apiCallForSubscriptionData() {
        if (!TextUtils.isEmpty(contentType)) {
            lockedDialogShown = true
            val dialogBinding = MultiLayoutBinding.inflateDialog(layoutInflater)
            // The label starts as Test. A type without "Test" becomes Document, "Video" wins over
            // that, and "Feature" or "Messaging" wins over both. For example, "VideoLesson" shows
            // "Locked Video".
            var contentTypeString = "Test"
            if (!contentType!!.contains("Test")) contentTypeString =
                "Document"
            if (contentType!!.contains("Video")) contentTypeString = "Video"
            if (contentType!!.contains("Feature") || contentType!!.contains(
                    "Messaging"
                )
            ) contentTypeString = "feature"
            dialogBinding.label.text = "Locked $contentTypeString"
            // An empty coupon code is filled from the catName preference before it is sent as
            // catname.
            if (TextUtils.isEmpty(subscriptionViewModel.couponCode)) subscriptionViewModel.couponCode =
                subscriptionViewModel.defaultPreferences.getString(
                    "catName",
                    subscriptionViewModel.couponCode
                )!!
            (dialogBinding.accessory as TextView).text =
                "This $contentTypeString can be accessed after unlocking this Package."
            lockedDialog = AlertDialog.Builder(requireActivity()).setView(
                dialogBinding.root
            ).create()
            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                val colorDrawable = ColorDrawable(Color.TRANSPARENT)
                val insetDrawable = InsetDrawable(colorDrawable, 5)
                lockedDialog!!.window!!.setBackgroundDrawable(insetDrawable)
                lockedDialog!!.show()
            }
            (dialogBinding.secondary as TextView).setOnClickListener {
                if (!isAdded || requireActivity().isFinishing || requireActivity().isDestroyed) return@setOnClickListener

                lockedDialog!!.dismiss()
            }
        }
        // Offline calls stop here, after the locked dialog, so no request or cache lookup happens.
        if (!CommonUtil.isNetworkAvailable(
                requireContext()
            )
        ) return
        // These keys record the last bundle and category this screen requested.
        subscriptionViewModel.defaultPreferences.edit()
            .putInt("subscription_last_bundleId", subscriptionViewModel.bundleId).apply()
        subscriptionViewModel.defaultPreferences.edit()
            .putString("subscription_last_CatId", subscriptionViewModel.catId).apply()
        val builder = CommonParams.Builder()
        builder.addIfNotNull(userCacheManager?.getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(subscriptionViewModel.catId, "catid")
        builder.addIfNotNull(subscriptionViewModel.couponCode, "catname")
        builder.addIfNotNull(subscriptionViewModel.courseId, "course")
        builder.addIfNotNull(subscriptionViewModel.bundleId, "bundleId")
        builder.addIfNotNull(inviteCode, "invitecode")
        builder.addIfNotNull(currencyType, "selectedcurrency")
        builder.addIfNotNull(apiUrl, "url")
        val commonParams = CommonParams(builder)

        Log.e("eee33", "getPaymentDetails_req  ${commonParams.map}")
        try {
            // A request identical to the previous one is answered from the cached response
            if (commonParams.map.toString().equals(
                    subscriptionViewModel.defaultPreferences.getString(
                        "subscription_last_request", ""
                    ), true
                )
            ) {
                val cachedPaymentData =
                    subscriptionViewModel.defaultPreferences.getString("subscription_cached_data", "")

                Log.e("eee33", "getPaymentDetails_cached  $cachedPaymentData")
                val type = object : TypeToken<SubscriptionPaymentData>() {}.type
                // A missing cached string makes Gson return null, and the observer ignores a null
                // value, so nothing new is drawn.
                val cachedPaymentDetails = Gson().fromJson<SubscriptionPaymentData>(
                    cachedPaymentData,
                    type
                )
                isFromCache = true
                subscriptionViewModel.subscriptionPaymentData.postValue(cachedPaymentDetails)

            }else{
                isFromCache = false
                subscriptionViewModel.defaultPreferences.edit()
                    .putString("subscription_last_request", commonParams.map.toString())
                    .apply()
                Log.e("eee33", "getPaymentDetails  ${commonParams.map}")
                subscriptionViewModel.getSubscriptionDetail(commonParams.map)

            }
        }catch (e :Exception){
            e.printStackTrace()
        }
    }

    fun handleTransactionFailure(reason:String){
        // An unverified phone number is verified through Truecaller when usable, otherwise on the phone form
            val userData = userCacheManager!!.getUserData()
            if (userData != null && !userData.isPhoneVerified()) {
                if (truecallerSdk != null && truecallerSdk!!.isUsable && !subscriptionViewModel.defaultPreferences.getBoolean(
                        "number_already_verified", false
                    )
                ) {
                    firebaseAnalytics!!.logEvent("Phone_truecaller_view", null)
                    // The Truecaller result comes back through handleActivityResult's requestCode
                    // 100 branch, which forwards it to the SDK.
                    truecallerSdk!!.getUserProfile(requireActivity())
                } else {
                    val intent = Intent(
                        requireActivity(), PhoneVerifyActivity::class.java
                    )
                    // PhoneVerifyActivity gets isSuccess false and a contact header, plus the
                    // bundle title and icon when payment data exists.
                    intent.putExtra("isSuccess", false)
                    intent.putExtra(
                        "header",
                        "Please share your contact details so that we can get back to you"
                    )
                    if (subscriptionViewModel.getSubscriptionPaymentDataValue() != null) {
                        intent.putExtra(
                            "BundleTitle",
                            if (subscriptionViewModel.getSubscriptionPaymentDataValue()?.getBundleTitle() != null) subscriptionViewModel.getSubscriptionPaymentDataValue()?.getBundleTitle() else ""
                        )
                        intent.putExtra(
                            "BundleIcon",
                            if (subscriptionViewModel.getSubscriptionPaymentDataValue()?.getBundleIcon() != null) subscriptionViewModel.getSubscriptionPaymentDataValue()?.getBundleIcon() else ""
                        )
                    }
                    startActivity(intent)
                }
            }

            if (subscriptionViewModel.getSubscriptionPaymentDataValue() != null) {
                Log.e("paypal22", "hello")
                // Here isFromBack is the negated PayPal flag, not the payment status that
                // onTransactionFailed uses.
                handlePaymentFailure(
                    !subscriptionViewModel.getSubscriptionPaymentDataValue()?.isPaypal()!!
                )
                saveFailedPaymentPreferences()
            }

        Toast.makeText(requireActivity(), reason, Toast.LENGTH_LONG).show()
        subscriptionViewModel.defaultPreferences.edit()
            .putInt("failed_popup_shown_count", 0).apply()
        subscriptionViewModel.defaultPreferences.edit()
            .putInt("failed_bundle_id", subscriptionViewModel.position).apply()
        scheduleFailureAlarm(bundleDisplayTitle)

        facebookLogger!!.logEvent("Transaction Failed", failureBundle)
        firebaseAnalytics!!.logEvent("Transaction_Failed", analyticsParams)

    }

    /**
     * Fetches the course's unattempted tests and groups them by parent sub-course title. An error
     * opens a two-button dialog whose callback gets courseId and headerText.
     */
    fun loadUnAttemptedTests(courseId: String, headerText: String) {
        val builder = CommonParams.Builder()
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(userCacheManager!!.getToken(), "token")
        builder.addIfNotNull(courseId, "courseId")
        val commonParams = CommonParams(builder)
        commonParams.map.toString()
        val extraBundle = Bundle().apply {
            putString("apiname", "getUnAttemptedTestWithCourseId")
            putString("userid", "${userCacheManager!!.getUserId()}")
        }

        val observable = RestClient.getApiInterfaceWithRxJava()
            .getUnAttemptedTestWithCourseId(commonParams.map)

        observable
            .doOnError { firebaseAnalytics!!.logEvent("Er_atmptTest", null) }
            .onErrorResumeNext { error -> Observable.error<BundleTests>(error) }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BundleTests> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    if (isAdded) {
                        TwoButtonDialog(
                            activity
                        ).showTwoButtonDialog(
                            getString(StringResources.error),
                            "Something went wrong!\n Try again.",
                            getString(StringResources.okay),
                            getString(StringResources.cancel),
                            true,
                            CurrencyDialogCallback(this@PlansPurchaseFragment, courseId, headerText)
                        )
                    }
                }

                override fun onNext(response: BundleTests) {
                    if (isAdded) {
                        val notAttemptedTests = ArrayList<Test>()
                        notAttemptedTests.addAll(response.getTestlist())
                        // An empty result leaves the previous lists and views untouched.
                        if (notAttemptedTests.size != 0) {
                            testsByCategory.clear()
                            categoryNames.clear()
                            notAttemptedTests.forEach {
                                // For example, tests A(X), B(Y), C(X) give categoryNames [X, Y],
                                // with X holding [A, C] and Y holding [B]. Tests without a title
                                // are left out.
                                if (!TextUtils.isEmpty(it.parentSubCourseTitle)) {
                                    val tests = ArrayList<Test>()
                                    if (testsByCategory.containsKey(it.parentSubCourseTitle))
                                        testsByCategory[it.parentSubCourseTitle]?.let { tests.addAll(it) }
                                    else categoryNames.add(it.parentSubCourseTitle)
                                    tests.add(it)
                                    testsByCategory[it.parentSubCourseTitle] = tests
                                }
                            }

                            testsAdapter!!.notifyDataSetChanged()

                            emptyStateView!!.visibility = View.GONE
                            recyclerView!!.visibility = View.VISIBLE
                            messageView!!.text = headerText
                        }
                    }
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Logs the purchase to Facebook with amount and currency, and a "purchase" event to Firebase.
     * currencyType must be a valid ISO 4217 code, because Currency.getInstance throws
     * IllegalArgumentException for an empty or unknown one.
     */
    fun sendPurchaseEvent() {
        Log.e(
            "HelloPAYUU",
            "4444__txn" + subscriptionViewModel.bundleName
        )
        val facebookLogger = this.facebookLogger!!
        val bigDecimal = BigDecimal.valueOf(
            amount
        )
        val currency =
            Currency.getInstance(currencyType.uppercase(Locale.getDefault()))
        facebookLogger.logPurchase(
            bigDecimal,
            currency,
            failureBundle
        )

        firebaseAnalytics!!.logEvent("purchase", analyticsParams)
        Log.e(logTag, "triggger-- PURCHASE_EVENT")
    }

    /**
     * Fetches the user profile and saves it to the cache. Nothing happens when offline or
     * detached, and API errors are ignored.
     */
    fun refreshUserInfo(refreshUser: Boolean, isSubscribed: Boolean = false) {
        if (!CommonUtil.isNetworkAvailable(requireContext()) || !isAdded || requireActivity().isFinishing || requireActivity().isDestroyed) return

        val builder = CommonParams.Builder()
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(userCacheManager!!.getUserId(), "userid")
        builder.addIfNotNull(userCacheManager!!.getToken(), "token")
        val commonParams = CommonParams(builder)

        val call = RestClient.getNewApiInterface().getUserInfo(commonParams.map)
        call.enqueue(object :
            ResponseResolver<UserProfile2>(requireActivity(), "GetUserInfo", commonParams.toString()) {
            override fun success(userProfile2: UserProfile2?) {
                if (!isAdded || requireActivity().isFinishing || requireActivity().isDestroyed || userProfile2 == null) return

                if (refreshUser || !isSubscribed) {
                    if (!userProfile2.isSubscribed()) {
                        userProfile2.getSubscribedBundles()
                        userProfile2.getSubscribedCourses()
                    }
                }
                // The current course is added to the profile's categories before saving. courseId
                // must be numeric, because toInt throws on other text, and the default "0" adds
                // category 0.
                if(!TextUtils.isEmpty(subscriptionViewModel.courseId)){

                    val categoryItem=CategoryItem(subscriptionViewModel.courseId!!.toInt())
                    if (userProfile2.getCategories() != null) {
                        userProfile2.getCategories().add(
                            categoryItem
                        )
                    }
                }

                // banner_list_api_hit is removed every time a profile is saved here.
                subscriptionViewModel.defaultPreferences.edit().remove("banner_list_api_hit").apply()
                userCacheManager!!.saveUserData(userProfile2)
            }

            override fun onApiError(error: APIError) {}
        })
    }

    var isOptionEnabled = false
    var courseAdapter: CourseListAdapter? = null
    /**
     * Suffix for the failed_bundle_title text built in saveFailedPaymentPreferences. "For" is
     * removed from it before use.
     */
    var forTitle: String? = null

    /**
     * Redraws the price summary for the selected plan: coupon and referral rows, price label,
     * wallet row, discount, final price with strike-through, and the monthly-plan note. Everything
     * is inside one try, so any bad index or parse only logs.
     */
    fun updatePlanViews() {
        try {
            // With selectedPlanPosition at -1, this log line already throws, and the catch skips
            // the whole update.
            Log.e(
                "rrrrr" + subscriptionViewModel.defaultPreferences
                    .getString("valid_coupon_code", ""),
                "__" + amountText + "___" + planList!![selectedPlanPosition].emoneyAmount + "___" + planList!![selectedPlanPosition].coupon
            )
            // No coupon on the plan and no cached-plan layout shows the referral entry row.
            // Otherwise the price summary is shown.
            if (planList!![selectedPlanPosition].coupon == null && binding.header.cachedPlanLayout.visibility == View.GONE) {
                binding.linearFirst.visibility = View.VISIBLE
                binding.item.priceSummaryLayout.visibility = View.GONE
                Log.e("rrrrr", "___coupon___true")
            } else {
                Log.e("rrrrr", "__false")
                binding.item.priceSummaryLayout.visibility = View.VISIBLE
                binding.linearFirst.visibility = View.GONE
            }

            Log.e(
                "rrrrr",
                "cached true_visibility" + binding.header.cachedPlanLayout.visibility + "__" + cachedVisible
            )
            if (binding.header.cachedPlanLayout.visibility == View.VISIBLE) {
                Log.e(
                    "rrrrr",
                    "cached true"
                )
                binding.item.priceSummaryLayout.visibility = View.GONE
                binding.linearFirst.visibility = View.GONE

            }
            binding.item.couponRow.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(amountText) && !amountText.equals("0", ignoreCase = true)) {
                // A null inviteCode also passes this check, and putString with null removes the
                // key.
                if (inviteCode != "") {
                    subscriptionViewModel.defaultPreferences.edit().putString(
                        "valid_coupon_code",
                        inviteCode
                    ).apply()
                }
                subscriptionViewModel.defaultPreferences.edit().putString(
                    "valid_coupon_code_discount",
                    amountText
                ).apply()
            }
            if (!TextUtils.isEmpty(subscriptionViewModel.getSubscriptionPaymentDataValue()?.offerTag)
                && subscriptionViewModel.getSubscriptionPaymentDataValue()?.offerTag!!.contains("LAUNCH")
            ) {
                // Launch offers leave the price label unchanged
            } else if (!TextUtils.isEmpty(subscriptionViewModel.getSubscriptionPaymentDataValue()?.offerTag)
                && subscriptionViewModel.getSubscriptionPaymentDataValue()?.offerTag!!.contains("Lowest")
            ) {
                binding.item.priceLabel.text = "Discounted Price"
            } else {
                binding.item.priceLabel.text = "Flash Sale Price"
            }
            if (selectedPlanPosition != -1) {
                if (!TextUtils.isEmpty(planList!![selectedPlanPosition].emoneyAmount)) {
                    if (planList!![selectedPlanPosition].emoneyAmount != "0") {
                        binding.item.emoneyRow.visibility = View.VISIBLE
                        binding.item.priceSummaryLayout.visibility = View.VISIBLE
                        // Wallet money is rounded up. For example, "20.2" shows as "- ₹21".
                        binding.item.emoneyAmount.text = String.format(
                            "- %s%s",
                            currencySymbol,
                            ceil(
                                planList!![selectedPlanPosition].emoneyAmount!!.toDouble()
                            ).toInt()
                        )
                    } else {
                        binding.item.emoneyRow.visibility = View.GONE
                    }
                } else {
                    binding.item.emoneyRow.visibility = View.GONE
                }
            } else {
                binding.item.emoneyRow.visibility = View.GONE
            }


            // resolveAmount also rewrites amountText as a rounded whole number, so the coupon-row
            // checks below see that value.
            binding.item.discountAmount.text = String.format("- %s%s", currencySymbol, resolveAmount())
            if (TextUtils.isEmpty(amountText) || amountText.equals("0", ignoreCase = true)) {
                if (planList!![selectedPlanPosition].coupon == null) {
                    binding.item.couponRow.visibility = View.GONE
                } else {
                    binding.item.couponRow.visibility = View.VISIBLE
                }
            } else {
                binding.item.couponRow.visibility = View.VISIBLE
            }
            binding.item.totalRow.visibility = View.VISIBLE
            if (selectedPlanPosition != -1) {
                binding.item.finalPrice.text =
                    String.format(" %s%s", currencySymbol, planList!![selectedPlanPosition].priceAfterEmoney)
                // The strike-through shows only when the showing price is higher than the price.
                // For example, showing 999, price 499 and priceAfterEmoney "479" show "₹999"
                // struck through and "₹479".
                if (planList!![selectedPlanPosition].showingPrice != null && planList!![selectedPlanPosition].showingPrice.toDouble() > planList!![selectedPlanPosition].price.toDouble()) {
                    val original = currencySymbol + priceFormat.format(
                        planList!![selectedPlanPosition].showingPrice.toDouble()
                    )
                    val total =
                        currencySymbol + priceFormat.format(
                            java.lang.Double.valueOf(planList!![selectedPlanPosition].priceAfterEmoney).toDouble()
                        )
                    val strikethroughSpannable = SpannableString(original)
                    strikethroughSpannable.setSpan(StrikethroughSpan(), 0, original.length, 0)
                    binding.item.originalPrice.text = strikethroughSpannable
                    binding.item.discountedPrice.text = total

                }
                // plantype 1 replaces the referral prompt with the monthly note. onClick checks
                // for that note and ignores taps on the prompt.
                if (planList!![selectedPlanPosition].plantype != null && planList!![selectedPlanPosition].plantype == 1) {
                    binding.linearFirst.visibility = View.VISIBLE
                    binding.subtitleText.text = "Coupon codes can’t be applied on Monthly plans"
                    binding.subtitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        DrawableResources.ic_info_outline_black_24dp,
                        0,
                        0,
                        0
                    )
                    binding.item.couponRow.visibility = View.GONE
                } else {
                    binding.subtitleText.text = getString(StringResources.have_referral_code)
                    binding.subtitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        DrawableResources.ic_discount_small,
                        0,
                        DrawableResources.next_arrow,
                        0
                    )
                }
            }
            updateSavings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ── Currency / pricing helpers ────────────────────────────────

    fun convertAmount(finalAmount: Double, isFromBuyNow: Boolean) {
        subscriptionViewModel.defaultPreferences.edit().remove("subscription_cached_data")
            .apply()
        val converter = CommonParams.Builder()
        converter.addIfNotNull(userCacheManager!!.getToken(), "token")
        converter.addIfNotNull("YOUR_API_KEY", "apiKey")
        converter.addIfNotNull(
            if (!TextUtils.isEmpty(currencyType)) currencyType!!.uppercase(Locale.ROOT) else "",
            "oldcurrencyType"
        )
        // The bundleImageUrl field is sent as newcurrencyType.
        converter.addIfNotNull(bundleImageUrl, "newcurrencyType")
        converter.addIfNotNull(finalAmount.toString(), "finalAmount")
        converter.addIfNotNull(actualAmount.toString(), "showingAmount")
        converter.addIfNotNull(additionalDiscount, "additionalDiscount")
        val params = CommonParams(converter)
        RestClient.getNewApiInterface()
            .getConvertionAmount(params.getMap())
            .enqueue(
                CurrencyAmountResolver(
                    requireActivity(),
                    this,
                    params.toString(),
                    isFromBuyNow
                )
            )
    }

    /**
     * Saves a snapshot of the attempt under failed_* keys. The payment data must be loaded with
     * ipPayment, showBundleTitle, bundleTitle and both gateway fields set, because each is read
     * with !!.
     */
    fun saveFailedPaymentPreferences() {
        subscriptionViewModel.defaultPreferences.edit()
            .putBoolean("failed_payment_razor_pay", isCardEnabled).apply()
        subscriptionViewModel.defaultPreferences.edit()
            .putBoolean("failed_payment_paypal", isPaypalEnabled).apply()
        subscriptionViewModel.defaultPreferences.edit()
            .putBoolean(
                "failed_payment_ip",
                subscriptionViewModel.getSubscriptionPaymentDataValue()?.ipPayment!!
            ).apply()
        subscriptionViewModel.defaultPreferences.edit()
            .putString("failed_bundle_image", subscriptionViewModel.getSubscriptionPaymentDataValue()?.bundleImage)
            .apply()
        // When showBundleTitle is false, the subscription string resource is used instead of the
        // bundle title.
        var displayTitle = if (!subscriptionViewModel.getSubscriptionPaymentDataValue()
                ?.showBundleTitle!!
        ) getString(StringResources.valmerix_infinity) else subscriptionViewModel.getSubscriptionPaymentDataValue()
            ?.bundleTitle!!
        // For titles like "ValmeRix Infinity Package for X" the brand prefix is dropped, leaving
        // "Package for X".
        displayTitle = if (displayTitle.contains("ValmeRix Infinity Package for")) {
            displayTitle.replace("ValmeRix Infinity ", "")
        } else displayTitle
        bundleDisplayTitle = displayTitle
        // For example, forTitle "For Class 10" becomes " Class 10", which contains "Class", so the
        // stored title is "Package for  Class 10". Other suffixes give "<title> for <suffix>".
        if (forTitle?.contains("For") == true) forTitle = forTitle?.replace("For", "")
        val pkgTitle =
            if (forTitle?.contains("Class") == true) "Package for $forTitle" else "$displayTitle for $forTitle"
        subscriptionViewModel.defaultPreferences.edit()
            .putString("failed_bundle_title", pkgTitle).apply()
        Log.d(
            "PaymentBase_",
            "updateFailedPreferencesOnBackPress: .ddcdcdcd" + currencyType + "........." + currencySymbol
        )
        subscriptionViewModel.defaultPreferences.edit()
            .putInt(
                "failed_default_payment_gateway_phonepe",
                subscriptionViewModel.getSubscriptionPaymentDataValue()?.defaultPaymentGateway
                    ?.phonePeGateway!!
            ).apply()
        subscriptionViewModel.defaultPreferences.edit()
            .putInt(
                "failed_default_payment_gateway_gpay",
                subscriptionViewModel.getSubscriptionPaymentDataValue()?.defaultPaymentGateway
                    ?.gpayGateway!!
            ).apply()
        subscriptionViewModel.defaultPreferences.edit()
            .putString("failed_courseid", subscriptionViewModel.courseId).putString(
                "failed_catid",
                subscriptionViewModel.catId
            ).putString("failed_cat_name", subscriptionViewModel.catName)
            .putInt("failed_purchased_type", purchaseType).apply()
        subscriptionViewModel.defaultPreferences.edit()
            .putString("failed_currency_type", currencyType)
            .putString("failed_bundle_end_date", bundleEndDate)
            .putString("failed_actual_amount", actualAmount.toString()).apply()
        subscriptionViewModel.defaultPreferences.edit()
            .putString("failed_invite_token", inviteCode).putString(
                "failed_final_amount",
                amount.toString() + ""
            ).apply()
        subscriptionViewModel.defaultPreferences.edit()
            .putString("failed_gift_name", giftName)
            .putString("failed_gift_email", giftEmail)
            .putString("failed_gift_phone", giftPhone)
            .putString("failed_currency_symbol", currencySymbol).apply()
        Log.d(
            "PaymentBase_",
            "updateFailedPreferencesOnBackPress: .ddcdcdcd......" + subscriptionViewModel.defaultPreferences
                .getString("failed_currency_symbol", "_")
        )
        subscriptionViewModel.defaultPreferences.edit()
            .putString("support_contact_number", subscriptionViewModel.getSubscriptionPaymentDataValue()?.supportContactNumber)
            .apply()
        // The whole default gateway object is stored as JSON, so anything that reads
        // failed_sahred_pref_gateway needs that exact key spelling.
        val gson = Gson()
        val gateway = gson.toJson(subscriptionViewModel.getSubscriptionPaymentDataValue()?.defaultPaymentGateway)
        subscriptionViewModel.defaultPreferences.edit()
            .putString("failed_sahred_pref_gateway", gateway)
            .apply()
        subscriptionViewModel.defaultPreferences.edit()
            .putInt("failed_bundle_id", subscriptionViewModel.bundleId).apply()
    }


    /**
     * Fetches the courses of one category bundle together with the main bundle and category, then
     * replaces courseList in place and redraws. Nothing happens when offline, and errors are
     * ignored.
     */
    fun fetchCourseListWithBundleId(bundleId: Int) {
        if (!CommonUtil.isNetworkAvailable(requireContext())) return
        Log.e("planpurch", "apiCallToGetCourseListWithBundleId called $bundleId")
        val builder = CommonParams.Builder()
        builder.addIfNotNull(userCacheManager!!.getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(bundleId, "bundleId")
        builder.addIfNotNull(subscriptionViewModel.bundleId, "bundleId_main")
        builder.addIfNotNull(subscriptionViewModel.catId, "cat_id_main")
        val params = CommonParams(builder)
        Log.e(
            "planpurch",
            "apiCallToGetCourseListWithBundleId called " + params.getMap().keys
        )
        RestClient.getApiInterfaceWithRxJava().getCourseListWithBundleId(params.getMap())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object :
                    Observer<BundleCourseList> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(infinityBlanketCourseData: BundleCourseList) {
                        if (isAdded) {
                            Log.e(
                                "planpurch",
                                "apiCallToGetCourseL  listrespose " + infinityBlanketCourseData.courses.size
                            )
                            subscriptionViewModel.courseList.clear()
                            subscriptionViewModel.courseList.addAll(
                                infinityBlanketCourseData.courses
                            )
                            updateCourseAdapters(subscriptionViewModel.courseList)
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                }
            )
    }

    /**
     * Draws the course lists in two three-column grids and the "Includes N+ Courses" title. At
     * most nine courses show, with a "View N more" control for the rest.
     */
    fun updateCourseAdapters(listCloseCourse: ArrayList<Course>?) {
        if (!isAdded) return
        val horizontalLayoutManager =
            GridLayoutManager(requireContext(), 3)
        val verticalGridLayoutManager = GridLayoutManager(requireContext(), 3)
        binding.content.courseList.layoutManager = horizontalLayoutManager
        binding.toolbar.coursesSection.visibility = View.VISIBLE
        binding.toolbar.coursesTitle.text = String.format(
            "Includes %d+ Courses for %s",
            listCloseCourse?.size,
            getPlanDurationLabel()
        )
        binding.toolbar.courseList.layoutManager = verticalGridLayoutManager
        val initialDisplayCount: Int
        // For example, 14 courses show 9 with "View 5 more", and 8 courses show all 8 with no
        // control. listCloseCourse must not be null.
        if (listCloseCourse?.size!! <= 9) {
            initialDisplayCount = listCloseCourse.size
            binding.content.viewMoreLayout.visibility = View.GONE
            binding.content.viewLessLayout.visibility = View.GONE
            binding.toolbar.viewMoreLayout.visibility = View.GONE
        } else {
            initialDisplayCount = 9
            binding.content.viewMoreText.text =
                String.format("View %s more", listCloseCourse.size - 9)
            binding.content.viewMoreText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                DrawableResources.ic_keyboard_arrow_down_10dp,
                0
            )
            binding.content.viewMoreLayout.visibility = View.VISIBLE
            binding.content.viewLessLayout.visibility = View.GONE
            binding.toolbar.viewMoreText.text =
                String.format("View %s more", listCloseCourse.size - 9)
            binding.toolbar.viewMoreText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                DrawableResources.ic_keyboard_arrow_down_10dp,
                0
            )
            binding.toolbar.viewMoreLayout.visibility = View.VISIBLE
        }
        if (listCloseCourse.size > 0) {
            // The adapter is built once with the first list passed. Later calls pass the same
            // courseList object, which fetchCourseListWithBundleId refills in place, so the
            // adapter still sees current data.
            if (courseAdapter == null) {
                courseAdapter = CourseListAdapter(
                    requireActivity(),
                    ItemClickHandler(listCloseCourse, this, 0),
                    listCloseCourse,
                    isCourseListExpanded
                )
            }
            courseAdapter!!.setItemCount(initialDisplayCount)
            // One adapter is attached to both RecyclerViews, so the item count set here applies to
            // both.
            binding.content.courseList.adapter = courseAdapter
            binding.toolbar.courseList.adapter = courseAdapter
            courseAdapter?.notifyDataSetChanged()
            Log.e(
                "plan  ",
                "updateVerticalCourseAdapter" + listCloseCourse.size + "___" + initialDisplayCount
            )
        }
    }

    /**
     * Set in applyCouponOnPlans before its price block. The catch there reads it, so it must be
     * set before that.
     */
    lateinit var payNowtext: String
    var testMap: HashMap<String, ArrayList<Test>>? = null
    var bottomSheet: com.google.android.material.bottomsheet.BottomSheetDialog? = null
    var otherBottomSheet: com.google.android.material.bottomsheet.BottomSheetDialog? = null
    val df = DecimalFormat("#.##")

    /**
     * Retries of the PhonePe backend update in the updatePhonepeTransactionResponse observer,
     * limited to three. startPayUPayment resets it.
     */
    var retryCount2: Int = 0

    /**
     * Reports a page action with the category id and the page open time. Nothing is sent offline
     * or while detached.
     */
    fun savePageEvent(actionText: String?, actionType: String?) {

        if (!CommonUtil.isNetworkAvailable(requireContext())) {
            return
        }
        // Uses a fixed US-locale 12-hour pattern with AM/PM so the text does not depend on device
        // language.
        val pageOpenTimeStr = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(
            Date(pageOpenTime)
        )
        if (!isAdded) {
            return
        }
        val builder = CommonParams.Builder()
        androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(actionText, "actionText")
        builder.addIfNotNull(actionType, "actionType")
        builder.addIfNotNull(subscriptionViewModel.defaultPreferences.getString("catId", "0"), "catId")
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
     * Sends a problem report with fixed step values and the user's free text.
     * FacingProblemResolver2 gets fromPaymentFlow for its follow-up.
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
     * Sends the transaction id and purchase details to the server through
     * PaymentApiUtility.fetchPaymentDetails. payUtilUseCases must be a PaymentApiUtility, or the
     * cast throws ClassCastException.
     */
    fun startPayment() {
        val paymentOption = CommonUtil.getPaymentOption(gpayOption)
        val builder = CommonParams.Builder()
        builder.addIfNotNull(userCacheManager!!.getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(subscriptionViewModel.transactionId, "txnid")
        builder.addIfNotNull(subscriptionViewModel.courseId, "CourseId")
        builder.addIfNotNull("", "contentType")
        builder.addIfNotNull("", "ContentId")
        builder.addIfNotNull(subscriptionViewModel.catId, "CatId")
        builder.addIfNotNull(subscriptionViewModel.catName, "CatName")
        builder.addIfNotNull(purchaseType, "PurchasedType")
        builder.addIfNotNull(inviteCode, "ReferralCode")
        builder.addIfNotNull(paymentOption, "PaymentThrough")
        builder.addIfNotNull(giftName, "GiftName")
        builder.addIfNotNull(giftEmail, "GiftEmail")
        builder.addIfNotNull(giftPhone, "GiftPhn")
        builder.addIfNotNull(subscriptionViewModel.bundleId, "bundleId")
        val commonParams = CommonParams(builder)
        (payUtilUseCases as PaymentApiUtility).fetchPaymentDetails(commonParams.map)
    }

    /**
     * Requests a PayU transaction for the option. On success, the transaction id is stored and the
     * purchase details are sent through updatePayuBizDetail. Failures are ignored.
     */
    fun startPayUPayment(paymentOption: Int) {
        retryCount2 = 0
        gpayOption = paymentOption
        val builder = CommonParams.Builder()
        builder.addIfNotNull(userCacheManager?.getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(subscriptionViewModel.bundleId, "bundleid")
        builder.addIfNotNull(purchaseType, "PurchasedType")
        builder.addIfNotNull(subscriptionViewModel.catId, "CatId")
        builder.addIfNotNull(inviteCode, "ReferralCode")
        // The raw Double amount is sent, unlike the PhonePe request, which truncates to an Int.
        builder.addIfNotNull(amount, "amount")

        val commonParams = CommonParams(builder)
        Log.e("ddddd", "_request__")

        payUtilUseCases!!.fetchSubscription(
            commonParams.map, paymentOption, purchaseType, actualAmount, extraCharge, bundleEndDate,
            object : PaymentCallback {
                override fun onSuccess(transactionId: String) {
                    subscriptionViewModel.transactionId = transactionId
                    Log.e("ddddd", "_txn__" + subscriptionViewModel.transactionId)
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
                    builder.addIfNotNull(subscriptionViewModel.transactionId, "txnid")
                    builder.addIfNotNull(subscriptionViewModel.courseId, "CourseId")
                    builder.addIfNotNull("", "contentType")
                    builder.addIfNotNull("", "ContentId")
                    builder.addIfNotNull(subscriptionViewModel.catId, "CatId")
                    builder.addIfNotNull(subscriptionViewModel.catName, "CatName")
                    builder.addIfNotNull(purchaseType, "PurchasedType")
                    builder.addIfNotNull(inviteCode, "ReferralCode")
                    builder.addIfNotNull(paymentOption, "PaymentThrough")
                    builder.addIfNotNull(giftName, "GiftName")
                    builder.addIfNotNull(giftEmail, "GiftEmail")
                    builder.addIfNotNull(giftPhone, "GiftPhn")
                    builder.addIfNotNull(subscriptionViewModel.bundleId, "bundleId")
                    val commonParams = CommonParams(builder)
                    Objects.toString(commonParams.map)
                    payUtilUseCases!!.updatePayuBizDetail(commonParams.map)
                }

                override fun onFailure() {}
            })
    }

    /**
     * The default argument is read when the call is made, so a call with no argument uses whatever
     * gpayOption holds then. The user profile must be cached, because it is read with !!.
     */
    fun startPhonePePayment(paymentOption: Int = gpayOption) {
        gpayOption = paymentOption
        val builder = CommonParams.Builder()
        androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
        val userProfile = userCacheManager!!.userProfile!!
        builder.addIfNotNull(userProfile.phoneNumber, "phonenumber")
        // toInt truncates. For example, 499.99 is sent as 499.
        builder.addIfNotNull(amount.toInt(), "amount")
        val commonParams = CommonParams(builder)
        Log.e("ttt_", "___req")

            (payUtilUseCases as PaymentApiUtility).fetchPhonePeTransactionDetail(
                commonParams.map,
                object : PhonePeCallback {
                    // Once the transaction exists, its id is stored and startPayment reports it to
                    // the server.
                    override fun onTransactionCreated(txnId_phonepe: String) {
                        Log.e("ttttt_", "_________$txnId_phonepe")
                        subscriptionViewModel.transactionId = txnId_phonepe
                        startPayment()
                    }

                    override fun onIntentUrl(intentUrl: String) {
                        Log.e("ppppp", "___phonepe opening$intentUrl")
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(intentUrl)
                            intent.setPackage("com.phonepe.app")
                            // Started from the activity, so the result arrives at the activity.
                            // handleActivityResult treats code 777 as a PhonePe result.
                            requireActivity().startActivityForResult(intent, 777)

                        } catch (e: Exception) {
                            // For example, ActivityNotFoundException when no PhonePe activity
                            // handles the URL. Only an event is logged, and no failure dialog is
                            // shown.
                            firebaseAnalytics?.logEvent("phonepe_$isPhonePeFlow", null)
                        }
                    }

                    override fun onFailure() {}
                })

    }

    /**
     * Shows the waiting overlay and asks the server for the transaction status. Only transactionId
     * and isPaymentDoneAtApp are sent. All four arguments go to PaymentStatusObserver, which
     * handles the reply.
     */
    fun fetchTransactionDetails(
        successAction: String?,
        failureAction: String?,
        isPaymentDoneAtApp: String?,
        retryPayment: Boolean
    ) {
        isPending = false
        // isPending is cleared before this check, so a detached fragment still loses the pending
        // flag.
        if (!isAdded || requireActivity().isFinishing || requireActivity().isDestroyed) {
            return
        }

        binding.relativeFirst.visibility = View.VISIBLE
        binding.timeText.text = CommonUtil.getCurrentTime(requireActivity())
        binding.progressWheel.visibility = View.VISIBLE
        binding.progressWheel.spin()
        val builder = CommonParams.Builder()
        builder.addIfNotNull(userCacheManager!!.getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(subscriptionViewModel.transactionId, "transactionId")
        builder.addIfNotNull(isPaymentDoneAtApp, "ispaymentdoneatapp")
        val commonParams = CommonParams(builder)
        Log.e(
            "$logTag${"helloooo"}",
            "${subscriptionViewModel.transactionId}____________request__"
        )

        // This client variant differs from the others only in its name, which points at its
        // timeout settings.
        RestClient.getApiInterfaceWithRxJavaTimeouts()
            .getTransactionDetailsAfterPayment(commonParams.map).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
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
     * Shows coupon-adjusted plans and works out the discount, amountText, discountText and
     * additionalDiscount for the selected plan. It then opens the confirmation dialog and sets the
     * displayed price.
     */
    fun applyCouponOnPlans(plansList: MutableList<PlanItem>) {
        Log.e("plans", "applyCouponOnPlansapplyCouponOnPlans")
        facebookLogger!!.logEvent("Sub_offer_applied_popup_view")
        firebaseAnalytics!!.logEvent("Sub_offer_applied_popup_view", null)
        (binding.tabs.plansRecyclerView as RecyclerView).visibility = View.VISIBLE

        if (showAllPlans) {
            setupMorePlansAdapter(planList?.size!!, plansList)
            (binding.tabs.viewMorePlansCard as CardView).visibility = View.GONE

        } else {

            if (plansList.size > 3) {
                (binding.tabs.viewMorePlansCard as CardView).visibility = View.VISIBLE
                setupMorePlansAdapter(3, plansList)
            } else {
                setupMorePlansAdapter(planList?.size!!, plansList)
                (binding.tabs.viewMorePlansCard as CardView).visibility = View.GONE
            }
        }


        // With a prior selection, that plan is found by id in the new list and selectedPlanIndex
        // moves to it. For example, plan "P7" at old row 2 and new row 1 gives index 1 and that
        // row's couponDiscount.
        val discount: Double = if (selectedPlanIndex != -1) {
            var found = false
            var discountValue = 0.0

            for (i in plansList.indices) {
                if (plansList[i].id == planList!![selectedPlanIndex].id) {

                    discountValue = plansList[i].couponDiscount.toDouble()
                    plansList[i].isSelected = true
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
            // Without a prior selection, the first row flagged as selected in the new list is
            // used. With none flagged, the discount is 0 and the index stays -1.
            Log.e("check22","check11")
            var found = false
            var discountValue = 0.0
            for (i in plansList.indices) {
                if (plansList[i].isSelected) {
                    Log.e("check33","check11")

                    discountValue = plansList[i].couponDiscount.toDouble()
                    plansList[i].isSelected = true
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


            // The discount is truncated to a whole number for the countdown. For example, 120.7
            // gives 120.
            discountAmount = discount.toInt().toDouble()
            Log.e("price", "multpoffer disc$discount")
            if (TextUtils.isEmpty("") && discount > 5 && !(plansList.size > selectedPlanIndex && plansList[selectedPlanIndex].plantype == plansList[selectedPlanIndex].planCode)) {
                // For example, total 500, discount 120 and couponDiscount "80" leave 380, so
                // amountText is "420" and additionalDiscount "500".
                var remainingPrice =
                    plansList[selectedPlanIndex].totalPrice - discount
                if (remainingPrice < 0) remainingPrice = 0.0

                if (remainingPrice != 0.0) {
                    var couponOffAmountInt = 0.0
                    val total = plansList[selectedPlanIndex].totalPrice
                    try {
                        couponOffAmountInt = total - couponDiscount!!.toDouble()
                    } catch (ignored: NumberFormatException) {
                    }

                    amountText = df.format(couponOffAmountInt)
                    Log.e("couponOffAmount2", "$amountText")
                    additionalDiscount = df.format(total)
                } else {
                    // A discount that covers the whole total shows the discount itself. A non-zero
                    // couponDiscount is added to it. For example, 600 and "50" give "650.0".
                    amountText = df.format(discount)
                    if (!TextUtils.isEmpty(couponDiscount) && !couponDiscount!!.startsWith(
                            "0",
                            ignoreCase = true
                        )
                    ) {
                        var discountMC = 0.0
                        try {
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
                    plansList[selectedPlanIndex].totalPrice - discount
                if (remainingPrice < 0) remainingPrice = 0.0

                if (remainingPrice != 0.0) {
                    Log.e("couponOffAmount553311", "$amountText")
                    Log.e(
                        "couponOffAmount55331100",
                        "${plansList[selectedPlanIndex].totalPrice}"
                    )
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
                // Small discounts, or a plan whose type equals its code, keep the current amount
                // and show the "best offers combined" message.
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
                payNowtext = currencySymbol + plansList[selectedPlanIndex].priceAfterEmoney
            }
            try {
                if (!TextUtils.isEmpty(amountText)) {
                    // toInt accepts only whole-number text. "420" works, while "12.5" throws, and
                    // the catch shows payNowtext instead.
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
                    // The price starts above the final amount by the discount. For example, amount
                    // 400 and amountText "100" give 500.
                    currentPrice = amount.toInt() + discountAmount
                    Log.e("helloPrice11", "hello")

                } else {

                    // A plan whose price after wallet money is 0 shows the pay-now text directly
                    // instead of a counted price.
                    val initialPrice = plansList[selectedPlanIndex].priceAfterEmoney.toInt()

                    if (initialPrice == 0) {
                        binding.reviewCountText.setText(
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
                binding.reviewCountText.setText(
                    CommonUtil.formatPriceText(payNowtext)
                )
                Log.e("helloPrice", "hello")
            }
            Log.e("helloPrice22", "hello")
            binding.dateText.setText(plansList[selectedPlanIndex].subscriptionValidDate)
            binding.relativeSecond.visibility = View.GONE
            binding.categoryText.visibility = View.VISIBLE
        }
    }
    /**
     * Set to true right before a PayU intent payment is launched; the PhonePe launch also passes
     * it as isStandAlonePhonePeAvailable.
     */
    var paymentInProgress = false
    /**
     * Set when a referral code applies. showValmeRixMoneyApplied then redraws prices but skips its
     * dialog, and coupon removal clears it.
     */
    var isCouponBlocked = false

    /**
     * Applies wallet money to the price views. Nothing happens while detached, once after a locked
     * dialog, or when the payment amount is missing, "0" or invalid. When isAfterValidation is
     * set, a confirmation dialog appears after one second and closes after five. Otherwise a toast
     * is shown when isCouponCall is set.
     */
    fun showValmeRixMoneyApplied(isAfterValidation: Boolean, isCouponCall: Boolean) {
        if(isAdded){
            Log.d("PaymentBase_", "applyStudyNestMoney: $isAfterValidation")
            if (lockedDialogShown) {
                lockedDialogShown = false
                return
            }
            if (TextUtils.isEmpty(subscriptionViewModel.getSubscriptionPaymentDataValue()?.getAmount())
                || "0".equals(subscriptionViewModel.getSubscriptionPaymentDataValue()?.getAmount(), true)
                || !CommonUtil.isValidAmount(
                    subscriptionViewModel.getSubscriptionPaymentDataValue()?.getAmount()
                )
            ) return
            applyEmoney = true
            updatePlanViews()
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
                congratulationsView.playAnimation()
                discountView.playAnimation()
                tvCouponName.setText("StudyNest Money applied!")
                Log.e("eeee", "__" + amountText + "_" + discountAmount+"__")

                // A zero or empty couponDiscount falls back to the total_emoney preference and
                // hides the message line.
                if (!TextUtils.isEmpty(couponDiscount) && !"0".equals(couponDiscount, true)) {
                    tvCouponDiscount.text = CommonUtil.formatAmount(
                        String.format("%s%s", currencySymbol,
                            couponDiscount))
                }
                else if (!TextUtils.isEmpty(subscriptionViewModel.defaultPreferences
                        .getString("total_emoney", "")) ) {
                    tvMessage.visibility = View.GONE
                    tvCouponDiscount.text = CommonUtil.formatAmount(
                        String.format(
                            "%s%s",
                            currencySymbol, subscriptionViewModel.defaultPreferences
                                .getString("total_emoney", "")
                        )
                    )
                }
                tvSavings.setText("Saved by applying StudyNest Money")
                // Content and window are set below, before the one-second post fires, so the
                // dialog is complete when it appears.
                val dialog = Dialog(requireActivity())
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
     * Saves the analytics parameters of the current transaction under its id in a
     * preference-backed JSON map, so a later status check can use them. transactionId must be set.
     */
    fun cacheTxnsForLater() {
        var prev =subscriptionViewModel.defaultPreferences.getString("subscription_last_txns", "")
        var existing = LinkedHashMap<String, Bundle>()
        Log.e(logTag,"getTxnDetailsAfterPmntt cahc$prev")
        if (!TextUtils.isEmpty(prev)) {
            val type = object : TypeToken<LinkedHashMap<String, Bundle>>() {}.type
            // Gson fills a LinkedHashMap in JSON order, so the first key is the oldest entry.
            existing = Gson().fromJson<LinkedHashMap<String, Bundle>>(prev, type)
            Log.e(logTag,"getTxnDetailsAfterPmntt cahc2$existing")
            // Keeps the cache bounded by dropping the oldest transaction.
            if(existing?.size!! >= 10) {
                val first = existing.keys
                existing.remove(first.first())
            }
        }
        Log.e(logTag,"getTxnDetailsAfterPmntt map$existing")
        // With ten entries, one is removed first, so the map holds at most ten. Putting an id that
        // already exists replaces its value and keeps its position.
        existing.put(subscriptionViewModel.transactionId!!, analyticsParams)

        Log.e(logTag,"getTxnDetailsAfterPmntt map updated$existing")

        subscriptionViewModel.defaultPreferences.edit().putString(
            "subscription_last_txns",
            Gson().toJson(existing)
        ).apply()
    }

    /**
     * Clears failed_status and cancels the purchase reminder (code 1140, set in openPaymentOption)
     * and the failure alarm (code -273, set in scheduleFailureAlarm).
     */
    fun cancelFailureAlarms() {
        subscriptionViewModel.defaultPreferences.edit()
            .putBoolean("failed_status", false).apply()

        val publisherIntent = Intent(
            requireActivity(),
            MyNotificationPublisher::class.java
        )
        // PendingIntent matching ignores extras, so intents without the original extras still
        // cancel those alarms.
        val alarmIntent1 = PendingIntent.getBroadcast(
            requireActivity(), 1140,
            publisherIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val receiverIntent = Intent(
            requireActivity(),
            FailureStatusReceiver::class.java
        )
        val alarmIntent2 = PendingIntent.getBroadcast(
            requireActivity(), -273,
            receiverIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val alarmManager = requireActivity()
            .getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(alarmIntent1)
        alarmManager.cancel(alarmIntent2)
    }

    /**
     * Fills analyticsParams and failureBundle for the coming purchase or failure events. The
     * currency defaults to INR, and the item name is the text of discountText.
     */
    fun logPurchaseAnalytics() {
        var curencySymbol: String? =
            if (TextUtils.isEmpty(subscriptionViewModel.getSubscriptionPaymentDataValue()?.getCurrencySymbol()))
                "₹"
            else
                subscriptionViewModel.getSubscriptionPaymentDataValue()?.getCurrencySymbol()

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
        // Both bundles are fields that are never cleared, so a coupon or variant key written by an
        // earlier call stays when a later call skips it.
        if (!TextUtils.isEmpty(inviteCode)) {
            analyticsParams.putString("coupon", inviteCode)
        }
        analyticsParams.putString("item_name", itemName)
        failureBundle.putString("fb_content", itemName)
        // Types other than 1, 2 and 3 write no variant.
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
            subscriptionViewModel.catName
        )
        failureBundle.putString(
            "CatName",
            subscriptionViewModel.catName
        )
    }

    /**
     * Tells the server a Razorpay payment finished, sending the payment id, order id, an empty
     * signature and the transaction id. RazorPayCompleteResolver2 handles the reply. When
     * showLoader is set, a blocking loader is shown first.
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
            // The window is dimmed to 0.6 and the loader cannot be cancelled, so the user waits
            // for the server.
            val window = progressDialog!!.window
            val wlp = window!!.attributes
            wlp.dimAmount = 0.6f
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            progressDialog!!.setCancelable(false)
            progressDialog!!.setCanceledOnTouchOutside(false)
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
     * Shares the plan link. Mode 0 opens the system chooser, mode 1 targets WhatsApp, and any
     * other value does nothing. Without payment data, the share text is empty.
     */
    fun sharePlan(socialNumber: Int) {
        var shareBody = ""
        if (subscriptionViewModel.getSubscriptionPaymentDataValue() != null)
            shareBody = """
     Check this  package for ${subscriptionViewModel.catName} - "${binding.emptyState.actionButton.text}"
     on StudyNest  https://studynest.example/Subscription? subscriptionViewModel.bundleId=${subscriptionViewModel.getSubscriptionPaymentDataValue()?.getBundleId()}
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
     * Makes a payment button inert for three seconds so a double tap cannot start two payments.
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
     * progressDialog exists only after completeRazorpayPayment has built it. The activity check
     * avoids dismissing on a finishing activity.
     */
    fun dismissProgressDialog() {
        if (progressDialog != null && !requireActivity().isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    // Starts the PayU intent flow (PhonePe or Google Pay) for the chosen option.
    override fun onValueAddedServiceApiResponse(responseData: PayuResponse) {
        Log.e("pay_", "__gmakepaymentbyphonepay__ onValueAddedSer")
        // The payuResponse field is checked, not the responseData argument. That field is set in
        // onPaymentRelatedDetailsResponse.
        var payUPostParams: PostData?
        if (payuResponse != null) {
            // PAYMENT_TYPE_PHONEPE selects the PhonePe branch below. PAYMENT_TYPE_GPAY starts Google Pay.
            // Any other option returns without starting a payment.
            if (gpayOption != AppConstants.PAYMENT_TYPE_PHONEPE) {
                if (gpayOption == AppConstants.PAYMENT_TYPE_GPAY) {
                    ProgressDialogHelper.dismissProgressDialog()
                    paymentInProgress = true
                    payUPostParams = try {
                        com.payu.india.PostParams.PaymentPostParams(
                            null, "TEZ"
                        ).paymentPostParams
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (payUPostParams != null && payUPostParams.getCode() == 0) {
                        throw NullPointerException()
                    } else {
                        // The launch goes through the activity with code 101, so
                        // handleActivityResult's 101 branch reads the outcome.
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
            ProgressDialogHelper.dismissProgressDialog()
            paymentInProgress = true
            payUPostParams = try {
                com.payu.india.PostParams.PaymentPostParams(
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
                // paymentInProgress is always true at this point, so the PhonePe flag is sent as
                // true.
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
     * Returns the discount as a rounded whole-number string and stores it in amountText. An empty
     * or "0" amountText uses the selected plan's price, or the first plan's price without a
     * selection. For example, "" with price 499.5 gives "500", and "abc" gives "0".
     */
    fun resolveAmount(): String {
        var amount = 0.0
        try {
            amount = if (TextUtils.isEmpty(amountText) || "0"
                    .equals(amountText, ignoreCase = true)
            ) {
                if (selectedPlanIndex != -1 && selectedPlanIndex < (planList?.size?:0)) {
                    planList!![selectedPlanIndex].getPrice()
                        ?.toDouble() ?: 0.0
                } else {
                    // An empty planList makes this index throw, and the catch turns that into "0".
                    planList!![0].getPrice()?.toDouble() ?: 0.0
                }
            } else {
                amountText.toDouble()
            }
        } catch (e: Exception) {
            amount = 0.0
        }
        amountText = Math.round(amount).toString()
        return amountText
    }

    private var isFaqCardOpen = false
    private var isCouponRemoved = false
    /**
     * Set from the shouldOpenGiftDialog extra and cleared when the gift screen opens.
     */
    var isGiftSelected = false
    private var isPackageCardOpen = false
    private var isCouponApplied2: Boolean = false
    private var shareMessage: String = ""

    @SuppressLint("ResourceType")
    override fun onClick(view: View) {
        if (!CommonUtil.isNetworkAvailable(requireContext())) {
            androidx.compose.foundation.text.o1.showNoInternetToast(requireActivity())
            return
        } else {
            // Expands or collapses the "why this course" text and swaps the arrow icon to match.
            if (view.id == ViewIds.tvWhyThisCourse) {
                if (binding.content.whyThisCourseLayout.visibility == View.VISIBLE) {
                    binding.content.whyThisCourseLayout.visibility = View.GONE
                    binding.content.whyThisCourseText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_bulb_infinity,
                        0,
                        R.drawable.ic_arrow_down_black_infinity,
                        0
                    )
                } else {
                    binding.content.whyThisCourseText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_bulb_infinity,
                        0,
                        R.drawable.ic_arrow_up_infinity,
                        0
                    )
                    binding.content.whyThisCourseLayout.visibility = View.VISIBLE
                }
            } else if (view.id == ViewIds.btnOk) {
                apiCallForSubscriptionData()
            } else if (view.id == ViewIds.btnContinue) {
                val subscriptionCode: String? = null
                if (!TextUtils.isEmpty(subscriptionCode)) {
                    startActivity(Intent(requireActivity(), HomeActivity::class.java))
                    requireActivity().finish()
                } else {
                    // Returns RESULT_OK to the caller and closes with no transition animation.
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                    requireActivity().overridePendingTransition(0, 0)
                }
            } else if (view.id == ViewIds.btnRetry
                || view.id == ViewIds.clPay
                || view.id == ViewIds.tvContinuePayment
                || view.id == ViewIds.cvContinuePayment
            ) {
                if (CommonUtil.isNetworkAvailable(requireContext())) {
                    // Setting discountAmount to 0 makes a running startPriceCountdown loop jump to
                    // amount and stop on its next tick.
                    discountAmount = 0.0
                    Log.e("payen", "final" + amount + "__purchasetype=" + purchaseType)
                    firebaseAnalytics!!.logEvent("Sub_bottom_join_for_floating_click", null)
                    savePageEvent(
                        binding.reviewCountText.text.toString(),
                        "Sub_bottom_join_for_floating_click"
                    )
                    // Called with both flags false, so prices are only redrawn; no dialog or toast
                    // appears.
                    showValmeRixMoneyApplied(false, false)
                    // A zero amount with a chosen purchaseType shows a toast. A zero amount with
                    // purchaseType -1 still opens the payment options.
                    if (amount == 0.0 && purchaseType != -1) {
                        Toast.makeText(
                            requireActivity(),
                            "Please select an option first",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        openPaymentOption("", "", "")
                    }
                } else {
                    androidx.compose.foundation.text.o1.showNoInternetToast(requireActivity())
                }
            } else if (view.id == ViewIds.llApplyReferral || view.id == ViewIds.tvApplyReferral) {
                // The monthly-plan note in the subtitle means coupons do not apply, so the tap is
                // ignored.
                if (binding.subtitleText.text.toString().contains("Coupon codes")) return
                // Monthly plans get an explanation dialog instead of the coupon entry.
                if (purchaseType == 1) {
                    val dialog = Dialog(requireActivity())
                    val b = CategoryFilterBinding.inflateNoReferralDialog(layoutInflater)
                    dialog.setCancelable(true)
                    dialog.setContentView(b.asRelativeLayout())
                    b.separatorView.setOnClickListener { v -> dialog.dismiss() }
                    val window = dialog.window
                    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.show()
                } else {
                    if (view.id == ViewIds.tvApplyReferral)
                        firebaseAnalytics!!.logEvent("Sub_input_have_a_referral_code", null)
                    else
                        firebaseAnalytics!!.logEvent("Sub_input_have_a_referral_code_end", null)
                    openApplyCouponDialog(false)
                }
            } else if (view.id == ViewIds.llRefer) {
                // Sharing needs the user_coupon_code preference. The message is rebuilt only when
                // payment data exists, otherwise the previous shareMessage is sent.
                if (!TextUtils.isEmpty(subscriptionViewModel.defaultPreferences.getString("user_coupon_code", ""))) {
                    if (subscriptionViewModel.getSubscriptionPaymentDataValue() != null) {
                        shareMessage =
                            "I just joined Learnly Infinity! You should try it too. You can also use my code " + subscriptionViewModel.getSubscriptionPaymentDataValue()?.getInviteCode() + " for a sweet discount as well. https://learnly.example/Subscription?invite=" + subscriptionViewModel.getSubscriptionPaymentDataValue()?.getInviteCode()
                    }
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    startActivity(Intent.createChooser(sendIntent, "Share using"))
                } else {
                    Toast.makeText(
                        requireActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (view.id == ViewIds.tvApplyWallet) {
                showValmeRixMoneyApplied(true, false)
            } else if (view.id == ViewIds.tvCall2 || view.id == ViewIds.tvCall) {
                // ACTION_DIAL only fills in the dialer, so no call permission is needed. A fixed
                // number is used when the server gives none.
                val intent = Intent(Intent.ACTION_DIAL)
                val phone = if (!TextUtils.isEmpty(subscriptionViewModel.getSubscriptionPaymentDataValue()?.getSupportPhone()))
                    subscriptionViewModel.getSubscriptionPaymentDataValue()?.getSupportPhone()
                else
                    "5550100100"
                intent.data = Uri.parse("tel:$phone")
                if (intent.resolveActivity(requireActivity().packageManager) != null)
                    startActivity(intent)
            } else if (view.id == ViewIds.tvMail || view.id == ViewIds.tvWhatsApp2 || view.id == ViewIds.tvWhatsApp) {
                // Mail and WhatsApp support views need no action here
            } else if (view.id == ViewIds.llShare1 || view.id == ViewIds.llShareInviteCode) {
                if (subscriptionViewModel.getSubscriptionPaymentDataValue() != null) {
                    val shareText =
                        "I just joined Learnly Infinity! You should try it too. You can also use my code " + subscriptionViewModel.getSubscriptionPaymentDataValue()?.getInviteCode() + " for a sweet discount as well. https://learnly.example/Subscription?invite=" + subscriptionViewModel.getSubscriptionPaymentDataValue()?.getInviteCode()
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                    startActivity(Intent.createChooser(sendIntent, "Share using"))
                }
            } else if (view.id == ViewIds.llWhatsApp1) {
                if (subscriptionViewModel.getSubscriptionPaymentDataValue() != null) {
                    val shareText =
                        "I just joined Learnly Infinity! You should try it too. You can also use my code " + subscriptionViewModel.getSubscriptionPaymentDataValue()?.getInviteCode() + " for a sweet discount as well. https://learnly.example/Subscription?invite=" + subscriptionViewModel.getSubscriptionPaymentDataValue()?.getInviteCode()
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                    sendIntent.setPackage("com.whatsapp")
                    if (sendIntent.resolveActivity(requireActivity().packageManager) != null) startActivity(
                        sendIntent
                    )
                    else Toast.makeText(
                        requireActivity(), "Please install WhatsApp to use this", Toast.LENGTH_LONG
                    ).show()
                }
            } else if (view.id == ViewIds.cvViewAll) {
                // The toggle state is read from the label text. For example, with 14 courses,
                // collapsing shows 9 rows and "View 5 more", and with 7 courses it hides the
                // view-all control.
                if (binding.content.viewAllText.text.toString()
                        .equals(resources.getString(R.string.view_less), ignoreCase = true) ||
                    binding.toolbar.viewAllText.text.toString()
                        .equals(resources.getString(R.string.view_less), ignoreCase = true)
                ) {
                    firebaseAnalytics!!.logEvent("Sub_courses_viewless_click", null)
                    if (subscriptionViewModel.courseList.size > 5) {
                        if (subscriptionViewModel.courseList.size > 9) {
                            binding.content.viewAllText.text = String.format(
                                "View %s more", subscriptionViewModel.courseList.size - 9
                            )
                            binding.toolbar.viewAllText.text = String.format(
                                "View %s more", subscriptionViewModel.courseList.size - 9
                            )
                        } else {
                            binding.content.viewAllLayout.visibility = View.GONE
                            binding.toolbar.viewAllLayout.visibility = View.GONE
                        }
                    }
                    binding.content.viewAllText.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_keyboard_arrow_down_10dp, 0
                    )
                    binding.toolbar.viewAllText.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_keyboard_arrow_down_10dp, 0
                    )
                    courseAdapter!!.setItemCount(9)
                    courseAdapter!!.notifyDataSetChanged()
                    firebaseAnalytics!!.logEvent("Sub_view_less_btn", null)
                    savePageEvent(
                        getString(R.string.view_less), "Sub_view_more_btn"
                    )
                } else {
                    firebaseAnalytics!!.logEvent("Sub_courses_viewmore_click", null)
                    binding.content.viewAllText.text = getString(R.string.view_less)
                    binding.toolbar.viewAllText.text = getString(R.string.view_less)
                    courseAdapter!!.setItemCount(subscriptionViewModel.courseList.size)
                    binding.content.viewAllText.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_up_gray, 0
                    )
                    binding.toolbar.viewAllText.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_up_gray, 0
                    )
                    courseAdapter!!.notifyDataSetChanged()
                    firebaseAnalytics!!.logEvent("Sub_view_more_btn", null)
                    savePageEvent(
                        getString(R.string.view_more), "Sub_view_more_btn"
                    )
                }
            } else if (view.id == ViewIds.llViewAll) {
                firebaseAnalytics!!.logEvent("Sub_courses_viewmore_click", null)
                binding.content.viewAllLayout.visibility = View.GONE
                binding.content.viewLessLayout.visibility = View.VISIBLE
                binding.content.viewAllText.text = getString(R.string.view_less)
                binding.toolbar.viewAllText.text = getString(R.string.view_less)
                courseAdapter!!.setItemCount(subscriptionViewModel.courseList.size)
                binding.content.viewAllText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_up_gray, 0
                )
                binding.toolbar.viewAllText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_up_gray, 0
                )
                courseAdapter!!.notifyDataSetChanged()
                firebaseAnalytics!!.logEvent("Sub_view_more_btn", null)
                savePageEvent(
                    getString(R.string.view_more), "Sub_view_more_btn"
                )
            } else if (view.id == ViewIds.cvViewLesssCourses) {
                firebaseAnalytics!!.logEvent("Sub_courses_viewless_click", null)
                binding.content.viewAllLayout.visibility = View.VISIBLE
                binding.content.viewLessLayout.visibility = View.GONE
                var count: Int = 0
                if (subscriptionViewModel.courseList.size > 5) {
                    if (subscriptionViewModel.courseList.size > 9) {
                        binding.content.viewAllText.text = String.format(
                            "View %s more", subscriptionViewModel.courseList.size - 9
                        )
                        binding.toolbar.viewAllText.text = String.format(
                            "View %s more", subscriptionViewModel.courseList.size - 9
                        )
                        count = 9
                    } else {
                        count = subscriptionViewModel.courseList.size
                        binding.content.viewAllLayout.visibility = View.GONE
                        binding.toolbar.viewAllLayout.visibility = View.GONE
                    }
                }
                binding.content.viewAllText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_keyboard_arrow_down_10dp, 0
                )
                binding.toolbar.viewAllText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_keyboard_arrow_down_10dp, 0
                )
                courseAdapter!!.setItemCount(count)
                courseAdapter!!.notifyDataSetChanged()
                firebaseAnalytics!!.logEvent("Sub_view_less_btn", null)
                savePageEvent(
                    getString(R.string.view_less), "Sub_view_more_btn"
                )
            } else if (view.id == ViewIds.llNeedHelp) {
                showContactUsDialog()
            } else if (view.id == ViewIds.cvViewMore1) {
                // The FAQ list toggles between every question and the first six, the same limit
                // the faqs observer uses.
                if (binding.content.viewMoreFaqText.text.toString()
                        .equals(resources.getString(R.string.view_more), ignoreCase = true)
                ) {
                    binding.content.viewMoreFaqText.text = getString(R.string.view_less)
                    binding.content.viewMoreFaqText.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_up_blue, 0
                    )
                    faqToggled = true
                    if (subscriptionViewModel.getSubscriptionPaymentDataValue() != null && faqAdapter != null) {
                        faqAdapter!!.setGroupCount(
                            if (subscriptionViewModel.faqs.value == null) 0 else subscriptionViewModel.faqs.value!!.size
                        )
                    } else if (faqAdapter != null) {
                        faqAdapter!!.setGroupCount(0)
                    }
                } else if (binding.content.viewMoreFaqText.text.toString()
                        .equals(resources.getString(R.string.view_less), ignoreCase = true)
                ) {
                    binding.content.viewMoreFaqText.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_down_blue, 0
                    )
                    binding.content.viewMoreFaqText.text = getString(R.string.view_more)
                    faqToggled = true
                    if (faqAdapter != null) faqAdapter!!.setGroupCount(6)
                }
                if (faqAdapter != null) faqAdapter!!.notifyDataSetChanged()
            } else if (view.id == ViewIds.llAskToPay) {
                isPaymentPending = false
                firebaseAnalytics!!.logEvent("Sub_ask_to_pay", null)
                // A missing bundle id is taken from bundleId_id_subscription, which the data
                // observer writes.
                if (subscriptionViewModel.bundleId == 0) subscriptionViewModel.bundleId =
                    subscriptionViewModel.defaultPreferences.getInt(
                        "bundleId_id_subscription", 0
                    )
                
                createPaymentLink()
            } else if (view.id == ViewIds.llGiftBanner || view.id == ViewIds.llGiftToSomeone) {
                isGiftSelected = false
                firebaseAnalytics!!.logEvent("Sub_gift_infinity", null)
                val bundle1 = Bundle()
                bundle1.putString("catId", subscriptionViewModel.catId)
                bundle1.putString("catName", subscriptionViewModel.catName)
                bundle1.putBoolean("shouldOpenGiftDialog", true)
                bundle1.putString("courseId", subscriptionViewModel.courseId)
                bundle1.putString("source", "Test limit popup")
                bundle1.putString("ad_text", "Maximum test attempt limit reached")
                bundle1.putInt("bundleId", subscriptionViewModel.bundleId)
                bundle1.putBoolean("isInfinity", isInfinity)
                // source is put twice, and Bundle keeps the later value.
                bundle1.putString("source", "Learnly Pricing Learn Tab")
                val giftIntent = Intent(requireActivity(), com.valmerix.ui.gifting.ui.GiftMainActivity::class.java)
                giftIntent.putExtras(bundle1)
                startActivity(giftIntent)
            } else if (view.id == ViewIds.tvRemoveCoupon) {
                // Removes the coupon: the coupon state is reset, the stored coupon preferences are
                // emptied and subscription data is requested again without the code.
                isCouponApplied = false
                firebaseAnalytics!!.logEvent("Sub_coupon_remove", null)
                isCouponBlocked = false
                inviteCode = ""
                couponDiscountType = ""
                Log.e("couponOffAmount3300", "hello")
                ProgressDialogHelper.showLoadingDialog(requireActivity())
                amountText = "0"
                isCouponRemoved = true
                apiCallForSubscriptionData()
                binding.linearFirst.visibility = View.VISIBLE
                binding.subtitleText.text = getString(R.string.have_referral_code)
                binding.item.appliedCouponLayout.visibility = View.GONE
                // The divider comes back only for a numeric, non-zero coupon discount.
                if (subscriptionViewModel.getSubscriptionPaymentDataValue() != null && !TextUtils.isEmpty(couponDiscount)
                    && !couponDiscount.equals("0", ignoreCase = true) && CommonUtil.isNumeric(couponDiscount)
                ) binding.dividerTop.visibility = View.VISIBLE
                couponCode = ""
                subscriptionViewModel.defaultPreferences.edit().putString("valid_coupon_code", couponCode).apply()
                subscriptionViewModel.defaultPreferences.edit().putString("valid_coupon_code_discount", "0").apply()
            } else if (view.id == ViewIds.ivPreview) {
                isPreviewShown = false
                binding.emptyState.previewLayout.visibility = View.GONE
                try {
                    initYouTubePlayer()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            } else if (view.id == ViewIds.tvShareWithFriends) {
                showReferralDialog()
            } else if (view.id == ViewIds.cvViewMore2) {
                binding.cardThird.visibility = View.GONE
                binding.linearSeventh.visibility = View.VISIBLE
            } else if (view.id == ViewIds.cvViewAllPlans) {
                firebaseAnalytics!!.logEvent("Sub_viewAllPlans_click", null)
                binding.tabs.viewAllPlansCard.visibility = View.GONE
                Log.e("couponOffAmountEmoney33", "hello")
                // Shows every plan and keeps showAllPlans set for later redraws.
                setupMorePlansAdapter(planList!!.size, planList!!)
                showAllPlans = true
            } else if (view.id == ViewIds.llPhonePe) {
                // Each quick-pay row is disabled for three seconds, records paymentMethod for the
                // failure dialog, then starts its gateway.
                disableViewTemporarily(view)
                firebaseAnalytics!!.logEvent("Sub_PayWith_PhonePe", null)
                firebaseAnalytics!!.logEvent("PayScr_view", null)
                paymentMethod = "PhonePe"
                payWithPhonePe()
            } else if (view.id == ViewIds.llGpay) {
                disableViewTemporarily(view)
                firebaseAnalytics!!.logEvent("Sub_PayWith_Gpay", null)
                firebaseAnalytics!!.logEvent("PayScr_view", null)
                paymentMethod = "Google Pay"
                gpayOption = AppConstants.GPAY_OPTION
                openGpayPayment()
            } else if (view.id == ViewIds.llUpi) {
                disableViewTemporarily(view)
                firebaseAnalytics!!.logEvent("Sub_PayWith_UPI", null)
                firebaseAnalytics!!.logEvent("PayScr_view", null)
                paymentMethod = "UPI"
                gpayOption = AppConstants.UPI_OPTION
                startUpiPayment()
            }
        }



        if (view.id == ViewIds.tvOtherOptions) {
            firebaseAnalytics!!.logEvent("Sub_PayWith_Others", null)
            openPaymentOption("", "", "")
        } else if (view.id == ViewIds.llPaypal) {
            paymentMethod = "PayPal"
            firebaseAnalytics!!.logEvent("Sub_paywith_paypal_click", null)
            firebaseAnalytics!!.logEvent("PayScr_view", null)
            // PayPal is preferred when enabled, then the Razorpay card route. With neither
            // enabled, nothing happens.
            if (isPaypalEnabled) {
                openPaypalPayment()
            } else if (isCardEnabled) {
                startRazorpayPayment(AppConstants.CARD_INT_OPTION)
            }
        } else if (view.id == ViewIds.llCardInternational) {
            paymentMethod = "pay via card"
            firebaseAnalytics!!.logEvent("Sub_paywith_card_click", null)
            firebaseAnalytics!!.logEvent("PayScr_view", null)
            // Reloads the cached user before a card payment.
            userCacheManager!!.loadUserData()
            if (isCardEnabled) {
                ProgressDialogHelper.showLoadingDialog(requireActivity())
                startRazorpayPayment(AppConstants.CARD_INT_OPTION)
            } else {
                openPaypalPayment()
            }
        } else if (view.id == ViewIds.llOtherInternational) {
            firebaseAnalytics!!.logEvent("Sub_PayWith_Others", null)
            openPaymentOption("", "", "")
        } else if (view.id == ViewIds.tvChangeCurrency) {
            firebaseAnalytics!!.logEvent("Sub_otherOptions_changeCurrency_click", null)
            convertAmount(amount, true)
        } else if (view.id == ViewIds.tvCategoryTitle) {
            firebaseAnalytics!!.logEvent("Sub_include_courses_card_click", null)
            // Toggles the included-courses card. Expanding loads the list when it is empty (first
            // category bundle, or the main bundle), shows the student count and closes the FAQ and
            // package cards, so only one card is open at a time.
            if (isCoursesExpanded) {
                isCoursesExpanded = false
                binding.content.categoryTitleText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_include_courses_infinity,
                    0,
                    0,
                    0
                )
                binding.content.categoryArrowImage.setImageResource(R.drawable.ic_arrow_down_black_infinity)
                binding.content.coursesLayout.visibility = View.GONE
                binding.content.activeStudentsLayout.visibility = View.GONE

            } else {
                if (subscriptionViewModel.courseList.size == 0) {
                    if (subscriptionViewModel.courseCategories.size == 0) {
                        fetchCourseListWithBundleId(subscriptionViewModel.bundleId)
                    } else {
                        fetchCourseListWithBundleId(subscriptionViewModel.courseCategories[0].bundleId.toInt())
                    }
                }

                else {
                    updateCourseAdapters(subscriptionViewModel.courseList)
                }
                isCoursesExpanded = true
                binding.content.categoryTitleText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_include_courses_infinity,
                    0,
                    0,
                    0
                )
                binding.content.categoryArrowImage.setImageResource(R.drawable.ic_arrow_up_infinity)
                binding.content.coursesLayout.visibility = View.VISIBLE
                // The scroll waits 20 ms so the newly visible layout has a measured position.
                val handler = Handler()
                handler.postDelayed({
                    binding.svMainInfinity.smoothScrollTo(0, binding.linearEleventh.top)
                }, 20)

                if (subscriptionViewModel.getSubscriptionPaymentDataValue() != null) {
                    if(subscriptionViewModel.getSubscriptionPaymentDataValue()?.getActiveStudentCount() != 0) {
                        binding.content.activeStudentsLayout.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(subscriptionViewModel.catName) && !subscriptionViewModel.catName
                                .equals("0", ignoreCase = true)
                        ) binding.content.activeStudentsText.text = String.format(
                            "%s+ %s students are actively using Learnly Infinity",
                            CommonUtil.formatCount(subscriptionViewModel.getSubscriptionPaymentDataValue()!!.getActiveStudentCount()),
                            subscriptionViewModel.catName
                        )
                        else binding.content.activeStudentsText.text = String.format(
                            "%s+ students are actively using Learnly Infinity",
                            CommonUtil.formatCount(subscriptionViewModel.getSubscriptionPaymentDataValue()!!.getActiveStudentCount())
                        )
                    }
                    else {
                        binding.content.activeStudentsLayout.visibility = View.GONE
                    }
                } else {
                    binding.content.activeStudentsLayout.visibility = View.GONE
                }
                if (binding.content.faqLayout.visibility == View.VISIBLE) {
                    binding.content.faqTitleText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_faq_infinity,
                        0,
                        R.drawable.ic_arrow_down_black_infinity,
                        0
                    )
                    binding.content.faqLayout.visibility = View.GONE
                }
                if (binding.content.packageLayout.visibility == View.VISIBLE) {
                    binding.content.getWithPackageText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_bulb_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0
                    )
                    binding.content.packageLayout.visibility = View.GONE
                }
            }
        } else if (view.id == ViewIds.tvGetWithPackage) {
            firebaseAnalytics!!.logEvent("Sub_all_you_get_package_card_click", null)
            if (isPackageCardOpen) {
                isPackageCardOpen = false
                binding.content.getWithPackageText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_bulb_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0
                )
                binding.content.packageLayout.visibility = View.GONE
            } else {
                isPackageCardOpen = true
                binding.content.getWithPackageText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_bulb_infinity, 0, R.drawable.ic_arrow_up_infinity, 0
                )
                binding.content.packageLayout.visibility = View.VISIBLE
                val handler = Handler()
                handler.postDelayed(Runnable {
                    binding.svMainInfinity.smoothScrollTo(
                        0, binding.linearEleventh.top
                    )
                }, 20)

                if (binding.content.faqLayout.visibility == View.VISIBLE) {
                    binding.content.faqTitleText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_faq_infinity,
                        0,
                        R.drawable.ic_arrow_down_black_infinity,
                        0
                    )
                    binding.content.faqLayout.visibility = View.GONE
                }
                if (binding.content.coursesLayout.visibility == View.VISIBLE) {
                    binding.content.categoryTitleText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_include_courses_infinity,
                        0,
                        R.drawable.ic_arrow_down_black_infinity,
                        0
                    )
                    binding.content.coursesLayout.visibility = View.GONE
                }
            }
            // isCoursesExpanded is set to true before the programmatic tap, so the course toggle,
            // if that tap reaches it, takes its collapse path.
            isCoursesExpanded = true
            binding.content.categoryTitleText.performClick()
        } else if (view.id == ViewIds.llFAQTitle) {
            firebaseAnalytics?.logEvent("Sub_FAQs_card_click", null)
            if (isFaqCardOpen) {
                isFaqCardOpen = false
                binding.content.faqTitleText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_faq_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0
                )
                binding.content.faqLayout.visibility = View.GONE
            } else {
                isFaqCardOpen = true
                binding.content.faqTitleText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_faq_infinity, 0, R.drawable.ic_arrow_up_infinity, 0
                )
                binding.content.faqLayout.visibility = View.VISIBLE
                val handler = Handler()
                handler.postDelayed(Runnable {
                    binding.svMainInfinity.smoothScrollTo(
                        0, binding.linearEleventh.top
                    )
                }, 20)

                if (binding.content.packageLayout.visibility == View.VISIBLE) {
                    binding.content.getWithPackageText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_bulb_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0
                    )
                    binding.content.packageLayout.visibility = View.GONE
                }
                if (binding.content.coursesLayout.visibility == View.VISIBLE) {
                    binding.content.categoryTitleText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_include_courses_infinity,
                        0,
                        R.drawable.ic_arrow_down_black_infinity,
                        0
                    )
                    binding.content.coursesLayout.visibility = View.GONE
                }
            }
            isCoursesExpanded = true
            binding.content.categoryTitleText.performClick()
        }
    }

    private var switchPref: Boolean = false
    private var logPlandetailspage: Boolean = false
    private var darkMode: String? = null

    private var couponText2:String?=null
    var isExitPopupShown: Boolean = false
    var sourceDetails: String? = null
    var contactUs: String? = null
    var bundleDetailsFetched: Boolean = false
    var nightModeFlags: Int = 0
    /**
     * The offer countdown is kept so that a new response can cancel the old one before starting
     * another.
     */
    var offerCountDownTimer: PlanExpiryTimer2? = null
    var shouldScroll: Boolean = false
    var applyEMoney: Boolean = false
    var isSubscribed: Boolean = false
    var hasMoreFaqs: Boolean = false
    var isCurrencyChanged = false
    var lastExpandedGroup = -1
    var loader: String? = null
    var secondBottomSheetDialog: BottomSheetDialog? = null
    val paymentItems: ArrayList<PaymentInfo.Item> = ArrayList()
    var stringList: ArrayList<String>? = null
    var videoId: String? = null
    var hasCouponDiscount: Boolean = false
    var skipValmeRixMoneyPopup: Boolean = false
    /**
     * Set by the back handler before use.
     */
    lateinit var paymentBundleTitle: String
    lateinit var categoryLabel: String

    /**
     * Builds the screen. It registers the connectivity receiver, creates the view model and
     * preferences, reads the intent extras, picks the package, bundle or Infinity layout, sets up
     * every LiveData observer, cancels old reminders and installs the back handler.
     * apiCallForSubscriptionData runs partway through and fills the screen through the observers.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflater2: LayoutInflater = layoutInflater
        binding = PlanspurchasefragmentBinding.inflate(inflater2)
        // RECEIVER_NOT_EXPORTED keeps the receiver private to the app. The matching unregister is
        // in onDestroy.
        ContextCompat.registerReceiver(
            requireActivity(),
            connectivityChangeReceiver,
            IntentFilter("com.valmerix.CONNECTIVITY_CHANGE"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        inviteCode = ""
        subscriptionViewModel = SubscriptionViewModel(mainRepository)
        val isConnected: Boolean = CommonUtil.isNetworkAvailable(requireContext())
        if (isConnected) {
            Log.e("pppppp","iniiii")
            payUtilUseCases = PayUtilUseCases(requireActivity(), subscriptionViewModel, requireActivity())
        }
        ButtonClick = System.currentTimeMillis()
        binding.llPackageDetail.root.visibility = View.GONE
        facebookLogger = com.facebook.appevents.AppEventsLogger.newLogger(requireActivity())
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        // Must be set before any preference read in this method or in the methods it calls.
        subscriptionViewModel.defaultPreferences =
            PreferenceManager.getDefaultSharedPreferences(
                requireActivity()
            )
        subscriptionViewModel.catId =
            subscriptionViewModel.defaultPreferences.getString("catId", "0")!!
        subscriptionViewModel.catName =
            subscriptionViewModel.defaultPreferences.getString("catName", "0")!!

        inviteLogger = com.facebook.appevents.AppEventsLogger.newLogger(requireActivity())
        couponCode = subscriptionViewModel.defaultPreferences.getString("valid_coupon_code", "")
        Log.e("lllll", "oncreate$couponCode")
        this.userCacheManager = UserCacheManager(requireActivity())
        // onResume applies non-empty values of these keys. Clearing them here means only values
        // written after the screen opened take effect.
        subscriptionViewModel.defaultPreferences.edit().putString("temporaryCurrency", "").apply()
        subscriptionViewModel.defaultPreferences.edit().putString("temporaryCurrencySymbol", "").apply()
        val userCacheManager: UserCacheManager? = this.userCacheManager
        val userData = userCacheManager!!.userData
        // Infinity state comes from the cached user, before any server data.
        isInfinity = userData != null && userData.isInfinityUser

        val giftCode: String? = null
        if (!TextUtils.isEmpty(giftCode)) {
            Log.e("HOMEACT", "onCreate: ---linkType---null-giftCode-null")
            if (giftCode != "gift" && giftCode != "") {
                val dialogBinding = DialogGiftCodeBinding.inflate(layoutInflater)
                val dialog = BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme2)
                dialog.setContentView(dialogBinding.clGiftCode)
                dialog.setCancelable(false)
                dialogBinding.etGiftCode.setText(giftCode)
                dialogBinding.tvCancel.setOnClickListener(DismissDialogClickListener(dialog))
                dialogBinding.tvApply.setOnClickListener(
                    com.valmerix.Course.ActionClickListener(this, giftCode, dialog, 2)
                )
                dialog.show()
            }
        }
        // Without a selected category the user has to pick a course first
        if (subscriptionViewModel.catId.equals("0", true)
            && subscriptionViewModel.defaultPreferences.getString("catId", "0").equals("0", true)
            && subscriptionViewModel.catName.equals("0", true)
            && subscriptionViewModel.defaultPreferences.getString("catName", "0").equals("0", true)
        ) {
            val bundle = Bundle()
            bundle.putBoolean("default_selection", false)
            bundle.putBoolean("show_all_courses", false)
            bundle.putBoolean("isFromLeaveActivity", true)
            startActivity(Intent(requireActivity(), JoinNewCourseActivity::class.java).putExtras(bundle))
            // finish() does not stop this method, so the rest of the setup still runs on the
            // finishing activity.
            requireActivity().finish()
        }

        val intent = requireActivity().intent
        // The activity must be started with extras, because every read below uses extras!!.
        subscriptionViewModel.courseId = intent.extras!!.getString("courseId", "0")
        selectedPlanIndex = intent.extras!!.getInt("selectedPlan", -1)
        cachedVisible =
            intent.extras!!.getBoolean("banner", false)
        shouldScroll = intent.extras!!.getBoolean("scrollTo", false)
        inviteCode = intent.extras!!.getString("inviteCode", "")
        subscriptionViewModel.isInfinity = intent.extras!!.getBoolean("isInfinity", true)
        subscriptionViewModel.isPackage = intent.extras!!.getBoolean("isPackage", false)
        subscriptionViewModel.bundleId = intent.extras!!.getInt("bundleId", 0)
        subscriptionViewModel.catId = intent.extras!!.getString("catId", "0")
        // A selected bundle is any non-Infinity entry, and the layout branch below reads this
        // flag.
        subscriptionViewModel.isBundleSelected.setValue(!subscriptionViewModel.isInfinity)
        if (intent.hasExtra("catName")) {
            if (!TextUtils.isEmpty(intent.getStringExtra("catName"))
                && !intent.getStringExtra("catName").equals("null", true)
            ) {
                binding.llPaidUI.tvQuickLinks.text =
                    intent.extras!!.getString("catName") + " Quick Links"
            } else {
                binding.llPaidUI.tvQuickLinks.text = "Quick Links"
            }
            Log.e("ppppp", "" + intent.extras!!.getString("catName"))
        }
        Log.e(
            "ppppp",
            subscriptionViewModel.catId + "__" + subscriptionViewModel.isBundleSelected.value + "__" + subscriptionViewModel.isInfinity
        )
        if (subscriptionViewModel.isPackage) {
            binding.llPackageDetail.root.visibility = View.VISIBLE
            binding.rlInfinityDetail.visibility = View.GONE
            val featureImage =
                binding.llPackageDetail.root.findViewById<View>(R.id.ivFeatureImage) as View
            ViewCompat.setTransitionName(featureImage, "package_image")
            if (!TextUtils.isEmpty(Constants.packageImage)) {
                val requestCreator = Picasso.get().load(Constants.packageImage)
                requestCreator.fit()
                requestCreator.placeholder(R.color.shimmer_view_color)
                requestCreator.into(binding.llPackageDetail.ivFeatureImage, null)
            }
            if (subscriptionViewModel.bundleId != 0) {
                fetchBundleDetails()
            }
            // llIncludedCourse moves to child index 10. llMain must still have at least ten
            // children after the removal, or addView throws.
            binding.llMain.removeView(binding.llIncludedCourse)
            binding.llMain.addView(binding.llIncludedCourse, 10)
        } else if (subscriptionViewModel.isBundleSelected.value == true) {
            binding.textView3.text = getString(R.string.unlock_all_tests_videos_and_notes)
            binding.rlInfinityDetail.setBackgroundResource(R.drawable.partner_bg_rect)
            binding.tvItemTitle.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.blue_mu_purchase_new)
            )
            binding.textView3.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.blue_mu_purchase_new)
            )
            binding.tvCourseTypeTag.visibility = View.VISIBLE
        } else {
            binding.textView3.text = getString(R.string.unlock_all_tests_videos_and_notes)
            binding.ivItemImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
            binding.ivItemImage.setImageResource(R.mipmap.ic_infinity_newer)
            binding.ivItemImage.setPadding(50, 50, 50, 50)
        }

        val url = intent.extras!!.getString("url", "")
        source = intent.extras!!.getString("source", "")
        val medium = intent.extras!!.getString("medium", "")
        val campaign = intent.extras!!.getString("campaign", "")
        val referrer = intent.extras!!.getString("referrer", "")
        val adText = intent.extras!!.getString("ad_text", "")
        val id = intent.extras!!.getString("id", "")
        loader = intent.extras!!.getString("loader", "")
        // Joins the non-empty attribution extras with a ";" after each. For example, url "u" and
        // source "s" give "u;s;".
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(url)) {
            builder.append(url)
            builder.append(";")
        }
        if (!TextUtils.isEmpty(source)) {
            builder.append(source)
            builder.append(";")
        }
        if (!TextUtils.isEmpty(medium)) {
            builder.append(medium)
            builder.append(";")
        }
        if (!TextUtils.isEmpty(campaign)) {
            builder.append(campaign)
            builder.append(";")
        }
        if (!TextUtils.isEmpty(referrer)) {
            builder.append(referrer)
            builder.append(";")
        }
        if (!TextUtils.isEmpty(adText)) {
            builder.append(adText)
            builder.append(";")
        }
        if (!TextUtils.isEmpty(id)) {
            builder.append(id)
            builder.append(";")
        }
        sourceDetails = builder.toString()
        applyEMoney = intent.extras?.getBoolean("apply_emoney", false)!!
        contactUs = intent.extras?.getString("contactUs", "0")
        intent.extras!!.getBoolean("loader_icon_Invisible")
        isPaymentPending = intent.extras!!.getBoolean("shouldOpenAskPaymentDialog")
        openApplyCouponDialog = intent.extras!!.getBoolean("shouldOpenApplyCouponDialog")
        isGiftSelected = intent.extras!!.getBoolean("shouldOpenGiftDialog")
        // The first data request. Its result comes back through the subscriptionPaymentData
        // observer registered below on the main thread, even though the call is made before the
        // observer is registered.
        apiCallForSubscriptionData()
        binding.llInfinityOptionNew.rvPlans.isNestedScrollingEnabled = false
        binding.llPaidUI.rvQuickLinks.isNestedScrollingEnabled = false
        planList = ArrayList()
        darkMode = CommonUtil.getDarkMode(requireActivity())
        // Night-mode state sets the top margin of the FAQ view-more card.
        nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
            firebaseAnalytics!!.logEvent("Day_mode_subscription_view",null)
        }
        if (!darkMode.equals("dark_mode_yes", true) && nightModeFlags != Configuration.UI_MODE_NIGHT_YES) {
            val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(20, 20, 20, 10)
            binding.llInfinityOptionNew.cvViewMoreFaq.layoutParams = params
        } else {
            val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(20, -10, 20, 10)
            binding.llInfinityOptionNew.cvViewMoreFaq.layoutParams = params
        }
        // A category containing "class" or "Class" asks parents to pay. For example, "Class 10"
        // gets the parents text and "Engineering" the generic one.
        if (!TextUtils.isEmpty(subscriptionViewModel.catName)) {
            if (!subscriptionViewModel.catName!!.contains("class")) {
                if (!subscriptionViewModel.catName!!.contains("Class")) {
                    binding.llInfinityOptionNew.tvAskToPay.text = "Ask someone else to pay"
                } else {
                    binding.llInfinityOptionNew.tvAskToPay.text = "Ask your Parents to Pay"
                }
            } else {
                binding.llInfinityOptionNew.tvAskToPay.text = "Ask your Parents to Pay"
            }
        } else {
            binding.llInfinityOptionNew.tvAskToPay.text = "Ask someone else to pay"
        }

        // A null list is ignored, and an empty one hides the FAQ section.
        subscriptionViewModel.faqs.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                if (list.size != 0) {
                    Log.e("ffff", "__" + list.size)
                    faqAdapter = FaqExpandableAdapter(requireActivity(), list, false)
                    binding.llInfinityOptionNew.elvFaq.setAdapter(faqAdapter)
                    // Only the first six questions are shown until the list is expanded
                    if (list.size > 6) {
                        hasMoreFaqs = true
                        faqAdapter?.groupCount = 6
                    } else {
                        hasMoreFaqs = false
                        faqAdapter?.groupCount = list.size
                        binding.llInfinityOptionNew.cvViewMoreFaq.visibility = View.GONE
                    }
                    faqAdapter?.notifyDataSetChanged()
                    binding.llInfinityOptionNew.llFaq.visibility = View.VISIBLE
                    binding.llInfinityOptionNew.elvFaq
                        .setOnGroupClickListener(ViewMoreGroupClickListener(this))
                    binding.llInfinityOptionNew.elvFaq
                        .setOnGroupExpandListener(PlansGroupExpandListener(this))
                } else {
                    binding.llInfinityOptionNew.llFaq.visibility = View.GONE
                    binding.llInfinityOptionNew.tvFaqTitle.visibility = View.GONE
                }
            }
        }

        // A null body retries startPayment, up to three times per PayU request, using retryCount2.
        subscriptionViewModel.updatePhonepeTransactionResponse.observe(viewLifecycleOwner) { response ->
            val bundle = Bundle()
            bundle.putString("api", "updatebackend_phonepe")
            bundle.putString("bundleId", "" + subscriptionViewModel.bundleId)
            bundle.putString("purchaseTYpe", "" + purchaseType)
            bundle.putString("screen", "subscriptionscreen")
            bundle.putString("txnId", "__" + subscriptionViewModel.transactionId)
            if (response.body() != null) {
                if (response.body() != null) {
                    bundle.putString("resp_status", "null")
                }
            } else {
                if (retryCount2 < 3) {
                    retryCount2++
                    startPayment()
                }
                bundle.putString("statusmesssag", "null")
            }
        }

        subscriptionViewModel.payuBizDetailResponse.observe(viewLifecycleOwner) { response ->
            lifecycleScope.launch(Dispatchers.IO) { backendUpdateCoroutine(response) }
        }

        // Main renderer for the subscription data. It updates the bundle id, coupon card, plan
        // list, layouts for subscribed or not and bundle or Infinity, quick payment options,
        // timers and the stored flags.
        subscriptionViewModel.subscriptionPaymentData.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                Log.e(
                    "sssssssssssss",
                    "${subscriptionViewModel.bundleId}___${data.isInfinity}___${data.bundleId}___${subscriptionViewModel.isPackage}"
                )
                binding.progressWheel.stopSpinning()
                binding.progressWheel.visibility = View.GONE
                if (!TextUtils.isEmpty(data.catName) && !data.catName.equals("null", true)) {
                    binding.llPaidUI.tvQuickLinks.text = data.catName + " Quick Links"
                } else {
                    binding.llPaidUI.tvQuickLinks.text = "Quick Links"
                }
                // The server's bundle id is adopted only when none was passed in, and packages
                // then load their details.
                if (subscriptionViewModel.bundleId == 0 && !TextUtils.isEmpty(data.bundleId)) {
                    subscriptionViewModel.bundleId = Integer.parseInt(data.bundleId!!)
                    if (subscriptionViewModel.isPackage) {
                        fetchBundleDetails()
                    }
                }
                lifecycleScope.launch(Dispatchers.IO) { SubscriptionResponseCoroutine(this@PlansPurchaseFragment, data).invokeSuspend() }
                if (ProgressDialogHelper.isDialogShowing()) {
                    ProgressDialogHelper.dismissProgressDialog()
                }
                // planList becomes the response's own list object, so applyReferral2 later clears
                // and refills that same list.
                planList = data.subsPaymentPlans
                Log.e("PaymentBase_", "api aplan_response vis gone")
                binding.shimmerFrameLayout.visibility = View.GONE
                Log.d(
                    "PaymentBase_",
                    "setupCachedCoupon: ........" + inviteCode + "___" + couponCode + "___" + isCouponApplied
                )
                Log.e("couponOffAmou1100", "hello" + inviteCode + "___" + couponCode)
                if (TextUtils.isEmpty(inviteCode)) {
                    Log.d("PaymentBase_", "setupCachedCoupon: ....1.")
                    if (!TextUtils.isEmpty(couponCode) && !isCouponApplied) {
                        Log.d("PaymentBase_", "setupCachedCoupon: ....2.")
                        binding.llApplyReferral.visibility = View.GONE
                        firebaseAnalytics!!.logEvent("Sub_couponBox_view", null)
                        binding.llCachedCoupon.clCachedCoupon.visibility = View.VISIBLE
                    } else {
                        Log.d("PaymentBase_", "setupCachedCoupon: ....3.")
                        binding.llApplyReferral.visibility = View.VISIBLE
                        binding.llCachedCoupon.clCachedCoupon.visibility = View.GONE
                    }
                    binding.llCachedCoupon.clApplyCoupon
                        .setOnClickListener(ViewClickListener(this, 3))
                    binding.llCachedCoupon.ivRemoveCoupon
                        .setOnClickListener(RemoveCouponClickListener(this, 3))
                }
                binding.llCachedCoupon.tvCouponCode.text =
                    subscriptionViewModel.defaultPreferences.getString("valid_coupon_code", "")
                val string = subscriptionViewModel.defaultPreferences
                    .getString("valid_coupon_code_discount", "")
                Log.e("lllll", "___couponprice$string")
                // For example, a stored discount of "150.0" shows "Save upto ₹150". An empty or
                // "0" value removes the cached coupon and shows the referral entry.
                if (!TextUtils.isEmpty(string) && !string.equals("0", true)) {
                    if (!TextUtils.isEmpty(string)) {
                        hasCouponDiscount = true
                        if (TextUtils.isEmpty(currencySymbol)) {
                            currencySymbol = subscriptionViewModel.defaultPreferences
                                .getString("total_emoney_currency", "")
                        }
                        val amnt = subscriptionViewModel.defaultPreferences
                            .getString("valid_coupon_code_discount", "")
                        val number: Number = java.lang.Double.valueOf(amnt)
                        val decimal = BigDecimal.valueOf(number.toDouble()).stripTrailingZeros()
                        val formatted = priceFormat.format(decimal)
                        binding.llCachedCoupon.tvCouponSaving.text =
                            "Save upto " + CommonUtil.formatAmount(currencySymbol + formatted)
                    }
                } else {
                    Log.e("lllll", "___couponprice__0000___$string")
                    couponCode = ""
                    binding.llCachedCoupon.clCachedCoupon.visibility = View.GONE
                    binding.llApplyReferral.visibility = View.VISIBLE
                    subscriptionViewModel.defaultPreferences.edit()
                        .putString("valid_coupon_code", "").apply()
                }
                if (data.isIndianUser) {
                    binding.llInfinityOptionNew.llInternationalInfo.visibility = View.GONE
                }
                // A pending invite code applies coupon pricing; otherwise the plain plan list is
                // drawn.
                if (!TextUtils.isEmpty(inviteCode)) {
                    applyCouponOnPlans(data.subsPaymentPlans)
                } else {
                    setupPlans()
                }
                Log.e("\$\$\$\$\$\$", "r/respons##&it. subscriptionViewModel.bundleId")
                subscriptionViewModel.defaultPreferences.edit()
                    .putInt("bundleId_id_subscription", subscriptionViewModel.bundleId).apply()
                // The shouldOpenAskPaymentDialog extra taps the ask-to-pay row as soon as the data
                // arrives.
                if (isPaymentPending) {
                    binding.llInfinityOptionNew.llAskToPay.performClick()
                }
                if (data.catId != 0) {
                    subscriptionViewModel.catId = data.catId.toString()
                }
                if (!TextUtils.isEmpty(data.catName) && !data.catName.equals("0", true)) {
                    subscriptionViewModel.catName = data.catName
                }
                // A category that is still "0" after taking the server values sends the user to
                // the course picker and closes this screen.
                if (subscriptionViewModel.catId != null && subscriptionViewModel.catId.equals("0", true)
                    || subscriptionViewModel.catName != null && subscriptionViewModel.catName.equals("0", true)
                ) {
                    val bundle = Bundle()
                    bundle.putBoolean("default_selection", false)
                    bundle.putBoolean("show_all_courses", false)
                    bundle.putBoolean("isFromLeaveActivity", true)
                    startActivity(
                        Intent(requireActivity(), JoinNewCourseActivity::class.java).putExtras(bundle)
                    )
                    requireActivity().finish()
                }
                lifecycleScope.launch { SubscriptionResponseJob(data) }
                // The end date is stored for subscribed users of Infinity or non-bundle plans.
                if (data.isSubscribed && (data.isInfinity || !data.isBundle)) {
                    val endDate = data.endDate
                    subscriptionViewModel.defaultPreferences.edit()
                        .putString("infinity_end_date", endDate).apply()
                    subscriptionViewModel.defaultPreferences.edit()
                        .putString("day_left_expired_banner", endDate).apply()
                }
                isSubscribed = data.isSubscribed
                // Subscribed users also load buy-together content, which BuyTogetherSubscriber
                // renders.
                if (isSubscribed) {
                    Log.e("issubscribedhello", "hello")
                    binding.lrShimmer.visibility = View.VISIBLE
                    Log.e("#subscri", "catid" + subscriptionViewModel + ".catId")
                    val paramsBuilder = CommonParams.Builder()
                    paramsBuilder.add("YOUR_API_KEY", "apiKey")
                    paramsBuilder.add(this.userCacheManager!!.userToken, "token")
                    paramsBuilder.add(subscriptionViewModel.catId, "catId")
                    val params = CommonParams(paramsBuilder)
                    Log.e("#subscri", params.toString())
                    RestClient.getApiInterface().getBuyTogethrContent(params.map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(BuyTogetherSubscriber(this))
                } else {
                    Log.e("issubscribedhello11", "hello11")
                    binding.llBuyTogether.visibility = View.GONE
                }
                subscriptionViewModel.cartItems.clear()
                subscriptionViewModel.defaultPreferences.edit()
                    .putString("invite_amount", data.inviteAmount).apply()
                // The quick UPI option is shown only to Indian users with a UPI app (one that takes
                // upi://pay) on the phone. Everyone else gets the international payment card.
                subscriptionViewModel.isUpiAvailable = Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")).resolveActivity(requireActivity().packageManager) != null
                if (data.isIndianUser) {
                    if (subscriptionViewModel.isUpiAvailable) {
                        binding.llQuickPaymentInternational.cvInternationalPayment.visibility = View.GONE
                        binding.llQuickPaymentOption.clQuickPayment.visibility = View.VISIBLE
                    } else {
                        binding.llQuickPaymentInternational.cvInternationalPayment.visibility = View.VISIBLE
                        binding.llQuickPaymentOption.clQuickPayment.visibility = View.GONE
                    }
                } else {
                    binding.llQuickPaymentInternational.cvInternationalPayment.visibility = View.VISIBLE
                    binding.llQuickPaymentOption.clQuickPayment.visibility = View.GONE
                }
                val title = data.bundleTitle
                bundleTitle = title ?: ""
                binding.tvItemTitle.text = data.bundleTitle
                if (!data.isBundle) {
                    binding.tvItemTitle.text =
                        String.format(getString(R.string.edu_finity) + " %s", data.catName)
                    binding.ivItemImage.setImageResource(R.mipmap.ic_infinity_newer)
                }
                Log.e("eeeeee", "__" + data.bundleIconPath)
                // Only non-Infinity items load a remote icon, with http rewritten to https.
                if (!data.isInfinity && isAdded && !requireActivity().isFinishing
                    && !requireActivity().isDestroyed && !TextUtils.isEmpty(data.bundleIconPath)
                ) {
                    val picasso = Picasso.get()
                    val requestCreator = picasso.load(data.bundleIconPath.replace("http:", "https:"))
                    requestCreator.fit()
                    requestCreator.placeholder(R.mipmap.no_image_icon)
                    requestCreator.into(binding.ivItemImage, null)
                }
                if (!isSubscribed) {
                    firebaseAnalytics!!.logEvent("Sub_about_infinity_section_view", null)
                    binding.llReferralProcess.root.visibility = View.GONE
                    binding.tvPricingPlan.visibility = View.GONE
                    binding.tvExtendMessage.visibility = View.GONE
                    binding.llInfinityOptionNew.llInfinityFeatures.visibility = View.VISIBLE
                    binding.llPaidUI.root.visibility = View.GONE
                    binding.llPaidUI.layoutExtend.cvExtend.visibility = View.GONE
                    // A count of 0 leaves the user-count text unchanged.
                    if (data.userJoinedNumbers != 0) {
                        Log.e("userJoinedNumbers", "" + data.userJoinedNumbers)
                        if (!TextUtils.isEmpty(subscriptionViewModel.catName)
                            && !subscriptionViewModel.catName.equals("0", true)
                        ) {
                            binding.llInfinityOptionNew.tvUserCount.text = String.format(
                                "%s+ %s students are actively using Learnify Infinity",
                                CommonUtil.formatCount(data.userJoinedNumbers),
                                subscriptionViewModel.catName
                            )
                        } else {
                            binding.llInfinityOptionNew.tvUserCount.text = String.format(
                                "%s+ students are actively using Learnify Infinity",
                                CommonUtil.formatCount(data.userJoinedNumbers)
                            )
                        }
                    }
                    if (!TextUtils.isEmpty(loader)) {
                        // When a loader extra was passed, the placeholder stays on screen for 3
                        // seconds before PlansPurchaseRunnable hides it.
                        Handler().postDelayed(PlansPurchaseRunnable(this, 0), 3000L)
                    } else {
                        binding.rlPlaceholder.visibility = View.GONE
                    }
                    // The offer timer is only shown when less than two days are left
                    if (data.isOfferTimerEnabled && data.offerTimeLeft <= 172800.0) {
                        binding.tvTimer.visibility = View.VISIBLE
                        // Any running countdown is cancelled before the new one starts, so only
                        // one timer updates tvTimer.
                        val timer: CountDownTimer? = offerCountDownTimer
                        timer?.cancel()
                        // offerTimeLeft is in seconds, and CountDownTimer takes milliseconds.
                        val millis = data.offerTimeLeft.toLong() * 1000
                        val newTimer = PlanExpiryTimer2(data, this, millis)
                        offerCountDownTimer = newTimer
                        newTimer.start()
                    } else {
                        binding.tvTimer.visibility = View.GONE
                    }
                } else {
                    binding.llInfinityOptionNew.llInfinityFeatures.visibility = View.GONE
                    binding.llPaidUI.root.visibility = View.VISIBLE
                    binding.llPaidUI.layoutExtend.cvExtend.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(data.inviteAmount) && !TextUtils.isEmpty(data.inviteCode)) {
                        binding.llReferralProcess.root.visibility = View.VISIBLE
                        binding.llReferralProcess.tvInviteMessage.text = CommonUtil.fromHtml(
                            "Share your invite code and<br>earn " + data.currencySymbol + data.inviteAmount + " for every<br>friend you invite"
                        )
                        binding.llReferralProcess.tvInviteCode.text = data.inviteCode
                        binding.llReferralProcess.tvStepOne.text =
                            CommonUtil.fromHtml("<b>Invite your friends<br></b> to study<br>on Learnify App")
                        binding.llReferralProcess.tvStepTwo.text =
                            CommonUtil.fromHtml("<b>Friend signs up<br></b>using your<br>invite link/code")
                        binding.llReferralProcess.tvStepThree.text = CommonUtil.fromHtml(
                            "You both get<br><b>" + data.currencySymbol + data.inviteAmount + " as Learnify<br>Money</b>"
                        )
                        if (shouldScroll) {
                            binding.mScroll.post(androidx.room.a(this, 5))
                        }
                    }
                    binding.rlPlaceholder.visibility = View.GONE
                    binding.llInfinityOptionNew.tvUserCount.visibility = View.GONE
                    binding.tvPricingPlan.visibility = View.GONE
                    binding.tvExtendMessage.visibility = View.VISIBLE
                }
                // Non-Infinity bundles hide the Infinity sections. A selected non-course plan with
                // a non-zero bundleId shows package details, and a bundleId of 0 counts as free.
                if (!data.isInfinity && data.isBundle) {
                    Log.e("plans", "llCategoryCourses" + data.isInfinity + "__" + data.isBundle)
                    binding.llInfinityOptionNew.llInfinityBenefits.visibility = View.GONE
                    binding.llInfinityOptionNew.llCourseBenefits.visibility = View.VISIBLE
                    binding.llInfinityOptionNew.llCategoryCourses.visibility = View.GONE
                    binding.rlPlaceholder.visibility = View.GONE
                    binding.llReferralProcess.root.visibility = View.GONE
                    binding.llPaidUI.llExtendPlan.visibility = View.GONE
                    binding.llInfinityOptionNew.llTestimonials.visibility = View.GONE
                    binding.llInfinityOptionNew.llStudentCount.visibility = View.GONE
                    binding.llInfinityOptionNew.tvUserCount.visibility = View.GONE
                    binding.llInfinityOptionNew.llReviews.visibility = View.GONE
                    binding.llPaidUI.llQuickLinks.visibility = View.GONE
                    binding.llInfinityOptionNew.llPackageInfo.visibility = View.GONE
                    val isCourse = data.isCourse
                    val index = selectedPlanIndex
                    if (index != -1) {
                        val size = planList?.size
                        if (index < size!! && !isCourse) {
                            val planBundleId = planList?.get(selectedPlanIndex)?.bundleId
                            if (planBundleId != null) {
                                val isFreePlan = planList?.get(selectedPlanIndex)?.bundleId == 0
                                if (!isFreePlan) {
                                    if (!bundleDetailsFetched) {
                                        fetchBundleDetails()
                                    }
                                    binding.tvShareWithFriends.visibility = View.VISIBLE
                                    binding.llInfinityOptionNew.llFaq.visibility = View.GONE
                                    binding.tvPricingPlan.visibility = View.VISIBLE
                                    binding.rlInfinityDetail.visibility = View.GONE
                                    binding.llPackageDetail.llPackageDetails.visibility = View.VISIBLE
                                    binding.llInfinityOptionNew.tvGift.text = "Gift this Package"
                                    binding.llInfinityOptionNew.llPackageInfo.visibility = View.GONE
                                    Log.e("wwww", "__" + data.packageFeatures + "___" + data.courseFeatures)
                                    if (data.packageFeatures != null && !data.packageFeatures.isEmpty()) {
                                        val featureAdapter = BulletListAdapter2(requireActivity(), data.packageFeatures)
                                        val manager = LinearLayoutManager(
                                            requireActivity(),
                                            LinearLayoutManager.VERTICAL,
                                            false
                                        )
                                        binding.llInfinityOptionNew.rvFeatures.isNestedScrollingEnabled = false
                                        binding.llInfinityOptionNew.rvFeatures.layoutManager = manager
                                        binding.llInfinityOptionNew.rvFeatures.adapter = featureAdapter
                                        if (data.packageFeatures.size > 1) {
                                            binding.llInfinityOptionNew.tvFeaturesTitle.visibility = View.VISIBLE
                                            binding.llInfinityOptionNew.tvViewAllFeatures.visibility = View.VISIBLE
                                        }
                                    }
                                } else {
                                    binding.llInfinityOptionNew.llPackageInfo.visibility = View.GONE
                                }
                            } else {
                                binding.llInfinityOptionNew.llPackageInfo.visibility = View.GONE
                            }
                        } else {
                            binding.llInfinityOptionNew.llPackageInfo.visibility = View.GONE
                        }
                    } else {
                        binding.llInfinityOptionNew.llPackageInfo.visibility = View.GONE
                    }
                    // Course bundles show their features and the packages that contain them: one
                    // package as a single card, more as a horizontal list.
                    if (isCourse) {
                        binding.llInfinityOptionNew.llFaq.visibility = View.GONE
                        binding.tvShareWithFriends.visibility = View.GONE
                        binding.cvContinuePayment.visibility = View.GONE
                        binding.tvPricingPlan.visibility = View.GONE
                        binding.rlInfinityDetail.visibility = View.VISIBLE
                        binding.llPackageDetail.llPackageDetails.visibility = View.GONE
                        binding.llInfinityOptionNew.llPackageInfo.visibility = View.GONE
                        binding.llInfinityOptionNew.tvGift.text = "Gift this Course"
                        Log.e("wwww1471", "__" + data.packageFeatures)
                        if (data.packageFeatures != null && !data.packageFeatures.isEmpty()) {
                            val featureAdapter = BulletListAdapter2(requireActivity(), data.packageFeatures)
                            val manager = LinearLayoutManager(
                                requireActivity(),
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                            manager.orientation = LinearLayoutManager.VERTICAL
                            binding.llInfinityOptionNew.rvFeatures.layoutManager = manager
                            binding.llInfinityOptionNew.rvFeatures.adapter = featureAdapter
                            if (data.packageFeatures.size > 1) {
                                binding.llInfinityOptionNew.tvFeaturesTitle.visibility = View.VISIBLE
                                binding.llInfinityOptionNew.tvViewAllFeatures.visibility = View.VISIBLE
                            } else {
                                binding.llInfinityOptionNew.tvViewAllFeatures.visibility = View.GONE
                            }
                        }
                        if (data.packages != null && data.packages.size != 0) {
                            binding.llAvailablePackage.visibility = View.VISIBLE
                            if (data.packages.size == 1) {
                                binding.rvStudyPackages.visibility = View.GONE
                                binding.llSinglePackage.visibility = View.VISIBLE
                                val aPackage = data.packages[0]
                                bundleTitle = aPackage.title
                                binding.tvPackageTitle.text = aPackage.title
                                val imageUrl: String?
                                if (!TextUtils.isEmpty(aPackage.bannerImage)) {
                                    imageUrl = aPackage.bannerImage
                                } else {
                                    imageUrl = aPackage.imageUrl
                                }
                                if (isAdded && !requireActivity().isFinishing
                                    && !requireActivity().isDestroyed && !TextUtils.isEmpty(imageUrl)
                                ) {
                                    val requestCreator = Picasso.get().load(imageUrl)
                                    requestCreator.fit()
                                    requestCreator.centerCrop()
                                    requestCreator.placeholder(R.mipmap.no_image_icon)
                                    requestCreator.into(binding.ivPackageImage, null)
                                }
                                binding.llSinglePackage.setOnClickListener(
                                    com.android.wonderslate.appinapp.views.ActionClickListener(5, aPackage, this)
                                )
                            } else {
                                binding.rvStudyPackages.visibility = View.VISIBLE
                                binding.llSinglePackage.visibility = View.GONE
                                binding.rvStudyPackages.isNestedScrollingEnabled = false
                                val manager = LinearLayoutManager(
                                    requireActivity(),
                                    LinearLayoutManager.HORIZONTAL,
                                    false
                                )
                                binding.rvStudyPackages.layoutManager = manager
                                binding.rvStudyPackages.adapter = PackageAdapter(
                                    "SubscriptionScr",
                                    requireActivity(),
                                    data.packages,
                                    false
                                )
                            }
                        }
                    } else {
                        binding.llAvailablePackage.visibility = View.GONE
                    }
                } else {
                    // Infinity data puts back the Infinity sections and sets the unlock message
                    // for the category.
                    binding.rlInfinityDetail.visibility = View.VISIBLE
                    binding.llPackageDetail.llPackageDetails.visibility = View.GONE
                    binding.llInfinityOptionNew.llStudentCount.visibility = View.VISIBLE
                    binding.llInfinityOptionNew.tvUserCount.visibility = View.VISIBLE
                    binding.llAvailablePackage.visibility = View.GONE
                    binding.llInfinityOptionNew.llPackageInfo.visibility = View.VISIBLE
                    binding.tvShareWithFriends.visibility = View.GONE
                    binding.cvContinuePayment.visibility = View.GONE
                    binding.tvPricingPlan.visibility = View.GONE
                    binding.rlInfinityDetail.visibility = View.VISIBLE
                    binding.llPackageDetail.llPackageDetails.visibility = View.GONE
                    binding.llInfinityOptionNew.tvGift.text = getString(R.string.gift_valmerix_infinity)
                    binding.llInfinityOptionNew.llInfinityBenefits.visibility = View.VISIBLE
                    binding.llInfinityOptionNew.llCourseBenefits.visibility = View.GONE
                    binding.llInfinityOptionNew.llCategoryCourses.visibility = View.VISIBLE
                    if (!data.isBundle) {
                        binding.tvItemTitle.text =
                            String.format("Learnify Infinity for %s", data.catName)
                    }
                    binding.tvUnlockMessage.text = String.format(
                        "Unlimited Tests, Videos and\nNotes for %s",
                        subscriptionViewModel.catName
                    )
                }
                if (data.isInfinity) {
                    subscriptionViewModel.defaultPreferences.edit()
                        .putBoolean(Constants.IS_INFINITY_PLAN, true).apply()
                } else {
                    subscriptionViewModel.defaultPreferences.edit()
                        .putBoolean(Constants.IS_INFINITY_PLAN, false).apply()
                }
                // Runs after the plans are drawn, so the rows built above use the currencySymbol
                // from before this call or the preference fallback in setupMorePlansAdapter.
                loadSubscriptionData(data)
                // && binds tighter than ||, so applyEMoney alone is enough to apply wallet money.
                if (applyEMoney || subscriptionViewModel.getSubscriptionPaymentDataValue() != null
                    && !TextUtils.isEmpty(couponText2) && TextUtils.isEmpty(couponCode)
                ) {
                    showValmeRixMoneyApplied(TextUtils.isEmpty(inviteCode), true)
                }
                // The contactUs extra "1" opens the help sheet after the data loads.
                if (!TextUtils.isEmpty(contactUs) && contactUs.equals("1", true)) {
                    showContactUsDialog()
                }
            }
        }

        // A 200 response with a body is forwarded into subscriptionPaymentData, which triggers the
        // observer above.
        subscriptionViewModel.subscriptionDetailResponse.observe(viewLifecycleOwner) { response ->
            if (response.code() == 200) {
                Log.e("sssssssssssss", "" + response)
                Log.e("sssssssssssss", "" + response.body())
                if (response.body() != null) {
                    val data = response.body()
                    if (data != null) {
                        subscriptionViewModel.subscriptionPaymentData.postValue(data)
                    }
                }
            }
        }

        // Cancels the reminder alarms scheduled for this screen
        lifecycleScope.launch(Dispatchers.IO) {
            val notificationIntent = Intent(requireActivity(), MyNotificationPublisher::class.java)
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            // The same intent with request codes 373 to 377 matches those five alarms whatever
            // extras they were scheduled with.
            val broadcast = PendingIntent.getBroadcast(requireActivity(), 373, notificationIntent, flags)
            val broadcast1 = PendingIntent.getBroadcast(requireActivity(), 374, notificationIntent, flags)
            val broadcast2 = PendingIntent.getBroadcast(requireActivity(), 375, notificationIntent, flags)
            val broadcast3 = PendingIntent.getBroadcast(requireActivity(), 376, notificationIntent, flags)
            val broadcast4 = PendingIntent.getBroadcast(requireActivity(), 377, notificationIntent, flags)
            val manager = requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            manager.cancel(broadcast)
            manager.cancel(broadcast1)
            manager.cancel(broadcast2)
            manager.cancel(broadcast3)
            manager.cancel(broadcast4)
        }

        // container must be inside a navigation host; a null container throws before the back
        // handler is built.
        val navController = Navigation.findNavController(container!!)
        // Handles back presses. With payment data and a price, it first saves a payment_*
        // snapshot. Then it closes an open Razorpay panel or dialog, shows a retention popup, or
        // counts the press and finishes. navigateUp runs after every branch.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (subscriptionViewModel.getSubscriptionPaymentDataValue() != null && amount != 0.0) {
                    saveFailedPaymentPreferences()
                    subscriptionViewModel.defaultPreferences.edit()
                        .putInt("payment_bundle_id", subscriptionViewModel.bundleId).apply()
                    Log.e("helloPaymentID33", "" + subscriptionViewModel.bundleId)
                    val isBundle = subscriptionViewModel.getSubscriptionPaymentDataValue()?.isBundle!!
                    val title: String
                    if (!isBundle) {
                        title = getString(R.string.valmerix_infinity)
                    } else {
                        title = subscriptionViewModel.getSubscriptionPaymentDataValue()?.bundleTitle!!
                    }
                    paymentBundleTitle = title
                    subscriptionViewModel.defaultPreferences.edit()
                        .putString(
                            "payment_bundle_image",
                            subscriptionViewModel.getSubscriptionPaymentDataValue()?.bundleIconPath
                        ).apply()
                    val titleMain: String
                    // The title is rewritten with text replacements. For example, "ValmeRix Infinity
                    // Package for CAT" gives titleMain " CAT" and paymentBundleTitle "Package for
                    // CAT". categoryLabel is the class's name.
                    categoryLabel = subscriptionViewModel.catName ?: ""
                    if (paymentBundleTitle.contains("ValmeRix Infinity Package for")) {
                        titleMain = if (categoryLabel.contains("Class")) categoryLabel
                        else paymentBundleTitle.replace("ValmeRix Infinity Package for", "")
                        paymentBundleTitle = paymentBundleTitle.replace("ValmeRix Infinity ", "")
                    } else {
                        titleMain = paymentBundleTitle
                    }
                    // "For" is removed from the category before it is used in the title.
                    if (categoryLabel.contains("For")) {
                        categoryLabel = categoryLabel.replace("For", "")
                    }
                    val paymentTitle = if (categoryLabel.contains("Class"))
                        "Package for $categoryLabel"
                    else
                        "$paymentBundleTitle for $categoryLabel"
                    subscriptionViewModel.defaultPreferences.edit()
                        .putString("payment_bundle_title_main", titleMain).apply()
                    subscriptionViewModel.defaultPreferences.edit()
                        .putString("payment_bundle_title", paymentTitle).apply()
                    val phonePe = subscriptionViewModel.getSubscriptionPaymentDataValue()?.defaultPaymentGateway?.phonePeGateway!!
                    subscriptionViewModel.defaultPreferences.edit()
                        .putInt("payment_default_payment_gateway_phonepe", phonePe).apply()
                    val gpay = subscriptionViewModel.getSubscriptionPaymentDataValue()?.defaultPaymentGateway?.gpayGateway!!
                    subscriptionViewModel.defaultPreferences.edit()
                        .putInt("payment_default_payment_gateway_gpay", gpay).apply()
                    subscriptionViewModel.defaultPreferences.edit()
                        .putString("payment_courseid", subscriptionViewModel.courseId)
                        .putString("payment_catid", subscriptionViewModel.catId)
                        .putString("payment_cat_name", subscriptionViewModel.catName)
                        .putInt("payment_purchased_type", purchaseType).apply()
                    subscriptionViewModel.defaultPreferences.edit()
                        .putString("payment_currency_type", currencyType)
                        .putString("payment_bundle_end_date", bundleEndDate)
                        .putString("payment_actual_amount", actualAmount.toString()).apply()
                    subscriptionViewModel.defaultPreferences.edit()
                        .putString("payment_invite_token", inviteCode)
                        .putString("payment_final_amount", amount.toString()).apply()
                    subscriptionViewModel.defaultPreferences.edit()
                        .putString("payment_gift_name", giftName)
                        .putString("payment_gift_email", giftEmail)
                        .putString("payment_gift_phone", giftPhone)
                        .putString("payment_currency_symbol", currencySymbol)
                        .putString(
                            "support_contact_number",
                            subscriptionViewModel.getSubscriptionPaymentDataValue()?.supportContactNumber
                        ).apply()
                    val gson = Gson()
                    val gatewayJson = gson.toJson(subscriptionViewModel.getSubscriptionPaymentDataValue()?.defaultPaymentGateway)
                    subscriptionViewModel.defaultPreferences.edit()
                        .putString("payment_sahred_pref_gateway", gatewayJson).apply()
                    // resolveAmount also rounds and rewrites amountText.
                    subscriptionViewModel.defaultPreferences.edit()
                        .putInt(Constants.SELECTED_PLAN_INDEX, selectedPlanIndex).apply()
                    subscriptionViewModel.defaultPreferences.edit()
                        .putString(Constants.SELECTED_PLAN_AMOUNT, resolveAmount()).apply()
                }
                val backPressedTimes = subscriptionViewModel.defaultPreferences
                    .getLong("infinity_back_pressed", 0L)
                var count = subscriptionViewModel.defaultPreferences
                    .getInt("infinity_back_pressed_count", 0)
                Log.e("ddddd", "____$count")
                // An open Razorpay UPI or card panel is closed first, and the press goes no
                // further.
                if (binding.llUPIRazorPay.root.visibility == View.VISIBLE) {
                    binding.llUPIRazorPay.root.visibility = View.GONE
                    binding.mScroll.visibility = View.VISIBLE
                    binding.clPay.visibility = View.VISIBLE
                } else if (binding.llCardRazorPay.root.visibility == View.VISIBLE) {
                    binding.llCardRazorPay.root.visibility = View.GONE
                    binding.mScroll.visibility = View.VISIBLE
                    binding.clPay.visibility = View.VISIBLE
                } else {
                    val dialog: Dialog? = alertDialog
                    // alertDialog is the FAQ dialog built in openPaymentSheet.
                    if (dialog != null && dialog.isShowing) {
                        alertDialog!!.dismiss()
                    } else if (!isSubscribed && !isExitPopupShown
                        && (count == 3 || count == 6 || count == 9 || count == 12 || count == 15)
                    ) {
                        // Every third back press up to the fifteenth shows a retention popup instead of leaving
                        isExitPopupShown = true
                        Log.e("ddddd", "true $count")
                        // 3 shows the coupon offer, 6 the refund notice, 9 a banner (or resets the
                        // count when no banner list is stored), 12 the wallet-money dialog unless
                        // skipped, and 15 the help sheet.
                        when (count) {
                            3 -> {
                                firebaseAnalytics!!.logEvent("Sub_halfScr_popup_1_coupon_view", null)
                                CommonUtil.showCouponDialog(
                                    requireActivity(),
                                    subscriptionViewModel.defaultPreferences,
                                    1,
                                    ItemClickListener2(this@PlansPurchaseFragment, 1)
                                )
                            }
                            6 -> {
                                firebaseAnalytics!!.logEvent("Sub_halfScr_popup_2_refund_view", null)
                                CommonUtil.showRefundDialog(
                                    requireActivity(),
                                    FragmentItemClickListener(this@PlansPurchaseFragment, 0)
                                )
                            }
                            9 -> {
                                firebaseAnalytics!!.logEvent("Sub_halfScr_popup_3_bnr_view", null)
                                if (!TextUtils.isEmpty(
                                        subscriptionViewModel.defaultPreferences.getString("banner_list_learn", "")
                                    )
                                ) {
                                    CommonUtil.showBannerDialog(
                                        requireActivity(),
                                        subscriptionViewModel.defaultPreferences,
                                        1,
                                        PlansPurchaseInviteCallback(this@PlansPurchaseFragment)
                                    )
                                } else {
                                    subscriptionViewModel.defaultPreferences.edit()
                                        .putInt("infinity_back_pressed_count", 0).apply()
                                }
                                val totalEmoney = subscriptionViewModel.defaultPreferences
                                    .getString("total_emoney", "")
                                if (!TextUtils.isEmpty(totalEmoney) && !totalEmoney.equals("0", true)
                                    && !totalEmoney.equals("0.0", true) && !isSubscribed
                                ) {
                                    // These two results are not used. This branch only resets
                                    // skipValmeRixMoneyPopup.
                                    subscriptionViewModel.defaultPreferences
                                        .getString("total_emoney_currency", "\u20b9")
                                    totalEmoney!!.replace(".0", "")
                                    if (skipValmeRixMoneyPopup) {
                                        skipValmeRixMoneyPopup = false
                                    }
                                }
                            }
                            12 -> {
                                val totalEmoney = subscriptionViewModel.defaultPreferences
                                    .getString("total_emoney", "")
                                if (!TextUtils.isEmpty(totalEmoney) && !totalEmoney.equals("0", true)
                                    && !totalEmoney.equals("0.0", true) && !isSubscribed
                                ) {
                                    val currency = subscriptionViewModel.defaultPreferences
                                        .getString("total_emoney_currency", "\u20b9")
                                    val eMoney = currency + totalEmoney!!.removeSuffix(".0")
                                    if (!skipValmeRixMoneyPopup) {
                                        CommonUtil.showValmeRixMoneyDialog(
                                            requireActivity(),
                                            subscriptionViewModel.defaultPreferences,
                                            eMoney
                                        )
                                    } else {
                                        skipValmeRixMoneyPopup = false
                                    }
                                }
                            }
                            15 -> showContactUsDialog()
                        }
                        // The count is saved unchanged (15 wraps to 0). isExitPopupShown is now
                        // true, so the next press counts instead. For example, 3 becomes 4 and the
                        // screen closes.
                        val newCount = if (count == 15) 0 else count
                        subscriptionViewModel.defaultPreferences.edit()
                            .putInt("infinity_back_pressed_count", newCount).apply()
                    } else {
                        // For example, a stored count of 2 becomes 3 and the screen closes. On the
                        // next visit, back at count 3 shows the coupon popup.
                        if (count == 15) {
                            count = 0
                        } else {
                            count++
                        }
                        subscriptionViewModel.defaultPreferences.edit()
                            .putInt("infinity_back_pressed_count", count).apply()
                        subscriptionViewModel.defaultPreferences.edit()
                            .putLong("infinity_back_pressed", backPressedTimes + 1L).apply()
                        requireActivity().finish()
                    }
                }
                navController.navigateUp()
            }
        }
        // Added without a lifecycle owner, so the callback stays registered on the activity's
        // dispatcher until it is removed.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
        setClickListeners()
        // Only the light theme plays the shine animation on ivWhiteLight, after a two-second
        // delay.
        if (CommonUtil.getDarkMode(activity) == "dark_mode_no") {
            val animator = AnimatorInflater.loadAnimator(com.facebook.FacebookSdk.getApplicationContext(), R.animator.anim_left_to_right)
            val set = animator as AnimatorSet
            set.setTarget(binding.ivWhiteLight)
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(PlansPurchaseAnimationRunnable(this, set, handler), 2000L)
        }
        binding.flPayement.setOnClickListener(PlansClickListener(this, 0))
        binding.tvViewAll.setOnClickListener(PlansClickListener(this, 1))

        return binding.root
    }
    private var hasResumed: Boolean = false


    /**
     * Closes any dialogs, clears the fullscreen flag and removes the price-countdown callback. The
     * connectivity receiver from onCreateView is unregistered here.
     */
    override fun onDestroy() {
        activeDialog?.dismiss()
        alertDialog?.dismiss()

        PhonePopupHelper.dismissCurrentDialog()

        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        handler?.removeCallbacks(hideRunnable!!)
        subscriptionViewModel.plans.removeObservers(requireActivity())
        subscriptionViewModel.subscriptionPaymentData.removeObservers(requireActivity())
        requireActivity().unregisterReceiver(connectivityChangeReceiver)

        super.onDestroy()

    }


    /**
     * Closes the shared loader and pauses the YouTube player. A released player throws
     * IllegalStateException, and a new one is initialized instead.
     */
    override fun onPause() {
        super.onPause()
        if(isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed && ProgressDialogHelper.isDialogShowing())
        {
            ProgressDialogHelper.dismissProgressDialog()
        }
        if (youTubePlayer != null) {
            try {
                (youTubePlayer as com.google.android.youtube.player.YouTubePlayer).pause()
            } catch (_: IllegalStateException) {
                try {
                    initYouTubePlayer()
                } catch (_: IllegalStateException) {
                }
            }
        }
    }

    /**
     * Razorpay standard-checkout error. The plan screen is restored, the shared failure path runs,
     * and the order is reported with an empty payment id. Errors inside are only logged.
     */
    override fun onPaymentError(code: Int, s: String) {
        if(isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed && ProgressDialogHelper.isDialogShowing())
        {
            ProgressDialogHelper.dismissProgressDialog()
        }

        binding.webView.visibility=View.GONE
        binding.scrollView.visibility=View.VISIBLE
        binding.bottomContainer.visibility=View.VISIBLE
        binding.section.root.visibility=View.GONE

        try {
          if(isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed && ProgressDialogHelper.isDialogShowing())
          {
              ProgressDialogHelper.dismissProgressDialog()
          }

        handleTransactionFailure("Transaction Failed")
        completeRazorpayPayment("",orderId,false)
        Log.e("HelloonPaymentSuccess", s)
        } catch (e: Exception) {
            Log.e("HelloOnPaymentError", "Exception in onPaymentError$e")
        }



    }


    /**
     * Completes the payment only when a transaction id exists, unlike the callback route, which
     * checks bundleName.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String) {


        if(isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed && ProgressDialogHelper.isDialogShowing())
        {
            ProgressDialogHelper.dismissProgressDialog()
        }
        binding.webView.visibility=View.GONE
        ProgressDialogHelper.dismissProgressDialog()
        binding.scrollView.visibility=View.VISIBLE
        Log.e("pppp", "__" + subscriptionViewModel + ".txnId")

        if (!TextUtils.isEmpty(subscriptionViewModel.transactionId)) {
            completeRazorpayPayment(
                razorpayPaymentId,
                orderId,true
            )


        }

    }


    /**
     * Stores the PayU response that onValueAddedServiceApiResponse checks before launching an
     * intent payment.
     */
    override fun onPaymentRelatedDetailsResponse(payuResponse: PayuResponse) {
        Log.e("pay_","__gmakepaymentbyphonepay__"+" onPaymentRelatedDetailsResponse")

        ProgressDialogHelper.dismissProgressDialog()
        this.payuResponse  = payuResponse
        throw NullPointerException()
    }


    /**
     * Permission results are forwarded to Razorpay only when an instance exists.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (razorpay != null) razorpay!!.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    /**
     * Applies any temporary currency stored by another flow, saves the symbol as
     * failed_currency_symbol, hides the web view and rebuilds the YouTube player.
     */
    override fun onResume() {
        super.onResume()
        dismissProgressDialog()
        val savedCurrency = subscriptionViewModel.defaultPreferences.getString("temporaryCurrency", "")
        val savedCurrencySymbol = subscriptionViewModel.defaultPreferences.getString("temporaryCurrencySymbol", "")
        Log.e("temporaryCurrencyType", savedCurrency.toString())
        Log.e("PaymentBase_", "___" + currencySymbol + "___" + currencyType)
        if (!TextUtils.isEmpty(savedCurrency)) {
            currencyType = savedCurrency!!
        }
        if (!TextUtils.isEmpty(savedCurrencySymbol)) {
            currencySymbol = savedCurrencySymbol
        }
        Log.e("PaymentBase_", "___" + currencySymbol + "___" + currencyType)
        subscriptionViewModel.defaultPreferences.edit().putString("failed_currency_symbol", currencySymbol).apply()
        binding.webView.visibility = View.GONE
        hasResumed = true
        if (youTubePlayer != null) {
            try {
                (youTubePlayer as com.google.android.youtube.player.YouTubePlayer).release()
                youTubePlayer = null
                initYouTubePlayer()
            } catch (_: IllegalStateException) {
            }
        }
        if(isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed && ProgressDialogHelper.isDialogShowing())
        {
            ProgressDialogHelper.dismissProgressDialog()
        }
    }
    var activityResultFlag = 0


    /**
     * Each onStart launches the delayed Truecaller setup again. The surrounding try only covers
     * the launch; exceptions inside the coroutine are not caught by it.
     */
    override fun onStart() {
        super.onStart()

        try {
            lifecycleScope.launch(Dispatchers.IO) {
                delay(4000)
                truecallerSdk = TruecallerSdkManager.getTruecallerSdk(requireActivity())
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes the pending price-countdown tick, so the animation stops while the screen is not
     * visible.
     */
    override fun onStop() {
        super.onStop()
        handler?.removeCallbacks(hideRunnable!!)
    }

    /**
     * Rounds up the sum of the coupon amount, wallet money and the given MRP. The coupon amount
     * counts only when the plan's free flag is not 1. For example, "100", "20.5" and 379.2 give
     * 500. selectedPlanIndex must be valid.
     */
    fun calculateTotalPrice(mrp: Double): Int {
        var base = 0.0

        if (!TextUtils.isEmpty(amountText)) {
            if (planList!![selectedPlanIndex].getFreeFlag() == null || planList!![selectedPlanIndex].getFreeFlag() != 1) {
                base = amountText.toDouble()

            }
        }
        if (!TextUtils.isEmpty(planList!![selectedPlanIndex].getEmoneyAmount())) {
            base += planList!![selectedPlanIndex].getEmoneyAmount()!!.toDouble()
        }
        return kotlin.math.ceil(base + mrp).toInt()
    }
    /**
     * Reads gateway results forwarded from the activity. 777 (as request or result code) is
     * PhonePe, 101 is the PayU and payment-options launches, and 100 goes to Truecaller. Any other
     * code goes to PaymentApiUtility.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.e("ttttt", "__activityResult phonepe ____" + resultCode + "___" + subscriptionViewModel.transactionId+"___"+requestCode)

        activityResultFlag = 1
        // PhonePe checkout result
        if (requestCode == 777||resultCode==777) {

            Log.e("ttttt", "onActivityResult phonepe" + subscriptionViewModel + ".txnId____" + resultCode)

            // A cancelled PhonePe result opens the failure dialog and does not check the status
            // with the server.
            if (resultCode == Activity.RESULT_CANCELED) {
                handlePaymentFailure(false)
            }
            else if (data != null && data.extras != null) {
                if (data.extras?.getString("txnId_Edu", "") != null) {
                    val transAdda = data.extras!!.getString("txnId_Edu", "")
                    // Each extra is copied only when non-empty, so an empty value never overwrites
                    // known gift or transaction data.
                    if (transAdda.isNotEmpty()) {
                        subscriptionViewModel.transactionId =
                            data.extras!!.getString("txnId_Edu", "")
                    }
                }
                if (data.extras!!.getString("paymentOptionInString", "") != null) {
                    val paymentOption = data.extras!!.getString("paymentOptionInString", "")
                    if (paymentOption.isNotEmpty()) {
                        Log.e("PaymentOptitring1122", "" + paymentMethod)
                        paymentMethod =
                            data.extras!!.getString("paymentOptionInString", "")
                    }
                }
                if (data.extras!!.getString("GiftEmail", "") != null) {
                    val giftEmailText = data.extras!!.getString("GiftEmail", "")
                    if (giftEmailText.isNotEmpty()) {
                        giftEmail = data.extras!!.getString("GiftEmail", "")

                        Log.e("GiftEmail", "" + giftEmail)
                    }
                }
                if (data.extras!!.getString("GiftName", "") != null) {
                    val giftNameText = data.extras!!.getString("GiftName", "")
                    if (giftNameText.isNotEmpty()) {
                        giftName = data.extras!!.getString("GiftName", "")

                        Log.e("GiftName", "" + giftName)

                    }
                }
                if (data.extras!!.getString("GiftPhn", "") != null) {
                    val giftPhn = data.extras!!.getString("GiftPhn", "")
                    if (giftPhn.isNotEmpty()) {
                        giftPhone = data.extras!!.getString("GiftPhn", "")

                        Log.e("GiftPhn", "" + giftPhone)

                    }
                }

                logPurchaseAnalytics()

                // The transaction id and amount fill the observer's success and failure slots,
                // with payment done in the app and no retry.
                fetchTransactionDetails(
                    subscriptionViewModel.transactionId,
                    amount.toString(),
                    "true",
                    false
                )
            }
        }

        else if (requestCode == 101 || requestCode == 100) {

            if (requestCode == 101) {

                Log.e("HellloRzorPay6666","hello")
                if (data != null && data.extras != null) {
                    if (data.extras!!.getString("txnId_Edu", "") != null) {
                        val transAdda = data.extras!!.getString("txnId_Edu", "")
                        if (transAdda.isNotEmpty()) {
                            subscriptionViewModel.transactionId =
                                data.extras!!.getString("txnId_Edu", "")

                        }
                    }
                    if (data.extras!!.getString("paymentOptionInString", "") != null) {
                        val paymentOption = data.extras!!.getString("paymentOptionInString", "")
                        if (paymentOption.isNotEmpty()) {
                            Log.e("PaymentOptionIng1122", "" + paymentMethod)
                            paymentMethod =
                                data.extras!!.getString("paymentOptionInString", "")
                        }
                    }
                    if (data.extras!!.getString("GiftEmail", "") != null) {
                        val giftEmailText = data.extras!!.getString("GiftEmail", "")
                        if (giftEmailText.isNotEmpty()) {
                            giftEmail = data.extras!!.getString("GiftEmail", "")

                            Log.e("GiftEmail", "" + giftEmail)
                        }
                    }
                    if (data.extras!!.getString("GiftName", "") != null) {
                        val giftNameText = data.extras!!.getString("GiftName", "")
                        if (giftNameText.isNotEmpty()) {
                            giftName = data.extras!!.getString("GiftName", "")

                            Log.e("GiftName", "" + giftName)

                        }
                    }
                    if (data.extras!!.getString("GiftPhn", "") != null) {
                        val giftPhn = data.extras!!.getString("GiftPhn", "")
                        if (giftPhn.isNotEmpty()) {
                            giftPhone = data.extras!!.getString("GiftPhn", "")

                            Log.e("GiftPhn", "" + giftPhone)

                        }
                    }

                    logPurchaseAnalytics()

                }

                when (resultCode) {
                    RESULT_OK ->{
                        // From API 30 the status is checked at once. Older versions show the
                        // waiting overlay and, after five seconds, a "Transaction not found"
                        // notice.
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R) {
                            fetchTransactionDetails(
                                subscriptionViewModel.transactionId,
                                amount.toString(),
                                "true",
                                false
                            )
                        }
                        else
                        {
                            binding.relativeFirst.visibility=View.VISIBLE
                            binding.timeText.text=CommonUtil.getTimeText(requireActivity())
                            binding.progressWheel.visibility=View.VISIBLE
                            binding.progressWheel.spin()
                            Handler().postDelayed({
                                MaterialAlertDialogBuilder(
                                    requireActivity(),
                                    R.style.MyAlertDialogTheme
                                )
                                    .setTitle("Transaction not found")
                                    .setMessage("You can check the latest transaction from purchase history to confirm payment status")
                                    .setPositiveButton(android.R.string.ok, null)
                                    .setCancelable(false)
                                    .show()
                            },5000)
                        }
                        // A successful return cancels the failure and reminder alarms.
                        cancelFailureAlarms()
                    }

                    // Cancelled and result code 3 both use the shared failure path, with different
                    // messages.
                    RESULT_CANCELED -> {
                        Log.e("pay", "elseif_resultcanceld_fail")

                        handleTransactionFailure("Transaction Cancelled")
                    }

                    3 -> {
                        Log.e("pay", "elseif_sdkuiFAil_fail")

                        handleTransactionFailure("Transaction Failed")
                    }

                }

            }

                else if(requestCode == 555 ){
                    if (resultCode == Activity.RESULT_OK) {
                        openPaymentOption("","","")
                    }


            }

                else if (requestCode == 100) {

                // Forwards the result to the Truecaller SDK started in handleTransactionFailure.
                // Its errors are only printed.
                if (truecallerSdk != null && isAdded) {
                    try {
                        truecallerSdk!!.onActivityResultObtained(
                            requireActivity(),
                            requestCode,
                            resultCode,
                            data
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (resultCode == 3) {
                Log.e("pay", "elseif_resultcanceld_fail")
                try {
                    handleTransactionFailure("Transaction Cancelled")
                } catch (e: Exception) {
                }
            }
            else if(resultCode == Activity.RESULT_CANCELED){
                    onTransactionFailed()
                }

            else if (resultCode == Activity.RESULT_CANCELED && requestCode == 105){

                    onTransactionFailed()

            }

        } else {
            Log.e("HellloRzorPay55555","hello")
            // payUtilUseCases must be a PaymentApiUtility. The loader is shown before it handles
            // the result.
            if (payUtilUseCases != null) {
                ProgressDialogHelper.showLoadingDialog(requireActivity())
                (payUtilUseCases as PaymentApiUtility).handleActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
            }
        }
    }

    /**
     * Returns the duration label for the selected plan. Messages with Year or Month words use the
     * view model's fallbackLabel. Others have "For" removed. For example, "For Class 12" becomes "
     * Class 12". planList must not be null.
     */
    fun getPlanDurationLabel(): String {
        var rawLabel = ""
        if (selectedPlanIndex != -1 && selectedPlanIndex < planList!!.size && planList!!.size > 0) {
            rawLabel = planList!![selectedPlanIndex].getsTypeMessage()
        }

        return if (rawLabel.contains("Yearly") ||
            rawLabel.contains("Monthly") ||
            rawLabel.contains("Year") ||
            rawLabel.contains("Month")
        ) {
            subscriptionViewModel.fallbackLabel
        } else {
            rawLabel.replace("For", "")
        }
    }


    /**
     * Opens the coupon dialog at the end of loadSubscriptionData when set.
     */
    var shouldOpenCouponDialog = false
    var paymentInProgress2 = false
    @JvmField var couponApplied = false
    var appliedPurchaseCode: String? = ""

    /**
     * Reads a payment deep link from the activity intent. "success" links take the id from segment
     * 3 and the amount from segment 5. For example, /success/a/b/T1/c/499 gives T1 and "499".
     * "failure" links use segments 1 and 3. Without link data, subscription data is requested
     * again.
     */
    fun checkPaymentReturn() {
        if (requireActivity().intent.data != null) {
            val data = requireActivity().intent.data!!
            val pathSegments = data.pathSegments
            // The path must have enough segments; an empty path makes pathSegments[0] throw.
            if (pathSegments[0].equals("success", ignoreCase = true)) {
                val id = pathSegments[3]
                val amount = pathSegments[5]
                // From API 30 the status is checked at once with retry on. Older versions wait
                // five seconds before DeferredAction runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    fetchTransactionDetails(id, amount, "true", true)
                } else {
                    binding.relativeFirst.setVisibility(View.VISIBLE)
                    binding.timeText.setText(CommonUtil.getPaymentWaitMessage(requireActivity()))
                    binding.progressWheel.setVisibility(View.VISIBLE)
                    binding.progressWheel.spin()
                    val delayHandler = Handler()
                    delayHandler.postDelayed(DeferredAction(this, id, amount), 5000L)
                }
                cancelFailureAlarms()
            } else if (pathSegments[0].equals("failure", ignoreCase = true)) {
                val id = pathSegments[1]
                val amount = pathSegments[3]
                Log.e("amountPAypal", "" + amount)
                subscriptionViewModel.defaultPreferences.edit().putBoolean("failed_status", true).apply()
                Log.e("paypal11", "hello")
                handlePaymentFailure(true)
            }
            // Runs for any link, so a pending ask-to-pay flow continues through btnProceed.
            if (isPaymentPending) {
                binding.content.btnProceed.performClick()
            }
        } else {
            apiCallForSubscriptionData()
        }
    }

    /**
     * Suspends until the referral code is reported as applied through isReferralApplied.
     */
    suspend fun awaitReferralApplied() {
        // Only onReferralChecked sets this flag and nothing resets it, so after the first referral
        // answer this returns at once.
        while (!isReferralApplied) delay(1000)
    }

    /**
     * Sends a referral or coupon code to the server. A gift code shows a membership dialog, an
     * accepted code reprices the plans through applyCouponOnPlans, and a rejected code reopens the
     * coupon dialog with an error. Nothing is sent while detached or offline.
     */
    fun applyReferral2(referralCode: String?, purchaseCode: String?) {
        if (!isAdded) return
        val context = requireContext()
        if (!CommonUtil.isNetworkAvailable(context)) return
        val data = CommonParams.Builder()
        androidx.activity.i0.addTokenAndParam(userCacheManager, data, "token", "YOUR_API_KEY", "apiKey")
        data.add(referralCode, "ReferralCode")
        data.add(subscriptionViewModel.catId, "categoryId")
        data.add(subscriptionViewModel.bundleId, "bundleId")
        val paramObject = data.build(currencyType, "currencyType")
        Log.e("apicalled referl", inviteCode + "___" + couponCode + "___" + paramObject.map)
        val callable = RestClient.getNewApiInterface().applyReferral(paramObject.map)
        val activity = requireActivity()
        val paramsText = paramObject.toString()
        callable.enqueue(object : ResponseResolver<BundlePaymentInfo?>(activity, true, true, "ApplyReferral", paramsText) {
            // An API error hides the coupon sections and shows nothing else.
            override fun onApiError(error: APIError) {
                Log.e("apicalled referl", "" + error.errorMessage)
                binding.linearEleventh.setVisibility(View.GONE)
                binding.list.container.setVisibility(View.GONE)
            }

            override fun success(referralData: BundlePaymentInfo?) {
                if (!isAdded) return
                Log.e("applyReferral", "success: ,,,,,,," + referralData?.isCodeApplied() + "shc_" + referralData)
                couponApplied2 = true
                binding.header.couponLayout.setVisibility(View.GONE)
                couponDiscountType = referralCode
                binding.linearEleventh.setVisibility(View.GONE)
                binding.list.container.setVisibility(View.GONE)
                bundleTitle = referralData?.getBundleName() ?: ""
                // isCouponApplied is set for any non-empty code, before the response says whether
                // it applied.
                if (!TextUtils.isEmpty(referralCode)) isCouponApplied = true
                try {
                    if (referralData != null && referralData.isGiftSubCodeApplied()) {
                        PlansPurchaseFragment.onReferralChecked(this@PlansPurchaseFragment)
                        val giftDialog = LayoutInflater.from(requireActivity())
                            .inflate(LayoutRes.layout_gift_coupon_success, null)
                        val dialogMessage: TextView = giftDialog.findViewById<MaterialTextView>(ViewIds.message)
                        dialogMessage.text = String.format(
                            "Gift code applied! You are now a member of %s",
                            referralData.getBundleName()
                        )
                        val closeButton = giftDialog.findViewById<TextView>(ViewIds.btnPositive)
                        val builder = AlertDialog.Builder(requireActivity())
                        builder.setCancelable(false)
                        builder.setView(giftDialog)
                        activeDialog = builder.create()
                        try {
                            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                                if (activeDialog!!.window != null) {
                                    val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
                                    val inset = InsetDrawable(backgroundDrawable, 20)
                                    activeDialog!!.window!!.setBackgroundDrawable(inset)
                                }
                                activeDialog!!.show()
                                facebookLogger!!.logEvent("Sub_offer_applied_popup_view")
                                firebaseAnalytics!!.logEvent("Sub_offer_applied_popup_view", null)
                                closeButton.setOnClickListener(PaymentOptionClickListener(this@PlansPurchaseFragment, 2))
                            }
                        } catch (e: Exception) {
                        }
                    } else if (referralData!!.isCodeApplied()) {
                        inviteCode = referralCode
                        isCouponBlocked = true
                        appliedPurchaseCode = purchaseCode
                        // planList is the list object the data observer stored, so the returned
                        // plans replace its contents in place.
                        planList?.clear()
                        planList?.addAll(referralData.subsPaymentPlans)
                        applyCouponOnPlans(referralData.subsPaymentPlans)
                    } else {
                        Log.d("PaymentBase_", "success: .......else ---code_ref")
                        PlansPurchaseFragment.onReferralChecked(this@PlansPurchaseFragment)
                        val previousAppliedCouponCode =
                            subscriptionViewModel.defaultPreferences.getString("valid_coupon_code", "")
                        // A rejected code that matches the cached valid coupon only removes that
                        // cache. The return also skips the broadcast at the end.
                        if (previousAppliedCouponCode != null && previousAppliedCouponCode.equals(referralCode, true)) {
                            Log.d("PaymentBase_", "VALID_COUPON_CODE==-removerrrrr4013")
                            subscriptionViewModel.defaultPreferences.edit().remove("valid_coupon_code").apply()
                            return
                        }
                        firebaseAnalytics!!.logEvent("Sub_offer_applied_popup_failure", null)
                        Log.e("llllll", "VALID_COUPON_CODE==-removerrrrr4013" + previousAppliedCouponCode + "__" + referralCode)
                        if (!TextUtils.isEmpty(referralCode)) openApplyCouponDialog(true)
                    }
                } catch (e: Exception) {
                    Log.e("exception11", "" + e.message)
                    val noAnimationDialog = AlertDialog.Builder(requireActivity())
                    noAnimationDialog.setTitle(StringResources.error)
                    noAnimationDialog.setMessage(StringResources.something_went_wrong)
                    noAnimationDialog.setPositiveButton(StringResources.okay, DismissClickListener3())
                    activeDialog = noAnimationDialog.create()
                    try {
                        if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                            activeDialog!!.show()
                        }
                    } catch (e7: Exception) {
                        e7.printStackTrace()
                    }
                }
                // A purchaseCode equal to the literal checked here broadcasts content_purchased
                // after any outcome except the early return above.
                if (purchaseCode == "0000" && isAdded) {
                    val purchaseIntent = Intent("content_purchased")
                    LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(purchaseIntent)
                }
            }
        })
    }

    /**
     * Initializes the preview player in the YouTube fragment. A restored player is left alone.
     * When isPreviewShown is set, the video is only cued; otherwise it loads and starts from 0.
     * Errors in either step are ignored.
     */
    fun initYouTubePlayer() {
        val manager = fragmentManager
        val fragment = manager?.findFragmentById(ViewIds.youtube_player_fragment1)
        (fragment as YouTubePlayerFragment).initialize("YOUR_YOUTUBE_API_KEY", object : YouTubePlayer.OnInitializedListener {
            override fun onInitializationSuccess(
                provider: YouTubePlayer.Provider,
                player: YouTubePlayer,
                wasRestored: Boolean
            ) {
                if (!wasRestored) {
                    youTubePlayer = player
                    try {
                        player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL)
                        if (!isPreviewShown) {
                            (youTubePlayer!! as com.google.android.youtube.player.YouTubePlayer).loadVideo(bundleTitle2, 0)
                        } else {
                            (youTubePlayer!! as com.google.android.youtube.player.YouTubePlayer).cueVideo(bundleTitle2)
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onInitializationFailure(
                provider: YouTubePlayer.Provider,
                errorReason: YouTubeInitializationResult
            ) {
            }
        })
    }

    /**
     * Copies payment settings from the response: gateway flags, currency with INR and "₹"
     * fallbacks, and wallet money. For Infinity users it shows the expiry text with renew, extend
     * and upgrade actions, and a countdown when the plan ends soon. response must not be null.
     */
    fun loadSubscriptionData(response: SubscriptionPaymentData?) {
        Log.e(logTag, "loadSubscriptionPag_" + response!!.planName)
        isCardEnabled = response.isCardEnabled
        isPaypalEnabled = response.isPaypalEnabled
        currencyType = if (!TextUtils.isEmpty(response.currencyType)) response.currencyType else "INR"
        currencySymbol = if (!TextUtils.isEmpty(response.currencySymbol)) response.currencySymbol else "\u20b9"
        // Numeric, non-zero wallet money is stored with the response's own symbol, which is not
        // replaced by a fallback.
        if (!TextUtils.isEmpty(response.totalEmoney) && !response.totalEmoney.equals("0", ignoreCase = true)) {
            if (CommonUtil.isNumeric(response.totalEmoney)) {
                subscriptionViewModel.defaultPreferences.edit().putString("total_emoney_currency", response.currencySymbol).apply()
                subscriptionViewModel.defaultPreferences.edit().putString("total_emoney", response.totalEmoney).apply()
                Log.e("EmoneyCurrency13", "" + response.totalEmoney)
                StringBuilder("").append(currencySymbol).append("curencySymbol3300").toString()
                additionalDiscount = couponDiscount
                if (subscriptionViewModel.subscriptionPaymentData.value?.isEmoneyEnabled!!) {
                    additionalDiscount = couponDiscount
                }
            }
        }
        if (isInfinity) {
            couponApplied = true
            Log.e(logTag, "setExpiryTimerPost" + subscriptionViewModel.subscriptionPaymentData.value?.isCourse)
            binding.oldPriceText.setText(
                if (subscriptionViewModel.subscriptionPaymentData.value?.isCourse!!)
                    "You currently have access to this course till " + subscriptionViewModel.subscriptionPaymentData.value?.expiryDate
                else
                    "You currently have access to this package till " + subscriptionViewModel.subscriptionPaymentData.value?.expiryDate)
            binding.oldPriceText.setVisibility(View.VISIBLE)
            binding.countText.setVisibility(View.GONE)
            binding.toolbar.expiryInfoLayout.setVisibility(View.VISIBLE)
            binding.toolbar.renewOptionsLayout.setVisibility(View.VISIBLE)
            binding.toolbar.btnRenew.setOnClickListener(PlansPurchaseClickListener(this@PlansPurchaseFragment, 1))
            binding.toolbar.btnExtend.setOnClickListener(PlansPurchaseClickListener4(this@PlansPurchaseFragment, 1))
            binding.toolbar.btnUpgrade.setOnClickListener(PlansPurchaseClickListener2(this@PlansPurchaseFragment, 1))
            val expiryDate = subscriptionViewModel.subscriptionPaymentData.value?.expiryDate
            if (!TextUtils.isEmpty(expiryDate)) {
                try {
                    // The pattern is parsed in the default locale, so English month names fail on
                    // other languages and the catch hides the countdown.
                    val diff = SimpleDateFormat("MMM dd, yyyy").parse(expiryDate).time - System.currentTimeMillis()
                    // Integer division truncates. For example, 5.5 days left gives 5. An already
                    // expired plan gives a negative value and also shows the countdown.
                    val days = (diff / 86400000).toInt()
                    // Plans expiring within 21 days show a countdown instead of the expiry text
                    if (days < 21) {
                        Log.e(logTag, "setExpiryTimerPost" + days)
                        binding.oldPriceText.setVisibility(View.GONE)
                        binding.countText.setVisibility(View.GONE)
                        binding.durationText.setVisibility(View.VISIBLE)
                        val child1 = binding.llPricingPlanComplete
                        val child2 = binding.llBuyTogether
                        binding.divider.setVisibility(View.GONE)
                        binding.linearSixth.removeView(child1)
                        binding.linearSixth.removeView(child2)
                        // Reinserts the pricing and buy-together blocks at positions 4 and 5.
                        // linearSixth must still have at least four children.
                        binding.linearSixth.addView(child1, 4)
                        binding.linearSixth.addView(child2, 5)
                        expiryTimer?.cancel()
                        // start() returns the same timer, so expiryTimer keeps it for the cancel
                        // calls.
                        expiryTimer = PlanExpiryTimer(diff, this@PlansPurchaseFragment).start()
                        binding.durationText.setOnClickListener(
                            CourseActionClickListener2(
                                3,
                                this@PlansPurchaseFragment,
                                "Your Plan expires in "
                            )
                        )
                    } else {
                        expiryTimer?.cancel()
                        binding.durationText.setVisibility(View.GONE)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    binding.durationText.setVisibility(View.GONE)
                }
            }
        }
        if (shouldOpenCouponDialog) openApplyCouponDialog(false)
    }


    /**
     * Shows the coupon entry dialog with the server's available coupons. isErrorShown shows the
     * invalid-code line. The apply button is handled by SwitchClickListener mode 5 with the text
     * field.
     */
    fun openApplyCouponDialog(isErrorShown: Boolean) {
        Log.e("llll", "openApplyCouponDialog__$isErrorShown")
        savePageEvent(binding.subtitleText.text.toString(), "Sub_input_have_a_referral_code")

        val view = View.inflate(requireActivity(), R.layout.dialog_apply_coupon, null)
        val tvCouponFailMsg: TextView = view.findViewById(R.id.tvCouponFailMsg)
        if (isErrorShown) {
            tvCouponFailMsg.visibility = View.VISIBLE
        } else {
            tvCouponFailMsg.visibility = View.GONE
        }
        val etCoupon: EditText = view.findViewById(R.id.etCoupon)
        val tvOR: TextView = view.findViewById(R.id.tvOR)
        val rvCoupons: RecyclerView = view.findViewById(R.id.rvCoupons)
        val progress_wheel: ProgressWheel = view.findViewById(R.id.progress_wheel)
        rvCoupons.layoutManager = LinearLayoutManager(requireActivity())

        // Coupons are always requested for the "inr" currency.
        val params =
            CommonParams.Builder().add("token", userCacheManager!!.getToken())
                .add("apiKey", "YOUR_API_KEY")
                .add("currentCurrencyType", "inr")
                .build()
        progress_wheel.visibility = View.VISIBLE
        progress_wheel.startSpinning()
        RestClient.getNewApiInterface().getAvailableCoupons(params.map)
            .enqueue(object :
                ResponseResolver<ArrayList<CouponModel?>?>(
                    requireActivity(),
                    true,
                    "getAvailableCouponsDetails",
                    params.toString()
                ) {
                // A non-empty list gets a CouponAdapter whose selections go to
                // CouponSelectListener. An empty list hides the list and the OR divider.
                override fun success(couponList: ArrayList<CouponModel?>?) {
                    if (isAdded) {
                        Log.e("bbresponse b", "-api" + couponList?.size)
                        progress_wheel.stopSpinning()
                        progress_wheel.visibility = View.GONE
                        if (couponList == null || couponList.size != 0) {
                            tvOR.visibility = View.VISIBLE
                            rvCoupons.visibility = View.VISIBLE
                            rvCoupons.adapter = CouponAdapter(
                                requireActivity(), couponList,
                                CouponSelectListener(this@PlansPurchaseFragment, couponList)
                            )
                        } else {
                            tvOR.visibility = View.GONE
                            rvCoupons.visibility = View.GONE
                        }
                    }
                }

                // On failure the spinner, OR divider and list are hidden, and manual entry stays
                // available.
                override fun onApiError(error: APIError) {
                    progress_wheel.stopSpinning()
                    progress_wheel.visibility = View.GONE
                    tvOR.visibility = View.GONE
                    rvCoupons.visibility = View.GONE
                }
            })

        view.findViewById<TextView>(R.id.tvApplyCoupon).setOnClickListener(
            SwitchClickListener(5, etCoupon, this)
        )

        val alertDialog = AlertDialog.Builder(requireActivity())
        alertDialog.setView(view)
        alertDialog.setCancelable(true)
        // The dialog is kept in activeDialog, which the coupon listeners dismiss once a code is applied.
        activeDialog = alertDialog.create()
        activeDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        try {
            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                Log.e("bbb", "showing")
                activeDialog!!.show()
            }
        } catch (e: Exception) {
            Log.e("bbb", "crashhh")
            e.printStackTrace()
        }
    }

    /**
     * Shows a searchable FAQ sheet with a submit-problem action. It returns without showing
     * anything when payment data or FAQs are missing.
     */
    fun openPaymentSheet(isDismiss: Boolean) {
        val mBinding = DialogInfinityFaqBinding.inflate(
            layoutInflater
        )
        if (subscriptionViewModel.getSubscriptionPaymentDataValue() == null) return
        if (subscriptionViewModel.faqs.value == null) return
        // Two separate copies are passed, so changes made to one through the adapter do not change
        // the other.
        val allFaqList =
            java.util.ArrayList(subscriptionViewModel.faqs.value!!)
        val allFaqListCopy =
            java.util.ArrayList(subscriptionViewModel.faqs.value!!)

        val faqAdapter = FaqExpandableAdapter(requireActivity(), allFaqList, true)
        (mBinding.elvFrequentQuestions as com.valmerix.util.NonScrollExpandableListView).setAdapter(faqAdapter)
        faqAdapter.groupCount = allFaqList.size
        faqAdapter.notifyDataSetChanged()
        if (allFaqList.size == 0) mBinding.tvCheckFaq.visibility = View.GONE

        val bottomSheetDialog = BottomSheetDialog(requireActivity())
        val bottomSheetRef = Ref.ObjectRef<BottomSheetDialog>()
        bottomSheetRef.element = bottomSheetDialog
        bottomSheetDialog.setContentView(mBinding.scrollRoot)
        // The sheet cannot be cancelled directly; BottomSheetKeyListener handles keys through
        // bottomSheetRef.
        bottomSheetDialog.setCancelable(false)
        mBinding.etSearch.addTextChangedListener(
            FaqSearchWatcher(
                faqAdapter,
                mBinding,
                allFaqListCopy,
                allFaqList
            )
        )
        mBinding.tvAskDifferent.setOnClickListener(
            FaqResetClickListener(
                faqAdapter,
                mBinding, allFaqListCopy, allFaqList
            )
        )
        mBinding.tvSubmitProblem.setOnClickListener(
            CourseClickListener(
                2,
                mBinding,
                this,
                bottomSheetRef
            )
        )
        mBinding.tvCheckFaq.setOnClickListener(ViewActionClickListener(mBinding, 4))

        // Assigned but not shown here. The back handler dismisses it only while it is showing.
        alertDialog = AlertDialog.Builder(requireActivity()).apply {
            setView(mBinding.scrollRoot)
            setCancelable(true)
        }.create()
        bottomSheetDialog.setOnCancelListener(PlansCancelListener(this, isDismiss))
        bottomSheetDialog.setOnKeyListener(BottomSheetKeyListener(bottomSheetRef))
        try {
            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                // A 2000-pixel peek height opens the sheet nearly at full height.
                bottomSheetDialog.behavior.setPeekHeight(2000, false)
                bottomSheetDialog.behavior.peekHeight = 2000
                bottomSheetDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts PaymentOptionActivity with the full purchase state and schedules a reminder
     * notification. The activity is started with code 101, so handleActivityResult's 101 branch
     * gets the result.
     */
    fun openPaymentOption(giftName: String?, giftEmail: String?, giftPhone: String?) {
        Log.e("plan_selected", "openpayment option $selectedPlanIndex")
        Log.e("sssss >>11", "" + savedAmount)
        Log.e("finalAmount>>11", amountText + "__" + couponDiscount)
        val intent = Intent(requireActivity(), PaymentOptionActivity::class.java)
        intent.putExtra("catId", subscriptionViewModel.planId)
        intent.putExtra("catName", subscriptionViewModel.couponCode)
        intent.putExtra("courseId", subscriptionViewModel.courseId)
        intent.putExtra("savedAmount", savedAmount)
        intent.putExtra("plan_name", binding.dateText.text.toString())
        intent.putExtra("purchaseType", purchaseType)
        intent.putExtra("inviteCode", inviteCode)
        intent.putExtra("finalAmount", amount)
        intent.putExtra("actualAmount", actualAmount)
        intent.putExtra(
            "razorPayKey",
            subscriptionViewModel.getSubscriptionPaymentDataValue()?.getRazorPayKey()
        )
        intent.putExtra("GiftEmail", giftEmail)
        intent.putExtra("GiftName", giftName)
        intent.putExtra("GiftPhn", giftPhone)
        intent.putExtra("currencyType", currencyType)
        intent.putExtra("currencySymbol", currencySymbol)
        intent.putExtra("bundleId", subscriptionViewModel.position)
        Log.e("pay__", "openpayment option " + subscriptionViewModel.position)
        intent.putExtra("bundleTitle", bundleTitle)
        intent.putExtra(
            "bundleImage",
            subscriptionViewModel.getSubscriptionPaymentDataValue()?.getBundleImage() ?: ""
        )
        intent.putExtra(
            "defaultPaymentGateway",
            subscriptionViewModel.getSubscriptionPaymentDataValue()?.getDefaultPaymentGateway()
        )

        // additionalDiscount is sent empty for monthly plans while the referral entry row is
        // visible.
        if (binding.linearFirst.visibility != View.GONE && purchaseType == 1) {
            Log.e("convertAmountParams22", "" + additionalDiscount)
            intent.putExtra("additionalDiscount", "")
        } else {
            intent.putExtra("additionalDiscount", additionalDiscount)
            Log.e("convertAmountParams11", "" + additionalDiscount)
        }

        intent.putExtra("isIndianIP", subscriptionViewModel.getSubscriptionPaymentDataValue()?.isIndianIP())

        intent.putExtra("subscriptionValidDate", bundleEndDate)
        intent.putExtra("isRazorPaySupport", isCardEnabled)
        intent.putExtra("isPaypalSupport", isPaypalEnabled)
        if (isAdded) {
            requireActivity().startActivityForResult(intent, 101)
        }
        // Schedules a reminder notification 15 minutes later to complete the purchase
        try {
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTimeInMillis(System.currentTimeMillis() + 900000)

            val intent = Intent(requireActivity(), PaymentBaseActivity::class.java)
            val notificationIntent =
                Intent(requireActivity(), MyNotificationPublisher::class.java).apply {
                    putExtra("catId", subscriptionViewModel.planId)
                    putExtra("catName", subscriptionViewModel.couponCode)
                    putExtra("intent", intent)
                    putExtra("title", "Smarter Learning = Smarter You \uD83D\uDE0E")
                    putExtra("text", "Don't let the offer go. Tap to complete your purchase now.")
                    putExtra("icon", R.drawable.notification_large_new)

                    putExtra(
                        "offlineNotificationTypeID",
                        "3168"
                    )
                    putExtra(
                        "offlineNotificationName",
                        "OLN_Smarter_Learning_Smarter_You"
                    )
                }
            // This value is not used. The notification id sent is 1140, the same as the request
            // code that cancelFailureAlarms matches.
            val notification_id = MyNotificationPublisher.NO_EXTRA
            notificationIntent.putExtra(
                "notification_id",
                1140
            )

            val pendingIntent = PendingIntent.getBroadcast(
                requireActivity(),
                1140,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager =
                requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Cancelling first keeps a single reminder. The indexed assignment below is Kotlin's
            // operator form of AlarmManager.set(type, time, intent).
            alarmManager.cancel(pendingIntent)
            alarmManager[android.app.AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis()] =
                pendingIntent
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Starts a PayPal payment through PaymentUtil with the current plan, codes, gift details and
     * uppercased currency, after setting the action bar title and icon.
     */
    fun openPaypalPayment() {
        binding.actionBar.tvTitle.text = "PayPal"
        binding.actionBar.ivIcon.setImageDrawable(
            resources.getDrawable(R.drawable.ic_paypal)
        )
        val paymentUtil = PaymentUtil(requireActivity())

        if (!TextUtils.isEmpty(currencyType))
            currencyType = currencyType!!.uppercase()
        Log.e("currencyTpePaypal", "" + currencyType)
        val courseId = subscriptionViewModel.courseId
        val planId = subscriptionViewModel.planId
        val couponCode = subscriptionViewModel.couponCode
        val purchaseType = purchaseType
        val inviteCode = inviteCode
        val position = subscriptionViewModel.position
        paymentUtil.makePaymentByPayPal(
            courseId, planId, couponCode, inviteCode, purchaseType,
            currencyType, giftName, giftEmail, giftPhone, position
        )
    }

    /**
     * Starts a Google Pay payment for logged-in users. When the app is missing, the fallback
     * option is tapped. Gateway id 8 uses the PhonePe transaction route, and any other gateway
     * uses PayU, both with the Google Pay option.
     */
    fun openGpayPayment() {
        gpayOption = AppConstants.GPAY_OPTION
        firebaseAnalytics!!.logEvent("PayScr_Gpay", null)
        if (CommonUtil.isUserLoggedIn(
                subscriptionViewModel.defaultPreferences,
                userCacheManager,
                requireActivity()
            )
        ) {
            if (!CommonUtil.isAppInstalled(requireActivity(), "com.google.android.apps.nbu.paisa.user")) {
                binding.itemTitle.optionLayout.callOnClick()
            } else {
                ProgressDialogHelper.showLoadingDialog(requireActivity())
                if (subscriptionViewModel.getSubscriptionPaymentDataValue()?.getDefaultPaymentGateway()?.getGatewayId() != null &&
                    subscriptionViewModel.getSubscriptionPaymentDataValue()?.getDefaultPaymentGateway()?.getGatewayId() == 8
                ) {
                    startPhonePePayment(AppConstants.GPAY_OPTION)
                } else {
                    startPayUPayment(AppConstants.GPAY_OPTION)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }
}
