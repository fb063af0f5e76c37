/*
 * Click listener that turns any click on the view it is attached to into a click on the binding's
 * firstText view, so both views share whatever handler firstText has.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.ConstraintLayoutBinding;

public final class BindingClickForwarder implements View.OnClickListener {
    public final ConstraintLayoutBinding binding;

    public BindingClickForwarder(ConstraintLayoutBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        binding.firstText.performClick();
    }
}
