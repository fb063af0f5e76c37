/*
 * Group click listener that returns true, which marks the click as handled so the list does not
 * expand or collapse the group.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.ExpandableListView;

public final class NoOpGroupClickListener implements ExpandableListView.OnGroupClickListener {
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
