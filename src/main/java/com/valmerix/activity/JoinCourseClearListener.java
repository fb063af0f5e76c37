/*
 * Handles a tap on the course search icon. When the icon is not showing the search drawable, the
 * tap clears the search text and empties the course list shown by the adapter.
 */
package com.valmerix.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.valmerix.DrawableResources;

public final class JoinCourseClearListener implements View.OnClickListener {
    public final JoinNewCourseActivity activity;

    public JoinCourseClearListener(JoinNewCourseActivity joinNewCourseActivity) {
        this.activity = joinNewCourseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JoinNewCourseActivity joinNewCourseActivity = this.activity;
        // Compares the shared constant state of the Drawables, which instances loaded from the
        // same resource have in common.
        Drawable shown = ((ImageView) joinNewCourseActivity.binding.searchLayout.searchIcon).getDrawable();
        Drawable searchDrawable = ContextCompat.getDrawable(joinNewCourseActivity, DrawableResources.ic_search_black);
        // A null drawable or a null constant state counts as "not the search icon", so those cases
        // also clear the search. While the search drawable is shown, the tap does nothing.
        if (shown == null || searchDrawable == null || shown.getConstantState() == null
                || shown.getConstantState() != searchDrawable.getConstantState()) {
            ((EditText) joinNewCourseActivity.binding.searchLayout.searchEditText).getText().clear();
            // The list is cleared only when an adapter exists, so notifyDataSetChanged always has
            // a target.
            if (joinNewCourseActivity.courseAdapter != null) {
                joinNewCourseActivity.courseList.clear();
                joinNewCourseActivity.courseAdapter.notifyDataSetChanged();
            }
        }
    }
}
