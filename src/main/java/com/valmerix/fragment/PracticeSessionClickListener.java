/*
 * Opens the practice bottom sheet from the empty state. The sheet lists the fragment's courses and
 * has a chapter list, and its views, adapter and maps are stored on the fragment so that code
 * holding the fragment can fill them. A course tap goes through CourseItemClickCallback, which
 * debounces it and asks for that course's unattempted tests.
 */
package com.valmerix.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.R;
import com.valmerix.adapter.CourseListAdapter5;
import com.valmerix.adapter.PracticeChapterAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;

public final class PracticeSessionClickListener implements View.OnClickListener {
    public final DocVideoFragment docVideoFragment;

    public PracticeSessionClickListener(DocVideoFragment docVideoFragment) {
        this.docVideoFragment = docVideoFragment;
    }

    @Override
    public void onClick(View view) {
        docVideoFragment.analytics.logEvent("MyProfile_DocVidTab_prctSession", null);
        BottomSheetDialog dialog = new BottomSheetDialog(docVideoFragment.requireActivity(), R.style.AppBottomSheetDialogTheme2);
        View sheetView = LayoutInflater.from(docVideoFragment.getActivity()).inflate(R.layout.bsd_attempt_a_practice_test, null);
        dialog.setContentView(sheetView);
        dialog.show();

        docVideoFragment.enrolledCoursesList = sheetView.findViewById(R.id.rvEnrolledCourses2);
        docVideoFragment.chapterList = sheetView.findViewById(R.id.rvChapterList);
        docVideoFragment.titleText = sheetView.findViewById(R.id.tv1);

        docVideoFragment.titleText.setText("Practice & Revise");

        // A new map and list are made on every opening, so chapters from an earlier sheet do not
        // carry over into the new adapter.
        docVideoFragment.chapterTests = new HashMap<>();
        docVideoFragment.courseTestList = new ArrayList<>();
        docVideoFragment.chapterAdapter = new PracticeChapterAdapter(docVideoFragment.getActivity(), docVideoFragment.chapterTests, docVideoFragment.courseTestList);
        docVideoFragment.chapterList.setAdapter(docVideoFragment.chapterAdapter);
        docVideoFragment.chapterList.setLayoutManager(new LinearLayoutManager((Context) docVideoFragment.getActivity()));

        docVideoFragment.enrolledCoursesList.setVisibility(View.VISIBLE);
        // courses comes from preferences and may be null. The callback wraps this listener so that
        // a course tap can reach the fragment through the docVideoFragment field.
        CourseListAdapter5 adapter = new CourseListAdapter5(docVideoFragment.getActivity(), docVideoFragment.courses, "", new CourseItemClickCallback(this));
        // PracticeDialogKeyListener receives both this listener and the dialog, so the dialog's
        // key events can reach the fragment.
        dialog.setOnKeyListener(new PracticeDialogKeyListener(this, dialog));

        docVideoFragment.enrolledCoursesList.setAdapter(adapter);
        docVideoFragment.enrolledCoursesList.setLayoutManager(new LinearLayoutManager((Context) docVideoFragment.getActivity()));

        dialog.show();
    }
}
