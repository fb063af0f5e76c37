/*
 * Scroll listener that lets the sliding panel take touches only near the top of the status list.
 * It picks the grid or linear manager according to activity.isGridView, which TabSwitchListener
 * sets when tabs change.
 */
package com.valmerix.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollTouchListener extends RecyclerView.OnScrollListener {
    public final GridLayoutManager gridManager;
    public final LinearLayoutManager linearManager;
    public final TestActivity activity;

    public ScrollTouchListener(GridLayoutManager grid, LinearLayoutManager linear, TestActivity act) {
        super();
        this.activity = act;
        this.gridManager = grid;
        this.linearManager = linear;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (activity.isGridView) {
            // Once the first visible item is past position 0, the panel stops taking touches; at
            // the top it resumes only when dy is under 40, so a scroll with dy 60 leaves it
            // unchanged.
            if (gridManager.findFirstVisibleItemPosition() > 0) {
                activity.binding.slidingPanel.setTouchEnabled(false);
            } else if (dy < 40) {
                activity.binding.slidingPanel.setTouchEnabled(true);
            }
        } else if (linearManager.findFirstVisibleItemPosition() > 0) {
            activity.binding.slidingPanel.setTouchEnabled(false);
        } else if (dy < 40) {
            activity.binding.slidingPanel.setTouchEnabled(true);
        }
    }
}
