package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Course;

/**
 * Course picker of the all-videos tab: opens the chosen course's videos.
 */
public final class CourseEnrolledClickListener implements ItemClickListener {
    public final CourseEnrolledCallback callback;
    public final int type;

    public CourseEnrolledClickListener(CourseEnrolledCallback callback, int type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onItemClick(int position, View view) {
        AllVediosOfCourses screen = callback.screen;
        if (position < 0 || position >= screen.courses.size()) {
            return;
        }
        Course course = screen.courses.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("Clicked_Index", String.valueOf(position));
        screen.analytics.logEvent("LearnScr_headerDocVid_AllVideos_course", bundle);
        screen.startActivity(new Intent(screen.requireContext(), HeaderSingleViewActivity.class)
                .putExtra("courseID", course.getIdString())
                .putExtra("Title", course.getTitle())
                .putExtra("TYPE", "VIDEO")
                .putExtra("SubTitle", "All Videos"));
    }
}
