/*
 * Wraps a Kotlin lambda as both an RxJava Function and a Consumer. accept drops the result, while
 * apply returns it and throws if it is null.
 */
package com.valmerix.activity

internal class RxFunctionAdapter(private val function: (Any?) -> Any?) :
    io.reactivex.rxjava3.functions.Function<Any, Any>,
    io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(t: Any) {
         function.invoke(t)
    }

    override fun apply(t: Any): Any {
        return function.invoke(t)!!
    }
}
