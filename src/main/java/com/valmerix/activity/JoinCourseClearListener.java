package com.valmerix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.valmerix.DrawableResources;

/**
 * Clear button for the course search: empties the query and the shown results.
 */
public final class JoinCourseClearListener implements View.OnClickListener {
    public final JoinNewCourseActivity activity;

    public JoinCourseClearListener(JoinNewCourseActivity joinNewCourseActivity) {
        this.activity = joinNewCourseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JoinNewCourseActivity joinNewCourseActivity = this.activity;
        // Compares Drawable instances by reference; getDrawable normally returns a new instance,
        // so this test is usually true.
        if (((ImageView) joinNewCourseActivity.binding.searchLayout.searchIcon).getDrawable() != ContextCompat.getDrawable(joinNewCourseActivity, DrawableResources.ic_search_black)) {
            ((EditText) joinNewCourseActivity.binding.searchLayout.searchEditText).getText().clear();
            // The list is cleared only when an adapter exists, so the list and adapter are cleared
            // together.
            if (joinNewCourseActivity.courseAdapter != null) {
                joinNewCourseActivity.courseList.clear();
                joinNewCourseActivity.courseAdapter.notifyDataSetChanged();
            }
        }
    }
}
