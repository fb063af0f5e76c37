package com.valmerix.ui.fragments;

/**
 * Injects TimeFilterBottomSheetFragment; the fragment component implements it.
 */
public interface TimeFilterBottomSheetFragment_GeneratedInjector {
    void injectTimeFilterBottomSheetFragment();
}
