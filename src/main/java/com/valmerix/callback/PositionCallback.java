/*
 * Callback that receives one selected index as an int; no range is enforced here.
 */
package com.valmerix.callback;

public interface PositionCallback {
    void onPositionSelected(int index);
}
