/*
 * Handles the reply of the "SubscriptionResponseFromPayTm" call by setting the result of the plans
 * fragment's host activity. Status 200 gives RESULT_OK with the transaction id. Any other status
 * gives result code 3 with the transaction id and the payment method. Nothing is set when the call
 * errors, the response is null or the fragment is detached.
 */
package com.valmerix.activity

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

internal class SubscriptionResponseResolver2(
    private val fragment: PlansPurchaseFragment,
    activity: FragmentActivity,
    callerName: String
) : ResponseResolver<ApiResponse>(
    activity,
    true,
    true,
    "SubscriptionResponseFromPayTm",
    callerName
) {

    override fun onApiError(error: APIError) {}

    override fun success(response: ApiResponse?) {

        fragment.apply {

            // isAdded is checked first because requireActivity throws on a detached fragment.
            if (isAdded && response != null) {

                val data = Intent()
                data.putExtra("txnId", subscriptionViewModel.transactionId)

                if (response.status == 200) {
                    requireActivity().setResult(
                        Activity.RESULT_OK,
                        data
                    )
                } else {
                    data.putExtra("paymentOptionInString", paymentMethod)
                    // Result code 3 marks a non-200 reply, for example status 500, and adds the
                    // payment method to the returned data.
                    requireActivity().setResult(3, data)
                }
            }
        }
    }
}
