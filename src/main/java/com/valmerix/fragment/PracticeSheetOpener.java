/*
 * Opens, on each click, a bottom sheet with two lists: the fragment's enrolled courses, and a
 * PracticeChapterAdapter over the fragment's chapterTestsMap and chapterNames. The sheet's lists,
 * title and chapter adapter are written into the fragment's public fields, where the back-key
 * listener and the fetch started by a course tap read them. Tapping a course calls
 * UnAttemptedTestFragment.fetchUnAttemptedTests for it, and taps less than a second apart are
 * ignored. Back on the course list closes the sheet; back on any other page hides the chapter list
 * and brings the course list back.
 */
package com.valmerix.fragment;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.StyleIds;
import com.valmerix.ViewIds;
import com.valmerix.adapter.CourseListAdapter5;
import com.valmerix.adapter.PracticeChapterAdapter;
import com.valmerix.callback.ItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PracticeSheetOpener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        BottomSheetDialog sheet = new BottomSheetDialog(this.fragment.requireActivity(), StyleIds.AppBottomSheetDialogTheme2);
        View sheetView = LayoutInflater.from(this.fragment.getActivity()).inflate(LayoutRes.bsd_attempt_a_practice_test, null);
        sheet.setContentView(sheetView);
        sheet.show();
        // These fields are replaced on every click, so they point at the most recently opened
        // sheet; SheetBackKeyListener reads them when back is pressed.
        this.fragment.enrolledCoursesList = (RecyclerView) sheetView.findViewById(ViewIds.rvEnrolledCourses2);
        this.fragment.chapterList = (RecyclerView) sheetView.findViewById(ViewIds.rvChapterList);
        this.fragment.sheetTitle = (TextView) sheetView.findViewById(ViewIds.tv1);
        this.fragment.sheetTitle.setText("Practice & Revise");
        // The adapter is given the fragment's own map and name list, which fetchUnAttemptedTests
        // clears before each request.
        this.fragment.chapterAdapter = new PracticeChapterAdapter(this.fragment.getActivity(), this.fragment.chapterTestsMap, this.fragment.chapterNames);
        this.fragment.chapterList.setAdapter(this.fragment.chapterAdapter);
        this.fragment.chapterList.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity(), LinearLayoutManager.VERTICAL, false));
        // The course list's visibility marks which page the sheet is on, and the back-key listener
        // branches on it.
        this.fragment.enrolledCoursesList.setVisibility(View.VISIBLE);
        CourseListAdapter5 courseListAdapter = new CourseListAdapter5(this.fragment.getActivity(), this.fragment.courses, "", new ChapterClickCallback());
        sheet.setOnKeyListener(new SheetBackKeyListener(sheet));
        this.fragment.enrolledCoursesList.setAdapter(courseListAdapter);
        this.fragment.enrolledCoursesList.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity(), LinearLayoutManager.VERTICAL, false));
        sheet.show();
    }

    final UnAttemptedTestFragment fragment;

    public PracticeSheetOpener(UnAttemptedTestFragment fragment) {
        this.fragment = fragment;
    }

    public final class SheetBackKeyListener implements DialogInterface.OnKeyListener {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the key-up of back is acted on and consumed, so one press is handled once; its
            // key-down falls through to the false branch.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && fragment.enrolledCoursesList.getVisibility() == View.VISIBLE) {
                sheet.dismiss();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && fragment.enrolledCoursesList.getVisibility() != View.VISIBLE) {
                fragment.chapterList.setVisibility(View.GONE);
                fragment.enrolledCoursesList.setVisibility(View.VISIBLE);
                fragment.sheetTitle.setText("Practice & Revise");
                return true;
            } else {
                return false;
            }
        }

        final BottomSheetDialog sheet;

        public SheetBackKeyListener(BottomSheetDialog sheet) {
            this.sheet = sheet;
        }
    }

    public final class ChapterClickCallback implements ItemClickListener {

        @Override
        public final void onItemClick(int position, View view) {
            long newTime = SystemClock.elapsedRealtime();
            // Example: taps at 5000, 5600 and 6700 ms. 5600 is only 600 ms after the first tap and
            // is ignored, and 6700 is 1100 ms after 5600, so it runs.
            if (newTime - fragment.lastClickTime > 1000) {
                UnAttemptedTestFragment.fetchUnAttemptedTests(fragment, fragment.courses.get(position).getIdString(), fragment.courses.get(position).getTitle());
            }
            // Stored for ignored taps too, so a steady stream of quick taps keeps being ignored.
            fragment.lastClickTime = newTime;
        }

        public ChapterClickCallback() {
            super();
        }
    }
}
