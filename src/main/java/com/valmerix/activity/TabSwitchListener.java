/*
 * Switches TestActivity's question status list between list and grid layouts when a tab is
 * selected. Each selection builds a new QuestionStatusAdapter over the shared questionList and
 * installs the matching layout manager and adapter. It also sets activity.isGridView, which
 * ScrollTouchListener reads, and logs an analytics event.
 */
package com.valmerix.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;

public final class TabSwitchListener implements TabLayout.OnTabSelectedListener {
    public final LinearLayoutManager linearManager;
    public final GridLayoutManager gridManager;
    public final TestActivity activity;

    public TabSwitchListener(GridLayoutManager grid, LinearLayoutManager linear, TestActivity act) {
        this.activity = act;
        this.linearManager = linear;
        this.gridManager = grid;
    }

    /**
     * Unselect and reselect do nothing, so tapping the current tab again does not rebuild the
     * adapter.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab gVar) {}

    @Override
    public final void onTabSelected(TabLayout.Tab gVar) {
        int i = gVar.getPosition();
        // Only positions 0 (list) and 1 (grid) act; any other tab position leaves the adapter,
        // manager and isGridView as they were.
        if (i != 0) {
            if (i == 1) {
                // A fresh adapter per switch means status rows are rebuilt from the current
                // questionList, including questions appended since the last switch.
                activity.statusAdapter = activity.new QuestionStatusAdapter(activity.questionList, false);
                activity.statusRecyclerView.setLayoutManager(gridManager);
                // isGridView must change together with the manager, since ScrollTouchListener
                // picks its layout manager from this flag.
                activity.isGridView = true;
                activity.analytics.logEvent("TestScr_rbScr_grid_tab_click", null);
                activity.statusRecyclerView.setAdapter(activity.statusAdapter);
            }
        } else {
            activity.statusAdapter = activity.new QuestionStatusAdapter(activity.questionList, true);
            activity.statusRecyclerView.setLayoutManager(linearManager);
            activity.isGridView = false;
            activity.analytics.logEvent("TestScr_rbScr_list_tab_click", null);
            activity.statusRecyclerView.setAdapter(activity.statusAdapter);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {}
}
