/*
 * For each non-null CourseDetailsObject, fills LearnFragment's "up next" section by passing the
 * data and the views from its llUpNext binding to LearnFragment.setupCourseDetails.
 */
package com.valmerix.fragment;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.databinding.CouponSummaryBinding;

public final class LearnDetailsObserver implements Observer {
    public final LearnFragment fragment;

    @Override
    public final void onChanged(Object objData) {
        CourseDetailsObject data = (CourseDetailsObject) objData;
        // Null values are ignored, so the section keeps what it last showed.
        if (data != null) {
            LearnFragment learnFragment = this.fragment;
            CouponSummaryBinding couponSummaryBinding = learnFragment.binding.llUpNext;
            // The binding's generic firstView and fifthView slots are cast to RecyclerView and
            // TextView, so the layout must supply those types.
            LearnFragment.setupCourseDetails(learnFragment, data, (RecyclerView) couponSummaryBinding.firstView, (TextView) couponSummaryBinding.fifthView, couponSummaryBinding.firstText, couponSummaryBinding.linearLayout);
        }
    }

    public LearnDetailsObserver(LearnFragment fragment) {
        this.fragment = fragment;
    }
}
