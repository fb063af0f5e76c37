package com.valmerix.fragment;

import android.view.View;

import com.valmerix.R;

import java.util.ArrayList;

/**
 * Fills the learn fragment's courses and chooses a footer by count: under 3, 3 to 8, or more than
 * 8.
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
            // Fewer than three courses show the prompt to join more.
            if (f.allCourses.size() < 3) {
                f.allCourses.size();
                f.binding.llLessCourses.setVisibility(View.VISIBLE);
                f.binding.ivLessCourses.setImageResource(R.drawable.ic_course_cleaning);
                f.binding.tvLessCourses.setText(R.string.less_courses);
                f.binding.btnJoinMoreCourses.setText(R.string.join_more_courses);
                f.binding.btnJoinMoreCourses.setOnClickListener(new com.valmerix.activity.ViewClickDispatcher(f, 4));
            } else if (f.allCourses.size() <= 8) {
                f.allCourses.size();
                f.binding.llViewMore.setVisibility(View.GONE);
                f.binding.coursesEndView.setVisibility(View.VISIBLE);
            } else {
                // Nine rows are visible, so the label counts the rest. For example, 12 courses
                // gives "View 3 more".
                int i = f.allCourses.size() - 9;
                f.binding.llViewMore.setVisibility(View.VISIBLE);
                f.binding.tvViewMore.setText("View " + i + " more");
                // Index 8 is the ninth and last visible row, and it is disabled.
                f.allCourses.get(8).setRowEnabled(false);
                f.binding.coursesEndView.setVisibility(View.GONE);
            }
            f.binding.coursesSection.setVisibility(View.VISIBLE);
        }
        // Runs for null and empty lists too, so the fragment always learns that loading finished.
        f.onCoursesLoaded();
    }
}
