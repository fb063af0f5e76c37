/*
 * OkHttp interceptor that, when CommonUtil reports no network, rewrites each outgoing request with
 * FORCE_CACHE so it is answered only from the cache. A cache miss then yields OkHttp's 504
 * response instead of a network call. With a network, the request passes through unchanged.
 */
package com.valmerix.cachingApi

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.valmerix.util.CommonUtil
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class OfflineCacheInterceptor(context: FragmentActivity) : Interceptor {

    private val context: Context = context

    // This function returns the response from the chain for the offline cache
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder = request.newBuilder()

        if (!CommonUtil.isNetworkAvailable(context))
            builder.cacheControl(CacheControl.FORCE_CACHE)

        request = builder.build()
        return chain.proceed(request)
    }
}
