/*
 * Calls its producer on every invoke. TopDoubtsFragment wraps it in a lazy, so there the producer
 * runs once.
 */
package com.valmerix.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
