/*
 * Handles the main-category list request for the join-course screen. On success it hides the
 * spinner and the error layout. When the list is not empty, it also caches the list as JSON with
 * the fetch time in preferences, sorts it by orderBy, appends part of it to the activity's
 * categories and logs a view event. On an API error it shows the error layout, starts
 * ErrorActivity with the error details, the request parameters and this screen's class name, and
 * finishes.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.valmerix.datamodels.Category;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.ProgressWheel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public final class MainCategoriesResolver extends ResponseResolver<ArrayList<Category>> {

    /**
     * Kept only for the failure path, where the map is sent to ErrorActivity as a JSON string.
     */
    public final CommonParams params;
    public final JoinNewCourseActivity activity;

    public MainCategoriesResolver(JoinNewCourseActivity joinNewCourseActivity, Activity activity2, String str, CommonParams commonParams) {
        super(activity2, "GetMainCategoriesList", str);
        activity = joinNewCourseActivity;
        params = commonParams;
    }

    @Override
    public final void onApiError(APIError aPIError) {
        JoinNewCourseActivity joinNewCourseActivity = activity;
        ((ProgressWheel) joinNewCourseActivity.binding.content.progressWheel).stopSpinning();
        ((ProgressWheel) joinNewCourseActivity.binding.content.progressWheel).setVisibility(View.GONE);
        ((RelativeLayout) joinNewCourseActivity.binding.content.errorLayout).setVisibility(View.VISIBLE);
        // ErrorActivity is started before finish, so the error screen replaces this one in the
        // task.
        joinNewCourseActivity.startActivity(new Intent(joinNewCourseActivity, ErrorActivity.class).putExtra("error_code", aPIError.getCode()).putExtra("error_message", aPIError.getMessage()).putExtra("screen_name", "JoinNewCourseActivity").putExtra("api_name", "GetMainCategoriesList").putExtra("PARAMS", new JSONObject(params.getMap()).toString()).putExtra("destination_class", JoinNewCourseActivity.class.getName()));
        joinNewCourseActivity.finish();
    }

    @Override
    public void success(ArrayList<Category> arrayList) {
        JoinNewCourseActivity joinNewCourseActivity = activity;
        ((ProgressWheel) joinNewCourseActivity.binding.content.progressWheel).stopSpinning();
        ((ProgressWheel) joinNewCourseActivity.binding.content.progressWheel).setVisibility(View.GONE);
        ((RelativeLayout) joinNewCourseActivity.binding.content.errorLayout).setVisibility(View.GONE);
        // An empty list leaves the cache, the categories and the analytics event untouched.
        if (arrayList.size() != 0) {
            Gson gson = new Gson();
            // The list is cached before sorting, so main_cat_lis keeps the server's order;
            // main_cat_list_hit records the fetch time in milliseconds.
            joinNewCourseActivity.prefs.edit().putString("main_cat_lis", gson.toJson(arrayList)).apply();
            joinNewCourseActivity.prefs.edit().putLong("main_cat_list_hit", System.currentTimeMillis()).apply();
            // Sorting comes before trimming, so the two lowest orderBy entries are the ones
            // skipped. Math.min turns a 1- or 2-item list into an empty sublist instead of
            // throwing; for a 5-item list, items 3 to 5 are added.
            Collections.sort(arrayList, new CategoryOrderComparator());
            // The first two categories after sorting are not listed
            joinNewCourseActivity.categories.addAll(arrayList.subList(Math.min(2, arrayList.size()), arrayList.size()));

            joinNewCourseActivity.firebaseAnalytics.logEvent("ChooseCatScr1_view", null);
        }
    }
}
