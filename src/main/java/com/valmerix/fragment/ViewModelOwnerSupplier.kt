/*
 * Casts the supplied fragment to ViewModelStoreOwner and throws ClassCastException if it is not
 * one.
 */
package com.valmerix.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerSupplier(
    private val supplier: FragmentSupplier,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = supplier.invoke() as ViewModelStoreOwner
}
