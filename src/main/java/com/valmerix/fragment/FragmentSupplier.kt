/*
 * Returns the same fragment on every call, for the ViewModel-owner lookup.
 */
package com.valmerix.fragment

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
