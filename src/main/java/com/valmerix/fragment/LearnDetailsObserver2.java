/*
 * Observes course-details values for a learn fragment. Each non-null value is passed to
 * LearnFragment.setupCourseDetails together with four views from the fragment's llUpNext section,
 * and null values are ignored.
 */
package com.valmerix.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.databinding.CouponSummaryBinding;
import com.valmerix.datamodels.CourseDetailsObject;

public final class LearnDetailsObserver2 implements androidx.lifecycle.Observer {

    public final /* synthetic */ LearnFragment learnFragment;

    public LearnDetailsObserver2(LearnFragment learnFragment) {
        this.learnFragment = learnFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CourseDetailsObject courseDetailsObject = (CourseDetailsObject) obj;
        if (courseDetailsObject != null) {
            LearnFragment learnFragment = this.learnFragment;
            CouponSummaryBinding couponSummary = learnFragment.binding.llUpNext;
            // The views are cast to the concrete types that setupCourseDetails takes: a
            // RecyclerView, a TextView, a text and a LinearLayout.
            LearnFragment.setupCourseDetails(learnFragment, courseDetailsObject, (RecyclerView) couponSummary.secondView, (TextView) couponSummary.eighthView, couponSummary.secondText, (LinearLayout) couponSummary.sixthView);
        }
    }
}
