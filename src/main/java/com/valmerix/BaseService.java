/*
 * Memberless abstract type that pairs the app's service hooks with Hilt's service component.
 */
package com.valmerix;

import com.valmerix.service.ServiceHooks;

public abstract class BaseService implements ServiceHooks, dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent {

}
