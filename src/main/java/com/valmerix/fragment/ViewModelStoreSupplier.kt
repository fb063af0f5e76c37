/*
 * Reads the lazy owner, resolving it at most once, and returns its ViewModelStore.
 */
package com.valmerix.fragment

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(
    private val viewModelLazy: Lazy<*>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
}
