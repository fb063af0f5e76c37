package com.valmerix.ui.gifting.ui;

/**
 * Injects the explain-process fragment; the fragment component implements it.
 */
public interface ExplainProcessComponent {
    void injectExplainProcessFragments();
}
