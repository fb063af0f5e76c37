/*
 * Builds and shows the practice-session bottom sheet from the instructions screen's attempt-test
 * button. It stores the sheet's course list, chapter list and title on the activity, so that
 * PracticeKeyListener and the chapter adapter can switch between them. The course list is filled
 * from activity.unattemptedCourses. Taps on a course go through PracticeCourseClickListener, and
 * back presses go through PracticeKeyListener.
 */
package com.valmerix.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.LayoutRes;
import com.valmerix.StyleIds;
import com.valmerix.ViewIds;
import com.valmerix.adapter.CourseListAdapter5;
import com.valmerix.adapter.PracticeChapterAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;

public final class PracticeSessionClickListener implements View.OnClickListener {
    public final TestInstructionsActivity activity;

    @Override
    public final void onClick(View v) {
        TestInstructionsActivity activity = this.activity;
        activity.analytics.logEvent("MyProfile_DocVidTab_prctSession", null);
        BottomSheetDialog dialog = new BottomSheetDialog(activity, StyleIds.AppBottomSheetDialogTheme2);
        View createLabelView = LayoutInflater.from(activity).inflate(LayoutRes.bsd_attempt_a_practice_test, null);
        dialog.setContentView(createLabelView);
        dialog.show();

        activity.coursesView = createLabelView.findViewById(ViewIds.rvEnrolledCourses2);
        activity.chapterListView=createLabelView.findViewById(ViewIds.rvChapterList);

        activity.practiceTabTitle=createLabelView.findViewById(ViewIds.tv1);
        activity.practiceTabTitle.setText("Practice & Revise");
        // A new chapter map and list are created on each opening and shared with the new adapter,
        // so data from an earlier opening of the sheet does not carry over.
        activity.chapterMap = new HashMap<>();
        activity.chapterList=new ArrayList();
        activity.chapterAdapter = new PracticeChapterAdapter(activity, activity.chapterMap,activity.chapterList );
        activity.chapterListView.setAdapter(activity.chapterAdapter);
        activity.chapterListView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // The sheet opens on the course list, which is the state PracticeKeyListener treats as
        // ready to close on back.
        activity.coursesView.setVisibility(View.VISIBLE);
        CourseListAdapter5 adapter = new CourseListAdapter5(activity,activity.unattemptedCourses,"", new PracticeCourseClickListener(this));
        dialog.setOnKeyListener(new PracticeKeyListener(this, dialog));
        activity.coursesView.setAdapter(adapter);
        activity.coursesView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        dialog.show();
    }

    public PracticeSessionClickListener(TestInstructionsActivity activity) {
        this.activity = activity;
    }
}
