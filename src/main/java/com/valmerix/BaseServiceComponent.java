package com.valmerix;

/**
 * Gathers the Hilt interfaces needed for the service-level component.
 */
public abstract class BaseServiceComponent implements dagger.hilt.android.components.a,
        dagger.hilt.android.internal.managers.a.a_2, dagger.hilt.android.internal.managers.c.c_2,
        dagger.hilt.internal.a {

}
