/*
 * Turns a TimeoutException into an error Observable with a fixed timeout message. Any other
 * throwable is passed through unchanged as an error Observable.
 */
package com.valmerix.activity

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeoutException

internal object TimeoutErrorMapper : (Throwable) -> Any {
    override fun invoke(e: Throwable) : Any {
        return if (e is TimeoutException) io.reactivex.rxjava3.core.Observable.error(Exception("API request timed out"))
        else Observable.error<Any>(e)
    }
}
