/*
 * Shows each course as a tappable title, shortening long titles, and gives every row a click
 * listener built from the adapter, the position and the course. The removal listener passed in is
 * kept as a CourseRemoveCallback, so CourseRemovedListener must implement that interface.
 */
package com.valmerix.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.callback.CourseRemoveCallback;
import com.valmerix.datamodels.Course;
import com.valmerix.fragment.CourseRemovedListener;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

public final class EnrollCourseAdapter extends RecyclerView.Adapter<EnrollCourseAdapter.EnrollCourseViewHolder> {
    public final ArrayList<Course> courses;
    public final CourseRemoveCallback courseCallback;

    public EnrollCourseAdapter(ArrayList<Course> arrayList, CourseRemovedListener courseRemovedListener) {
        courses = arrayList;
        courseCallback = courseRemovedListener;
    }

    public final class EnrollCourseViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public EnrollCourseViewHolder(View view)
        {
            super(view);
            titleView = view.findViewById(ViewIds.tvCategoryName);
        }
    }

    @Override
    public EnrollCourseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new EnrollCourseViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.item_view_enroll_course, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(EnrollCourseViewHolder viewHolder, int i) {
        String categoryName;
        String title = (courses.get(i)).getTitle();
        // Titles longer than 15 characters are cut to their first 13 and followed by an HTML
        // entity that fromHtml renders. A 20-character title shows 13 characters plus that mark,
        // while a 15-character title is shown whole. Null or empty titles skip the cut and go to
        // setText unchanged.
        if(!TextUtils.isEmpty(title) && title.length() > 15){
            title=title.substring(0,13);
            // Joining a String with the Spanned result uses its plain text, so the suffix carries
            // no styling.
            categoryName = title + CommonUtil.Companion.fromHtml("&#8230;");
        }
        else
            categoryName = title;

        viewHolder.titleView.setText(categoryName);
        viewHolder.titleView.setOnClickListener(new CourseFilterClickListener(this, i, 0, courses.get(i)));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return courses == null ? 0 : courses.size();
    }
}
