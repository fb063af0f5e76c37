/*
 * Sends the buyNow key with position 0 to the shared clickCallback.
 */
package com.valmerix.Course.ui

import kotlin.jvm.internal.Lambda

class DefaultBuyNowCallback : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        clickCallback.onCountUpdated(0, "buyNow")
    }
}
