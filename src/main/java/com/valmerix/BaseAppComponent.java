package com.valmerix;

/**
 * Application-level component that also provides the application injector used in BaseApplication.
 */
public abstract class BaseAppComponent implements BackClickListener, dagger.hilt.android.flags.a.a_2,
        dagger.hilt.android.internal.managers.c.a, dagger.hilt.android.internal.managers.g.a,
        dagger.hilt.internal.a {

}
