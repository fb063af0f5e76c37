/*
 * Casts the argument to a Retrofit Response and reads its status code, discarding it.
 */
package com.valmerix.fragment

import kotlin.jvm.internal.Lambda
import retrofit2.Response

object ResponseCodeIgnorer : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        (p1 as Response<Any?>).code()
    }
}
