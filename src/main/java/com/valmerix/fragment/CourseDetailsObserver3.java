/*
 * Passes each non-null course-details value from observed data to
 * LearnFragment.setupCourseDetails, together with four views from the fragment's up-next binding;
 * a null value is ignored and nothing is drawn.
 */
package com.valmerix.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.datamodels.CourseDetailsObject;

public final class CourseDetailsObserver3 implements androidx.lifecycle.Observer {
    public final LearnFragment learnFragment;

    public CourseDetailsObserver3(LearnFragment learnFragment) {
        this.learnFragment = learnFragment;
    }

    @Override
    public void onChanged(Object o) {
        CourseDetailsObject detail = (CourseDetailsObject) o;
        if(detail!=null) {
            detail.getSubCourses().size();
            LearnFragment fragment = this.learnFragment;
            com.valmerix.databinding.CouponSummaryBinding binding = fragment.binding.llUpNext;
            // The binding fields are cast to the types setupCourseDetails takes: a RecyclerView,
            // two TextViews and a LinearLayout.
            LearnFragment.setupCourseDetails(fragment, detail, (RecyclerView) binding.thirdView, (TextView) binding.ninthView, (TextView) binding.fourthView, (LinearLayout) binding.seventhView);
        }
    }
}
