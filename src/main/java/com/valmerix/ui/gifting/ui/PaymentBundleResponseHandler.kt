package com.valmerix.ui.gifting.ui

import androidx.activity.i0
import androidx.lifecycle.viewModelScope
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.retrofit2.CommonParams
import com.valmerix.viewmodels.fetchGiftSubscriptionPlans
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Handles the [Response] of the payment-bundle fetch:
 * - When the server responds with code 200, a non-null body's bundle id is stored on the activity
 *   as [GiftMainActivity.bundleId].
 * - The common params (token, apiKey, bundleId, catId, couponCode, currencyType) are then built and
 *   the follow-up fetch is started on the gift view model.
 */
class PaymentBundleResponseHandler(
    private val activity: GiftMainActivity
) : (Response<SubscriptionPaymentData>?) -> Unit {

    override fun invoke(response: Response<SubscriptionPaymentData>?) {
        // Non-200 or missing responses leave bundleId and the view model untouched, so no
        // follow-up fetch starts.
        if (response == null || response.code() != 200) return

        response.body()?.apply {
            activity.bundleId = this.bundleId
        }

        // Build the common params that the follow-up request will need.
        val paramMap = ArrayList<CommonParams>()
        val builder = CommonParams.Builder()
        i0.addTokenAndParam(activity.userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
        // When the body was null, bundleId keeps whatever value the activity already held.
        builder.add(activity.bundleId, "bundleId")
        // Missing category or currency preferences fall back to an empty string and "INR".
        builder.add(activity.defaultPreferences.getString("catId", ""), "catId")
        builder.add(activity.viewModel.referralCode.value ?: "", "couponCode")
        builder.add(activity.defaultPreferences.getString("payment_currency_type", "INR"), "currencyType")

        val commonParams = CommonParams(builder)
        commonParams.map.toString()

        val viewModel = activity.viewModel
        val map = commonParams.map
        // Reads the map captured above, so later changes to the activity's fields do not alter
        // this request.
        viewModel.viewModelScope.launch {
            viewModel.fetchGiftSubscriptionPlans(map)
        }
    }
}
