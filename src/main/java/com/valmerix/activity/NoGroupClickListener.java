package com.valmerix.activity;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Keeps every group in its current expanded or collapsed state by consuming all group clicks.
 */
public final class NoGroupClickListener implements ExpandableListView.OnGroupClickListener {
    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true; // This returning true means the click was handled, preventing the group from expanding/collapsing
    }
}
