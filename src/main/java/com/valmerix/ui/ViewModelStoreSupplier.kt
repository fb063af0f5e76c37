/*
 * Resolves the lazy owner on first use and returns that owner's view model store on every invoke.
 */
package com.valmerix.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreSupplier(private val lazyOwner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override operator fun invoke() : ViewModelStore {
        return lazyOwner.value.viewModelStore
    }

}
