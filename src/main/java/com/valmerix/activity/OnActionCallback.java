package com.valmerix.activity;

/**
 * A single-method callback interface; implementers run their action in onAction2.
 */
public interface OnActionCallback {
    void onAction2();
}
