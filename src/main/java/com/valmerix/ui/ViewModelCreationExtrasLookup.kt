/*
 * Resolves the lazy owner on each invoke. It returns the owner's default creation extras when the
 * owner provides a default factory, and the empty extras otherwise, so a plain ViewModelStoreOwner
 * still yields a value.
 */
package com.valmerix.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class ViewModelCreationExtrasLookup(private val lazyOwner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override operator fun invoke() : CreationExtras {
        val storeOwner = lazyOwner.value
        if (storeOwner is HasDefaultViewModelProviderFactory) {
            return storeOwner.defaultViewModelCreationExtras
        } else {
            return CreationExtras.Empty
        }
    }

}
