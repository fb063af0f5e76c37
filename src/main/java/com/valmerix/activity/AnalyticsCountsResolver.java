/*
 * Handles the GetUserAnalyticsCounts response for RecommendedCourseActivity. A failed call opens
 * ErrorActivity with the error code and message, the API name, the request parameters as JSON and
 * the class to return to, then closes the current screen. A successful call hides the loader,
 * caches the counts as JSON in the activity's preferences under the API name and passes them to
 * updateAnalyticsCounts.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.valmerix.datamodels.UserAnalyticsCounts;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class AnalyticsCountsResolver extends ResponseResolver<UserAnalyticsCounts> {
    public final RecommendedCourseActivity activity;
    public final CommonParams params;

    /**
     * The params string goes to the base resolver, and the CommonParams object is kept so its map
     * can be sent to the error screen.
     */
    public AnalyticsCountsResolver(RecommendedCourseActivity recommendedCourseActivity, Activity activity, String params, CommonParams commonParams) {
        super(activity, "GetUserAnalyticsCounts", params);
        this.activity = recommendedCourseActivity;
        this.params = commonParams;
    }

    @Override
    public final void onApiError(APIError error) {
        RecommendedCourseActivity activity = this.activity;
        activity.startActivity(new Intent(activity, ErrorActivity.class).putExtra("error_code", error.getCode()).putExtra("error_message", error.getMessage()).putExtra("screen_name", "RecommendedCourseActivity").putExtra("api_name", "GetUserAnalyticsCounts").putExtra("PARAMS", new JSONObject(this.params.getMap()).toString()).putExtra("destination_class", RecommendedCourseActivity.class.getName()));
        activity.finish();
    }

    @Override
    public void success(UserAnalyticsCounts userAnalyticsCounts) {
        RecommendedCourseActivity recommendedCourseActivity = this.activity;
        recommendedCourseActivity.binding.loader.setVisibility(View.GONE);
        if (userAnalyticsCounts != null) {
            // commit writes synchronously; a null body only hides the loader and leaves the cached
            // counts as they were.
            recommendedCourseActivity.preferences.edit().putString("GetUserAnalyticsCounts", new Gson().toJson(userAnalyticsCounts)).commit();
            recommendedCourseActivity.updateAnalyticsCounts(userAnalyticsCounts);
        }
    }
}
