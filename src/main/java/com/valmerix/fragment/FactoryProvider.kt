/*
 * Returns the lazily resolved owner's default ViewModel factory when it has one, and the
 * fragment's own default factory otherwise.
 */
package com.valmerix.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryProvider(
    fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    private val fragment = fragment

    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = owner.value
        // In TopDoubtsFragment the owner resolves to the fragment itself, so the first branch
        // applies.
        return (if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelProviderFactory else null)
            ?: fragment.defaultViewModelProviderFactory
    }
}
