/*
 * Consumes every group click by returning true, so tapping a group header skips the list's default
 * expand or collapse.
 */
package com.valmerix.fragment;

import android.view.View;
import android.widget.ExpandableListView;

public final class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {
    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        return true;
    }
}
