/*
 * Opens the tapped course in CourseSubFragment by its adapter position, but only when a network
 * connection is available. Without one, a separate helper is called instead of openCourse.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.util.CommonUtil;

public final class CourseItemClickListener2 implements ItemClickListener {
    public final CourseSubFragment fragment;

    public CourseItemClickListener2(CourseSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, View view) {
        CourseSubFragment fragment = this.fragment;
        if (!CommonUtil.Companion.isNetworkAvailable(fragment.getActivity())) {
            androidx.compose.foundation.text.o1.showNoInternetToast(fragment.getActivity());
        } else {
            // The adapter position is passed through unchanged.
            fragment.openCourse(position);
        }
    }
}
