/*
 * Receives the transaction status after a payment and decides whether to poll again, retry the
 * fetch or finish with a result. The fragment's activityResultFlag is shared by both paths: it
 * caps the delayed polls in onNext and the refetch in onError. Pending or failed transactions are
 * also cached through the fragment.
 */
package com.valmerix.activity

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.valmerix.datamodels.PaymentDetails2
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class PaymentStatusObserver(private val fragment: PlansPurchaseFragment, private val orderId:String?, private val transactionId:String? ,
    private val paymentId:String?, private val isRetryPayment1:Boolean): Observer<Any> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(o: Any) {
        val transactionDetailsModel: PaymentDetails2 = (o as PaymentDetails2)
        Log.e(fragment.logTag,"getTxnDetailsAfterPmntt success-message" + transactionDetailsModel.statusMessage)
        Log.e(fragment.logTag,"getTxnDetailsAfterPmntt success" + transactionDetailsModel.isPaymentComplete)
        // "pending" and "fail" are matched without regard to case; every other status goes
        // straight to handleTransactionStatus.
        if(transactionDetailsModel.statusMessage.equals("pending", true) || transactionDetailsModel.statusMessage.equals("fail", true) ) {
            fragment.cacheTxnsForLater()
            // The flag is not changed in this branch, so whether polling stops depends on
            // ResultRunnable or the fragment raising it.
            if(fragment.activityResultFlag < 4) {
                val handler = Handler(Looper.getMainLooper())
                // The same ids and retry flag are checked again after 6 seconds on the main
                // thread.
                handler.postDelayed(ResultRunnable(fragment, orderId, transactionId, paymentId, isRetryPayment1), 6000)
            }
            else {
                // Once polling stops, the flag is set back to 1 and the loader is hidden before
                // the last status is handled.
                fragment.activityResultFlag = 1
                fragment.binding.loadingView.cancelAnimation()
                fragment.binding.progressLayout.visibility = View.GONE
                fragment.handleTransactionStatus(isRetryPayment1, transactionDetailsModel)
            }
        }
        else {
            fragment.handleTransactionStatus(isRetryPayment1, transactionDetailsModel)
        }
    }

    override fun onError(e: Throwable) {

        // Only one refetch is made: the flag goes from 0 to 1, and a later error reports the
        // payment as failed.
        if(fragment.activityResultFlag < 1) {
            fragment.activityResultFlag ++
            fragment.fetchTransactionDetails(orderId,transactionId,paymentId, isRetryPayment1)
        }
        else {
            fragment.binding.loadingView.cancelAnimation()
            fragment.binding.progressLayout.visibility = View.GONE
            fragment.handlePaymentFailure(isRetryPayment1)
        }
        try {
            Log.e(fragment.logTag,"getTransactionDetailsAfterPayment error" + e.message.equals("timeout", true))
            // A null message gives false here, so only a "timeout" message caches the transaction,
            // whether or not a refetch was made.
            if(e.message.equals("timeout", true)){
                fragment.cacheTxnsForLater()
            }
        }
        catch (ex: Exception){
            ex.printStackTrace()
        }
        Log.e(fragment.logTag, "getTransactionDetailsAfterPayment error" + e.message)
    }

    override fun onComplete() {
        Log.e(fragment.logTag, "getTransactionDetailsAfterPayment complete")
    }

}
