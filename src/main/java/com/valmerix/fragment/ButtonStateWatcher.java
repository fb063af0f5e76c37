/*
 * Recolors the feedback dialog's submit button as the user types: blue once the text has any
 * non-whitespace character, grey otherwise. Only afterTextChanged acts; the other two callbacks do
 * nothing.
 */
package com.valmerix.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.valmerix.DrawableResources;
import com.valmerix.databinding.DialogFeedbackBinding;

public class ButtonStateWatcher implements TextWatcher {
    final private CourseSubFragment fragment;
    final private DialogFeedbackBinding binding;

    public ButtonStateWatcher(CourseSubFragment fragment, DialogFeedbackBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Trimming makes whitespace-only input count as empty, so the button stays grey.
        // requireActivity throws if the fragment is no longer attached to an activity.
        if (s.toString().trim().length() > 0) {
            binding.submitButton.setBackground(ContextCompat.getDrawable(this.fragment.requireActivity(), DrawableResources.btn_common_rounded_corner_blue_4));
        } else {
            binding.submitButton.setBackground(ContextCompat.getDrawable(this.fragment.requireActivity(), DrawableResources.btn_common_rounded_corner_grey_4));
        }
    }
}
