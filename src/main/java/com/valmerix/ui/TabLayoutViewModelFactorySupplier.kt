/*
 * Returns the given activity's default view model provider factory, read from the activity each
 * time it is invoked.
 */
package com.valmerix.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class TabLayoutViewModelFactorySupplier(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke() : ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory 
    }

}
