/*
 * Resets the course search when its clear control is tapped: it turns off isSearching, empties the
 * search text and any listed results, then shows the course list again and hides the search
 * layout.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final JoinNewCourseActivity activity;

    public ClearSearchClickListener(JoinNewCourseActivity joinNewCourseActivity) {
        this.activity = joinNewCourseActivity;
    }

    @Override
    public final void onClick(View view) {
        JoinNewCourseActivity activity = this.activity;
        activity.isSearching = false;
        ((EditText) activity.binding.searchBar.searchEditText).getText().clear();
        // Results are cleared only when an adapter exists, because the adapter is what is told to
        // redraw.
        if (activity.searchAdapter != null) {
            activity.searchResults.clear();
            activity.searchAdapter.notifyDataSetChanged();
        }
        // 0 is View.VISIBLE here, and 8 below is View.GONE.
        activity.binding.coursesLayout.setVisibility(0);
        ((ConstraintLayout) activity.binding.searchBar.searchLayout).setVisibility(8);
    }
}
