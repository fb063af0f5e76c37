/*
 * Memberless abstract type joining Hilt's activity-retained component with entry points for
 * activity component builders and the retained lifecycle.
 */
package com.valmerix;

public abstract class BaseServiceComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}
