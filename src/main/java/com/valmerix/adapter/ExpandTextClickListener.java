/*
 * Expands a collapsed text view on a click. It animates the view's maxLines property up to 500
 * over 100 milliseconds, then hides the expand button, which as a GONE view takes no more taps.
 */
package com.valmerix.adapter;

import android.view.View;
import android.widget.TextView;
import android.animation.ObjectAnimator;

public final class ExpandTextClickListener implements View.OnClickListener {
    public final TextView textView;
    public final TextView expandButton;

    public ExpandTextClickListener(TextView textView, TextView expandButton) {
        this.textView = textView;
        this.expandButton = expandButton;
    }

    @Override
    public void onClick(View view) {
        int[] maxLines = {500};
        ObjectAnimator.ofInt(textView, "maxLines", maxLines).setDuration(100L).start();
        expandButton.setVisibility(View.GONE);
    }
}
