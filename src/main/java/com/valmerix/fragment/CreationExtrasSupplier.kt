/*
 * Supplies CreationExtras from a lazily resolved ViewModelStoreOwner, and yields
 * CreationExtras.Empty when that owner has no default factory.
 */
package com.valmerix.fragment

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val viewModelLazy: Lazy<*>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = (viewModelLazy.value as ViewModelStoreOwner)
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        return factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
