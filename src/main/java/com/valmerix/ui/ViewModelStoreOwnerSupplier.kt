/*
 * Uses the fragment from the given FragmentSupplier as the view model store owner, since every
 * Fragment is one.
 */
package com.valmerix.ui

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreOwnerSupplier(private val fragmentSupplier: FragmentSupplier) : Function0<ViewModelStoreOwner> {
    override operator fun invoke() : ViewModelStoreOwner {
        return fragmentSupplier.invoke() 
    }

}
