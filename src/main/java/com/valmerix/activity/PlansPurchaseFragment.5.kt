package com.valmerix.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.valmerix.Course.PageClickListener
import com.valmerix.Course.SecondaryClickListener
import com.valmerix.DrawableResources
import com.valmerix.LayoutRes
import com.valmerix.ViewIds
import com.valmerix.adapter.PaymentOptionAdapter
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.CardOrDialogBinding
import com.valmerix.databinding.LayoutPaymentPendingBinding
import com.valmerix.databinding.PaymentFailureDialogBinding
import com.valmerix.databinding.ScreenLayoutBinding
import com.valmerix.databinding.ShareDialogBinding
import com.valmerix.datamodels.PaymentLinkResponse
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : HiltBaseFragment(), View.OnClickListener,
    com.payu.india.Interfaces.c, PaymentRelatedDetailsListener, PaymentResultListener {

    lateinit var binding: ScreenLayoutBinding
    /**
     * -1 means no plan is selected yet. It must be set to a valid planList index before
     * updateSavings runs.
     */
    var selectedPlanPosition: Int = -1
    var currencySymbol: String? = null
    var currencyType: String? = ""

    // UI state
    var isPending = false
    var isPaymentPending = false
    var retryCount = 0
    var savedAmount = 0
    var planList: ArrayList<ViewMorePlansModel.PlanItem>? = null
    var amountText = ""
    var couponDiscountType = ""
    var paymentMethod: String? = null
    /**
     * -1 until a purchase type is chosen. It is sent as PurchasedType when the payment link is
     * created.
     */
    var purchaseType = -1

    // Dialogs
    var activeDialog: AlertDialog? = null
    var bottomSheetDialog: BottomSheetDialog? = null
    var askToPayDialog: BottomSheetDialog? = null

    var exitDialogShown = false
    var isPopupShown = false
    var isOfferApplied = false

    lateinit var userCacheManager: UserCacheManager
    lateinit var mainRepository: MainRepository
    var firebaseAnalytics: FirebaseAnalytics? = null

    fun showPaymentFailureDialog(isFromBack: Boolean) {
        val preferences = getSubscriptionViewModel().defaultPreferences
        preferences.edit().putBoolean("failed_status", true).apply()
        firebaseAnalytics?.logEvent("Sub_FailPop_view", null)

        // Any sheet already showing is dismissed before the field is replaced, so the old dialog
        // is not left on screen with no reference to close it.
        if (bottomSheetDialog?.isShowing == true) bottomSheetDialog?.dismiss()
        bottomSheetDialog = BottomSheetDialog(requireActivity())

        // A pending payment gets its own simple sheet instead of the failure options and returns
        // early. Nothing below, including the transparent background and the option listeners, is
        // applied to it.
        if (isPending) {
            val binding = LayoutPaymentPendingBinding.inflate(layoutInflater)
            binding.okButton.setOnClickListener(PendingDialogClickListener(this, 0))
            bottomSheetDialog?.setContentView(binding.container)
            // Showing a dialog on a detached fragment or a finishing or destroyed activity throws,
            // so every show in this class is guarded by the same three checks.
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

        // When coming from back navigation, subscription data is refreshed and the international
        // options are shown whatever the user's region.
        if (isFromBack) {
            apiCallForSubscriptionData()
            internationalView.visibility = View.VISIBLE
            indianView.visibility = View.GONE
        } else {
            val isIndianUser = getSubscriptionViewModel().getSubscriptionPaymentData()?.isIndianUser() ?: false
            if (isIndianUser) {
                // When the user is Indian but no method is recorded, neither view's visibility is
                // set here, so the layout's default visibility is what shows.
                if (!paymentMethod.isNullOrEmpty()) {
                    internationalView.visibility = View.GONE
                    indianView.visibility = View.VISIBLE

                    val container = layoutPaymentFailureDialog.llPaymentMethods

                    when {
                        // Google Pay and "Other Payment Options" keep the Google Pay card on top.
                        // The first child is only taken out and put back at index 0 when it is not
                        // that card, which leaves the order unchanged.
                        paymentMethod!!.equals("Google pay", ignoreCase = true) -> {
                            val top = container.getChildAt(0)
                            if (top.id != ViewIds.cvGpayFailure) {
                                container.removeViewAt(0)
                                container.addView(top, 0)
                            }
                        }
                        // For every other method the first row is moved to index 1. This swaps the
                        // top two rows, so the reused second card comes first, carrying the chosen
                        // method's icon and label.
                        paymentMethod!!.equals("PhonePe", ignoreCase = true) -> {
                            val row = container.getChildAt(0)
                            container.removeViewAt(0)
                            container.addView(row, 1)
                        }
                        paymentMethod!!.equals("Debit/Credit Card", ignoreCase = true) -> {
                            // The PhonePe card is reused for card, UPI and Paytm payments: its
                            // icon and text are replaced by the chosen method before the rows are
                            // swapped.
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

        // The window background is made transparent so the sheet's own rounded layout shows
        // instead of the default dialog background.
        bottomSheetDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        layoutPaymentFailureDialog.cvPayPal.setOnClickListener(PageClickListener(4, this, layoutPaymentFailureDialog))

        layoutPaymentFailureDialog.cvGpayFailure.setOnClickListener(FailureDialogClickListener(this, 0))

        layoutPaymentFailureDialog.cvOtherOptionFailure.setOnClickListener(
        PlansActionClickListener(this, 0)
        )

        layoutPaymentFailureDialog.cvPhonePeFailure.setOnClickListener(
        PlanDialogClickListener(this, 0)
        )

        layoutPaymentFailureDialog.cvPayViaCard.setOnClickListener(PaymentOptionClickListener(this, 0))

        layoutPaymentFailureDialog.tvContactUs.setOnClickListener(BackClickListener(this, 3))

        try {
            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                bottomSheetDialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The failed flag and the view event are written here and again inside
     * showPaymentFailureDialog, so one failure records the event twice. Unlike the dialog method,
     * this uses firebaseAnalytics with !!, so it throws if analytics was never set.
     */
    fun handlePaymentFailure(isFromBack: Boolean) {
        val preferences = getSubscriptionViewModel().defaultPreferences
        preferences.edit().putBoolean("failed_status", true).apply()
        firebaseAnalytics!!.logEvent("Sub_FailPop_view", null)
        if (isAdded) showPaymentFailureDialog(isFromBack)
    }

    /**
     * Exit handling: with the web content hidden, the reasons dialog is shown once. Once
     * exitDialogShown is set, or while the web content is visible, the activity simply finishes.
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
                builder.setView(binding.layoutRoot).setCancelable(true)
                activeDialog = builder.create()
                val adapterView = binding.secondChild
                // Only the first four reason labels are offered. copyOf(4) pads with nulls if
                // REASON_LABELS is shorter, which is why the list holds String?.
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
                            // The 20 px inset on a transparent background leaves a margin around
                            // the dialog content inside the window.
                            val f = 20
                            val drawable = InsetDrawable(ColorDrawable(Color.TRANSPARENT), f)
                            activeDialog!!.getWindow()!!.setBackgroundDrawable(drawable)
                        }
                    }
                    // Returns even when the guard blocks showing, so the activity is not finished
                    // when the dialog could not be displayed.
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

    fun showReferralDialog() {
        val dialogBinding = ShareDialogBinding.inflate(
            layoutInflater
        )
        // The earned amount is stored as an already formatted string. When it is empty, the header
        // falls back to a fixed ₹50 text.
        val amount = getSubscriptionViewModel().defaultPreferences.getString(
            "converted_earn_emoney", ""
        )
        if (!TextUtils.isEmpty(amount)) {
            dialogBinding.tvShareHeader.text =
                String.format("Share with a Friend and Earn\n%s when they join", amount)
        } else {
            dialogBinding.tvShareHeader.text = "Share with a Friend and Earn\n₹50 when they join"
        }
        dialogBinding.tvValmeRixShare.setOnClickListener(
            PlansActionClickListener(this, 1)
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
                    val f = 20
                    val drawable = InsetDrawable(ColorDrawable(Color.TRANSPARENT), f)
                    activeDialog!!.getWindow()!!.setBackgroundDrawable(drawable)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Savings are the rounded used e-money plus, only when amountText is non-empty, the rounded
     * plan price. For example, a price of 99.6 and e-money of 20.4 give 100 + 20 = 120.
     * selectedPlanPosition must index planList: with the default -1 or a null list this throws.
     */
    fun updateSavings() {
        val purchaseAmount = if (!TextUtils.isEmpty(amountText)) {
            Math.round(planList!![selectedPlanPosition].getPrice()).toInt()
        } else {
            0
        }
        val savings = Math.round(
            planList!![selectedPlanPosition].getUsedEmoney().toDouble()
        ).toInt()
        val total = savings + purchaseAmount
        Log.e(
            "totalsaving",
            "__" + purchaseAmount + "__" + savings + "___" +
                    planList!![selectedPlanPosition].getPrice() + "__" + planList!![selectedPlanPosition].getUsedEmoney()
        )
        // savedAmount is kept even when the total is 0, while the banner is shown only for a
        // positive total.
        savedAmount = total
        if (total > 0) {
            binding.bannerBlock.bannerText.text = "Your additional savings: " + currencySymbol + total
            binding.bannerBlock.root.visibility = View.VISIBLE
        } else {
            binding.bannerBlock.root.visibility = View.GONE
        }
    }

    fun createPaymentLink() {
        val vm = getSubscriptionViewModel()
        // No link is requested without a category: a null catId or "0" returns before any network
        // call.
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
                override fun onApiError(error: APIError) {
                    // At most one automatic retry per fragment instance: retryCount is never reset
                    // here, so after one failed retry later API errors are ignored. The retry is
                    // also skipped when bundleId is 0.
                    if (retryCount < 1) {
                        val bundleId = getSubscriptionViewModel().bundleId
                        if (bundleId != 0) {
                            retryCount++
                            createPaymentLink()
                        }
                    }
                }

                override fun success(response: PaymentLinkResponse?) {
                    // A null response or missing link falls back to a single space, so the share
                    // listener always receives a non-null string even when no link came back.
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
                        // The checks are nested so that missingId always holds the ID of the first
                        // child that was not found; the exception below reports that one. Each
                        // lookup reassigns it before the cast, so on a miss it names exactly the
                        // view that failed.
                        if (com.payu.custombrowser.util.c.F(missingId, viewMore) as ImageView? != null) {
                            missingId = ViewIds.llAskSomeOneLink
                            if (com.payu.custombrowser.util.c.F(missingId, viewMore) as LinearLayout? != null) {
                                missingId = ViewIds.tv3
                                val tvHeader = com.payu.custombrowser.util.c.F(missingId, viewMore) as TextView?
                                if (tvHeader != null) {
                                    missingId = ViewIds.tvInfintyupgradetxt
                                    val tvInfo = com.payu.custombrowser.util.c.F(missingId, viewMore) as TextView?
                                    if (tvInfo != null) {
                                        missingId = ViewIds.tvShareAskToPayLink
                                        val share = com.payu.custombrowser.util.c.F(missingId, viewMore) as TextView?
                                        if (share != null) {
                                            askToPayDialog!!.setCancelable(true)
                                            askToPayDialog!!.setContentView(viewMore as RelativeLayout)
                                            firebaseAnalytics!!.logEvent("Sub_halfScr_popup_ask_someone_view", null)
                                            // For a non-upgrade purchase the header is replaced
                                            // and the upgrade info text is hidden, so the dialog
                                            // only shows upgrade wording during an infinity
                                            // upgrade.
                                            if (!getSubscriptionViewModel().isInfinityUpgrade) {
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
                                                return
                                            } catch (_: Exception) {
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when a required child view is absent, because the fully
                        // built branch always returns. A layout without any of the five views
                        // therefore fails loudly instead of showing a half-built dialog.
                        val resourceName = viewMore.resources.getResourceName(missingId)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                }
            })
    }
}
