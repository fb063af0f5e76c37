/*
 * Returns the given activity's default view model creation extras, read fresh from the activity on
 * each invoke.
 */
package com.valmerix.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class TabLayoutCreationExtrasSupplier(private val activity: ComponentActivity) : Function0<CreationExtras> {
    override operator fun invoke() : CreationExtras {
        return activity.defaultViewModelCreationExtras 
    }

}
