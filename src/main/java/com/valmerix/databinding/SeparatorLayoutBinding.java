/*
 * Holds a LinearLayout root and one separator view, both given by the caller. getRoot returns the
 * root, and nothing here inflates or looks up views.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** @noinspection ClassCanBeRecord*/
public final class SeparatorLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View separator;

    public SeparatorLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull View separator) {
        this.rootLayout = rootLayout;
        this.separator = separator;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
