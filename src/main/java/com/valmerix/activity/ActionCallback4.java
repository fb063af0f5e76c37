/*
 * Single-method callback that notifies a caller once an action is taken.
 */
package com.valmerix.activity;

public interface ActionCallback4 {
    void onActionTaken();
}
