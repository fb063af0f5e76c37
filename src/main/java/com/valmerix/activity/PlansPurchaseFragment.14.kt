package com.valmerix.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertController
import androidx.appcompat.app.AlertDialog
import androidx.compose.animation.core.g1
import androidx.compose.foundation.p1
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valmerix.Course.CourseActionClickListener2
import com.valmerix.LayoutRes
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.datamodels.BundlePaymentInfo
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.SubscriptionViewModel
import com.google.android.material.textview.MaterialTextView
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener
import java.text.SimpleDateFormat

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : HiltBaseFragment(),
    View.OnClickListener, com.payu.india.Interfaces.c,
    PaymentRelatedDetailsListener, PaymentResultListener {

    var planList: ArrayList<ViewMorePlansModel.PlanItem>? = null
    lateinit var userCacheManager: UserCacheManager
    var isCouponApplied = false
    var activeDialog: AlertDialog? = null
    var inviteCode: String? = null
    var couponCode: String? = null
    var expiryTimer: CountDownTimer? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    var isCardEnabled = false
    var isPaypalEnabled = false
    var isPaymentPending = false
    var isInfinity = false
    var shouldOpenCouponDialog = false
    var isCouponBlocked = false
    var paymentInProgress2 = false
    var facebookLogger: com.facebook.appevents.k? = null
    var couponApplied = false
    lateinit var currencySymbol: String
    var couponApplied2 = false
    var testsByCategory: HashMap<String, ArrayList<Test>>? = null
    var youTubePlayer: YouTubePlayer? = null
    var bundleTitle2: String? = null
    var isPreviewShown = false
    lateinit var subscriptionViewModel: SubscriptionViewModel
    var bundleTitle = ""
    var appliedPurchaseCode: String? = ""
    var couponDiscountType: String? = ""
    var currencyType = ""
    var amountText = ""
    var additionalDiscount: String? = null
    var couponDiscount: String? = null
    lateinit var logTag: String

    fun checkPaymentReturn() {
        // Only a payment redirect back into the activity carries intent data. Without it this is a
        // normal open, so subscription data is fetched instead.
        if (requireActivity().intent.data != null) {
            val data = requireActivity().intent.data!!
            val pathSegments = data.pathSegments
            // The return path layout is read by fixed index. Success URLs carry the id at segment
            // 3 and the amount at segment 5. Failure URLs carry them at 1 and 3. A shorter path
            // throws IndexOutOfBoundsException here.
            if (pathSegments[0].equals("success", ignoreCase = true)) {
                val id = pathSegments[3]
                val amount = pathSegments[5]
                // From API 30 up the transaction is checked at once. Older versions show a wait
                // message and progress wheel, then check after a 5 second delay through
                // DeferredAction.
                if (Build.VERSION.SDK_INT >= 30) {
                    fetchTransactionDetails(id, amount, "true", true)
                } else {
                    binding.relativeFirst.setVisibility(0)
                    binding.timeText.setText(CommonUtil.getPaymentWaitMessage(requireActivity()))
                    binding.progressWheel.setVisibility(0)
                    binding.progressWheel.b()
                    val delayHandler = Handler()
                    delayHandler.postDelayed(DeferredAction(this, id, amount), 5000L)
                }
                // Failure alarms are cancelled on any success return, before the delayed check has
                // finished.
                cancelFailureAlarms()
            } else if (pathSegments[0].equals("failure", ignoreCase = true)) {
                val id = pathSegments[1]
                val amount = pathSegments[3]
                Log.e("amountPAypal", "" + amount)
                // The failure flag is kept in default preferences, so it outlives this fragment.
                subscriptionViewModel.defaultPreferences.edit().putBoolean("failed_status", true).apply()
                Log.e("paypal11", "hello")
                handlePaymentFailure(true)
            }
            // Runs after either branch, so a pending payment resumes by simulating a tap on
            // Proceed.
            if (isPaymentPending) {
                binding.content.btnProceed.performClick()
            }
        } else {
            apiCallForSubscriptionData()
        }
    }

    fun applyReferral2(referralCode: String?, purchaseCode: String?) {
        // The fragment may be detached when this is called. requireContext would then throw, so it
        // returns early.
        if (!isAdded) return
        val context = requireContext()
        if (!CommonUtil.isNetworkAvailable(context)) return
        val data = CommonParams.Builder()
        g1.j(userCacheManager, data, "token", "YOUR_API_KEY", "apiKey")
        data.add(referralCode, "ReferralCode")
        data.add(subscriptionViewModel.planId, "categoryId")
        data.add(subscriptionViewModel.position, "bundleId")
        val paramObject = p1.b(data, currencyType, "currencyType", data)
        Log.e("apicalled referl", inviteCode + "___" + couponCode + "___" + paramObject.map)
        val callable = RestClient.getNewApiInterface().applyReferral(paramObject.map)
        val activity = requireActivity()
        val paramsText = paramObject.toString()
        // The API name and params string given to ResponseResolver label this call for its error
        // handling.
        callable.enqueue(object : ResponseResolver<BundlePaymentInfo?>(activity, true, true, "ApplyReferral", paramsText) {
            override fun onApiError(error: APIError) {
                Log.e("apicalled referl", "" + error.errorMessage)
                // On an API error the referral sections are hidden. No coupon state is changed.
                binding.linearEleventh.setVisibility(8)
                binding.list.container.setVisibility(8)
            }

            override fun success(referralData: BundlePaymentInfo?) {
                // The callback can arrive after the fragment is detached. Later binding and
                // requireActivity calls need it attached.
                if (!isAdded) return
                Log.e("applyReferral", "success: ,,,,,,," + referralData?.isCodeApplied() + "shc_" + referralData)
                // These flags and views change before the response is checked, so they are set
                // even when the code is rejected below.
                couponApplied2 = true
                binding.header.couponLayout.setVisibility(8)
                couponDiscountType = referralCode
                binding.linearEleventh.setVisibility(8)
                binding.list.container.setVisibility(8)
                bundleTitle = referralData?.getBundleName() ?: ""
                // An empty code never marks a coupon as applied.
                if (!TextUtils.isEmpty(referralCode)) isCouponApplied = true
                try {
                    // A gift code wins over a plain referral. It shows a non-cancelable success
                    // popup instead of repricing plans.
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
                        val alertParams: AlertController.AlertParams = builder.a
                        alertParams.l = false
                        alertParams.r = giftDialog
                        activeDialog = builder.a()
                        try {
                            // Showing a dialog on a finishing or destroyed activity throws. The
                            // outer try also swallows any failure while showing.
                            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                                if (activeDialog!!.window != null) {
                                    val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
                                    val inset = InsetDrawable(backgroundDrawable, 20)
                                    activeDialog!!.window!!.setBackgroundDrawable(inset)
                                }
                                activeDialog!!.show()
                                facebookLogger!!.a("Sub_offer_applied_popup_view")
                                firebaseAnalytics!!.logEvent("Sub_offer_applied_popup_view", null)
                                closeButton.setOnClickListener(PaymentOptionClickListener(this@PlansPurchaseFragment, 2))
                            }
                        } catch (e: Exception) {
                        }
                    } else if (referralData!!.isCodeApplied()) {
                        inviteCode = referralCode
                        isCouponBlocked = true
                        appliedPurchaseCode = purchaseCode
                        // The plan list is replaced, not merged, with the repriced plans before
                        // the coupon is shown on them.
                        planList?.clear()
                        planList?.addAll(referralData.subsPaymentPlans)
                        applyCouponOnPlans(referralData.subsPaymentPlans)
                    } else {
                        Log.d("PaymentBase_", "success: .......else ---code_ref")
                        PlansPurchaseFragment.onReferralChecked(this@PlansPurchaseFragment)
                        val previousAppliedCouponCode =
                            subscriptionViewModel.defaultPreferences.getString("valid_coupon_code", "")
                        // A rejected code that matches the saved valid_coupon_code is dropped from
                        // preferences silently. No failure dialog is shown for it.
                        if (previousAppliedCouponCode != null && previousAppliedCouponCode.equals(referralCode, true)) {
                            Log.d("PaymentBase_", "VALID_COUPON_CODE==-removerrrrr4013")
                            subscriptionViewModel.defaultPreferences.edit().remove("valid_coupon_code").apply()
                            return
                        }
                        firebaseAnalytics!!.logEvent("Sub_offer_applied_popup_failure", null)
                        Log.e("llllll", "VALID_COUPON_CODE==-removerrrrr4013" + previousAppliedCouponCode + "__" + referralCode)
                        // The retry coupon dialog opens only when a code was actually entered.
                        if (!TextUtils.isEmpty(referralCode)) openApplyCouponDialog(true)
                    }
                } catch (e: Exception) {
                    Log.e("exception11", "" + e.message)
                    val noAnimationDialog = AlertDialog.Builder(requireActivity())
                    noAnimationDialog.g(StringResources.error)
                    noAnimationDialog.c(StringResources.something_went_wrong)
                    noAnimationDialog.e(StringResources.okay, DismissClickListener3())
                    activeDialog = noAnimationDialog.a()
                    try {
                        if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                            activeDialog!!.show()
                        }
                    } catch (e7: Exception) {
                        e7.printStackTrace()
                    }
                }
                // Purchase code "0000" broadcasts content_purchased locally, whatever the outcome
                // of the branches above. The early return for a stale saved coupon skips it.
                if (purchaseCode == "0000" && isAdded) {
                    val purchaseIntent = Intent("content_purchased")
                    LocalBroadcastManager.getInstance(requireActivity()).c(purchaseIntent)
                }
            }
        })
    }

    fun initYouTubePlayer() {
        val manager = fragmentManager
        val fragment = manager?.findFragmentById(ViewIds.youtube_player_fragment1)
        (fragment as YouTubePlayerFragment).initialize("YOUR_YOUTUBE_API_KEY", object : YouTubePlayer.OnInitializedListener {
            override fun onInitializationSuccess(
                provider: YouTubePlayer.Provider,
                player: YouTubePlayer,
                wasRestored: Boolean
            ) {
                // A restored player keeps its own state, so it is neither stored nor reloaded.
                if (!wasRestored) {
                    youTubePlayer = player
                    try {
                        player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL)
                        // Before the preview is shown, the video is started at time 0 through d.
                        // After that, b is called instead.
                        if (!isPreviewShown) {
                            (youTubePlayer!! as com.google.android.youtube.player.internal.r).d(0, bundleTitle2)
                        } else {
                            (youTubePlayer!! as com.google.android.youtube.player.internal.r).b(bundleTitle2)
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

    fun loadSubscriptionData(response: SubscriptionPaymentData?) {
        // response must be non-null. The `!!` throws otherwise.
        Log.e(logTag, "loadSubscriptionPag_" + response!!.planName)
        isCardEnabled = response.isCardEnabled
        isPaypalEnabled = response.isPaypalEnabled
        // An empty currency type or symbol falls back to INR and the rupee sign.
        currencyType = if (!TextUtils.isEmpty(response.currencyType)) response.currencyType else "INR"
        currencySymbol = if (!TextUtils.isEmpty(response.currencySymbol)) response.currencySymbol else "\u20b9"
        // E-money is stored only when it is a non-zero numeric string. "0" or an empty value
        // leaves the previous preference in place.
        if (!TextUtils.isEmpty(response.totalEmoney) && !response.totalEmoney.equals("0", ignoreCase = true)) {
            if (CommonUtil.isNumeric(response.totalEmoney)) {
                // Two separate edits are applied, so each preference is written on its own.
                subscriptionViewModel.defaultPreferences.edit().putString("total_emoney_currency", response.currencySymbol).apply()
                subscriptionViewModel.defaultPreferences.edit().putString("total_emoney", response.totalEmoney).apply()
                Log.e("EmoneyCurrency13", "" + response.totalEmoney)
                androidx.appcompat.graphics.drawable.d.o(StringBuilder(""), currencySymbol, "curencySymbol3300")
                additionalDiscount = couponDiscount
                // isEmoneyEnabled must be set when e-money is present, or the `!!` throws.
                if (subscriptionViewModel.subscriptionPaymentData?.isEmoneyEnabled!!) {
                    additionalDiscount = couponDiscount
                }
            }
        }
        // Only infinity plans show the current access period and the renew, extend and upgrade
        // actions.
        if (isInfinity) {
            couponApplied = true
            Log.e(logTag, "setExpiryTimerPost" + subscriptionViewModel.subscriptionPaymentData?.isCourse)
            binding.oldPriceText.setText(
                if (subscriptionViewModel.subscriptionPaymentData?.isCourse!!)
                    "You currently have access to this course till " + subscriptionViewModel.subscriptionPaymentData?.expiryDate
                else
                    "You currently have access to this package till " + subscriptionViewModel.subscriptionPaymentData?.expiryDate)
            binding.oldPriceText.setVisibility(View.VISIBLE)
            binding.countText.setVisibility(View.GONE)
            binding.toolbar.expiryInfoLayout.setVisibility(View.VISIBLE)
            binding.toolbar.renewOptionsLayout.setVisibility(View.VISIBLE)
            binding.toolbar.btnRenew.setOnClickListener(PlansPurchaseClickListener(this@PlansPurchaseFragment, 1))
            binding.toolbar.btnExtend.setOnClickListener(PlansPurchaseClickListener4(this@PlansPurchaseFragment, 1))
            binding.toolbar.btnUpgrade.setOnClickListener(PlansPurchaseClickListener2(this@PlansPurchaseFragment, 1))
            val expiryDate = subscriptionViewModel.subscriptionPaymentData?.expiryDate
            if (!TextUtils.isEmpty(expiryDate)) {
                try {
                    // The expiry date must match "MMM dd, yyyy" in the default locale. A parse
                    // failure hides the duration text through the catch.
                    val diff = SimpleDateFormat("MMM dd, yyyy").parse(expiryDate).time - System.currentTimeMillis()
                    // Integer division truncates toward zero. For example, 20.9 days becomes 20,
                    // and any time already past expiry gives a day count of zero or less, which
                    // still passes the check below.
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
                        // The pricing and buy-together blocks are moved to indices 4 and 5 of
                        // linearSixth. Removing them first avoids adding a view that already has a
                        // parent.
                        binding.linearSixth.removeView(child1)
                        binding.linearSixth.removeView(child2)
                        binding.linearSixth.addView(child1, 4)
                        binding.linearSixth.addView(child2, 5)
                        // Any previous timer is cancelled before a new one starts, so only one
                        // countdown updates the view.
                        expiryTimer?.cancel()
                        // The timer counts down the full remaining milliseconds, not the rounded
                        // day count.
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
        // The coupon dialog opens after the plan data is bound. False marks it as not a retry
        // after a failed code.
        if (shouldOpenCouponDialog) openApplyCouponDialog(false)
    }
}
