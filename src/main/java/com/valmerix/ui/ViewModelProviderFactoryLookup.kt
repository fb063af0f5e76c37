/*
 * Resolves the lazy owner on each invoke and returns the owner's own default factory when it has
 * one. Otherwise it falls back to the given fragment's default factory, so an owner without a
 * default factory still gets one.
 */
package com.valmerix.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelProviderFactoryLookup(private val fragment: Fragment, private val lazyOwner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke() : ViewModelProvider.Factory {
        val storeOwner = lazyOwner.value
        if (storeOwner is HasDefaultViewModelProviderFactory) {
            return storeOwner.defaultViewModelProviderFactory
        } else {
            return fragment.defaultViewModelProviderFactory
        }

    }

}
