/*
 * Memberless abstract type joining the app's BackClickListener with Hilt entry points for
 * activity-retained and service component builders and the fragment context flag.
 */
package com.valmerix;

public abstract class BaseAppComponent implements BackClickListener, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}
