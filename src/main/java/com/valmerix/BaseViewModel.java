/*
 * Memberless abstract type for Hilt's view-model scope; ViewModelFactory extends it and supplies
 * its view-model maps.
 */
package com.valmerix;

public abstract class BaseViewModel implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {

}
