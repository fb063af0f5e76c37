package com.valmerix.activity;

import android.view.View;

import com.valmerix.callback.ItemClickListener;

/**
 * Forwards list item clicks to one of two ContentDisplayActivity handlers, chosen once at
 * construction.
 */
public final class ContentItemClickListener implements ItemClickListener {
    // 0 routes clicks to the video timeline handler, any other value to the question handler
    public final int type;
    public final ContentDisplayActivity activity;

    public ContentItemClickListener(ContentDisplayActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onItemClick(int position, View view) {
        // Any type other than 0, negatives included, goes to the question handler.
        if (type == 0) {
            activity.onTimelineItemClick(activity, view, position);
        } else {
            activity.getMContVModel().setQFlag(2);
        }
    }
}
