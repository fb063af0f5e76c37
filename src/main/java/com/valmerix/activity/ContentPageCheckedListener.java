/*
 * Tracks the content page's dark-mode switch. On each toggle it saves the current scroll offset
 * and stores the new checked state on the activity.
 */
package com.valmerix.activity;

import android.widget.CompoundButton;

public final class ContentPageCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ContentPageActivity_Depricated activity;

    public ContentPageCheckedListener(ContentPageActivity_Depricated contentPageActivity) {
        activity = contentPageActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ContentPageActivity_Depricated activity1 = activity;
        // The scroll offset is captured before the mode flag changes, so the activity can restore
        // the reading position afterwards.
        activity1.scrollPosition = activity1.scrollView.getScrollY();
        activity1.darkMode = isChecked;
    }
}
