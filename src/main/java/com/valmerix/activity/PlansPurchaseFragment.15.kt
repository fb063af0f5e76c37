package com.valmerix.activity

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.Course.CourseClickListener
import com.valmerix.Course.SwitchClickListener
import com.valmerix.Course.ViewActionClickListener
import com.valmerix.adapter.CouponAdapter
import com.valmerix.adapter.FaqExpandableAdapter
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.DialogInfinityFaqBinding
import com.valmerix.databinding.ScreenLayoutBinding
import com.valmerix.datamodels.CouponModel
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.util.CommonUtil
import com.valmerix.util.PaymentUtil
import com.valmerix.util.ProgressWheel
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.SubscriptionViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener
import java.util.ArrayList
import java.util.Calendar

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : BaseFragment(), View.OnClickListener, PaymentRelatedDetailsListener,
    com.payu.india.Interfaces.c,
    PaymentResultListener {
    private var purchaseType = -1
    private var bundleEndDate: String? = null
    private var amountText = ""
    private var amount = 0.0
    private var actualAmount = 0.0
    private var bundleTitle = ""
    private var autoPayEnabled = false

    private var isCardEnabled = false
    private var isPaypalEnabled = false
    private var selectedPlanIndex = -1

    private var petDialog: AlertDialog? = null
    private var alertDialog: AlertDialog? = null

    private var savedAmount = 0
    private var additionalDiscount: String? = null
    private var couponDiscount: String? = null
    private var gpayOption = 0
    private var currencySymbol: String? = null
    private var currencyType: String? = ""
    private var giftEmail: String? = null
    private var giftPhone: String? = null
    private var giftName: String? = null
    private var userCacheManager: UserCacheManager? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var inviteCode: String? = null
    lateinit var subscriptionViewModel: SubscriptionViewModel
    lateinit var binding: ScreenLayoutBinding


    fun openApplyCouponDialog(isErrorShown: Boolean) {
        Log.e("llll", "openApplyCouponDialog__$isErrorShown")
        savePageEvent(binding.subtitleText.text.toString(), "Sub_input_have_a_referral_code")

        val view = View.inflate(requireActivity(), R.layout.dialog_apply_coupon, null)
        val tvCouponFailMsg: TextView = view.findViewById(R.id.tvCouponFailMsg)
        // The failure message is shown when the dialog is reopened after a rejected coupon.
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

        // Coupons are always requested in INR, whatever currency the user has chosen.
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
                override fun success(couponList: ArrayList<CouponModel?>?) {
                    // The callback can arrive after the fragment is detached. Touching
                    // requireActivity() then would throw, so the work is skipped.
                    if (isAdded) {
                        Log.e("bbresponse b", "-api" + couponList?.size)
                        progress_wheel.stopSpinning()
                        progress_wheel.visibility = View.GONE
                        if (couponList == null || couponList.size != 0) {
                            tvOR.visibility = View.VISIBLE
                            rvCoupons.visibility = View.VISIBLE
                            // The listener receives the same list as the adapter, so a tapped
                            // position maps to the matching coupon.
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

                // On error, only the manual code entry stays visible. The list and the "OR"
                // divider are hidden.
                override fun onApiError(error: APIError) {
                    progress_wheel.stopSpinning()
                    progress_wheel.visibility = View.GONE
                    tvOR.visibility = View.GONE
                    rvCoupons.visibility = View.GONE
                }
            })

        // Action 5 of the shared click listener reads the code typed in etCoupon and applies it
        // through this fragment.
        view.findViewById<TextView>(R.id.tvApplyCoupon).setOnClickListener(
            SwitchClickListener(5, etCoupon, this)
        )

        val alertDialog = AlertDialog.Builder(requireActivity())
        alertDialog.setView(view)
        alertDialog.setCancelable(true)
        // The dialog is kept in a field so other code can dismiss it after a coupon is applied.
        petDialog = alertDialog.create()
        // A transparent window background lets the layout's own rounded background show without
        // the default dialog frame.
        petDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        try {
            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                Log.e("bbb", "showing")
                petDialog!!.show()
            }
        } catch (e: Exception) {
            Log.e("bbb", "crashhh")
            e.printStackTrace()
        }
    }

    fun openPaymentSheet(isDismiss: Boolean) {
        val mBinding = DialogInfinityFaqBinding.inflate(
            layoutInflater
        )
        // The sheet is not built without payment data and a loaded FAQ list. Both checks return
        // quietly.
        if (subscriptionViewModel.getSubscriptionPaymentData() == null) return
        if (subscriptionViewModel.getFaqs().value == null) return
        // Two separate copies are made. allFaqList is the one the adapter shows and the search
        // changes, and allFaqListCopy keeps the full list so a search can be reset.
        val allFaqList =
            java.util.ArrayList(subscriptionViewModel.getFaqs().value!!)
        val allFaqListCopy =
            java.util.ArrayList(subscriptionViewModel.getFaqs().value!!)

        val faqAdapter = FaqExpandableAdapter(requireActivity(), allFaqList, true)
        mBinding.elvFrequentQuestions.setAdapter(faqAdapter)
        // The group count is set by hand to match the list, since the adapter uses this field
        // rather than reading the list size.
        faqAdapter.groupCount = allFaqList.size
        faqAdapter.notifyDataSetChanged()
        // With no FAQs, the link that points to them is hidden.
        if (allFaqList.size == 0) mBinding.tvCheckFaq.visibility = View.GONE

        val bottomSheetDialog = BottomSheetDialog(requireActivity())
        bottomSheetDialog.setContentView(mBinding.scrollRoot)
        // The sheet cannot be dismissed by touching outside it. Closing goes through the key
        // listener and the cancel listener, which receives isDismiss.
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
                bottomSheetDialog
            )
        )
        mBinding.tvCheckFaq.setOnClickListener(ViewActionClickListener(mBinding, 4))

        // This dialog reuses the sheet's root view but is only created, never shown here.
        alertDialog = AlertDialog.Builder(requireActivity()).apply {
            setView(mBinding.scrollRoot)
            setCancelable(true)
        }.create()
        bottomSheetDialog.setOnCancelListener(PlansCancelListener(this, isDismiss))
        bottomSheetDialog.setOnKeyListener(BottomSheetKeyListener(bottomSheetDialog))
        try {
            // Showing a dialog on a finishing or destroyed activity throws, so the state is
            // checked first, and any remaining exception is caught.
            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                // A peek height of 2000 px opens the sheet nearly fully expanded on most screens.
                bottomSheetDialog.behavior.setPeekHeight(2000, false)
                bottomSheetDialog.behavior.l_3 = 2000
                bottomSheetDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openPaymentOption(giftName: String?, giftEmail: String?, giftPhone: String?) {
        Log.e("plan_selected", "openpayment option $selectedPlanIndex")
        Log.e("sssss >>11", "" + savedAmount)
        Log.e("finalAmount>>11", amountText + "__" + couponDiscount)
        val intent = Intent(requireActivity(), PaymentOptionActivity::class.java)
        intent.putExtra("catId", subscriptionViewModel.getPlanId())
        intent.putExtra("catName", subscriptionViewModel.getCouponCode())
        intent.putExtra("courseId", subscriptionViewModel.getCourseId())
        intent.putExtra("savedAmount", savedAmount)
        intent.putExtra("plan_name", binding.dateText.text.toString())
        intent.putExtra("purchaseType", purchaseType)
        intent.putExtra("inviteCode", inviteCode)
        intent.putExtra("finalAmount", amount)
        intent.putExtra("actualAmount", actualAmount)
        intent.putExtra(
            "razorPayKey",
            subscriptionViewModel.getSubscriptionPaymentData()?.getRazorPayKey()
        )
        intent.putExtra("GiftEmail", giftEmail)
        intent.putExtra("GiftName", giftName)
        intent.putExtra("GiftPhn", giftPhone)
        intent.putExtra("currencyType", currencyType)
        intent.putExtra("currencySymbol", currencySymbol)
        // The view model's position is sent as the bundle id, the same value the PayPal path
        // passes as position.
        intent.putExtra("bundleId", subscriptionViewModel.position)
        Log.e("pay__", "openpayment option " + subscriptionViewModel.position)
        intent.putExtra("bundleTitle", bundleTitle)
        intent.putExtra(
            "bundleImage",
            subscriptionViewModel.getSubscriptionPaymentData()?.getBundleImage() ?: ""
        )
        intent.putExtra(
            "defaultPaymentGateway",
            subscriptionViewModel.getSubscriptionPaymentData()?.getDefaultPaymentGateway()
        )

        // When the first section is visible for purchase type 1, an empty additional discount is
        // passed instead of the stored one. Otherwise the stored value, which may be null, is
        // passed.
        if (binding.linearFirst.visibility != View.GONE && purchaseType == 1) {
            Log.e("convertAmountParams22", "" + additionalDiscount)
            intent.putExtra("additionalDiscount", "")
        } else {
            intent.putExtra("additionalDiscount", additionalDiscount)
            Log.e("convertAmountParams11", "" + additionalDiscount)
        }

        intent.putExtra("isIndianIP", subscriptionViewModel.getSubscriptionPaymentData()?.isIndianIP())

        intent.putExtra("subscriptionValidDate", bundleEndDate)
        intent.putExtra("isRazorPaySupport", isCardEnabled)
        intent.putExtra("isPaypalSupport", isPaypalEnabled)
        if (isAdded) {
            // Request code 101 must match what the hosting activity checks when the payment result
            // comes back. The activity, not this fragment, receives the result.
            requireActivity().startActivityForResult(intent, 101)
        }
        // Schedules a reminder notification 15 minutes later to complete the purchase
        try {
            val calendar: Calendar = Calendar.getInstance()
            // 900000 ms is 15 × 60 × 1000, so the reminder fires 15 minutes after the payment
            // screen opens.
            calendar.setTimeInMillis(System.currentTimeMillis() + 900000)

            val intent = Intent(requireActivity(), PaymentBaseActivity::class.java)
            val notificationIntent =
                Intent(requireActivity(), MyNotificationPublisher::class.java).apply {
                    putExtra("catId", subscriptionViewModel.getPlanId())
                    putExtra("catName", subscriptionViewModel.getCouponCode())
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
            val notification_id = MyNotificationPublisher.NO_EXTRA
            // The id sent in the extras is 1140, the same value as the broadcast request code, so
            // both refer to the same reminder slot.
            notificationIntent.putExtra(
                "notification_id",
                1140
            )

            // Request code 1140 identifies this reminder. FLAG_UPDATE_CURRENT replaces the extras
            // of a matching pending intent with the current plan and coupon. FLAG_IMMUTABLE stops
            // the receiver from altering it.
            val pendingIntent = PendingIntent.getBroadcast(
                requireActivity(),
                1140,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager =
                requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The request code and intent match any earlier reminder, so cancelling first and then
            // setting leaves at most one pending reminder, timed from the latest attempt.
            alarmManager.cancel(pendingIntent)
            // RTC_WAKEUP uses wall-clock time and wakes the device, so the reminder shows even
            // when the screen is off.
            alarmManager[android.app.AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis()] =
                pendingIntent
        } catch (ignored: java.lang.Exception) {
        }
    }

    fun openPaypalPayment() {
        binding.actionBar.tvTitle.text = "PayPal"
        binding.actionBar.ivIcon.setImageDrawable(
            resources.getDrawable(R.drawable.ic_paypal)
        )
        val paymentUtil = PaymentUtil(requireActivity())

        // The currency code is upper-cased in place before it goes to PayPal, so the stored field
        // stays upper-case for later calls. Null or empty is left as it is.
        if (!TextUtils.isEmpty(currencyType))
            currencyType = currencyType!!.uppercase()
        Log.e("currencyTpePaypal", "" + currencyType)
        val courseId = subscriptionViewModel.getCourseId()
        val planId = subscriptionViewModel.getPlanId()
        val couponCode = subscriptionViewModel.getCouponCode()
        val purchaseType = purchaseType
        val inviteCode = inviteCode
        val position = subscriptionViewModel.position
        paymentUtil.makePaymentByPayPal(
            courseId, planId, couponCode, inviteCode, purchaseType,
            currencyType, giftName, giftEmail, giftPhone, position
        )
    }

    fun openGpayPayment() {
        gpayOption = AppConstants.GPAY_OPTION
        firebaseAnalytics!!.logEvent("PayScr_Gpay", null)
        // Nothing happens unless the user is logged in. The option and analytics event above are
        // recorded either way.
        if (CommonUtil.isUserLoggedIn(
                subscriptionViewModel.getDefaultPreferences(),
                userCacheManager,
                requireActivity()
            )
        ) {
            // Without the Google Pay app installed, this falls back to the general payment options
            // by clicking that layout.
            if (!CommonUtil.isAppInstalled(requireActivity(), "com.google.android.apps.nbu.paisa.user")) {
                binding.itemTitle.optionLayout.callOnClick()
            } else {
                ProgressDialogHelper.showLoadingDialog(requireActivity())
                // Gateway id 8 sends Google Pay through PhonePe. A missing gateway or any other id
                // goes through PayU. Both receive the same Google Pay option.
                if (subscriptionViewModel.getSubscriptionPaymentData()?.getDefaultPaymentGateway()?.getGatewayId() != null &&
                    subscriptionViewModel.getSubscriptionPaymentData()?.getDefaultPaymentGateway()?.getGatewayId() == 8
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
