package com.valmerix.ui.fragments;

/**
 * Injects CategoryFilterDialog; the fragment component implements it.
 */
public interface CategoryFilterDialogInjector {
    void injectCategoryFilterDialog();
}
