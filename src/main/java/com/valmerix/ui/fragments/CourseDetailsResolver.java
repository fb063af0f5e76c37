/*
 * Handles the response to a course-details request made from ChapterWiseTestsFragment. It merges
 * the returned sub-courses into the fragment's view-model course tree, then updates the adapter
 * and the list and no-data views. After that it stores the response in the courses content
 * provider, but only when no row for that course exists yet. Where the sub-courses go depends on
 * two constructor inputs: expandChild targets a grandchild list, a non-null course targets one
 * group's child list, and otherwise the top-level list grows. Every branch passes the sub-courses
 * through filterAvailableCourses before storing them.
 */
package com.valmerix.ui.fragments;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.databinding.NoDataOptionsBinding;
import com.valmerix.databinding.QuotesBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.sqlite.ClassContract;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class CourseDetailsResolver extends ResponseResolver<CourseDetailsObject> {
    public final ChapterWiseTestsFragment fragment;
    public final Course course;
    public final boolean expandChild;
    /**
     * Copied from fragment.pendingGroupIndex when the resolver is built; it indexes
     * viewModel.courses in both branches that do not append to the top level.
     */
    private final int groupIndex;
    private final int childIndex;

    /**
     * Updates the list first and caches second, so the UI reflects the response even when the
     * activity reference is gone and caching is skipped.
     */
    @Override
    public void success(CourseDetailsObject response) {
        CourseDetailsObject courseDetailsObjectRef = response;
        if (courseDetailsObjectRef.getSubCourses() != null) {
            courseDetailsObjectRef.getSubCourses().size();
        }
        int groupPosition = this.groupIndex;
        // expandChild means the response holds the children of the child at lastClickedGroupIndex
        // inside the group at pendingGroupIndex. Both indexes are taken when this resolver is
        // created, so later taps do not change them.
        if (expandChild) {
            ArrayList<Course> mChildDataSet = courseDetailsObjectRef.getSubCourses();
            // When the response has no sub-courses, the child keeps whatever child list it already
            // had.
            if (mChildDataSet != null) {
                ChapterWiseTestsFragment fragment = this.fragment;
                // Both indexes must still be valid in the current course tree, or get throws
                // IndexOutOfBoundsException; for example, groupIndex 2 and childIndex 1 need at
                // least three groups and two children in group 2.
                Course course = fragment.viewModel.courses.get(groupPosition);
                Course course2 = course.getChildList().get(this.childIndex);
                course2.setChildList(ChapterWiseTestsFragment.filterAvailableCourses(mChildDataSet));
            }
        } else {
            // A missing sub-course list becomes empty, so in this branch a group's child list is
            // reset to empty rather than kept.
            ArrayList<Course> subCourses = courseDetailsObjectRef.getSubCourses() != null ? courseDetailsObjectRef.getSubCourses() : new ArrayList<Course>();
            if (this.course != null) {
                ChapterWiseTestsFragment fragment = this.fragment;
                Course course = fragment.viewModel.courses.get(groupPosition);
                ArrayList<Course> filteredLectures = ChapterWiseTestsFragment.filterAvailableCourses(subCourses);
                course.setChildList(filteredLectures);
            } else {
                // Without a course, the filtered entries are appended to the top-level list rather
                // than replacing it.
                ChapterWiseTestsFragment fragment = this.fragment;
                ArrayList<Course> filteredLectures = ChapterWiseTestsFragment.filterAvailableCourses(subCourses);
                fragment.viewModel.courses.addAll(filteredLectures);
            }
        }

        // The list is shown when the top-level list has any entry after the merge; an empty list
        // brings up the no-data panel with its button hidden. In both cases the view bound as
        // reportButton is hidden.
        if (this.fragment.viewModel.courses.size() > 0) {
            this.fragment.chapterAdapter.notifyDataSetChanged();
            ((QuotesBinding) this.fragment.binding.reportButton).rootView.setVisibility(GONE);
            ((ExpandableListView) this.fragment.binding.cancelButton).setVisibility(VISIBLE);
        } else {
            ((QuotesBinding) this.fragment.binding.reportButton).rootView.setVisibility(GONE);
            ((NoDataOptionsBinding) this.fragment.binding.container).rootView.setVisibility(VISIBLE);
            ((NoDataOptionsBinding) this.fragment.binding.container).noDataText.setText("No Chapters with tests available!");
            ((NoDataOptionsBinding) this.fragment.binding.container).buttonText.setVisibility(GONE);
        }

        courseDetailsObjectRef.getCourseDetails().getCourseId();
        Uri CONTENT_URI = ClassContract.Courses.CONTENT_URI;
        // The lookup and the row that is inserted both use the course id taken from the response.
        Uri insertUri = Uri.withAppendedPath(CONTENT_URI, String.valueOf(courseDetailsObjectRef.getCourseDetails().getCourseId()));
        String[] projection = {"_id", "course_id"};
        // Caching needs the activity for its content resolver; if the reference yields null,
        // nothing is queried or stored.
        if (this.fragment.activityRef.get() != null) {
            Cursor cursorRef = this.fragment.activityRef.get().getContentResolver().query(insertUri, projection, null, null, null);

            // Cache the course details only when nothing is stored for this course yet
            if (cursorRef == null || cursorRef.getCount() == 0) {
                // Reached for a null cursor as well as an empty one.
                long timeInMillis = System.currentTimeMillis();
                Date date = new Date(timeInMillis);
                // The pattern gives a 12-hour clock with an AM/PM marker; Locale.US fixes the
                // digits and marker text whatever the device locale is.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                String formattedDate = simpleDateFormat.format(date);
                // Set before serializing, so the stored JSON carries the same timestamp as the
                // course_date column.
                courseDetailsObjectRef.setLastUpdateTime(formattedDate);
                String courseDetailsString = new Gson().toJson(courseDetailsObjectRef);
                ContentValues contentValues = new ContentValues();
                contentValues.put("course_id", courseDetailsObjectRef.getCourseDetails().getCourseId());
                contentValues.put("course_string", courseDetailsString);
                contentValues.put("course_date", formattedDate);
                if (this.fragment.activityRef.get() != null) {
                    // The row goes to the base CONTENT_URI, while the lookup used the id-suffixed
                    // URI.
                    this.fragment.activityRef.get().getContentResolver().insert(CONTENT_URI, contentValues);
                }
            }
            // Closed whether or not a row was inserted.
            if (cursorRef != null) {
                cursorRef.close();
            }
        }
    }

    /**
     * Only the loading view is always hidden; the error message replaces the list only when no
     * courses are loaded yet, so a failed expand keeps the current list.
     */
    @Override
    public final void onApiError(APIError error) {
        this.fragment.getClass();
        ((QuotesBinding) this.fragment.binding.reportButton).rootView.setVisibility(GONE);
        if (this.fragment.viewModel.courses.size() == 0) {
            ((NoDataOptionsBinding) this.fragment.binding.container).rootView.setVisibility(VISIBLE);
            ((NoDataOptionsBinding) this.fragment.binding.container).noDataText.setText("Unable to load chapters. Please try again.");
            ((NoDataOptionsBinding) this.fragment.binding.container).buttonText.setVisibility(GONE);
        }
    }

    /**
     * Passes the activity, a fixed label and the caller's screen name to ResponseResolver.
     */
    public CourseDetailsResolver(ChapterWiseTestsFragment fragment, FragmentActivity activity, String screen, Course course, boolean expandChild) {
        super(activity, "Course_AllDetails_Testing", screen);
        this.fragment = fragment;
        this.course = course;
        this.expandChild = expandChild;
        this.groupIndex = fragment.pendingGroupIndex;
        this.childIndex = fragment.lastClickedGroupIndex;
    }
}
