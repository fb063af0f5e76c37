/*
 * Copies each non-empty course list from observed data into the learn fragment's allCourses and
 * updates the enrolled-courses section to match its size. onCoursesLoaded runs on every change,
 * including a null or empty list, which leaves the list and views as they were.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.R;

import java.util.ArrayList;

/**
 * Fills the learn fragment's courses and chooses a footer by count: under 3, 3 to 9, or more than
 * 9.
 */
public final class LearnCoursesObserver implements androidx.lifecycle.Observer {
    public final LearnFragment learnFragment;

    public LearnCoursesObserver(LearnFragment learnFragment) {
        this.learnFragment = learnFragment;
    }

    @Override
    public void onChanged(Object o) {
        ArrayList list = (ArrayList) o;
        LearnFragment f = this.learnFragment;
        if (list != null && list.size() != 0) {
            f.allCourses.clear();
            f.allCourses.addAll(list);
            // With one or two courses, the course-cleaning card appears with a join-more prompt
            // and its button gets a ViewClickDispatcher listener.
            if (f.allCourses.size() < 3) {
                f.allCourses.size();
                f.binding.cvCourseCleaning.setVisibility(View.VISIBLE);
                f.binding.ivCourseCleaning.setImageResource(R.drawable.ic_course_cleaning);
                f.binding.tvCourseMessage.setText(R.string.less_courses);
                f.binding.btnEnroll.setText(R.string.join_more_courses);
                f.binding.btnEnroll.setOnClickListener(new com.valmerix.activity.ViewClickDispatcher(f, 4));
            } else if (f.allCourses.size() <= 9) {
                f.allCourses.size();
                f.binding.cvViewMore1.setVisibility(View.GONE);
                f.binding.lineSeparator.setVisibility(View.VISIBLE);
            } else {
                // For example, 12 courses give i = 3 and the text View 3 more. The course at index
                // 8, the ninth, gets setRowEnabled(false), and the separator is hidden.
                int i = f.allCourses.size() - 9;
                f.binding.cvViewMore1.setVisibility(View.VISIBLE);
                f.binding.tvViewMore1.setText("View " + i + " more");
                f.allCourses.get(8).setRowEnabled(false);
                f.binding.lineSeparator.setVisibility(View.GONE);
            }
            f.binding.llEnrolledCourses.setVisibility(View.VISIBLE);
        }
        f.onCoursesLoaded();
    }
}
