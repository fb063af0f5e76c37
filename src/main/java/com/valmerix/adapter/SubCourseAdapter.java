/*
 * Binds a list of sub-courses to numbered cards. Each card shows an HTML-rendered title and shows
 * or hides counts of documents, tests, videos or live classes, and sub-courses. A card with none
 * of these shows the coming-soon text and loses its click listener. When observeProgress is set
 * and a course has no sub-courses, bind creates a CourseDetailsViewModel for it and observes its
 * LiveData through CourseDetailsObserver, with the activity as lifecycle owner.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.datamodels.Course;
import com.valmerix.util.CommonUtil;
import com.valmerix.viewmodels.CourseDetailsViewModel;

import java.util.ArrayList;

public final class SubCourseAdapter extends RecyclerView.Adapter<SubCourseAdapter.SubCourseViewHolder> {
    public final ArrayList<Course> courses;
    public final boolean showCounts;
    public final boolean showPrice;
    /**
     * Always set to true by the constructor.
     */
    public final boolean observeProgress;
    public final String categoryId;
    public final int courseLevel;
    public final Activity activity;

    /**
     * Taking a FragmentActivity ensures that the later cast to LifecycleOwner holds.
     */
    public SubCourseAdapter(FragmentActivity context, ArrayList<Course> courses, boolean showCounts,
                            String categoryId, int courseLevel, boolean showPrice) {
        this.activity = context;
        this.courses = courses;
        this.showCounts = showCounts;
        this.showPrice = showPrice;
        this.categoryId = categoryId;
        this.courseLevel = courseLevel;
        this.observeProgress = true;
    }

    @NonNull
    @Override
    public SubCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubCourseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_sub_course, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return courses == null ? 0 : courses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SubCourseViewHolder viewHolder, int position) {
        Course course = this.courses.get(position);
        int index = position + 1;
        // Numbers 1 to 9 get a leading zero: position 0 shows "01." and position 9 shows "10.".
        if (index <= 9) {
            viewHolder.numberText.setText(String.format("0%s.", index));
        } else {
            viewHolder.numberText.setText(String.format("%s.", index));
        }
        Spanned courseName = CommonUtil.Companion.fromHtml(course.getTitle());
        viewHolder.courseNameText.setText(courseName);

        // Document count
        if (course.getDocCount() > 0) {
            viewHolder.documentsLayout.setVisibility(View.VISIBLE);
            viewHolder.documentCountText.setText(String.valueOf(course.getDocCount()));
            // The singular label is used only for a count of exactly one; tests and videos follow
            // the same rule.
            viewHolder.documentsLabel.setText(
                    (course.getDocCount() == 1) ? R.string.doc : R.string.docs);
        } else {
            viewHolder.documentsLayout.setVisibility(View.GONE);
        }

        // Test count
        if (course.getQuizCount() > 0) {
            viewHolder.testsLayout.setVisibility(View.VISIBLE);
            viewHolder.testCountText.setText(String.valueOf(course.getQuizCount()));
            viewHolder.testsLabel.setText(
                    (course.getQuizCount() == 1) ? R.string.test : R.string.tests);
        } else {
            viewHolder.testsLayout.setVisibility(View.GONE);
        }

        // Video count
        if (course.getVideoCount() > 0 && course.getLiveClassCount() == 0) {
            viewHolder.videosLayout.setVisibility(View.VISIBLE);
            viewHolder.videoCountText.setText(String.valueOf(course.getVideoCount()));
            viewHolder.videosLabel.setText(
                    (course.getVideoCount() == 1) ? R.string.video : R.string.videos);
        } else if (course.getVideoCount() > 0 && course.getLiveClassCount() > 0) {
            viewHolder.videosLayout.setVisibility(View.VISIBLE);
            viewHolder.videoCountText.setText(
                    String.valueOf(course.getVideoCount() + course.getLiveClassCount()));
            viewHolder.videosLabel.setText("Videos + Live");
        } else if (course.getVideoCount() == 0 && course.getLiveClassCount() > 0) {
            viewHolder.videosLayout.setVisibility(View.VISIBLE);
            viewHolder.videoCountText.setText(String.valueOf(course.getLiveClassCount()));
            viewHolder.videosLabel.setText(
                    (course.getLiveClassCount() == 1) ? "Live class" : "Live classes");
        } else {
            viewHolder.videosLayout.setVisibility(View.GONE);
        }

        // Sub-course count
        if (course.getNumberOfSubcourses() > 0) {
            // Sub-courses show only the count, with no label switch.
            viewHolder.subCoursesLayout.setVisibility(View.VISIBLE);
            viewHolder.subCoursesText.setText(String.valueOf(course.getNumberOfSubcourses()));
        } else {
            viewHolder.subCoursesLayout.setVisibility(View.GONE);
        }

        // Empty course
        if (viewHolder.documentsLayout.getVisibility() == View.GONE &&
                viewHolder.subCoursesLayout.getVisibility() == View.GONE &&
                viewHolder.testsLayout.getVisibility() == View.GONE &&
                viewHolder.videosLayout.getVisibility() == View.GONE) {
            viewHolder.comingSoonText.setVisibility(View.VISIBLE);
            viewHolder.cardView.setOnClickListener(null);
        } else {
            viewHolder.comingSoonText.setVisibility(View.GONE);
            // Only rows with content get a click listener; an empty row has its listener cleared.
            viewHolder.cardView.setOnClickListener(
                    new SubCourseClickListener(SubCourseAdapter.this, course, viewHolder, position));
        }

        if (observeProgress) {
            // Load course details when the course has no sub-courses
            if (course.getNumberOfSubcourses() == 0) {
                CourseDetailsViewModel model = new CourseDetailsViewModel(
                        activity, course.getIdString());
                // LiveData delivers updates only while the activity is at least started and drops
                // the observer when the activity is destroyed.
                model.courseDetailsLiveData.observe((LifecycleOwner) activity,
                        new CourseDetailsObserver(SubCourseAdapter.this, viewHolder, model));
            }
        }
    }

    public String title;

    /**
     * Looks up every row view once, when the holder is created.
     */
    public static final class SubCourseViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final TextView numberText;
        public final TextView courseNameText;
        public final TextView documentsLabel;
        public final TextView documentCountText;
        public final TextView testsLabel;
        public final TextView videosLabel;
        public final TextView subCoursesText;
        public final TextView testCountText;
        public final TextView videoCountText;
        public final TextView comingSoonText;
        public final LinearLayout documentsLayout;
        public final LinearLayout testsLayout;
        public final LinearLayout videosLayout;
        public final LinearLayout subCoursesLayout;

        public SubCourseViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(R.id.mCardView);
            this.numberText = view.findViewById(R.id.tvNumber);
            this.courseNameText = view.findViewById(R.id.tvCourseName);
            this.documentCountText = view.findViewById(R.id.tvDocumentCount);
            this.documentsLabel = view.findViewById(R.id.tvLabelDocuments);
            this.videoCountText = view.findViewById(R.id.tvVideoCount);
            this.videosLabel = view.findViewById(R.id.tvLabelVideos);
            this.testCountText = view.findViewById(R.id.tvTestCount);
            this.testsLabel = view.findViewById(R.id.tvLabelTests);
            this.subCoursesText = view.findViewById(R.id.tvSubCourses);
            this.comingSoonText = view.findViewById(R.id.tvComingSoon);
            this.documentsLayout = view.findViewById(R.id.llDocuments);
            this.testsLayout = view.findViewById(R.id.llTests);
            this.videosLayout = view.findViewById(R.id.llVideos);
            this.subCoursesLayout = view.findViewById(R.id.llSubCourses);
        }
    }
}
