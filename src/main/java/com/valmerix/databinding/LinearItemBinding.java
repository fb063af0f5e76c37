/*
 * Holds a LinearLayout root, a name text view and a divider view, along with a viewType supplied
 * by the caller.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearItemBinding implements androidx.viewbinding.ViewBinding {
    public final int viewType;
    public final LinearLayout rootLayout;

    public final TextView textView;
    public final View dividerView;

    public LinearItemBinding(LinearLayout rootView, LinearLayout linearLayout, TextView tvName, View divider, int viewType) {
        this.viewType = viewType;
        this.rootLayout = rootView;
        this.textView = tvName;
        this.dividerView = divider;
    }

    @Override
    public final View getRoot() {
        // Only a default branch exists, so whatever viewType was passed, getRoot returns
        // rootLayout.
        switch (viewType) {
            default:
                return rootLayout;
        }
    }
}
