/*
 * Maps an error to an Observable error and replaces a TimeoutException with a plain Exception that
 * carries a timeout message.
 */
package com.valmerix.fragment

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeoutException

object TimeoutErrorMapper : Function1<Throwable, Any> {
    override fun invoke(throwable: Throwable): Any {
        return if (throwable is TimeoutException) io.reactivex.rxjava3.core.Observable.error(Exception("API request timed out"))
        else Observable.error<Any>(throwable)
    }
}
