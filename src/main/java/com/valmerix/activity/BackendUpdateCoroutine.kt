/*
 * Extension on PlansPurchaseFragment that packs the api name, screen, bundle id, purchase type and
 * a "__"-prefixed transaction id into a Bundle, then reads the body of a non-null HTTP 200
 * response, ignoring any exception there. String concatenation turns a null id into the text
 * "null".
 */
package com.valmerix.activity

import android.os.Bundle
import com.valmerix.datamodels.EmptyRecord
import retrofit2.Response

fun PlansPurchaseFragment.backendUpdateCoroutine(apiResponse: Response<EmptyRecord>?) {
    val bundle = Bundle()
    bundle.putString("api", "updatebackend")
    bundle.putString("bundleId", "" + subscriptionViewModel.bundleId)
    bundle.putString("purchaseTYpe", "" + purchaseType)
    bundle.putString("screen", "subscriptionscreen")
    bundle.putString("txnId", "__" + subscriptionViewModel.transactionId)
    if (apiResponse!=null &&apiResponse.code() == 200) {
        try {
            if (apiResponse.body() != null) {
                val body = apiResponse.body()
            }
        } catch (e: Exception) {
            // failures while reading the response are ignored
        }
    }
}
