/*
 * Shows or hides the extra section of an AnalysisFragment on each tap, after first logging an
 * analytics event. Hiding sets the down arrow and "View More". Showing sets the up arrow and "View
 * Less" and posts a ViewMoreHeightUpdater that scrolls toward the section.
 */
package com.valmerix.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.valmerix.DrawableResources;

public final class ViewMoreClickListener implements View.OnClickListener {
    public final AnalysisFragment analysisFragment;

    public ViewMoreClickListener(AnalysisFragment analysisFragment) {
        this.analysisFragment = analysisFragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        analysisFragment.analyticsLogger.logEvent("MyProfile_btm_viewMore", null);
        // Visibility is the only state, so each tap reverses the previous one.
        if (analysisFragment.binding.layoutSix.getVisibility() == View.VISIBLE) {
            analysisFragment.binding.infoText21.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_arrow_down_blue, 0);
            analysisFragment.binding.infoText21.setText("View More");
            analysisFragment.binding.layoutSix.setVisibility(View.GONE);
            Log.d("onClickingViewMore", "onClick: "+analysisFragment.binding.scrollView.getBottom());
        } else {
            analysisFragment.binding.infoText21.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_arrow_up_gray, 0);
            analysisFragment.binding.infoText21.setText("View Less");
            analysisFragment.binding.layoutSix.setVisibility(View.VISIBLE);
            // The scroll runs after a short delay because the updater reads layoutSix's height,
            // which the just-shown section only gets once it is laid out.
            new Handler().postDelayed(new ViewMoreHeightUpdater(this), 10);
        }
    }
}
