package com.valmerix.retrofit2

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network-level interceptor of the logging client: hands each request on to the server as it is.
 */
class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
