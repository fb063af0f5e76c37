/*
 * Pairs a LinearLayout root with one other view and a caller-supplied variant. getRoot has only a
 * default branch, so it returns the root whatever the variant.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleLinearBinding implements ViewBinding {
    // Selects which of the bound layouts this instance holds
    public final int variant;
    public final LinearLayout rootView;
    /**
     * Stored exactly as passed. Nothing here checks that it is a child of rootView.
     */
    public final View view;

    public SimpleLinearBinding(LinearLayout rootView, View view, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.view = view;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            default: return rootView;
        }
    }
}
