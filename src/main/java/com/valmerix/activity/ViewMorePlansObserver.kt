/*
 * Receives the more-plans response from an RxJava stream and updates the fragment: it hides the
 * progress layout and any showing progress dialog, then either stores the plan list and builds the
 * plan views or, for a missing or empty list, reports that plans are unavailable. An error takes
 * the unavailable path too.
 */
package com.valmerix.activity

import android.util.Log
import android.view.View
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ViewMorePlansModel
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ViewMorePlansObserver(private val fragment: PlansPurchaseFragment) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(value: Any) {
        // Each emitted value must be a ViewMorePlansModel, and any other type throws
        // ClassCastException here.
        val response = value as ViewMorePlansModel

        fragment.binding.progressLayout.visibility = View.GONE
        Gson()

        if (fragment.isCurrencyChanged) {
            Log.d("PaymentBase_", "onNext: ajsshahashjashjsaelse -------isCurency")
        } else {
            Log.d("PaymentBase_", "onNext: ....as--isCurre")
        }

        if (ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismissProgressDialog()
        }

        if (response.list != null && response.list.isNotEmpty()) {
            fragment.planList = response.list
            fragment.setupPlans()
        } else {
            Log.e("couponOffAmy5500", "hello")
            PlansPurchaseFragment.onPlansUnavailable(fragment)
            fragment.binding.progressLayout.visibility = View.GONE
        }
    }

    override fun onError(e: Throwable) {
        Log.e("couponOffAmouney6600", "hello")
        PlansPurchaseFragment.onPlansUnavailable(fragment)
        fragment.binding.progressLayout.visibility = View.GONE
    }

    override fun onComplete() {
    }
}
