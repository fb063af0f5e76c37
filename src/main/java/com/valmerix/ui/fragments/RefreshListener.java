/*
 * Callback type with one no-argument method that a caller invokes to ask for a refresh.
 */
package com.valmerix.ui.fragments;

public interface RefreshListener {
    void onRefresh();
}
