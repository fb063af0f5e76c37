/*
 * Returns the lazily resolved owner's default creation extras, and resolves that owner on first
 * use.
 */
package com.valmerix.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    // Owners without a default factory supply no extras
    override fun invoke(): CreationExtras {
        // Reading value creates the shared lazy owner if no other provider has done so yet.
        val owner = this.owner.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
