/*
 * Returns the given activity's view model store, read from the activity each time it is invoked.
 */
package com.valmerix.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class TabLayoutViewModelStoreSupplier(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override operator fun invoke() : ViewModelStore {
        return activity.viewModelStore 
    }

}
