/*
 * Sets AnalysisFragment's enrolled adapter itemCount to the number of enrolledCourses, hides
 * infoText17, and asks the adapter to redraw all rows.
 */
package com.valmerix.fragment;

import android.view.View;

public final class ResetFilterClickListener implements View.OnClickListener {

    public ResetFilterClickListener(AnalysisFragment fragment) {
        this.fragment = fragment;
    }

    public final AnalysisFragment fragment;


    @Override
    public void onClick(View view) {
        // The size is read at click time, so courses added since the last change are counted.
        fragment.enrolledAdapter.itemCount = fragment.enrolledCourses.size();
        fragment.binding.infoText17.setVisibility(View.GONE);
        fragment.enrolledAdapter.notifyDataSetChanged();
    }
}
