/*
 * Starts a PayU transaction fetch for one subscription offer and keeps one result observer at a
 * time. fetchSubscription stores the mode and the user's name, email and mobile in the base class,
 * clears the LiveData, asks the view model for the transaction, then registers a new
 * PaymentInitObserver bound to this call's offering, plan, base amount, plan name and callback.
 * The other overrides only forward to PaymentApiUtility.
 */
package com.valmerix.util

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.valmerix.callback.PaymentCallback
import com.valmerix.viewmodels.SubscriptionViewModel
import com.payu.india.Model.PayuResponse
import java.util.HashMap

open class PayUtilUseCases(activity: Activity, viewModel: SubscriptionViewModel, lifecycleOwner: LifecycleOwner) :
    PaymentApiUtility(activity, viewModel, lifecycleOwner) {

    /**
     * Observer from the latest fetchSubscription call, kept so the next call can remove it.
     */
    private var paymentInitObserver: PaymentInitObserver? = null

    fun fetchSubscription(
        request: HashMap<String, String>,
        paymentMode: Int,
        offeringId: Int,
        selectedPlan: Double,
        baseAmount: Double,
        planName: String?,
        callback: PaymentCallback
    ) {
        this.paymentMode = paymentMode
        userName = CommonUtil.getUserName(activity)
        userEmail = userCacheManager.getUserData().getEmail()
        userMobile = userCacheManager.getUserData().getMobile()
        // Cleared before the request so the new observer is not handed the previous call's result
        // as the LiveData's current value.
        viewModel.payuBizTxnResponse.value = null
        viewModel.fetchPayuBizTxn(request)
        viewModel.payuBizTxnResponse.hasObservers()
        viewModel.payuBizTxnResponse.hasActiveObservers()
        // Replaces the previous observer so each call uses its own offering, plan and callback.
        paymentInitObserver?.let { viewModel.payuBizTxnResponse.removeObserver(it) }
        val observer = PaymentInitObserver(this, offeringId, selectedPlan, baseAmount, planName, callback)
        paymentInitObserver = observer
        viewModel.payuBizTxnResponse.observe(
            lifecycleOwner,
            observer
        )
    }

    /**
     * Forwards the PayU details map straight to the view model.
     */
    fun updatePayuBizDetail(map: HashMap<String, String>) {
        viewModel.updatePayuBizDetail(map)
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?) {
        super.onPaymentSuccess(razorpayPaymentId)
    }

    override fun onPaymentError(code: Int, message: String?) {
        super.onPaymentError(code, message)
    }

    /**
     * Final, so subclasses cannot change how PayU value-added-service responses are handled; it
     * runs the base handling unchanged.
     */
    final override fun onValueAddedServiceApiResponse(response: PayuResponse?) {
        super.onValueAddedServiceApiResponse(response)
    }

    override fun onPaymentRelatedDetailsResponse(response: PayuResponse?) {
        super.onPaymentRelatedDetailsResponse(response)

    }

}
