/*
 * Single-method callback; each implementer decides what refresh does.
 */
package com.valmerix.activity;

public interface ScreenRefreshCallback {

    void refresh();
}
