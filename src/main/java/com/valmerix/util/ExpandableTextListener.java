/*
 * One-shot layout listener for the attempt-test dialog. Once the question text has been laid out
 * and its line count is known, it caps long questions at seven lines and shows a tappable see-more
 * link. It enlarges short questions.
 */
package com.valmerix.util;

import android.util.TypedValue;
import android.animation.ObjectAnimator;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;

import com.valmerix.databinding.DialogAttemptTestBinding;

public final class ExpandableTextListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DialogAttemptTestBinding binding;

    @Override
    public final void onGlobalLayout() {
        final DialogAttemptTestBinding binding = this.binding;
        if (binding.questionText.getLineCount() > 7) {
            binding.seeMoreText.setVisibility(View.VISIBLE);
            // LinkMovementMethod makes any link spans in the see-more text respond to taps.
            binding.seeMoreText.setMovementMethod(LinkMovementMethod.getInstance());
            ObjectAnimator.ofInt(binding.questionText,"maxLines",7).setDuration(0L).start();
        } else {
            binding.seeMoreText.setVisibility(View.GONE);
        }
        // A question of four lines or fewer is set to 23sp. Five to seven lines keep their size
        // and get no see-more link.
        if (binding.questionText.getLineCount() <= 4) {
            binding.questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.0f);
        }
        // Removing itself makes this run once, not on every later layout pass, which the text size
        // change above would trigger again.
        binding.questionText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public ExpandableTextListener(final DialogAttemptTestBinding binding) {
        this.binding = binding;
    }
}
