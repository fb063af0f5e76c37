/*
 * Returns the same fragment it was built with each time it is invoked.
 */
package com.valmerix.ui

import androidx.fragment.app.Fragment

public class FragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
    override operator fun invoke() : Fragment {
        return fragment
    }

}
