/*
 * Handles the server's reply to the Paytm order request. It builds a PaytmOrder from the returned
 * order id, merchant id, transaction token, amount and callback URL, then starts the transaction
 * in the fragment's activity. Results from that transaction go to PaytmCallbackListener.
 */
package com.valmerix.activity

import androidx.fragment.app.FragmentActivity
import com.valmerix.datamodels.PaymentResponseModel
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class PaytmPaymentResolver(val fragment: PlansPurchaseFragment,
                           activity: FragmentActivity?, requestBody: String?)
    : ResponseResolver<PaymentResponseModel>(activity, true, true,
    "Subscription_PayTmSDK", requestBody) {

    override fun success(it: PaymentResponseModel?) {
        val transactionRequest = com.paytm.pgsdk.PaytmOrder(
            it?.getOrderId(),
            it?.getMid(),
            it?.PaytmResponse?.body?.getTxnToken(),
            it?.getAmount(),
            it?.getCallbackUrl()
        )

        // A null response leaves every PaytmOrder field null and also sets bundleName to null.
        fragment.subscriptionViewModel.bundleName = it?.getOrderId()
        val transactionManager = com.paytm.pgsdk.TransactionManager(
            transactionRequest,
            PaytmCallbackListener(fragment)
        )
        transactionManager.setAppInvokeEnabled(true)
        transactionManager.startTransaction(fragment.requireActivity())
    }

    override fun onApiError(error: APIError) {
        // Errors are ignored here.
    }
}
