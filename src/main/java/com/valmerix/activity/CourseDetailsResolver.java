/*
 * Handles the course-details reply for SubCourseActivity__, using the activity's retryCount,
 * courseDetailsObject and courseDetails fields as shared state. On an error with no saved details,
 * it re-issues the fetch automatically until the counter reaches 2, then shows a placeholder with
 * a manual retry button. If details were already saved, an error only stops the spinner. On
 * success it records the reply and rebinds the screen through setCourseData only when the reply's
 * Gson JSON differs from the saved courseDetailsObject.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.valmerix.StringResources;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.google.gson.Gson;

public final class CourseDetailsResolver extends ResponseResolver<CourseDetailsObject> {
    /**
     * Screen whose binding, retry counter and course fields this resolver reads and writes.
     */
    public final SubCourseActivity__ courseActivity;
    /**
     * Passed back unchanged to every re-issued fetchCourseDetails call.
     */
    public final boolean refresh;

    @Override
    public final void onApiError(APIError aPIError) {
        // Automatic retries and the placeholder only apply before any details are saved; otherwise
        // the saved content stays and only the spinner stops, at the bottom of this method.
        if (this.courseActivity.courseDetailsObject == null) {
            int retryCount = this.courseActivity.retryCount;
            // The counter is incremented before each automatic re-fetch, so starting from 0 the
            // failures see 0, then 1, then 2, and the third failure reaches the placeholder
            // branch.
            if (retryCount < 2) {
                this.courseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        SubCourseActivity__ subCourseActivity__ = CourseDetailsResolver.this.courseActivity;
                        subCourseActivity__.retryCount++;
                        SubCourseActivity__.fetchCourseDetails(subCourseActivity__, CourseDetailsResolver.this.refresh, "This is taking a bit longer, please wait...");
                    }
                });
                return;
            }
            // The counter is reset to 1, not 0, so after a failed manual retry one more automatic
            // attempt (1 to 2) runs before the placeholder returns; a count above 2 falls through
            // to the bare return and changes nothing.
            if (retryCount == 2) {
                this.courseActivity.binding.placeHolder.progressWheel.stopSpinning();
                this.courseActivity.binding.placeHolder.progressWheel.setVisibility(View.GONE);
                this.courseActivity.retryCount = 1;
                this.courseActivity.binding.placeHolder.rlPlaceholder.setVisibility(View.VISIBLE);
                // Network errors keep the placeholder text and show the offline option, while
                // other errors put the API message in the placeholder and hide that option.
                if (aPIError.isNetworkError()) {
                    this.courseActivity.binding.placeHolder.llOfflineOption.setVisibility(View.VISIBLE);
                    this.courseActivity.binding.placeHolder.btnRetry.setVisibility(View.VISIBLE);
                    this.courseActivity.binding.placeHolder.btnRetry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Manual retries pass an empty message and leave retryCount as it is.
                            SubCourseActivity__.fetchCourseDetails(CourseDetailsResolver.this.courseActivity, CourseDetailsResolver.this.refresh, "");
                        }
                    });
                    return;
                }
                this.courseActivity.binding.placeHolder.tvPlaceholder.setText(aPIError.getErrorMessage());
                this.courseActivity.binding.placeHolder.llOfflineOption.setVisibility(View.GONE);
                this.courseActivity.binding.placeHolder.btnRetry.setText(StringResources.retry);
                this.courseActivity.binding.placeHolder.btnRetry.setVisibility(View.VISIBLE);
                this.courseActivity.binding.placeHolder.btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        SubCourseActivity__.fetchCourseDetails(CourseDetailsResolver.this.courseActivity, CourseDetailsResolver.this.refresh, "");
                    }
                });
                return;
            }
            return;
        }
        this.courseActivity.binding.placeHolder.progressWheel.stopSpinning();
        this.courseActivity.binding.placeHolder.progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void success(CourseDetailsObject courseDetailsObject) {
        // The reply is stored before the status check, so the following check can swap it back to
        // the saved copy.
        this.courseActivity.courseDetails = courseDetailsObject;
        this.courseActivity.binding.placeHolder.rlPlaceholder.setVisibility(View.GONE);
        this.courseActivity.binding.placeHolder.progressWheel.setVisibility(View.GONE);
        this.courseActivity.binding.placeHolder.progressWheel.stopSpinning();
        // A status other than 200 replaces the fresh object with the saved copy and skips binding.
        if (courseDetailsObject.getStatus() != 200) {
            this.courseActivity.courseDetails = this.courseActivity.courseDetailsObject;
            return;
        }
        // Gson renders a null saved object as "null", so the first successful reply always differs
        // and is bound, while a reply identical to the saved one skips rebinding.
        Gson gson = new Gson();
        String newJson = gson.toJson(courseDetailsObject);
        String savedJson = gson.toJson(this.courseActivity.courseDetailsObject);
        savedJson.equals(newJson);
        if (savedJson.equals(newJson)) {
            int counter = SubCourseActivity__.counter;
            Log.d("SubCourseActivity__", "success: ...else...");
            return;
        }
        // courseDetails here is still the new reply stored at the top of this method.
        this.courseActivity.setCourseData(this.courseActivity.courseDetails);
        int counter = SubCourseActivity__.counter;
        Log.d("SubCourseActivity__", "success: ......");
    }

    /**
     * The Activity argument, the API name and params go to the base resolver, while
     * subCourseActivity__ is the screen that gets updated.
     */
    public CourseDetailsResolver(SubCourseActivity__ subCourseActivity__, Activity activity, String params, boolean refresh) {
        super(activity, "Course_AllDetails_Testing", params);
        this.courseActivity = subCourseActivity__;
        this.refresh = refresh;
    }
}
