/*
 * Handles a tap on a course row. A course with subcourses expands or collapses its nested list and
 * first asks for details if none are held. A course without subcourses opens its questions screen
 * through the navigation graph. State is read from the CourseAdapter the listener was built with,
 * including its callback, mode, context, course list and sourceName.
 */
package com.valmerix.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ViewIds;
import com.valmerix.datamodels.Course;
import com.valmerix.ui.activities.DiscusQuestionsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class CourseClickListener implements View.OnClickListener {
    public final CourseAdapter adapter;
    public final Course course;
    public final int position;
    public final CourseAdapter.CourseViewHolder holder;

    public CourseClickListener(CourseAdapter adapter, Course course, int position,
                               CourseAdapter.CourseViewHolder holder) {
        this.adapter = adapter;
        this.course = course;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        CourseAdapter so = adapter;
        int pos = position;
        CourseAdapter.CourseViewHolder h = holder;

        // While getSubCourses() returns null, each tap asks the callback to fetch details again,
        // passing the adapter mode and the bound position.
        if (course.getNumberOfSubcourses() > 0) {
            if (course.getSubCourses() == null) {
                so.callback.fetchCourseDetails(course.getIdString(), so.mode, pos);
            }

            // Toggles the nested list and swaps the arrow image to match; the arrow is shown in
            // the binding's progressBar view.
            if (((RecyclerView) h.binding.listLayout).getVisibility() == View.VISIBLE) {
                ((ImageView) h.binding.progressBar).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(so.context, com.valmerix.R.drawable.up_arrow_show));
                ((RecyclerView) h.binding.listLayout).setVisibility(View.GONE);
            } else {
                ((ImageView) h.binding.progressBar).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(so.context, com.valmerix.R.drawable.down_arrow_hide));
                ((RecyclerView) h.binding.listLayout).setVisibility(View.VISIBLE);
            }

        } else {
            FirebaseAnalytics.getInstance(so.context).logEvent("Discuss_hdrQues_Course_test_click", null);

            androidx.navigation.NavController navController = androidx.navigation.Navigation.findNavController(v);
            Bundle args = new Bundle();
            // Arguments come from the adapter's course list at the stored position, not from the
            // course field, so the two must still match when the row is tapped.
            args.putString("chapterid", so.courses.get(pos).getIdString());
            args.putString("courseId", so.sourceName);
            args.putString("courseName", so.courses.get(pos).getTitle());
            navController.navigate(ViewIds.action_chapterWiseTestsFragment_to_testDiscussionFragment, args);
            (((DiscusQuestionsActivity) so.context)).updateHeader("Course wise questions", null);

        }
    }
}
