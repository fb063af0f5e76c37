package com.valmerix.activity

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.adapter.FaqAdapter
import com.valmerix.adapter.FeatureAdapter
import com.valmerix.adapter.StudyPackageAdapter
import com.valmerix.constant.Constants
import com.valmerix.customViews.CustomProgressDialog
import com.valmerix.databinding.DialogGiftCodeBinding
import com.valmerix.databinding.PlanspurchasefragmentBinding
import com.valmerix.datamodels.PaymentInfo
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.util.CommonUtil
import com.valmerix.util.PayUtilUseCases
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.SubscriptionViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Screen that lists subscription plans and takes the purchase. It reads its inputs from the host
 * activity's intent extras and shared preferences, and it finishes the activity when no course
 * category is known.
 */
@AndroidEntryPoint
@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : HiltBaseFragment(), View.OnClickListener,
    PaymentResultListener,
    com.payu.india.Interfaces.c, PaymentRelatedDetailsListener {
    private var binding: PlanspurchasefragmentBinding? = null
    private var subscriptionViewModel: SubscriptionViewModel? = null
    private lateinit var inviteLogger: com.facebook.appevents.k
    private var switchPref: Boolean = false
    private var logPlandetailspage: Boolean = false
    private var isCouponRemoved: Boolean = false

    private var payUtilUseCases: PayUtilUseCases? = null
    private var faqAdapter: FaqAdapter? = null
    private var planList: ArrayList<ViewMorePlansModel.SubsPaymentPlan>? = null
    private var bundleTitle: String = ""
    private var bundleTitle2: String = ""
    private var userCacheManager: UserCacheManager? = null
    private var darkMode: String? = null
    /**
     * Keeps at most two decimal places and drops trailing zeros. For example, 99.456 is shown as
     * "99.46" and 150.0 as "150".
     */
    private val priceFormat: DecimalFormat = DecimalFormat("#.##")
    private var couponText = ""
    private var amount: Double = 0.0
    private var isInfinity: Boolean = false
    @Inject
    lateinit var mainRepository: MainRepository

    private var couponText2:String?=null

    var actualAmount: Double = 0.0
    var isExitPopupShown: Boolean = false
    var alertDialog: AlertDialog? = null
    var inviteCode: String? = null
    var sourceDetails: String? = null
    var contactUs: String? = null
    var couponCode: String? = null
    var bundleEndDate: String? = null
    var bundleDetailsFetched: Boolean = false
    /**
     * Stays -1 until a purchase type is chosen. The back handler stores whatever value it holds at
     * that moment.
     */
    var purchaseType: Int = -1
    var nightModeFlags: Int = 0
    var offerCountDownTimer: OfferCountDownTimer? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    var cachedVisible: Boolean = false
    var shouldScroll: Boolean = false
    var applyEMoney: Boolean = false
    var isPaymentPending: Boolean = false
    var isSubscribed: Boolean = false
    var openApplyCouponDialog: Boolean = false
    var isGiftSelected: Boolean = false
    var bottomSheetDialog: BottomSheetDialog? = null
    var hasMoreFaqs: Boolean = false
    var facebookLogger: com.facebook.appevents.k? = null
    var loader: String? = null
    var secondBottomSheetDialog: BottomSheetDialog? = null
    var isCouponApplied: Boolean = false
    var currencySymbol: String? = null
    var currencyType: String = ""
    var recyclerView: RecyclerView? = null
    val paymentItems: ArrayList<PaymentInfo.Item> = ArrayList()
    var testsMap: HashMap<String, ArrayList<Test>>? = null
    var stringList: ArrayList<String>? = null
    var youTubePlayer: com.google.android.youtube.player.c? = null
    var videoId: String? = null
    var retryCount2: Int = 0
    var hasCouponDiscount: Boolean = false
    var skipValmeRixMoneyPopup: Boolean = false
    /**
     * A value of -1 means no plan index came in with the intent. Any other value is used to index
     * planList, so it must be smaller than the list size.
     */
    var selectedPlanIndex: Int = -1
    lateinit var paymentBundleTitle: String
    var giftEmail: String? = null
    var giftPhone: String? = null
    var giftName: String? = null
    lateinit var source: String
    lateinit var categoryLabel: String

    /**
     * Held in a companion object so the timestamp is shared by every instance, not kept per
     * fragment.
     */
    companion object {
        @JvmField
        var ButtonClick: Long = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflater2: LayoutInflater = layoutInflater
        binding = PlanspurchasefragmentBinding.inflate(inflater2)
        // The receiver is registered as not exported, so it only gets the app's own connectivity
        // broadcasts.
        ContextCompat.registerReceiver(
            requireActivity(),
            connectivityChangeReceiver,
            IntentFilter("com.valmerix.CONNECTIVITY_CHANGE"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        inviteCode = ""
        // The view model is built directly from the injected repository. Injection has to have
        // finished before this line runs.
        subscriptionViewModel = SubscriptionViewModel(mainRepository)
        val isConnected: Boolean = CommonUtil.isNetworkAvailable(requireContext())
        if (isConnected) {
            Log.e("pppppp","iniiii")
            // The payment helper is only created when the network is up at creation time. Without
            // a connection payUtilUseCases stays null.
            payUtilUseCases = PayUtilUseCases(requireActivity(), requireViewModel(), requireActivity())
        }
        // Records when the screen was opened, as a shared timestamp.
        ButtonClick = System.currentTimeMillis()
        requireBinding().llPackageDetail.root.visibility = View.GONE
        facebookLogger = com.facebook.appevents.k(requireActivity())
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        requireViewModel().defaultPreferences =
            PreferenceManager.getDefaultSharedPreferences(
                requireActivity()
            )
        requireViewModel().catId =
            requireViewModel().defaultPreferences.getString("catId", "0")!!
        requireViewModel().catName =
            requireViewModel().defaultPreferences.getString("catName", "0")!!

        inviteLogger = com.facebook.appevents.k(requireActivity())
        couponCode = requireViewModel().defaultPreferences.getString("valid_coupon_code", "")
        Log.e("lllll", "oncreate$couponCode")
        this.userCacheManager = UserCacheManager(requireActivity())
        // Clears any temporary currency left over from an earlier visit, so prices start from the
        // default currency.
        requireViewModel().defaultPreferences.edit().putString("temporaryCurrency", "").apply()
        requireViewModel().defaultPreferences.edit().putString("temporaryCurrencySymbol", "").apply()
        val userCacheManager: UserCacheManager? = this.userCacheManager
        val userData = userCacheManager!!.userData
        // A missing cached user counts as a non-infinity user.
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
                dialogBinding.tvCancel.setOnClickListener(DismissDialogClickListener(dialog, 0))
                dialogBinding.tvApply.setOnClickListener(
                    com.valmerix.Course.GiftCodeClickListener(this, giftCode, dialog, 2)
                )
                dialog.show()
            }
        }
        // Without a selected category the user has to pick a course first
        if (requireViewModel().catId.equals("0", true)
            && requireViewModel().defaultPreferences.getString("catId", "0").equals("0", true)
            && requireViewModel().catName.equals("0", true)
            && requireViewModel().defaultPreferences.getString("catName", "0").equals("0", true)
        ) {
            val bundle = Bundle()
            bundle.putBoolean("default_selection", false)
            bundle.putBoolean("show_all_courses", false)
            bundle.putBoolean("isFromLeaveActivity", true)
            startActivity(Intent(requireActivity(), JoinNewCourseActivity::class.java).putExtras(bundle))
            requireActivity().finish()
        }

        // Every read below uses extras!!, so starting this screen with no extras throws a
        // NullPointerException.
        val intent = requireActivity().intent
        requireViewModel().courseId = intent.extras!!.getString("courseId", "0")
        selectedPlanIndex = intent.extras!!.getInt("selectedPlan", -1)
        cachedVisible =
            intent.extras!!.getBoolean("banner", false)
        shouldScroll = intent.extras!!.getBoolean("scrollTo", false)
        inviteCode = intent.extras!!.getString("inviteCode", "")
        requireViewModel().isInfinity = intent.extras!!.getBoolean("isInfinity", true)
        requireViewModel().isPackage = intent.extras!!.getBoolean("isPackage", false)
        requireViewModel().bundleId = intent.extras!!.getInt("bundleId", 0)
        // This overwrites the catId read from preferences above. An intent without "catId" resets
        // it to "0".
        requireViewModel().catId = intent.extras!!.getString("catId", "0")
        // The bundle flag is the inverse of isInfinity. Because isInfinity defaults to true, a
        // missing extra means the bundle is not selected.
        requireViewModel().isBundleSelected.setValue(!requireViewModel().isInfinity)
        if (intent.hasExtra("catName")) {
            // The literal string "null" is treated like a missing name, so the label falls back to
            // plain "Quick Links".
            if (!TextUtils.isEmpty(intent.getStringExtra("catName"))
                && !intent.getStringExtra("catName").equals("null", true)
            ) {
                requireBinding().llPaidUI.tvQuickLinks.text =
                    intent.extras!!.getString("catName") + " Quick Links"
            } else {
                requireBinding().llPaidUI.tvQuickLinks.text = "Quick Links"
            }
            Log.e("ppppp", "" + intent.extras!!.getString("catName"))
        }
        Log.e(
            "ppppp",
            requireViewModel().catId + "__" + requireViewModel().isBundleSelected.value + "__" + requireViewModel().isInfinity
        )
        if (requireViewModel().isPackage) {
            requireBinding().llPackageDetail.root.visibility = View.VISIBLE
            requireBinding().rlInfinityDetail.visibility = View.GONE
            val featureImage =
                requireBinding().llPackageDetail.root.findViewById<View>(R.id.ivFeatureImage) as View
            ViewCompat.setTransitionName(featureImage, "package_image")
            if (!TextUtils.isEmpty(Constants.packageImage)) {
                val requestCreator = Picasso.get().load(Constants.packageImage)
                requestCreator.c = true
                requestCreator.i(R.color.shimmer_view_color)
                requestCreator.into(requireBinding().llPackageDetail.ivFeatureImage, null)
            }
            if (requireViewModel().bundleId != 0) {
                fetchBundleDetails()
            }
            // Moves the included-course view to child position 10 of llMain. After the removal
            // llMain must still have at least 10 children, or addView throws.
            requireBinding().llMain.removeView(requireBinding().llIncludedCourse)
            requireBinding().llMain.addView(requireBinding().llIncludedCourse, 10)
        } else if (requireViewModel().isBundleSelected.value == true) {
            requireBinding().textView3.text = getString(R.string.unlock_all_tests_videos_and_notes)
            requireBinding().rlInfinityDetail.setBackgroundResource(R.drawable.partner_bg_rect)
            requireBinding().tvItemTitle.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.blue_mu_purchase_new)
            )
            requireBinding().textView3.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.blue_mu_purchase_new)
            )
            requireBinding().tvCourseTypeTag.visibility = View.VISIBLE
        } else {
            requireBinding().textView3.text = getString(R.string.unlock_all_tests_videos_and_notes)
            requireBinding().ivItemImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
            requireBinding().ivItemImage.setImageResource(R.mipmap.ic_infinity_newer)
            requireBinding().ivItemImage.setPadding(50, 50, 50, 50)
        }

        val url = intent.extras!!.getString("url", "")
        source = intent.extras!!.getString("source", "")
        val medium = intent.extras!!.getString("medium", "")
        val campaign = intent.extras!!.getString("campaign", "")
        val referrer = intent.extras!!.getString("referrer", "")
        val adText = intent.extras!!.getString("ad_text", "")
        val id = intent.extras!!.getString("id", "")
        loader = intent.extras!!.getString("loader", "")
        // Joins the non-empty attribution fields in a fixed order, each followed by ";". For
        // example, source "push" and campaign "sale" give "push;sale;". If every field is empty
        // the result is "".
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
        // Fails with a NullPointerException when the intent has no extras.
        applyEMoney = intent.extras?.getBoolean("apply_emoney", false)!!
        contactUs = intent.extras?.getString("contactUs", "0")
        intent.extras!!.getBoolean("loader_icon_Invisible")
        isPaymentPending = intent.extras!!.getBoolean("shouldOpenAskPaymentDialog")
        openApplyCouponDialog = intent.extras!!.getBoolean("shouldOpenApplyCouponDialog")
        isGiftSelected = intent.extras!!.getBoolean("shouldOpenGiftDialog")
        apiCallForSubscriptionData()
        requireBinding().mScroll.setOnScrollChangeListener(androidx.compose.ui.graphics.colorspace.t(this))
        requireBinding().llInfinityOptionNew.rvPlans.isNestedScrollingEnabled = false
        requireBinding().llPaidUI.rvQuickLinks.isNestedScrollingEnabled = false
        planList = ArrayList()
        darkMode = CommonUtil.getDarkMode(requireActivity())
        nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
            firebaseAnalytics!!.logEvent("Day_mode_subscription_view",null)
        }
        // Light mode gets a positive top margin. Dark mode uses -10 so the card pulls up against
        // the view above it.
        if (!darkMode.equals("dark_mode_yes", true) && nightModeFlags != Configuration.UI_MODE_NIGHT_YES) {
            val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(20, 20, 20, 10)
            requireBinding().llInfinityOptionNew.cvViewMoreFaq.layoutParams = params
        } else {
            val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(20, -10, 20, 10)
            requireBinding().llInfinityOptionNew.cvViewMoreFaq.layoutParams = params
        }
        // Category names containing "class" or "Class" get the parents wording. Every other name,
        // or an empty one, gets the generic wording.
        if (!TextUtils.isEmpty(requireViewModel().catName)) {
            if (!requireViewModel().catName!!.contains("class")) {
                if (!requireViewModel().catName!!.contains("Class")) {
                    requireBinding().llInfinityOptionNew.tvAskToPay.text = "Ask someone else to pay"
                } else {
                    requireBinding().llInfinityOptionNew.tvAskToPay.text = "Ask your Parents to Pay"
                }
            } else {
                requireBinding().llInfinityOptionNew.tvAskToPay.text = "Ask your Parents to Pay"
            }
        } else {
            requireBinding().llInfinityOptionNew.tvAskToPay.text = "Ask someone else to pay"
        }

        requireViewModel().faqList.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                if (list.size != 0) {
                    Log.e("ffff", "__" + list.size)
                    faqAdapter = FaqAdapter(requireActivity(), list, false)
                    requireBinding().llInfinityOptionNew.elvFaq.setAdapter(faqAdapter)
                    // Only the first six questions are shown until the list is expanded
                    if (list.size > 6) {
                        hasMoreFaqs = true
                        faqAdapter?.groupLimit = 6
                    } else {
                        hasMoreFaqs = false
                        faqAdapter?.groupLimit = list.size
                        requireBinding().llInfinityOptionNew.cvViewMoreFaq.visibility = View.GONE
                    }
                    faqAdapter?.notifyDataSetChanged()
                    requireBinding().llInfinityOptionNew.llFaq.visibility = View.VISIBLE
                    requireBinding().llInfinityOptionNew.elvFaq
                        .setOnGroupClickListener(FaqGroupClickListener(this))
                    requireBinding().llInfinityOptionNew.elvFaq
                        .setOnGroupExpandListener(FaqGroupExpandListener(this))
                } else {
                    requireBinding().llInfinityOptionNew.llFaq.visibility = View.GONE
                    requireBinding().llInfinityOptionNew.tvFaqTitle.visibility = View.GONE
                }
            }
        }

        // A null body triggers a retry of the PhonePe backend update, at most three times per
        // fragment instance. The bundle built here is only filled in and is not sent.
        requireViewModel().updatePhonePeResponse.observe(viewLifecycleOwner) { response ->
            val bundle = Bundle()
            bundle.putString("api", "updatebackend_phonepe")
            bundle.putString("bundleId", "" + requireViewModel().bundleId)
            bundle.putString("purchaseTYpe", "" + purchaseType)
            bundle.putString("screen", "subscriptionscreen")
            bundle.putString("txnId", "__" + requireViewModel().transactionId)
            if (response.body() != null) {
                if (response.body() != null) {
                    bundle.putString("resp_status", "null")
                }
            } else {
                if (retryCount2 < 3) {
                    retryCount2++
                    updateBackendPhonePe()
                }
                bundle.putString("statusmesssag", "null")
            }
        }

        // Payment status handling runs on the IO dispatcher, off the main thread.
        requireViewModel().paymentStatusResponse.observe(viewLifecycleOwner) { response ->
            lifecycleScope.launch(Dispatchers.IO, block = PaymentResponseTask(this, response, null))
        }

        requireViewModel().subscriptionPaymentData.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                Log.e(
                    "sssssssssssss",
                    "${requireViewModel().bundleId}___${data.isInfinity}___${data.bundleId}___${requireViewModel().isPackage}"
                )
                requireBinding().progressWheel.stopSpinning()
                requireBinding().progressWheel.visibility = View.GONE
                if (!TextUtils.isEmpty(data.catName) && !data.catName.equals("null", true)) {
                    requireBinding().llPaidUI.tvQuickLinks.text = data.catName + " Quick Links"
                } else {
                    requireBinding().llPaidUI.tvQuickLinks.text = "Quick Links"
                }
                // The server's bundle id is only used when the intent supplied none.
                // Integer.parseInt throws if the server sends a non-numeric id.
                if (requireViewModel().bundleId == 0 && !TextUtils.isEmpty(data.bundleId)) {
                    requireViewModel().bundleId = Integer.parseInt(data.bundleId!!)
                    if (requireViewModel().isPackage) {
                        fetchBundleDetails()
                    }
                }
                // Processing of the plan data is started on the IO dispatcher before the UI
                // updates that follow.
                lifecycleScope.launch(Dispatchers.IO, block = SubscriptionDataTask(this, data, null))
                if (CustomProgressDialog.isShowing()) {
                    CustomProgressDialog.hideProgress()
                }
                planList = data.subsPaymentPlans
                Log.e("PaymentBase_", "api aplan_response vis gone")
                requireBinding().shimmerFrameLayout.visibility = View.GONE
                Log.d(
                    "PaymentBase_",
                    "setupCachedCoupon: ........" + inviteCode + "___" + couponCode + "___" + isCouponApplied
                )
                Log.e("couponOffAmou1100", "hello" + inviteCode + "___" + couponCode)
                // The cached coupon box only takes part when there is no invite code. An invite
                // code takes priority and is applied to the plans further down.
                if (TextUtils.isEmpty(inviteCode)) {
                    Log.d("PaymentBase_", "setupCachedCoupon: ....1.")
                    if (!TextUtils.isEmpty(couponCode) && !isCouponApplied) {
                        Log.d("PaymentBase_", "setupCachedCoupon: ....2.")
                        requireBinding().llApplyReferral.visibility = View.GONE
                        firebaseAnalytics!!.logEvent("Sub_couponBox_view", null)
                        requireBinding().llCachedCoupon.clCachedCoupon.visibility = View.VISIBLE
                    } else {
                        Log.d("PaymentBase_", "setupCachedCoupon: ....3.")
                        requireBinding().llApplyReferral.visibility = View.VISIBLE
                        requireBinding().llCachedCoupon.clCachedCoupon.visibility = View.GONE
                    }
                    requireBinding().llCachedCoupon.clApplyCoupon
                        .setOnClickListener(ApplyCouponClickListener(this, 3))
                    requireBinding().llCachedCoupon.ivRemoveCoupon
                        .setOnClickListener(RemoveCouponClickListener(this, 3))
                }
                requireBinding().llCachedCoupon.tvCouponCode.text =
                    requireViewModel().defaultPreferences.getString("valid_coupon_code", "")
                val string = requireViewModel().defaultPreferences
                    .getString("valid_coupon_code_discount", "")
                Log.e("lllll", "___couponprice$string")
                // A stored discount that is empty or "0" means there is no usable coupon, so the
                // cached coupon code is cleared from memory and from preferences.
                if (!TextUtils.isEmpty(string) && !string.equals("0", true)) {
                    if (!TextUtils.isEmpty(string)) {
                        hasCouponDiscount = true
                        if (TextUtils.isEmpty(currencySymbol)) {
                            currencySymbol = requireViewModel().defaultPreferences
                                .getString("total_emoney_currency", "")
                        }
                        val amnt = requireViewModel().defaultPreferences
                            .getString("valid_coupon_code_discount", "")
                        // Throws NumberFormatException if the stored discount is not numeric. For
                        // example, "150.50" becomes 150.5 and is shown as "Save upto " followed by
                        // the currency symbol and 150.5.
                        val number: Number = java.lang.Double.valueOf(amnt)
                        val decimal = BigDecimal.valueOf(number.toDouble()).stripTrailingZeros()
                        val formatted = priceFormat.format(decimal)
                        requireBinding().llCachedCoupon.tvCouponSaving.text =
                            "Save upto " + CommonUtil.formatAmount(currencySymbol + formatted)
                    }
                } else {
                    Log.e("lllll", "___couponprice__0000___$string")
                    couponCode = ""
                    requireBinding().llCachedCoupon.clCachedCoupon.visibility = View.GONE
                    requireBinding().llApplyReferral.visibility = View.VISIBLE
                    requireViewModel().defaultPreferences.edit()
                        .putString("valid_coupon_code", "").apply()
                }
                if (data.isIndianUser) {
                    requireBinding().llInfinityOptionNew.llInternationalInfo.visibility = View.GONE
                }
                // With an invite code the plan prices are recalculated with the coupon applied.
                // Otherwise the plans are shown at list price.
                if (!TextUtils.isEmpty(inviteCode)) {
                    applyCouponOnPlans(data.subsPaymentPlans)
                } else {
                    setupPlans()
                }
                Log.e("\$\$\$\$\$\$", "r/respons##&it. subscriptionViewModel.bundleId")
                requireViewModel().defaultPreferences.edit()
                    .putInt("bundleId_id_subscription", requireViewModel().bundleId).apply()
                if (isPaymentPending) {
                    requireBinding().llInfinityOptionNew.llAskToPay.performClick()
                }
                if (data.catId != 0) {
                    requireViewModel().catId = data.catId.toString()
                }
                if (!TextUtils.isEmpty(data.catName) && !data.catName.equals("0", true)) {
                    requireViewModel().catName = data.catName
                }
                // If the server also leaves the category unknown, the user is sent to the course
                // picker and this activity finishes.
                if (requireViewModel().catId != null && requireViewModel().catId.equals("0", true)
                    || requireViewModel().catName != null && requireViewModel().catName.equals("0", true)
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
                lifecycleScope.launch(block = SubscriptionUiTask(this, data, null))
                // End dates are stored only for infinity subscriptions or non-bundle
                // subscriptions. Bundle-only subscriptions leave the stored dates untouched.
                if (data.isSubscribed && (data.isInfinity || !data.isBundle)) {
                    val endDate = data.endDate
                    requireViewModel().defaultPreferences.edit()
                        .putString("infinity_end_date", endDate).apply()
                    requireViewModel().defaultPreferences.edit()
                        .putString("day_left_expired_banner", endDate).apply()
                }
                isSubscribed = data.isSubscribed
                if (isSubscribed) {
                    Log.e("issubscribedhello", "hello")
                    requireBinding().lrShimmer.visibility = View.VISIBLE
                    Log.e("#subscri", "catid" + requireViewModel() + ".catId")
                    val paramsBuilder = CommonParams.Builder()
                    paramsBuilder.add("YOUR_API_KEY", "apiKey")
                    paramsBuilder.add(this.userCacheManager!!.userToken, "token")
                    paramsBuilder.add(requireViewModel().catId, "catId")
                    val params = CommonParams(paramsBuilder)
                    Log.e("#subscri", params.toString())
                    // The "buy together" content is only requested for subscribed users. The
                    // result comes back on the main thread.
                    RestClient.getApiInterface().getBuyTogethrContent(params.map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(BuyTogetherObserver(this))
                } else {
                    Log.e("issubscribedhello11", "hello11")
                    requireBinding().llBuyTogether.visibility = View.GONE
                }
                requireViewModel().cartItems.clear()
                requireViewModel().defaultPreferences.edit()
                    .putString("invite_amount", data.inviteAmount).apply()
                // The quick UPI option is shown only to Indian users with UPI available. Everyone
                // else gets the international payment card.
                if (data.isIndianUser) {
                    if (requireViewModel().isUpiAvailable) {
                        requireBinding().llQuickPaymentInternational.cvInternationalPayment.visibility = View.GONE
                        requireBinding().llQuickPaymentOption.clQuickPayment.visibility = View.VISIBLE
                    } else {
                        requireBinding().llQuickPaymentInternational.cvInternationalPayment.visibility = View.VISIBLE
                        requireBinding().llQuickPaymentOption.clQuickPayment.visibility = View.GONE
                    }
                } else {
                    requireBinding().llQuickPaymentInternational.cvInternationalPayment.visibility = View.VISIBLE
                    requireBinding().llQuickPaymentOption.clQuickPayment.visibility = View.GONE
                }
                val title = data.bundleTitle
                bundleTitle = title ?: ""
                requireBinding().tvItemTitle.text = data.bundleTitle
                if (!data.isBundle) {
                    requireBinding().tvItemTitle.text =
                        String.format(getString(R.string.edu_finity) + " %s", data.catName)
                    requireBinding().ivItemImage.setImageResource(R.mipmap.ic_infinity_newer)
                }
                Log.e("eeeeee", "__" + data.bundleIconPath)
                // Image loading is skipped once the fragment is detached or the activity is
                // finishing, so Picasso never targets a dead view.
                if (!data.isInfinity && isAdded && !requireActivity().isFinishing
                    && !requireActivity().isDestroyed && !TextUtils.isEmpty(data.bundleIconPath)
                ) {
                    val picasso = Picasso.get()
                    // Icon URLs are upgraded from http to https before loading.
                    val requestCreator = picasso.load(data.bundleIconPath.replace("http:", "https:"))
                    requestCreator.c = true
                    requestCreator.i(R.mipmap.no_image_icon)
                    requestCreator.into(requireBinding().ivItemImage, null)
                }
                if (!isSubscribed) {
                    firebaseAnalytics!!.logEvent("Sub_about_infinity_section_view", null)
                    requireBinding().llReferralProcess.root.visibility = View.GONE
                    requireBinding().tvPricingPlan.visibility = View.GONE
                    requireBinding().tvExtendMessage.visibility = View.GONE
                    requireBinding().llInfinityOptionNew.llInfinityFeatures.visibility = View.VISIBLE
                    requireBinding().llPaidUI.root.visibility = View.GONE
                    requireBinding().llPaidUI.layoutExtend.cvExtend.visibility = View.GONE
                    if (data.userJoinedNumbers != 0) {
                        Log.e("userJoinedNumbers", "" + data.userJoinedNumbers)
                        if (!TextUtils.isEmpty(requireViewModel().catName)
                            && !requireViewModel().catName.equals("0", true)
                        ) {
                            requireBinding().llInfinityOptionNew.tvUserCount.text = String.format(
                                "%s+ %s students are actively using Learnify Infinity",
                                CommonUtil.formatCount(data.userJoinedNumbers),
                                requireViewModel().catName
                            )
                        } else {
                            requireBinding().llInfinityOptionNew.tvUserCount.text = String.format(
                                "%s+ students are actively using Learnify Infinity",
                                CommonUtil.formatCount(data.userJoinedNumbers)
                            )
                        }
                    }
                    if (!TextUtils.isEmpty(loader)) {
                        // When a loader extra was passed, the placeholder stays on screen for 3
                        // seconds before PlaceholderRunnable runs.
                        Handler().postDelayed(PlaceholderRunnable(this, 0), 3000L)
                    } else {
                        requireBinding().rlPlaceholder.visibility = View.GONE
                    }
                    // The offer timer is only shown when less than two days are left
                    if (data.isOfferTimerEnabled && data.offerTimeLeft <= 172800.0) {
                        requireBinding().tvTimer.visibility = View.VISIBLE
                        val timer: CountDownTimer? = offerCountDownTimer
                        // Any running timer is cancelled first, so a repeated data emission never
                        // leaves two timers updating tvTimer at once.
                        timer?.cancel()
                        val millis = data.offerTimeLeft.toLong() * 1000
                        val newTimer = OfferCountDownTimer(data, this, millis)
                        offerCountDownTimer = newTimer
                        newTimer.start()
                    } else {
                        requireBinding().tvTimer.visibility = View.GONE
                    }
                } else {
                    requireBinding().llInfinityOptionNew.llInfinityFeatures.visibility = View.GONE
                    requireBinding().llPaidUI.root.visibility = View.VISIBLE
                    requireBinding().llPaidUI.layoutExtend.cvExtend.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(data.inviteAmount) && !TextUtils.isEmpty(data.inviteCode)) {
                        requireBinding().llReferralProcess.root.visibility = View.VISIBLE
                        requireBinding().llReferralProcess.tvInviteMessage.text = CommonUtil.fromHtml(
                            "Share your invite code and<br>earn " + data.currencySymbol + data.inviteAmount + " for every<br>friend you invite"
                        )
                        requireBinding().llReferralProcess.tvInviteCode.text = data.inviteCode
                        requireBinding().llReferralProcess.tvStepOne.text =
                            CommonUtil.fromHtml("<b>Invite your friends<br></b> to study<br>on Learnify App")
                        requireBinding().llReferralProcess.tvStepTwo.text =
                            CommonUtil.fromHtml("<b>Friend signs up<br></b>using your<br>invite link/code")
                        requireBinding().llReferralProcess.tvStepThree.text = CommonUtil.fromHtml(
                            "You both get<br><b>" + data.currencySymbol + data.inviteAmount + " as Learnify<br>Money</b>"
                        )
                        if (shouldScroll) {
                            requireBinding().mScroll.post(androidx.room.a(this, 5))
                        }
                    }
                    requireBinding().rlPlaceholder.visibility = View.GONE
                    requireBinding().llInfinityOptionNew.tvUserCount.visibility = View.GONE
                    requireBinding().tvPricingPlan.visibility = View.GONE
                    requireBinding().tvExtendMessage.visibility = View.VISIBLE
                }
                if (!data.isInfinity && data.isBundle) {
                    Log.e("plans", "llCategoryCourses" + data.isInfinity + "__" + data.isBundle)
                    requireBinding().llInfinityOptionNew.llInfinityBenefits.visibility = View.GONE
                    requireBinding().llInfinityOptionNew.llCourseBenefits.visibility = View.VISIBLE
                    requireBinding().llInfinityOptionNew.llCategoryCourses.visibility = View.GONE
                    requireBinding().rlPlaceholder.visibility = View.GONE
                    requireBinding().llReferralProcess.root.visibility = View.GONE
                    requireBinding().llPaidUI.llExtendPlan.visibility = View.GONE
                    requireBinding().llInfinityOptionNew.llTestimonials.visibility = View.GONE
                    requireBinding().llInfinityOptionNew.llStudentCount.visibility = View.GONE
                    requireBinding().llInfinityOptionNew.tvUserCount.visibility = View.GONE
                    requireBinding().llInfinityOptionNew.llReviews.visibility = View.GONE
                    requireBinding().llPaidUI.llQuickLinks.visibility = View.GONE
                    requireBinding().llInfinityOptionNew.llPackageInfo.visibility = View.GONE
                    val isCourse = data.isCourse
                    val index = selectedPlanIndex
                    // Guards the plan index against -1 and against the list size before indexing.
                    // planList must be non-null here because of size!!.
                    if (index != -1) {
                        val size = planList?.size
                        if (index < size!! && !isCourse) {
                            val planBundleId = planList?.get(selectedPlanIndex)?.bundleId
                            if (planBundleId != null) {
                                // A plan whose bundleId is 0 counts as free and does not show
                                // package details.
                                val isFreePlan = planList?.get(selectedPlanIndex)?.bundleId == 0
                                if (!isFreePlan) {
                                    if (!bundleDetailsFetched) {
                                        fetchBundleDetails()
                                    }
                                    requireBinding().tvShareWithFriends.visibility = View.VISIBLE
                                    requireBinding().llInfinityOptionNew.llFaq.visibility = View.GONE
                                    requireBinding().tvPricingPlan.visibility = View.VISIBLE
                                    requireBinding().rlInfinityDetail.visibility = View.GONE
                                    requireBinding().llPackageDetail.llPackageDetails.visibility = View.VISIBLE
                                    requireBinding().llInfinityOptionNew.tvGift.text = "Gift this Package"
                                    requireBinding().llInfinityOptionNew.llPackageInfo.visibility = View.GONE
                                    Log.e("wwww", "__" + data.packageFeatures + "___" + data.courseFeatures)
                                    if (data.packageFeatures != null && !data.packageFeatures.isEmpty()) {
                                        val featureAdapter = FeatureAdapter(requireActivity(), data.packageFeatures)
                                        val manager = LinearLayoutManager(
                                            requireActivity(),
                                            LinearLayoutManager.VERTICAL,
                                            false
                                        )
                                        requireBinding().llInfinityOptionNew.rvFeatures.isNestedScrollingEnabled = false
                                        requireBinding().llInfinityOptionNew.rvFeatures.layoutManager = manager
                                        requireBinding().llInfinityOptionNew.rvFeatures.adapter = featureAdapter
                                        if (data.packageFeatures.size > 1) {
                                            requireBinding().llInfinityOptionNew.tvFeaturesTitle.visibility = View.VISIBLE
                                            requireBinding().llInfinityOptionNew.tvViewAllFeatures.visibility = View.VISIBLE
                                        }
                                    }
                                } else {
                                    requireBinding().llInfinityOptionNew.llPackageInfo.visibility = View.GONE
                                }
                            } else {
                                requireBinding().llInfinityOptionNew.llPackageInfo.visibility = View.GONE
                            }
                        } else {
                            requireBinding().llInfinityOptionNew.llPackageInfo.visibility = View.GONE
                        }
                    } else {
                        requireBinding().llInfinityOptionNew.llPackageInfo.visibility = View.GONE
                    }
                    if (isCourse) {
                        requireBinding().llInfinityOptionNew.llFaq.visibility = View.GONE
                        requireBinding().tvShareWithFriends.visibility = View.GONE
                        requireBinding().cvContinuePayment.visibility = View.GONE
                        requireBinding().tvPricingPlan.visibility = View.GONE
                        requireBinding().rlInfinityDetail.visibility = View.VISIBLE
                        requireBinding().llPackageDetail.llPackageDetails.visibility = View.GONE
                        requireBinding().llInfinityOptionNew.llPackageInfo.visibility = View.GONE
                        requireBinding().llInfinityOptionNew.tvGift.text = "Gift this Course"
                        Log.e("wwww1471", "__" + data.packageFeatures)
                        if (data.packageFeatures != null && !data.packageFeatures.isEmpty()) {
                            val featureAdapter = FeatureAdapter(requireActivity(), data.packageFeatures)
                            val manager = LinearLayoutManager(
                                requireActivity(),
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                            manager.orientation = LinearLayoutManager.VERTICAL
                            requireBinding().llInfinityOptionNew.rvFeatures.layoutManager = manager
                            requireBinding().llInfinityOptionNew.rvFeatures.adapter = featureAdapter
                            if (data.packageFeatures.size > 1) {
                                requireBinding().llInfinityOptionNew.tvFeaturesTitle.visibility = View.VISIBLE
                                requireBinding().llInfinityOptionNew.tvViewAllFeatures.visibility = View.VISIBLE
                            } else {
                                requireBinding().llInfinityOptionNew.tvViewAllFeatures.visibility = View.GONE
                            }
                        }
                        if (data.packages != null && data.packages.size != 0) {
                            requireBinding().llAvailablePackage.visibility = View.VISIBLE
                            if (data.packages.size == 1) {
                                requireBinding().rvStudyPackages.visibility = View.GONE
                                requireBinding().llSinglePackage.visibility = View.VISIBLE
                                val aPackage = data.packages[0]
                                bundleTitle = aPackage.bundleTitle
                                requireBinding().tvPackageTitle.text = aPackage.bundleTitle
                                val imageUrl: String?
                                if (!TextUtils.isEmpty(aPackage.bannerImage)) {
                                    imageUrl = aPackage.bannerImage
                                } else {
                                    imageUrl = aPackage.bundleImage
                                }
                                if (isAdded && !requireActivity().isFinishing
                                    && !requireActivity().isDestroyed && !TextUtils.isEmpty(imageUrl)
                                ) {
                                    val requestCreator = Picasso.get().load(imageUrl)
                                    requestCreator.c = true
                                    requestCreator.b()
                                    requestCreator.i(R.mipmap.no_image_icon)
                                    requestCreator.into(requireBinding().ivPackageImage, null)
                                }
                                requireBinding().llSinglePackage.setOnClickListener(
                                    com.android.wonderslate.appinapp.views.c(5, aPackage, this)
                                )
                            } else {
                                requireBinding().rvStudyPackages.visibility = View.VISIBLE
                                requireBinding().llSinglePackage.visibility = View.GONE
                                requireBinding().rvStudyPackages.isNestedScrollingEnabled = false
                                val manager = LinearLayoutManager(
                                    requireActivity(),
                                    LinearLayoutManager.HORIZONTAL,
                                    false
                                )
                                requireBinding().rvStudyPackages.layoutManager = manager
                                requireBinding().rvStudyPackages.adapter = StudyPackageAdapter(
                                    "SubscriptionScr",
                                    requireActivity(),
                                    data.packages,
                                    false
                                )
                            }
                        }
                    } else {
                        requireBinding().llAvailablePackage.visibility = View.GONE
                    }
                } else {
                    requireBinding().rlInfinityDetail.visibility = View.VISIBLE
                    requireBinding().llPackageDetail.llPackageDetails.visibility = View.GONE
                    requireBinding().llInfinityOptionNew.llStudentCount.visibility = View.VISIBLE
                    requireBinding().llInfinityOptionNew.tvUserCount.visibility = View.VISIBLE
                    requireBinding().llAvailablePackage.visibility = View.GONE
                    requireBinding().llInfinityOptionNew.llPackageInfo.visibility = View.VISIBLE
                    requireBinding().tvShareWithFriends.visibility = View.GONE
                    requireBinding().cvContinuePayment.visibility = View.GONE
                    requireBinding().tvPricingPlan.visibility = View.GONE
                    requireBinding().rlInfinityDetail.visibility = View.VISIBLE
                    requireBinding().llPackageDetail.llPackageDetails.visibility = View.GONE
                    requireBinding().llInfinityOptionNew.tvGift.text = getString(R.string.gift_valmerix_infinity)
                    requireBinding().llInfinityOptionNew.llInfinityBenefits.visibility = View.VISIBLE
                    requireBinding().llInfinityOptionNew.llCourseBenefits.visibility = View.GONE
                    requireBinding().llInfinityOptionNew.llCategoryCourses.visibility = View.VISIBLE
                    if (!data.isBundle) {
                        requireBinding().tvItemTitle.text =
                            String.format("Learnify Infinity for %s", data.catName)
                    }
                    requireBinding().tvUnlockMessage.text = String.format(
                        "Unlimited Tests, Videos and\nNotes for %s",
                        requireViewModel().catName
                    )
                }
                if (data.isInfinity) {
                    requireViewModel().defaultPreferences.edit()
                        .putBoolean(Constants.IS_INFINITY_PLAN, true).apply()
                } else {
                    requireViewModel().defaultPreferences.edit()
                        .putBoolean(Constants.IS_INFINITY_PLAN, false).apply()
                }
                loadSubscriptionData(data)
                // Kotlin's && binds tighter than ||. The popup shows when applyEMoney is set, or
                // when payment data exists, couponText2 is set and there is no coupon code.
                if (applyEMoney || requireViewModel().currentPaymentData != null
                    && !TextUtils.isEmpty(couponText2) && TextUtils.isEmpty(couponCode)
                ) {
                    showValmeRixMoneyApplied(TextUtils.isEmpty(inviteCode), true)
                }
                // A "contactUs" extra of "1" opens the help dialog as soon as the data arrives.
                if (!TextUtils.isEmpty(contactUs) && contactUs.equals("1", true)) {
                    showHelpDialog()
                }
            }
        }

        // Only 200 responses with a body are forwarded. Everything else is dropped without any UI
        // change.
        requireViewModel().subscriptionResponse.observe(viewLifecycleOwner) { response ->
            if (response.code() == 200) {
                Log.e("sssssssssssss", "" + response)
                Log.e("sssssssssssss", "" + response.body())
                if (response.body() != null) {
                    val data = response.body()
                    if (data != null) {
                        requireViewModel().subscriptionPaymentData.postValue(data)
                    }
                }
            }
        }

        // Cancels the reminder alarms scheduled for this screen
        lifecycleScope.launch(Dispatchers.IO) {
            val notificationIntent = Intent(requireActivity(), MyNotificationPublisher::class.java)
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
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

        // Requires the fragment to be attached to a container. container!! throws otherwise.
        val navController = Navigation.findNavController(container!!)
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The checkout state is stored only when a payment was started with a non-zero
                // amount, so it can be resumed later from these preference keys.
                if (requireViewModel().currentPaymentData != null && amount != 0.0) {
                    saveFailedPaymentPreferences()
                    requireViewModel().defaultPreferences.edit()
                        .putInt("payment_bundle_id", requireViewModel().bundleId).apply()
                    Log.e("helloPaymentID33", "" + requireViewModel().bundleId)
                    // The !! calls here and below throw if the payment data lacks isBundle, a
                    // title or the gateway values.
                    val isBundle = requireViewModel().currentPaymentData?.isBundle!!
                    val title: String
                    if (!isBundle) {
                        title = getString(R.string.valmerix_infinity)
                    } else {
                        title = requireViewModel().currentPaymentData?.bundleTitle!!
                    }
                    paymentBundleTitle = title
                    requireViewModel().defaultPreferences.edit()
                        .putString(
                            "payment_bundle_image",
                            requireViewModel().currentPaymentData?.bundleIconPath
                        ).apply()
                    val titleMain: String
                    // The title is rewritten with text replacements. For example, "ValmeRix Infinity
                    // Package for CAT" gives titleMain " CAT" and paymentBundleTitle "Package for
                    // CAT". categoryLabel is lateinit and must be assigned before this runs.
                    if (paymentBundleTitle.contains("ValmeRix Infinity Package for")) {
                        titleMain = if (categoryLabel.contains("Class")) categoryLabel
                        else paymentBundleTitle.replace("ValmeRix Infinity Package for", "")
                        paymentBundleTitle = paymentBundleTitle.replace("ValmeRix Infinity ", "")
                    } else {
                        titleMain = paymentBundleTitle
                    }
                    // Removes "For" from the label, so "For Class 10" becomes " Class 10".
                    if (categoryLabel.contains("For")) {
                        categoryLabel = categoryLabel.replace("For", "")
                    }
                    val paymentTitle = if (categoryLabel.contains("Class"))
                        "Package for $categoryLabel"
                    else
                        "$paymentBundleTitle for $categoryLabel"
                    requireViewModel().defaultPreferences.edit()
                        .putString("payment_bundle_title_main", titleMain).apply()
                    requireViewModel().defaultPreferences.edit()
                        .putString("payment_bundle_title", paymentTitle).apply()
                    val phonePe = requireViewModel().currentPaymentData?.defaultPaymentGateway?.phonePe!!
                    requireViewModel().defaultPreferences.edit()
                        .putInt("payment_default_payment_gateway_phonepe", phonePe).apply()
                    val gpay = requireViewModel().currentPaymentData?.defaultPaymentGateway?.gpay!!
                    requireViewModel().defaultPreferences.edit()
                        .putInt("payment_default_payment_gateway_gpay", gpay).apply()
                    requireViewModel().defaultPreferences.edit()
                        .putString("payment_courseid", requireViewModel().courseId)
                        .putString("payment_catid", requireViewModel().catId)
                        .putString("payment_cat_name", requireViewModel().catName)
                        .putInt("payment_purchased_type", purchaseType).apply()
                    requireViewModel().defaultPreferences.edit()
                        .putString("payment_currency_type", currencyType)
                        .putString("payment_bundle_end_date", bundleEndDate)
                        .putString("payment_actual_amount", actualAmount.toString()).apply()
                    requireViewModel().defaultPreferences.edit()
                        .putString("payment_invite_token", inviteCode)
                        .putString("payment_final_amount", amount.toString()).apply()
                    requireViewModel().defaultPreferences.edit()
                        .putString("payment_gift_name", giftName)
                        .putString("payment_gift_email", giftEmail)
                        .putString("payment_gift_phone", giftPhone)
                        .putString("payment_currency_symbol", currencySymbol)
                        .putString(
                            "support_contact_number",
                            requireViewModel().currentPaymentData?.supportContactNumber
                        ).apply()
                    val gson = Gson()
                    val gatewayJson = gson.toJson(requireViewModel().currentPaymentData?.defaultPaymentGateway)
                    requireViewModel().defaultPreferences.edit()
                        .putString("payment_sahred_pref_gateway", gatewayJson).apply()
                    requireViewModel().defaultPreferences.edit()
                        .putInt(Constants.SELECTED_PLAN_INDEX, selectedPlanIndex).apply()
                    requireViewModel().defaultPreferences.edit()
                        .putString(Constants.SELECTED_PLAN_AMOUNT, resolveAmount()).apply()
                }
                val backPressedTimes = requireViewModel().defaultPreferences
                    .getLong("infinity_back_pressed", 0L)
                var count = requireViewModel().defaultPreferences
                    .getInt("infinity_back_pressed_count", 0)
                Log.e("ddddd", "____$count")
                // Back first closes an open card or UPI panel, then an open alert dialog, and only
                // after that counts toward leaving the screen.
                if (requireBinding().llUPIRazorPay.root.visibility == View.VISIBLE) {
                    requireBinding().llUPIRazorPay.root.visibility = View.GONE
                    requireBinding().mScroll.visibility = View.VISIBLE
                    requireBinding().clPay.visibility = View.VISIBLE
                } else if (requireBinding().llCardRazorPay.root.visibility == View.VISIBLE) {
                    requireBinding().llCardRazorPay.root.visibility = View.GONE
                    requireBinding().mScroll.visibility = View.VISIBLE
                    requireBinding().clPay.visibility = View.VISIBLE
                } else {
                    val dialog: Dialog? = alertDialog
                    if (dialog != null && dialog.isShowing) {
                        alertDialog!!.dismiss()
                    } else if (!isSubscribed && !isExitPopupShown
                        && (count == 3 || count == 6 || count == 9 || count == 12 || count == 15)
                    ) {
                        // Every third back press up to the fifteenth shows a retention popup instead of leaving
                        isExitPopupShown = true
                        Log.e("ddddd", "true $count")
                        when (count) {
                            3 -> {
                                firebaseAnalytics!!.logEvent("Sub_halfScr_popup_1_coupon_view", null)
                                CommonUtil.showCouponDialog(
                                    requireActivity(),
                                    requireViewModel().defaultPreferences,
                                    1,
                                    CouponDialogListener(this@PlansPurchaseFragment, 1)
                                )
                            }
                            6 -> {
                                firebaseAnalytics!!.logEvent("Sub_halfScr_popup_2_refund_view", null)
                                CommonUtil.showRefundDialog(
                                    requireActivity(),
                                    RefundDialogListener(this@PlansPurchaseFragment, 0)
                                )
                            }
                            9 -> {
                                firebaseAnalytics!!.logEvent("Sub_halfScr_popup_3_bnr_view", null)
                                if (!TextUtils.isEmpty(
                                        requireViewModel().defaultPreferences.getString("banner_list_learn", "")
                                    )
                                ) {
                                    CommonUtil.showBannerDialog(
                                        requireActivity(),
                                        requireViewModel().defaultPreferences,
                                        1,
                                        BannerDialogListener(this@PlansPurchaseFragment)
                                    )
                                } else {
                                    requireViewModel().defaultPreferences.edit()
                                        .putInt("infinity_back_pressed_count", 0).apply()
                                }
                                val totalEmoney = requireViewModel().defaultPreferences
                                    .getString("total_emoney", "")
                                if (!TextUtils.isEmpty(totalEmoney) && !totalEmoney.equals("0", true)
                                    && !totalEmoney.equals("0.0", true) && !isSubscribed
                                ) {
                                    // These two results are not used. This branch only resets
                                    // skipValmeRixMoneyPopup.
                                    requireViewModel().defaultPreferences
                                        .getString("total_emoney_currency", "\u20b9")
                                    totalEmoney!!.replace(".0", "")
                                    if (skipValmeRixMoneyPopup) {
                                        skipValmeRixMoneyPopup = false
                                    }
                                }
                            }
                            12 -> {
                                val totalEmoney = requireViewModel().defaultPreferences
                                    .getString("total_emoney", "")
                                if (!TextUtils.isEmpty(totalEmoney) && !totalEmoney.equals("0", true)
                                    && !totalEmoney.equals("0.0", true) && !isSubscribed
                                ) {
                                    val currency = requireViewModel().defaultPreferences
                                        .getString("total_emoney_currency", "\u20b9")
                                    val eMoney = currency + totalEmoney!!.replace(".0", "")
                                    if (!skipValmeRixMoneyPopup) {
                                        CommonUtil.showValmeRixMoneyDialog(
                                            requireActivity(),
                                            requireViewModel().defaultPreferences,
                                            eMoney
                                        )
                                    } else {
                                        skipValmeRixMoneyPopup = false
                                    }
                                }
                            }
                            15 -> showHelpDialog()
                        }
                        // The count is not increased when a popup is shown, so the next back press
                        // leaves the screen and moves the count on. After the popup at 15 the
                        // count wraps to 0.
                        val newCount = if (count == 15) 0 else count
                        requireViewModel().defaultPreferences.edit()
                            .putInt("infinity_back_pressed_count", newCount).apply()
                    } else {
                        // The count cycles through 0 to 15. For example, 14 goes to 15, and 15
                        // goes back to 0, so the popups repeat each cycle.
                        if (count == 15) {
                            count = 0
                        } else {
                            count++
                        }
                        requireViewModel().defaultPreferences.edit()
                            .putInt("infinity_back_pressed_count", count).apply()
                        requireViewModel().defaultPreferences.edit()
                            .putLong("infinity_back_pressed", backPressedTimes + 1L).apply()
                        requireActivity().finish()
                    }
                }
                navController.j()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
        setClickListeners()
        // The shine animation only runs in light mode and starts after a 2 second delay.
        if (CommonUtil.getDarkMode(activity) == "dark_mode_no") {
            val animator = AnimatorInflater.loadAnimator(com.facebook.m.a(), R.animator.anim_left_to_right)
            val set = animator as AnimatorSet
            set.setTarget(requireBinding().ivWhiteLight)
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(ShineAnimationRunnable(this, set, handler), 2000L)
        }
        requireBinding().flPayement.setOnClickListener(PaymentClickListener(this, 0))

        return requireBinding().root
    }
}
