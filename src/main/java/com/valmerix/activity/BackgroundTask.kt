/*
 * Runs deferred work chosen by kind: kind 0 passes path and the String content to the subscription
 * activity's processPaymentResponse.
 */
package com.valmerix.activity

import java.io.Serializable

class BackgroundTask(private val target: Any, private val path: String, private val content: Serializable, private val kind: Int) : Runnable {
    override fun run() {
        // Any other kind does nothing, and a wrong target or content type throws
        // ClassCastException.
        when(kind){
            0->{
                (target as SubscriptionPaymentActivity_Depricated).processPaymentResponse(path, (content as String), true)
            }
        }
    }
}
