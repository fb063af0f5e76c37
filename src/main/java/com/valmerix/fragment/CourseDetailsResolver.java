/*
 * Handles the Course_AllDetails reply for a course sub-screen. An error retries the load while no
 * details are held yet. A success first reveals the content layout and then branches on status. A
 * 200 status only updates the enrolment counter and the rating text. Any other status stores the
 * course and its details, and redraws through showCourseDetails only when the reply's JSON differs
 * from what was held.
 */
package com.valmerix.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.activity.CourseActivity_Depricated;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

public final class CourseDetailsResolver extends ResponseResolver<CourseDetailsObject> {
    public final CourseSubFragment fragment;
    public final boolean refresh;

    public CourseDetailsResolver(CourseSubFragment courseSubFragment, FragmentActivity fragmentActivity, String params, boolean refresh) {
        super(fragmentActivity, "Course_AllDetails", params);
        this.fragment = courseSubFragment;
        this.refresh = refresh;
    }

    @Override
    public final void onApiError(APIError aPIError) {
        // Retries only while nothing has been shown and the fragment is attached. Each retry runs
        // on the UI thread with the same refresh flag.
        if (this.fragment.courseDetails == null && this.fragment.isAdded()) {
            // Counting from 0, this allows two reloads, taking retryCount from 0 to 1 and then
            // from 1 to 2. At 2 the count drops back to 1 without a reload, so a later error
            // permits one more retry.
            if (this.fragment.retryCount < 2) {
                this.fragment.requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        CourseDetailsResolver.this.fragment.retryCount = CourseDetailsResolver.this.fragment.retryCount + 1;
                        CourseDetailsResolver.this.fragment.loadCourseDetails(CourseDetailsResolver.this.refresh);
                    }
                });
            } else if (this.fragment.retryCount == 2) {
                this.fragment.retryCount = 1;
            }
        }
    }

    @Override
    public void success(CourseDetailsObject courseDetailsObject) {
        CourseSubFragment courseSubFragment = this.fragment;
        courseSubFragment.getClass();
        // The isAdded guard is needed because requireActivity throws IllegalStateException when
        // the fragment is detached.
        if (courseSubFragment.isAdded()) {
            ((CourseActivity_Depricated) courseSubFragment.requireActivity()).binding.loadingLayout.setVisibility(View.GONE);
            courseSubFragment.binding.contentLayout.setVisibility(View.VISIBLE);
            if (courseDetailsObject != null) {
                if (courseDetailsObject.getCourseDetails() != null) {
                    // catName is taken whenever course details are present, whatever the status.
                    courseSubFragment.catName = courseDetailsObject.getCourseDetails().getCatName();
                }
                if (courseDetailsObject.getStatus() == 200) {
                    // The stored count is only ever raised. Enrolments above 15000 are divided by
                    // 3 first, so 30000 stores 10000 when the saved value is lower, while 12000 is
                    // stored as it is.
                    long savedCount = courseSubFragment.preferences.getLong("enrolled_student_count", 0);
                    long enrolled = courseDetailsObject.getEnrolled();
                    if (enrolled > 15000) {
                        enrolled /= 3;
                    }
                    if (savedCount < enrolled) {
                        courseSubFragment.preferences.edit().putLong("enrolled_student_count", enrolled).apply();
                    }
                    // The label uses the raw enrolment count, not the reduced one, divided by 10
                    // with integer division. For example, 30000 becomes 3000 before numberFormat
                    // formats it.
                    if (courseDetailsObject.getEnrolled() > 0) {
                        ((CourseActivity_Depricated) courseSubFragment.requireActivity()).binding.learnersText.setText(String.format("%s students learning this week", new Object[]{courseSubFragment.numberFormat.format(courseDetailsObject.getEnrolled() / ((long) 10))}));
                    }
                    // For example, a rating of 4.5 renders as a bold 4.5 followed by "/5 ratings
                    // ·". When 120 users rated, " (120+ students)" is appended to that text.
                    if (courseDetailsObject.getAvgRating() > 0.0f) {
                        TextView textView = courseSubFragment.binding.ratingText;
                        CommonUtil.Companion companion = CommonUtil.Companion;
                        StringBuilder stringBuilder = new StringBuilder("<b>");
                        stringBuilder.append(courseDetailsObject.getAvgRating());
                        stringBuilder.append("</b>/5 ratings \u00b7");
                        textView.setText(companion.fromHtml(stringBuilder.toString()));
                        if (courseDetailsObject.getUsersRated() > 0) {
                            courseSubFragment.binding.ratingText.append(String.format(" (%s+ students)", new Object[]{Integer.valueOf(courseDetailsObject.getUsersRated())}));
                        }
                    }
                    // 200 replies return here, so they never store course or courseDetails and
                    // never call showCourseDetails.
                    return;
                }
                if (courseDetailsObject.getCourseDetails() != null) {
                    courseSubFragment.course = courseDetailsObject.getCourseDetails();
                    courseSubFragment.course.getIdString();
                }
                // Gson serialises a null courseDetails as the string null, so the first stored
                // reply always differs and is shown. courseDetails is assigned before
                // showCourseDetails runs, so the redraw reads the new value.
                String newJson = courseSubFragment.gson.toJson(courseDetailsObject);
                String oldJson = courseSubFragment.gson.toJson(courseSubFragment.courseDetails);
                courseSubFragment.courseDetails = courseDetailsObject;
                if (!oldJson.equals(newJson)) {
                    courseSubFragment.showCourseDetails();
                }
            }
        }
    }
}
