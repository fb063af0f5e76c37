package com.valmerix.ui.gifting.ui

import android.app.Dialog
import android.content.SharedPreferences
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.Course.MultiActionClickListener2
import com.valmerix.Course.SwitchClickListener2
import com.valmerix.activity.ViewClickDispatcher
import com.valmerix.adapter.PlansAdapter
import com.valmerix.databinding.FragmentLayputSelectPlanBinding
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.SubscriptionViewModel
import java.text.DecimalFormat

/**
 * Second gifting step: lists the gift plans, applies coupons or a referral code and continues to
 * the payment options with the chosen plan.
 */
class SelectPlanFragment : HiltSelectPlanFragmentBase<FragmentLayputSelectPlanBinding>(FragmentLayputSelectPlanBinding::inflate) {

    lateinit var viewModel: SubscriptionViewModel
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var defaultPreferences: SharedPreferences
    lateinit var userCacheManager: UserCacheManager
    lateinit var alertDialogCoupons: AlertDialog
    lateinit var couponDialog: Dialog
    val plansList = ArrayList<ViewMorePlansModel.PlanItem>()
    var plansAdapter: PlansAdapter? = null
    val decimalFormat = DecimalFormat("#.##")
    var payableAmount = 0.0

    override fun onBindingCreated(viewBinding: FragmentLayputSelectPlanBinding) {
        viewModel = ViewModelProvider(requireActivity()).get(SubscriptionViewModel::class.java)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        userCacheManager = UserCacheManager(requireContext())
        couponDialog = Dialog(requireContext())
        firebaseAnalytics.logEvent("Popup_gift_select_plan_view", null)

        viewBinding.tvCouponTitle.setOnClickListener(ViewClickDispatcher(this, 11))
        viewBinding.viewMoreText.setOnClickListener(MultiActionClickListener2(this, 11))
        viewBinding.tvContinue.setOnClickListener(SwitchClickListener2(this, 13))

        viewModel.giftPlansResponse.observe(viewLifecycleOwner, PlansResponseObserver(this, viewBinding))
        viewModel.plans.observe(viewLifecycleOwner, PlansListObserver(this))
        viewModel.subscriptionInfo.observe(viewLifecycleOwner, SubscriptionPlansObserver(this))
        // A coupon typed into its dialog reprices the plans, and the chosen plan takes it to the payment options.
        viewModel.referralCode.observe(viewLifecycleOwner) { code ->
            viewModel.inviteCode.value = code
            PaymentBundleResponseHandler(requireActivity() as GiftMainActivity).invoke(viewModel.giftDetailResponse.value)
        }
    }

    /**
     * Marks the plan at [index] as chosen in the adapter and the view model; an index outside the
     * list changes nothing.
     */
    fun selectPlan(index: Int) {
        if (index < 0 || index >= plansList.size) return
        viewModel.selectedPosition = index
        payableAmount = plansList[index].finalPrice ?: 0.0
        plansAdapter?.selectedIndex = index
        plansAdapter?.notifyDataSetChanged()
    }
}
