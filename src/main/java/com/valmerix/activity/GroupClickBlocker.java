package com.valmerix.activity;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Keeps every group of an ExpandableListView fixed in its current state.
 */
public final class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {
    // consumes the click so groups never collapse or expand
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true marks the click as handled, so the default toggle never runs.
        return true;
    }
}
