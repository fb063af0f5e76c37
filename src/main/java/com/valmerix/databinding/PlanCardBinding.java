/*
 * Holds a root layout, a divider view and a label, with a caller-supplied variant that tells
 * getRoot how to cast the root: RelativeLayout for variant 0 and CardView for any other value.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class PlanCardBinding implements ViewBinding {
    // Selects which of the bound layouts this instance holds
    public final int variant;
    public final ViewGroup rootView;
    public final View rlDivider;
    public final TextView label;

    @Override
    public final View getRoot() {
        // The casts throw ClassCastException if the root does not match the type the variant
        // implies.
        switch (variant) {
            case 0: return (RelativeLayout) rootView;
            default: return (CardView) rootView;
        }
    }

    public PlanCardBinding(ViewGroup rootView, View rlDivider, TextView label, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.rlDivider = rlDivider;
        this.label = label;
    }
}
