package com.valmerix.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.s0
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactorySupplier(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<*>,
) : Function0<ViewModelProvider.Factory> {
    /**
     * Prefers the owner's default factory and falls back to the fragment's own factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = s0.a(viewModelLazy)
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        // The fallback applies whenever the owner does not implement
        // HasDefaultViewModelProviderFactory.
        return factoryOwner?.defaultViewModelProviderFactory ?: fragment.getDefaultViewModelProviderFactory()
    }
}
