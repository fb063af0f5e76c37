/*
 * Handles the enroll-flow list response for JoinNewCourseActivity, reshaping that activity's
 * lists, selectors, adapters and views. An API error hands off to ErrorActivity and closes the
 * screen. On success the first item decides the response kind: a non-empty id means a course list,
 * and a non-empty title means a category list. Otherwise a 200 status code sends the user on to
 * the course. An empty response only shows a toast.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.StringResources;
import com.valmerix.adapter.CourseEnrollAdapter;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.CategoryItem2;
import com.valmerix.datamodels.Course;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

import org.json.JSONObject;

final public class SubCategoryResponseResolver extends ResponseResolver<ArrayList<CategoryItem2>> {
    public final JoinNewCourseActivity activity;
    /**
     * selectedPosition is the row re-selected and scrolled to in whichever selector list is
     * populated; the three keys are forwarded unchanged to navigateToCourse.
     */
    public final int selectedPosition;
    public final String categoryKey;
    public final String subCategoryKey;
    public final String extraKey;
    /**
     * Request parameters, sent as JSON to ErrorActivity when the call fails.
     */
    public final CommonParams commonParams;

    public SubCategoryResponseResolver(JoinNewCourseActivity activity, Activity context, String loadingTag, int selectedPosition,
                                        String categoryKey, String subCategoryKey, String extraKey, CommonParams commonParams) {
        super(context, false, "Enroll_GetSubCategoriesOrCoursesList", loadingTag);
        this.activity = activity;
        this.selectedPosition = selectedPosition;
        this.categoryKey = categoryKey;
        this.subCategoryKey = subCategoryKey;
        this.extraKey = extraKey;
        this.commonParams = commonParams;
    }

    @Override
    public void onApiError(APIError error) {
        // ErrorActivity receives the error, the screen and API names, the request params and the
        // class to return to; finish() then removes this screen from the back stack.
        activity.startActivity(new Intent(activity, ErrorActivity.class)
                .putExtra("error_code", error.getCode())
                .putExtra("error_message", error.getMessage())
                .putExtra("screen_name", "JoinNewCourseActivity")
                .putExtra("api_name", "Enroll_GetSubCategoriesOrCoursesList")
                .putExtra("PARAMS", new JSONObject(commonParams.getMap()).toString())
                .putExtra("destination_class", JoinNewCourseActivity.class.getName()));
        activity.finish();
    }

    @Override
    public void success(ArrayList<CategoryItem2> response) {
        // The content is made visible before the empty check, so even an empty response leaves it
        // shown.
        activity.binding.contentLayout.setVisibility(View.VISIBLE);
        if (activity.showSubCategoryPanel) {
            activity.binding.filterLayout.setVisibility(View.VISIBLE);
            activity.binding.headerText.setVisibility(View.VISIBLE);
            activity.binding.headerSubText.setVisibility(View.GONE);
        }
        // Without this return, the get(0) checks below would throw on an empty list.
        if (response.size() == 0) {
            Toast.makeText(activity, StringResources.something_went_wrong, Toast.LENGTH_LONG).show();
            return;
        }
        // Only the first item is inspected; the whole response is treated as courses if its id is
        // set.
        if (!TextUtils.isEmpty(response.get(0).getId())) {
            activity.binding.courseScrollView.setVisibility(View.VISIBLE);
            if (activity.hasEmptyState) {
                activity.binding.emptyStateView.setVisibility(View.GONE);
            }
            // The category grid takes precedence: it is re-selected at selectedPosition when
            // categories exist, otherwise the sub-category row is.
            if (activity.categoryList.size() != 0) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
                activity.binding.categoryRecycler.setLayoutManager(gridLayoutManager);
                activity.binding.categoryRecycler.scrollToPosition(selectedPosition);
                activity.categorySelector.selectedIndex = selectedPosition;
                activity.categorySelector.notifyDataSetChanged();
            } else if (activity.subCategoryList.size() != 0) {
                // Created with orientation 1 (vertical), then switched to 0, so the sub-category
                // row scrolls horizontally.
                LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(activity, 1, false);
                verticalLayoutManager.setOrientation(0);
                activity.binding.subCategoryRecycler.setLayoutManager(verticalLayoutManager);
                activity.binding.subCategoryRecycler.scrollToPosition(selectedPosition);
                activity.subCategorySelector.selectedIndex = selectedPosition;
                activity.subCategorySelector.useAnimation = false;
                activity.subCategorySelector.notifyDataSetChanged();
                // The header reads choose5 in five-choice mode, otherwise choose_course.
                if (activity.isFiveChoice) {
                    activity.binding.headerText.setText(StringResources.choose5);
                } else {
                    activity.binding.headerText.setText(StringResources.choose_course);
                }
            }
            activity.binding.loadingView.setVisibility(View.GONE);
            // Old courses and picked course ids are dropped before refilling, so no selection
            // carries over to the new list.
            activity.courseList.clear();
            activity.selectedCourseIds.clear();
            // Each item becomes a Course in response order, with its name, image, id, description,
            // counts and sort order.
            for (CategoryItem2 item : response) {
                activity.courseList.add(new Course(item.getCourseName(), item.getImage(), item.getId(),
                        item.getDescription(), item.getDocumentCount(), item.getVideoCount(),
                        item.getQuizCount(), item.getSortOrder()));
            }
            if (activity.categoryAdapter != null) {
                activity.categoryAdapter.notifyDataSetChanged();
            }
            // The course adapter is created on the first response with courseList and a selection
            // listener; later responses just notify it.
            if (activity.courseAdapter != null) {
                activity.courseAdapter.notifyDataSetChanged();
            } else {
                activity.courseAdapter = new CourseEnrollAdapter(activity, new CourseSelectionClickListener(activity), activity.courseList);
                activity.courseRecycler.setAdapter(activity.courseAdapter);
            }
            // Resets the scroll to the top for the new list.
            activity.binding.courseScrollView.scrollTo(0, 0);

        } else if (!TextUtils.isEmpty(response.get(0).getTitle())) {

            activity.binding.courseScrollView.setVisibility(View.VISIBLE);
            if (activity.hasEmptyState) {
                activity.binding.emptyStateView.setVisibility(View.GONE);
            }
            // This check sees the categories from before this response, since categoryList is only
            // replaced further down.
            if (activity.categoryList.size() != 0) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
                activity.binding.categoryRecycler.setLayoutManager(gridLayoutManager);
                activity.binding.categoryRecycler.scrollToPosition(selectedPosition);
                activity.categorySelector.selectedIndex = selectedPosition;
                activity.categorySelector.notifyDataSetChanged();
            } else if (activity.subCategoryList.size() != 0) {
                LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(activity, 1, false);
                verticalLayoutManager.setOrientation(0);
                activity.binding.subCategoryRecycler.setLayoutManager(verticalLayoutManager);
                activity.binding.subCategoryRecycler.scrollToPosition(selectedPosition);
                activity.subCategorySelector.selectedIndex = selectedPosition;
                activity.subCategorySelector.notifyDataSetChanged();
                // The header shows select_a_sub_category in every case of this branch; the status
                // branch later compares the header against this text.
                activity.binding.headerText.setText(StringResources.select_a_sub_category);
            } else {
                activity.binding.headerText.setText(StringResources.select_a_sub_category);
            }
            // The category list is rebuilt from the response in order, courses and course
            // selections are cleared, and no category stays selected.
            activity.categoryList.clear();
            for (CategoryItem2 item : response) {
                activity.categoryList.add(new Category(item.getTitle(), item.getOrder(), item.getIconUrl(), item.getSubCategory()));
            }
            activity.courseList.clear();
            activity.selectedCourseIds.clear();
            activity.binding.loadingView.setVisibility(View.GONE);
            if (activity.categoryAdapter != null) {
                activity.categoryAdapter.notifyDataSetChanged();
            }
            if (activity.courseAdapter != null) {
                activity.courseAdapter.notifyDataSetChanged();
            }
            activity.categorySelector.selectedIndex = -1;
            activity.categorySelector.notifyDataSetChanged();
            // The category recycler ends up as a two-column grid whatever happened above.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
            activity.binding.categoryRecycler.setLayoutManager(gridLayoutManager);
        } else {
            // Only a 200 status acts here; other codes change nothing.
            if (response.get(0).getStatusCode() == 200) {
                // With the empty state enabled and no categories, sub-categories are cleared, none
                // is selected and the empty-state view appears.
                if (activity.hasEmptyState && activity.categoryList.size() == 0) {
                    activity.subCategoryList.clear();
                    activity.subCategorySelector.selectedIndex = -1;
                    activity.subCategorySelector.notifyDataSetChanged();
                    activity.binding.emptyStateView.setVisibility(View.VISIBLE);
                }

                // Without a session token, a progress dialog shows for 2000 ms on the activity's
                // handler before navigating; with one, navigation is immediate.
                if (TextUtils.isEmpty(activity.userSession.getToken())) {
                    ProgressDialogHelper.showProgressDialog(activity, "Setting things up...");
                    activity.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ProgressDialogHelper.dismissProgressDialog();
                            JoinNewCourseActivity.navigateToCourse(activity, categoryKey, subCategoryKey, extraKey);
                        }
                    }, 2000);
                } else {
                    // The header steps run in order and later ones win: shown if the panel is on,
                    // hidden unless it reads select_a_sub_category, then shown again on steps 1
                    // and 2. On step 2 with choose_course showing, for example, it is hidden and
                    // then shown again.
                    if (activity.showSubCategoryPanel) {
                        activity.binding.filterLayout.setVisibility(View.VISIBLE);
                        activity.binding.headerText.setVisibility(View.VISIBLE);
                        activity.binding.headerSubText.setVisibility(View.VISIBLE);
                    }
                    if (!activity.binding.headerText.getText().toString().equalsIgnoreCase(activity.getString(StringResources.select_a_sub_category))) {
                        activity.binding.filterLayout.setVisibility(View.GONE);
                        activity.binding.headerText.setVisibility(View.GONE);
                    }
                    if (activity.currentStep == 1 || activity.currentStep == 2) {
                        activity.binding.filterLayout.setVisibility(View.VISIBLE);
                        activity.binding.headerText.setVisibility(View.VISIBLE);
                    }
                    JoinNewCourseActivity.navigateToCourse(activity, categoryKey, subCategoryKey, extraKey);
                }
                // Logged on both token paths, right after navigation starts or is scheduled.
                activity.analytics.logEvent("ChooseCatLast_view", null);
            }
        }
    }
}
