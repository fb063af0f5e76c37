/*
 * Response handler for the recommended-doc fragment's top-classes request. On success it replaces
 * the fragment's courseList with all returned courses, passes the adapter a count capped at five
 * and shows a view-more link for the rest. An empty result or an API error hides both the list
 * section and the link, and both callbacks return early once the fragment is not added.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.Course;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class TopClassesCallback extends ResponseResolver<ArrayList<Course>> {
    public final RecommendedDocFragment recommendedFragment;

    /**
     * Passes the activity, the tag TopClasses and the request parameters as text to
     * ResponseResolver.
     */
    public TopClassesCallback(RecommendedDocFragment fragment, FragmentActivity context, String params) {
        super(context, "TopClasses", params);
        this.recommendedFragment = fragment;
    }

    @Override
    public void success(ArrayList<Course> result) {
        RecommendedDocFragment f = recommendedFragment;
        // The response can arrive after the fragment is detached; returning here leaves its
        // binding untouched.
        if (!f.isAdded()) return;
        if (result.size() == 0) {
            f.binding.viewMoreLayout.setVisibility(View.GONE);
            f.binding.topClassesLayout.setVisibility(View.GONE);
            return;
        }
        // Count the courses per category and pick the most frequent one
        HashMap<String, Integer> categoryCounts = new HashMap<>();
        ArrayList<String> categories = new ArrayList<>();
        for (Course course : result) {
            int count = 0;
            if (!TextUtils.isEmpty(course.getCategoryName()) && !categories.contains(course.getCategoryName())) {
                categories.add(course.getCategoryName());
            }
            if (!TextUtils.isEmpty(course.getCategoryName()) && !TextUtils.isEmpty(course.getCategoryId())) {
                if (categoryCounts.get(course.getCategoryName()) != null) {
                    count = categoryCounts.get(course.getCategoryName());
                }
                categoryCounts.put(course.getCategoryName(), count + 1);
            }
        }
        Map.Entry<String, Integer> topEntry = null;
        for (Map.Entry<String, Integer> entry : categoryCounts.entrySet()) {
            if (topEntry == null || entry.getValue().compareTo(topEntry.getValue()) > 0) {
                topEntry = entry;
            }
        }
        if (topEntry != null) {
            String topCategory = topEntry.getKey().split("\\+")[0];
        }
        // courseList receives every course, while setItemCount below receives the capped number.
        f.courseList.clear();
        int shownCount = 5;
        if (result.size() <= 5) {
            shownCount = result.size();
            f.binding.viewMoreLayout.setVisibility(View.GONE);
        } else {
            // For example, 8 courses give remaining = 3 and the text View 3 more, and
            // setRowEnabled(false) is called on the fifth course, the last one shown.
            int remaining = result.size() - 5;
            result.get(4).setRowEnabled(false);
            // Locale.ROOT keeps the number formatted the same whatever the device locale.
            f.binding.tvViewMore.setText(String.format(Locale.ROOT, "View %d more", Integer.valueOf(remaining)));
            f.binding.viewMoreLayout.setVisibility(View.VISIBLE);
        }
        f.courseList.addAll(result);
        com.valmerix.adapter.CourseListAdapter adapter = f.courseAdapter;
        adapter.setItemCount(shownCount);
        adapter.notifyDataSetChanged();
        f.binding.topClassesLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiError(APIError error) {
        RecommendedDocFragment f = recommendedFragment;
        if (!f.isAdded()) return;
        f.binding.viewMoreLayout.setVisibility(View.GONE);
        f.binding.topClassesLayout.setVisibility(View.GONE);
    }
}
