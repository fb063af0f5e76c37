package com.valmerix.activity;

/**
 * A single-method callback interface; implementers handle a refresh request in onRefresh.
 */
public interface OnRefreshCallback {
    void onRefresh();
}
