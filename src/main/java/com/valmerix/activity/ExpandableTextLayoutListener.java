/*
 * Runs once after the question text is laid out. A text longer than seven lines is cut to seven
 * and gets a "see more" link, and a text of four lines or fewer gets a larger font.
 */
package com.valmerix.activity;

import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import com.valmerix.databinding.DialogAttemptTestBinding;
import android.animation.ObjectAnimator;

public final class ExpandableTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DialogAttemptTestBinding binding;

    public ExpandableTextLayoutListener(DialogAttemptTestBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onGlobalLayout() {
        if (this.binding.questionText.getLineCount() > 7) {
            binding.seeMoreText.setVisibility(View.VISIBLE);
            binding.seeMoreText.setMovementMethod(LinkMovementMethod.getInstance());
            // A zero-length animation on the "maxLines" property applies the seven-line limit at
            // once.
            ObjectAnimator.ofInt(binding.questionText, "maxLines", new int[]{7}).setDuration(0L).start();
        } else {
            binding.seeMoreText.setVisibility(View.GONE);
        }
        if (binding.questionText.getLineCount() <= 4) {
            binding.questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.0f);
        }
        // The size and line changes above trigger another layout, and removing the listener here
        // stops this code from running again.
        binding.questionText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
