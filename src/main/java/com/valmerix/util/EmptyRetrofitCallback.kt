/*
 * A Retrofit callback for ApiResponse calls that ignores both the response and any failure, so a
 * call enqueued with it has no side effects.
 */
package com.valmerix.util

import com.valmerix.datamodels.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmptyRetrofitCallback : Callback<ApiResponse> {
    override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
    }

    override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
    }
}
