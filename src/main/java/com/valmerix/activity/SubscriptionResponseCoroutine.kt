/*
 * Handles a subscription plans response for PlansPurchaseFragment. It first requests the bundle
 * FAQs if none are loaded. Then, for fresh, non-empty plan data, it caches the whole response and
 * its plan end date in the view model's default preferences. The FAQ fetch is launched in
 * viewModelScope, so this call does not wait for it.
 */
package com.valmerix.activity

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.retrofit2.CommonParams
import com.valmerix.viewmodels.fetchBundleFaqs
import com.google.gson.Gson
import kotlinx.coroutines.launch

internal class SubscriptionResponseCoroutine(
    private val fragment: PlansPurchaseFragment,
    private val subscriptionData: SubscriptionPaymentData
) {
    suspend fun invokeSuspend() {
        val currentBundles = fragment.subscriptionViewModel.faqs.value
        // Null or empty FAQs trigger a fetch, while a loaded list skips it, so later responses do
        // not refetch.
        if (currentBundles == null || currentBundles.size == 0) {

            Log.e("planpurchase", "getFAQapiCall")
            val commonParams = CommonParams.Builder()
            commonParams.addIfNotNull(fragment.userCacheManager?.token, "token")
            commonParams.addIfNotNull("<API_KEY>", "apiKey")
            commonParams.addIfNotNull(fragment.subscriptionViewModel.bundleId, "bundleid")
            val params = CommonParams(commonParams)
            val viewModel = fragment.subscriptionViewModel
            val map = params.map
            viewModel.viewModelScope.launch { viewModel.fetchBundleFaqs(map) }
        }
        if (subscriptionData.subscriptionPlans.size > 0) {
            val gson = Gson()
            // Data flagged as coming from cache is not written back to preferences.
            if (!fragment.isFromCache) {
                Log.d(
                    "PaymentBase_",
                    "onNext: ....as--expired date" + subscriptionData.currentPlanEndDateMMddyyyy
                )
                val obj = gson.toJson(subscriptionData.subscriptionPlans)
                // A null end date is stored as an empty string. planEndDate must be set before the
                // second edit, because that edit reads it.
                fragment.planEndDate = subscriptionData.currentPlanEndDateMMddyyyy ?: ""
                // Each edit uses apply, which commits in memory at once and writes to disk
                // asynchronously.
                fragment.subscriptionViewModel.defaultPreferences.edit()
                    .putString("subscription_cached_data", Gson().toJson(subscriptionData))
                    .apply()
                fragment.subscriptionViewModel.defaultPreferences.edit()
                    .putString("subscription_cached_expiry_date", fragment.planEndDate)
                    .apply()
                Log.e("llll", "api aplan_response$obj")
            }
        }
    }
}
