/*
 * OkHttp interceptor that replaces the Cache-Control header of each response after it arrives, so
 * the cache stores it under a policy chosen by current connectivity. Online, max-age=0 makes the
 * cached copy stale at once, so later requests go to the network. Offline, a two-day max-age lets
 * the stored copy be served for that long.
 */
package com.valmerix.cachingApi

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.valmerix.util.CommonUtil
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class ResponseCacheInterceptor(context: FragmentActivity) : Interceptor {

    private val context: Context = context

    /*
     * This function returns the newly made Response with response-header set to cache-control
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // The header is chosen after proceed returns, so connectivity is checked when the response
        // arrives, not when the request was sent.
        val response = chain.proceed(request)

        val cacheControl =
            if (CommonUtil.isNetworkAvailable(context)) {
                CacheControl.Builder()
                    .maxAge(0, TimeUnit.SECONDS)
                    .build()
            } else {
                CacheControl.Builder()
                    .maxAge(2, TimeUnit.DAYS)
                    .build()
            }

        return response.newBuilder()
            .header("Cache-Control", cacheControl.toString())
            .build()
    }
}
