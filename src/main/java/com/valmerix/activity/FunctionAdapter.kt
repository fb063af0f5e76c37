/*
 * Wraps one lambda as both an RxJava Consumer and an RxJava Function.
 */
package com.valmerix.activity

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class FunctionAdapter(val function: (t:Any)->Any?) : Consumer<Any>, Function<Any,Any> {
    override fun accept(t: Any) {
        function(t)
    }

    override fun apply(t: Any): Any {
        // A null result throws NullPointerException through the non-null assertion.
        return function(t)!!
    }
}
