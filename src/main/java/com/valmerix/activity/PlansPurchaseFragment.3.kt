package com.valmerix.activity

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.PageClickListener
import com.valmerix.R
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.PaymentDetails2
import com.valmerix.datamodels.Test
import com.valmerix.databinding.GiftingCongDialogBinding
import com.valmerix.service.FailureStatusReceiver
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener
import com.razorpay.Razorpay
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.launch

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : BaseFragment(), View.OnClickListener, com.payu.india.Interfaces.c, PaymentRelatedDetailsListener, PaymentResultListener {

    private var userCacheManager: UserCacheManager? = null
    private var amount = 0.0
    private var currentPrice = 0.0
    private var discountAmount = 0.0
    private var handler: Handler? = null
    private var hideRunnable: PriceCountdownTask? = null
    private var isPending = false
    private var bundleDisplayTitle: String? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var isInfinity = false
    private var bottomSheetDialog2: BottomSheetDialog? = null
    private var autoPayEnabled = false
    private var razorpay: Razorpay? = null

    private var flag2 = false

    fun handleTransactionStatus(isTransaction: Boolean, transactionStatusModel: PaymentDetails2) {
        // The transaction counts as pending only when the status message is non-empty and contains
        // "pending", ignoring case. The later branches can override this flag.
        isPending = !TextUtils.isEmpty(transactionStatusModel.statusMessage) && transactionStatusModel.statusMessage.contains("pending", ignoreCase = true)
        // A null bundle title is stored as "". Every message below chooses between the bundle-name
        // text and the generic Infinity text by checking whether this string is empty.
        transactionStatusModel.bundletitle.also { bundleTitle = it ?: "" }
        val bundleIconPath = transactionStatusModel.bundleiconpath ?: ""

        if (transactionStatusModel.isGift) {
            dismissProgressDialog()
            // The helper dialog is dismissed only while the activity is still alive; dismissing it
            // on a finishing or destroyed activity could throw.
            if (ProgressDialogHelper.isDialogShowing() && this.isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                ProgressDialogHelper.dismissProgressDialog()
            }
            binding.progressWheel.c()
            binding.progressWheel.visibility = View.GONE
            binding.relativeFirst.visibility = View.GONE
            if (transactionStatusModel.isPaymentComplete) {
                if (transactionStatusModel.statusMessage != null) {
                    // When the gift payment is complete, a status message of "success" shows the
                    // gift dialog. "fail" clears isPending. Any other non-null message is treated
                    // as pending. A null message does nothing here.
                    when (transactionStatusModel.statusMessage) {
                        "success" -> {
                            sendPurchaseEvent()
                            Log.e("pay", "openGiftSuccessDialogNew__called")
                            val giftCongDialogBinding = GiftingCongDialogBinding.inflate(layoutInflater)
                            val bottomSheetDialog = BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme2)
                            bottomSheetDialog.setCancelable(true)
                            bottomSheetDialog.setContentView(giftCongDialogBinding.rootView)
                            val bottomSheetBehavior =
                                BottomSheetBehavior.from(giftCongDialogBinding.rootView as ConstraintLayout)
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                            // Sets a flag on the behavior right after forcing it to the expanded
                            // state.
                            bottomSheetBehavior.K = true
                            if (bundleTitle.isNotEmpty()) {
                                (giftCongDialogBinding.tvSubscriptionGiftedTo as MaterialTextView).text = CommonUtil.fromHtml(
                                    String.format("You have successfully gifted\n<b>“%s”</b> to %s!", bundleTitle, transactionStatusModel.userName)
                                )
                            } else {
                                (giftCongDialogBinding.tvSubscriptionGiftedTo as MaterialTextView).text = String.format(
                                    "You have successfully gifted ValmeRix Infinity subscription to %s!", transactionStatusModel.userName
                                )
                            }
                            (giftCongDialogBinding.tvGiftedToEmail as MaterialTextView).text = transactionStatusModel.subscriptionGiftedEmail
                            (giftCongDialogBinding.tvGiftedToPhone as MaterialTextView).text = transactionStatusModel.giftSubphn
                            (giftCongDialogBinding.tvUseCode as MaterialTextView).text = transactionStatusModel.giftSubCoupon
                            giftCongDialogBinding.shareLinkBtn.text = "Share steps with " + transactionStatusModel.userName
                            // purchaseType picks the validity wording given in the share text: 1,
                            // 2 or 3. Any other value yields an empty message.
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

                            // This span-styled string is built here but never used afterwards; the
                            // share text uses a plain "*Package details:*" marker instead.
                            val ss = SpannableString("Package details:")
                            val boldSpan = StyleSpan(Typeface.BOLD)
                            ss.setSpan(boldSpan, 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                            // msg2 is the text that shareLinkBtn passes to PageClickListener with
                            // code 5. linkMsg is not what gets shared.
                            val msg2 = "Hey ${transactionStatusModel.userName}" +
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
                                transactionStatusModel.userName
                            )
                            (giftCongDialogBinding.tvVisitApp as MaterialTextView).text = String.format(
                                "2. Once %s clicks on the confirm button, the plan will be activated",
                                transactionStatusModel.userName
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
                            giftCongDialogBinding.ivClose.setOnClickListener(DismissClickListener(bottomSheetDialog, 0))
                            if (bottomSheetDialog.window != null) {
                                // Makes the window background transparent so the sheet's own
                                // rounded layout shows instead of the default window frame.
                                bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            }
                            Log.e("pay", "openGiftSuccessDialogNew__visible")
                            bottomSheetDialog.show()
                        }

                        "fail" -> {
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
                if (this.isAdded) {
                    // Each failure field is written with its own apply(). A reader looks these
                    // keys up later by the "failed_" prefix, and failed_status is set before the
                    // other failed_ values.
                    subscriptionViewModel.defaultPreferences.edit().putBoolean("failed_status", true).apply()
                    subscriptionViewModel.defaultPreferences.edit().putInt("failed_bundle_id", subscriptionViewModel.bundleId).apply()
                    subscriptionViewModel.defaultPreferences.edit().putString("failed_bundle_image", bundleIconPath).apply()
                    // When the bundle title is empty, the failure record and the alarm text fall
                    // back to the Infinity string resource.
                    bundleDisplayTitle = if (bundleTitle.isNotEmpty()) bundleTitle else getString(R.string.valmerix_infinity)
                    subscriptionViewModel.defaultPreferences.edit().putString("failed_bundle_title", bundleDisplayTitle).apply()
                    Log.d("PaymentBase_", "success: ---$bundleDisplayTitle${amount}")
                    // The reminder alarm receives the raw bundleTitle, which may be "", not
                    // bundleDisplayTitle.
                    scheduleFailureAlarm(bundleTitle)
                    Log.e("paypal33", "hello")
                    handlePaymentFailure(true)
                    showErrorMessage("Transaction Failed")
                }
            }
        } else {
            if (this.isAdded) {
                dismissProgressDialog()
                if (ProgressDialogHelper.isDialogShowing() && this.isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    ProgressDialogHelper.dismissProgressDialog()
                }
                binding.progressWheel.c()
                binding.progressWheel.visibility = View.GONE
                binding.relativeFirst.visibility = View.GONE

                if (transactionStatusModel.isPaymentComplete) {
                    sendPurchaseEvent()
                    if (this.isAdded) {
                        // Tells other local receivers that a purchase has finished, so they can
                        // refresh the content they show.
                        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(Intent("content_purchased"))
                    }

                    Toast.makeText(requireActivity(), "Transaction Successful", Toast.LENGTH_LONG)
                        .show()
                    // The success view is rendered twice: once here with the incoming isInfinity,
                    // and again after isInfinity is forced to true.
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
                    if (transactionStatusModel.userData != null) {
                        // The cached user is replaced by the user data from the server. extraInfo
                        // is nulled before saving, so that field is never cached from this path.
                        if (userCacheManager!!.getCachedUser() != null) {
                            userCacheManager!!.clearCachedUser()
                        }
                        if (transactionStatusModel.userData.extraInfo != null) {
                            transactionStatusModel.userData.extraInfo = null
                        }
                        userCacheManager!!.saveUser(transactionStatusModel.userData)
                    } else {
                        // With no user data in the response, the user is re-fetched using the
                        // bundle flags from the transaction status.
                        refreshUserInfo(transactionStatusModel.isInfinitybundle, transactionStatusModel.isHasBundle)
                    }
                    // Keeps the progress dialog dismissed for up to 5 seconds after success. This
                    // Handler uses the thread's looper and is not tied to the fragment's
                    // lifecycle.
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

                    if (transactionStatusModel.isInfinitybundle) {
                        // Only Infinity bundles keep polling the payment status. The coroutine is
                        // cancelled when the fragment's lifecycle ends.
                        lifecycleScope.launch {
                            awaitPaymentStatus(this@PlansPurchaseFragment)
                        }
                    }

                    val bundle = Bundle()
                    // The values are prefixed with "" so that a null message or the boolean are
                    // logged as strings.
                    bundle.putString("message", "" + transactionStatusModel.statusMessage)
                    bundle.putString("isPAymentCmplt", "" + transactionStatusModel.isPaymentComplete)
                    bundle.putString("CatName", subscriptionViewModel.catName)
                    firebaseAnalytics!!.logEvent("Success_Screen_Visit", bundle)
                } else {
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

    private var isCourseListExpanded = false

    fun startPriceCountdown(isRemovingItem: Boolean) {
            // Each tick takes 5 off discountAmount and moves currentPrice by 1 (or by -4 when
            // removing an item). When the discount runs out, the display snaps to amount, so any
            // drift from the per-tick steps is corrected at the end.
            if (discountAmount <= 0) {
                if (currentPrice != amount) {
                    Log.e("plan", "setting price from 3277 $selectedPlanIndex" + "__" + amount)
                    updateTotalPrice(amount)
                }
                if (handler != null) {
                    // This stops the chain of posted ticks. The !! assumes hideRunnable is set
                    // whenever handler is, which holds because the two are assigned together
                    // below.
                    handler!!.removeCallbacks(hideRunnable!!)
                }
                return
            } else {
                discountAmount -= 5
            }

            // Example: with discountAmount 20 and isRemovingItem false, four ticks raise
            // currentPrice by 4 before the snap to amount.
            currentPrice = if (isRemovingItem) (currentPrice - 4) else (currentPrice + 1)
            // Remove any pending post-delayed Runnables
            if (handler != null) {
                handler!!.removeCallbacks(hideRunnable!!)
            }
            // Every tick builds a fresh Handler and task and reposts with a 1 ms delay. The
            // countdown therefore runs as a chain of self-scheduled steps until discountAmount is
            // no longer positive.
            hideRunnable = PriceCountdownTask(0, this, isRemovingItem)
            handler = Handler()
            handler!!.postDelayed(hideRunnable!!, 1) // Delay execution by 1 millisecond
    }

    private var recyclerView: RecyclerView? = null
    private var testsByCategory: HashMap<String?, ArrayList<Test?>?>? = null
    private  var bundleTitle : String = ""
    private var purchaseType = -1
    private var currencyType: String? = ""
    private var bundleImageUrl: String? = ""
    private var selectedPlanIndex = -1
    private fun setClickListeners() {
        binding.actionButton.setOnClickListener(this)
        binding.bottomContainer.setOnClickListener(this)
        binding.cardFirst.setOnClickListener(this)
        binding.labelText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        binding.linearFirst.setOnClickListener(this)
        binding.footer.primaryButton.setOnClickListener(this)
        binding.paymentSuccess.continueButton.setOnClickListener(this)
        binding.toolbar.startButton.setOnClickListener(this)
        binding.toolbar.endButton.setOnClickListener(this)
        binding.footer.secondaryButton.setOnClickListener(this)
        // The clear button gets a dedicated listener with code 2. Every other view in this list
        // routes through this fragment's onClick.
        binding.content.clearButton.setOnClickListener(ClearClickListener(this,2))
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
    }

    // Fires FailureStatusReceiver one hour from now
    private fun scheduleFailureAlarm(statusText: String) {
        // requireActivity() throws when the fragment is detached, so nothing is scheduled unless
        // the fragment is added.
        if (isAdded) {
            val calendar = Calendar.getInstance().apply {
                // One hour in milliseconds: 1 * 60 * 60 * 1000 = 3,600,000. RTC_WAKEUP measures
                // against wall-clock time, so the delay is added to currentTimeMillis.
                timeInMillis = System.currentTimeMillis() + 1 * 60 * 60 * 1000
            }

            val intent = Intent(requireActivity(), FailureStatusReceiver::class.java).apply {
                putExtra("bundleId", subscriptionViewModel.bundleId)
                putExtra("bundleTitle", statusText)
            }

            // FLAG_UPDATE_CURRENT writes the new bundleId and bundleTitle extras into an existing
            // PendingIntent; without it a reused PendingIntent would keep the extras from the
            // earlier failure.
            val pendingIntent = PendingIntent.getBroadcast(
                requireActivity(),
                -273,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val alarmManager = requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Cancelling first clears any alarm already set for the same intent match (same
            // receiver class, same request code -273), so only one failure reminder is ever
            // pending, timed from the latest failure.
            alarmManager.cancel(pendingIntent)
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        }
    }

}
