/*
 * Expands the profile description on tap by animating its maxLines property up to 100 over 500 ms,
 * then hides the read-more link so it can't be tapped again.
 */
package com.valmerix.activity;

import android.view.View;
import android.animation.ObjectAnimator;

final public class ExpandDescriptionClickListener implements View.OnClickListener {
    public final NewProfileActivity activity;

    public ExpandDescriptionClickListener(NewProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ObjectAnimator.ofInt(activity.binding.description, "maxLines", new int[]{100}).setDuration(500L).start();
        activity.binding.readMore.setVisibility(View.GONE);
    }
}
