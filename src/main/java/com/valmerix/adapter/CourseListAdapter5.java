/*
 * Shows each course as a grid card with its image and its name, falling back to the title. Row 0
 * also carries the header text when that text is non-empty, and it shows the hand hint while the
 * saved click count is below two. The row equal to selectedPosition is drawn selected, and each
 * row's click goes to a dispatcher that receives this adapter and the holder.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.ClickDispatcher;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.CourseGridItemBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.util.CommonUtil;

import java.util.List;

/**
 * Course picker of the docs, videos, tests and practice screens: the first row carries the
 * prompt, the selected course is marked, and the hand hint shows until the user has tapped twice.
 */
public final class CourseListAdapter5 extends RecyclerView.Adapter<CourseListAdapter5.CourseViewHolder> {
    public final Activity activity;
    public final List<Course> courses;
    public final String headerText;
    public final ItemClickListener clickListener;
    public final SharedPreferences prefs;
    /**
     * Row cap set from the list size at construction; getItemCount shows the smaller of this cap
     * and the current list size.
     */
    public int itemCount;
    public int clickCount;
    /**
     * -1 marks no row as selected.
     */
    public int selectedPosition = -1;

    public CourseListAdapter5(Activity activity, List courses, String headerText, ItemClickListener clickListener) {
        this.activity = activity;
        this.courses = courses;
        this.headerText = headerText;
        this.clickListener = clickListener;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        this.itemCount = courses == null ? 0 : courses.size();
        this.clickCount = prefs.getInt("my_course_list_click_count", 0);
    }

    /**
     * Only stores the index; rows show the change once they are rebound.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @NonNull
    @Override
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseViewHolder(CourseGridItemBinding.inflate(LayoutInflater.from(activity), (RecyclerView) parent));
    }

    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, int position) {
        Course course = courses.get(position);
        // The name is shown when it is not null; otherwise the title is shown.
        holder.binding.courseTitleText.setText(course.getName() != null ? course.getName() : course.getTitle());
        CommonUtil.Companion.loadImage(activity, holder.binding.courseImage, course.getImage(), course.getImage(), "c", true);
        holder.binding.courseHeadText.setText(headerText);
        holder.binding.courseHeadText.setVisibility(position == 0 && headerText != null && !headerText.isEmpty() ? View.VISIBLE : View.GONE);
        holder.binding.getRoot().setSelected(position == selectedPosition);
        // The click count is read once in the constructor, so the hint follows a later change only
        // after this field is updated and the row is rebound.
        holder.binding.handAnimationView.setVisibility(position == 0 && clickCount < 2 ? View.VISIBLE : View.GONE);
        holder.binding.getRoot().setOnClickListener(new ClickDispatcher(7, this, holder));
    }

    @Override
    public int getItemCount() {
        // With itemCount 5 and 3 courses, 3 rows show; with courses null, 0 rows show.
        return Math.min(itemCount, courses == null ? 0 : courses.size());
    }

    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final CourseGridItemBinding binding;

        public CourseViewHolder(CourseGridItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
