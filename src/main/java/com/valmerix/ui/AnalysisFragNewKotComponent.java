package com.valmerix.ui;

/**
 * Injects AnalysisFragNewKot; the fragment component implements it.
 */
public interface AnalysisFragNewKotComponent {
    void injectAnalysisFragNewKot();
}
