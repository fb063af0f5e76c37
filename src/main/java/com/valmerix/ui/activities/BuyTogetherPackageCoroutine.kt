/*
 * Builds request parameters from a fixed API key, the cached token and the activity's catId. It
 * logs them to analytics and then asks the activity's NewPurchaseViewModel to load the
 * buy-together packages.
 */
package com.valmerix.ui.activities

import androidx.core.os.bundleOf
import com.valmerix.retrofit2.CommonParams
import com.valmerix.viewmodels.NewPurchaseViewModel

class BuyTogetherPackageCoroutine(val activity: MyPurchasesActivityK) {

    suspend fun fetch() {
        val apiCallParams = CommonParams(CommonParams.Builder().apply {
            addIfNotNull("YOUR_API_KEY", "apiKey")
            addIfNotNull(activity.userCacheManager?.token, "token")
            addIfNotNull(activity.catId, "catId")
        })

        apiCallParams.toString()
        // The parameter map is logged before the request. The cast of viewModel.value that follows
        // throws if that value is not a NewPurchaseViewModel.
        activity.firebaseAnalytics.logEvent("MyPurchaseActivityK", bundleOf(
            "apiName" to "apiCallForBuyTogetherPackageNew",
            "params" to apiCallParams.map.toString()
        ))
        (activity.viewModel.value as NewPurchaseViewModel).apiCallForBuyTogetherPackageNew(apiCallParams.map)
    }

}
