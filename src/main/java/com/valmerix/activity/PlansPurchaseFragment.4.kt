package com.valmerix.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.wonderslate.appinapp.views.DispatchingClickListener
import com.valmerix.Course.ClickDispatcher2
import com.valmerix.adapter.PaymentOptionAdapter
import com.valmerix.adapter.ViewMorePlansAdapter
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.DialogContactUsBinding
import com.valmerix.databinding.DialogCouponAppliedBinding
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import com.valmerix.LayoutRes
import com.valmerix.StringIds
import com.valmerix.StringResources

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : BaseFragment(), View.OnClickListener, com.payu.india.Interfaces.c,
    PaymentRelatedDetailsListener, PaymentResultListener {
    private var dialog: BottomSheetDialog? = null
    private var planList: ArrayList<ViewMorePlansModel.PlanItem>? = null
    private var planAdapter: ViewMorePlansAdapter? = null
    private var activeDialog: AlertDialog? = null
    private var discountAmount: Double = 0.0
    private var isPaymentPending: Boolean = false
    private var showAllPlans: Boolean = false
    private var currencySymbol: String? = null
    /**
     * Keeps at most two fraction digits and prints no trailing zeros.
     */
    private val priceFormat = DecimalFormat("#.##")
    /**
     * -1 means no plan is selected. Other values index planList.
     */
    private var selectedPlanIndex: Int = -1
    private var discountText: String = ""
    private var couponText: String = ""
    private var inviteCode: String? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var hasEmoney: Boolean = false
    private var isStateChanged: Boolean = false
    private var facebookLogger: com.facebook.appevents.k? = null
    private var isRefreshNeeded: Boolean = false
    private var testsMap: HashMap<String, ArrayList<Test>>? = null
    private var amountText: String = ""
    private var additionalDiscount: String? = null
    private var couponDiscount: String? = null

    fun setupMorePlansAdapter(
        selectedPosition: Int,
        mMorePlansList: List<ViewMorePlansModel.PlanItem>?,
    ) {
        Log.e("plan", "setMorePlansAdapter---$selectedPosition")
        Log.e("plans", "selected pos=setmoreplanadptr$selectedPlanIndex")
        if (isAdded) {
            // A null or empty list leaves the current list and adapter untouched.
            if (mMorePlansList == null || mMorePlansList.size == 0) {
                return
            }
            (getBinding().tabs.rvPlans as RecyclerView).setLayoutManager(LinearLayoutManager(requireActivity()))
            (getBinding().tabs.rvPlans as RecyclerView).setNestedScrollingEnabled(false)
            // Falls back to the stored e-money currency, or the rupee sign when none is stored.
            if (TextUtils.isEmpty(currencySymbol)) {
                currencySymbol = getSubscriptionViewModel().defaultPreferences.getString(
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

            // The bounds check keeps a stale index from a longer list from indexing past the new
            // one.
            if (selectedPlanIndex != -1 && selectedPlanIndex < mMorePlansList.size) {
                Log.e("planClicked77", "Topplan")
                // Only the first previously selected item is cleared, so exactly one plan ends up
                // selected after the next assignment.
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
            // When a plan past the first three is selected and e-money is available, the whole
            // list is shown so the selected row is visible.
            if (selectedPlanIndex != -1 && selectedPlanIndex > 2 && hasEmoney) {
                planAdapter?.setItemLimit(mMorePlansList.size)
                Log.e("bbbb", "_4799_${hasEmoney}")
            } else if (selectedPlanIndex != -1 && hasEmoney) {
                Log.e("bbbb", "_4800_${hasEmoney}")
                getBinding().bottomContainer.performClick()
                planAdapter?.setItemLimit(selectedPosition)
                selectedPlanIndex = -1
            } else {
                planAdapter?.setItemLimit(selectedPosition)
            }
            // The adapter is attached only when at least one row may show, so a zero limit leaves
            // the list unchanged.
            if ((planAdapter?.itemLimit ?: 0) > 0) {
                (getBinding().tabs.rvPlans as RecyclerView).setAdapter(planAdapter)
            }
        }
    }

    fun updateTotalPrice(totalAmount: Double) {
        // stripTrailingZeros plus the "#.##" pattern drops needless decimals, e.g. 1200.0 shows as
        // "1200" and 499.50 as "499.5".
        val amount = BigDecimal.valueOf(totalAmount).stripTrailingZeros()
        val amountStr = priceFormat.format(amount)
        Log.e("ppppp22", "__" + amountStr + "___" + totalAmount)
        getBinding().reviewCountText.text = CommonUtil.formatPriceSpan("$currencySymbol$amountStr")
    }

    fun setupPlans() {
        getBinding().tabs.rvPlans.setVisibility(View.VISIBLE)
        // planList must be set before this is called, or the !! throws.
        Log.e("plan", "setupPlans called" + planList!!.size)
        if (ProgressDialogHelper.isDialogShowing())
            ProgressDialogHelper.dismissProgressDialog()
        // With showAllPlans every plan is shown. Otherwise more than three plans shows the first
        // three plus the view-more card.
        if (showAllPlans) {
            setupMorePlansAdapter(planList!!.size, planList)
        } else {
            if (planList!!.size > 3) {
                setupMorePlansAdapter(3, planList)
                getBinding().tabs.cvViewMore.setVisibility(View.VISIBLE)
            } else {
                setupMorePlansAdapter(planList!!.size, planList)
            }
        }
    }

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
            // discountText must hold a whole number. A decimal or non-numeric value fails to
            // parse, and the discount view keeps its layout text.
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
        // inviteCode must be set before the dialog is built.
        tvCouponName.text = String.format(
            "Code %s applied!",
            inviteCode!!.uppercase(Locale.getDefault())
        )

        // A non-empty server message always takes the multiple-offers layout and is shown as HTML
        // below.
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
                        ?.getOfferPrice() == planList?.get(selectedPlanIndex)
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
                val td = if(selectedPlanIndex != -1) {
                    // Savings are the plan total minus discountAmount, floored at zero, e.g. 1000
                    // - 1200 gives 0.0 rather than -200.
                    val tempSavings =
                        planList?.get(selectedPlanIndex)?.getTotalPrice()!! -
                                discountAmount
                    if (tempSavings < 0) 0.0 else tempSavings
                }else{
                    0.0
                }
                // A zero saving leaves the coupon and savings views with their layout text.
                if (td != 0.0 && selectedPlanIndex != -1) {
                    // A couponDiscount that is not a number gives an amount of 0.0 instead of
                    // aborting the dialog.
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
        // Runs the posted action on the main thread after 5000 ms, whether or not the dialog is
        // still open.
        Handler().postDelayed(androidx.appcompat.app.i(this, 8), 5000)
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
        // Any dialog still showing is dismissed first, so only one coupon dialog is tracked in
        // activeDialog at a time.
        if (activeDialog?.isShowing == true) {
            activeDialog?.dismiss()
            activeDialog = null
        }
        val alertDialog =
            AlertDialog.Builder(requireActivity()).setCancelable(true).setView(dialogBinding.root).create()
        activeDialog = alertDialog
        // Showing a dialog on a detached fragment or a finishing or destroyed activity throws.
        // These checks skip the show, and the catch covers what is left.
        try {
            if (isAdded)
                if (!requireActivity().isFinishing)
                    if (!requireActivity().isDestroyed) {
                        firebaseAnalytics?.logEvent(
                            "Sub_offer_applied_conf_popup_view",
                            null
                        )
                        facebookLogger?.a(
                            "Sub_offer_applied_conf_popup_view"
                        )
                        alertDialog.show()
                        // The dismiss listener is set after show(), so a dismissal during show()
                        // is not seen by it.
                        alertDialog.setOnDismissListener(
                            DismissListener(this, 1)
                        )
                        // The transparent inset background gives the dialog 20 px margins around
                        // its custom view.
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
        // The third help option is removed when payment data exists and the bundle FAQ list is
        // known to be empty. Removal shifts later options down one, which the click listener
        // handles using both list and values.
        if (getSubscriptionViewModel().getPaymentData() != null &&
            getSubscriptionViewModel().bundleFaqs.value?.size == 0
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
        // The contact dialog is shown only while the fragment is attached and the activity is
        // alive.
        if (isAdded)
            if (!requireActivity().isFinishing) if (!requireActivity().isDestroyed) {
                firebaseAnalytics!!.logEvent(
                    "Sub_contact_us_popup_view",
                    null
                )
                dialogRef.element!!.show()
            }
    }

}
