/*
 * Returns the fragment it was built with, to serve as the owner for view-model lookups.
 */
package com.valmerix.fragment

import androidx.fragment.app.Fragment

class FragmentProvider(fragment: Fragment) : Function0<Fragment> {
    private val fragment = fragment

    override fun invoke(): Fragment {
        return fragment
    }
}
