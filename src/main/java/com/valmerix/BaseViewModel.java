package com.valmerix;

/**
 * Marker base for the view-model component's factory map.
 */
public abstract class BaseViewModel implements dagger.hilt.android.internal.lifecycle.d.a, dagger.hilt.internal.a {

}
