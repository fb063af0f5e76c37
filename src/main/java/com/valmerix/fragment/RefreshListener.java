/*
 * Single-method callback that an implementer provides to handle a refresh request.
 */
package com.valmerix.fragment;

public interface RefreshListener {
    void refresh();
}
