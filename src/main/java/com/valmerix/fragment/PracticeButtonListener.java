/*
 * Opens the practice-and-revise bottom sheet listing the cached courses. Each click creates a new,
 * empty chapter map and list and a chapter adapter over them. It stores the sheet's views in the
 * fragment's fields, which BottomSheetKeyListener uses to switch between courses and chapters, so
 * those fields always refer to the most recently opened sheet. Course taps go through
 * CourseClickListener, which debounces them and loads that course's unattempted tests. The course
 * adapter uses fragment.courses as it is at the time of the click.
 */
package com.valmerix.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.R;
import com.valmerix.adapter.CourseListAdapter5;
import com.valmerix.adapter.PracticeChapterAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;

public final class PracticeButtonListener implements View.OnClickListener {
    public final AttemptedTestFragment fragment;

    @Override
    public final void onClick(View view) {
        final AttemptedTestFragment fragment = this.fragment;
        BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireActivity(), R.style.AppBottomSheetDialogTheme2);
        View dialogView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.bsd_attempt_a_practice_test, null);
        dialog.setContentView(dialogView);
        dialog.show();
        fragment.courseList = dialogView.findViewById(R.id.rvEnrolledCourses2);
        fragment.chapterList = dialogView.findViewById(R.id.rvChapterList);
        fragment.titleView = dialogView.findViewById(R.id.tv1);
        fragment.titleView.setText("Practice & Revise");
        fragment.chapterTests = new HashMap<>();
        fragment.chapters = new ArrayList();
        fragment.chapterAdapter = new PracticeChapterAdapter(fragment.getActivity(), fragment.chapterTests, fragment.chapters);
        fragment.chapterList.setAdapter(fragment.chapterAdapter);
        fragment.chapterList.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        fragment.courseList.setVisibility(View.VISIBLE);
        CourseListAdapter5 courseAdapter = new CourseListAdapter5(fragment.getActivity(), fragment.courses, "", new CourseClickListener(this));
        dialog.setOnKeyListener(new BottomSheetKeyListener(this, dialog));
        fragment.courseList.setAdapter(courseAdapter);
        fragment.courseList.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        dialog.show();
    }

    public PracticeButtonListener(final AttemptedTestFragment att) {
        fragment = att;
    }
}
