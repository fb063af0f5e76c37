/*
 * Two no-argument events, toggle and hide, reported to an implementer.
 */
package com.valmerix.callback;

public interface ActionCallback {
    void onToggle();

    void onHide();
}
