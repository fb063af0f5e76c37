/*
 * Handles the Enroll_GetSubCategoriesOrCoursesList response for SearchActivity, looking only at
 * the first item to tell which kind of list came back. A first item with a course id fills the
 * course list; one with a category id replaces the category grid with the sub categories; one with
 * neither but status code 200 opens course selection for the tapped category. An empty list shows
 * a toast, and an API error hands the request details to ErrorActivity and closes the search
 * screen.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.StringResources;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.CategoryItem2;
import com.valmerix.datamodels.Course;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

import org.json.JSONObject;

public final class SubCategoriesResolver extends ResponseResolver<ArrayList<CategoryItem2>> {
    public final SearchActivity searchActivity;
    /**
     * Index of the tapped category in the list currently shown; used both to scroll the recycler
     * and as the adapter's highlighted position.
     */
    public final int scrollPosition;
    /**
     * categoryId and categoryName only reach openCourseSelection, on the status 200 path.
     */
    public final String categoryId;
    public final String categoryName;
    /**
     * Used only to rebuild the request params as JSON for ErrorActivity.
     */
    public final CommonParams params;

    public SubCategoriesResolver(SearchActivity searchActivity, Activity activity, String str, int i, String str2, String str3, CommonParams commonParams) {
        super(activity, true, "Enroll_GetSubCategoriesOrCoursesList", str);
        this.searchActivity = searchActivity;
        this.scrollPosition = i;
        this.categoryId = str2;
        this.categoryName = str3;
        this.params = commonParams;
    }

    @Override
    public void success(ArrayList<CategoryItem2> list) {
        int size = list.size();
        SearchActivity searchActivity = this.searchActivity;
        if (size != 0) {
            // Example: a first item with courseId "c1" takes the course branch even if later items
            // have no course id; every item is then read as a course.
            boolean empty = TextUtils.isEmpty(list.get(0).getCourseId());
            int scrollPosition = this.scrollPosition;
            if (!empty) {
                // The response holds courses
                searchActivity.resultsScrollView.setVisibility(0);
                if (searchActivity.isEnrollFlow) {
                    searchActivity.emptyView.setVisibility(8);
                }
                // The grid category list takes precedence; the horizontal top category strip is
                // used only when the grid list is empty. Either way the tapped item is highlighted
                // with scrollPosition.
                if (searchActivity.categoryList.size() != 0) {
                    GridLayoutManager manager = new GridLayoutManager(2);
                    searchActivity.categoryRecyclerView.setLayoutManager(manager);
                    searchActivity.categoryRecyclerView.a0(scrollPosition);
                    SearchActivity.CategoryAdapter categoryAdapter = searchActivity.categoryAdapter;
                    categoryAdapter.selectedPosition = scrollPosition;
                    categoryAdapter.notifyDataSetChanged();
                } else if (searchActivity.topCategoryList.size() != 0) {
                    LinearLayoutManager manager = new LinearLayoutManager(1);
                    // Orientation 0 is RecyclerView.HORIZONTAL, so the top category strip scrolls
                    // sideways.
                    manager.setOrientation(0);
                    searchActivity.topCategoryRecyclerView.setLayoutManager(manager);
                    searchActivity.topCategoryRecyclerView.a0(scrollPosition);
                    SearchActivity.TopCategoryAdapter topCategoryAdapter = searchActivity.topCategoryAdapter;
                    topCategoryAdapter.selectedPosition = scrollPosition;
                    topCategoryAdapter.notifyDataSetChanged();
                    if (searchActivity.isExamSelection) {
                        searchActivity.headerText.setText(StringResources.choose5);
                    } else {
                        searchActivity.headerText.setText(StringResources.choose_course);
                    }
                }
                searchActivity.loadingView.setVisibility(8);
                // Both lists are cleared before the rebuild, so courses picked under the previous
                // category never carry over.
                searchActivity.courseList.clear();
                searchActivity.selectedCourses.clear();
                for (CategoryItem2 item : list) {
                    ArrayList<Course> courseList = searchActivity.courseList;
                    String courseName = item.getCourseName();
                    String courseImage = item.getCourseImage();
                    String courseId = item.getCourseId();
                    String courseLink = item.getCourseLink();
                    int enrolledCount = item.getEnrolledCount();
                    int testCount = item.getTestCount();
                    int videoCount = item.getVideoCount();
                    int docCount = item.getDocCount();
                    courseList.add(new Course(courseName, courseImage, courseId, courseLink, enrolledCount, testCount, videoCount, docCount));
                }
                searchActivity.courseAdapter.notifyDataSetChanged();
                // Scrolls back to the top so the fresh list is seen from its first item.
                searchActivity.resultsScrollView.scrollTo(0, 0);
            } else if (!TextUtils.isEmpty(list.get(0).getCategoryId())) {
                // The response holds sub categories
                searchActivity.resultsScrollView.setVisibility(0);
                if (searchActivity.isEnrollFlow) {
                    searchActivity.emptyView.setVisibility(8);
                }
                // The tapped category is highlighted in the list that is about to be replaced; the
                // selection is reset to -1 below once sub categories fill that list.
                if (searchActivity.categoryList.size() != 0) {
                    GridLayoutManager manager = new GridLayoutManager(2);
                    searchActivity.categoryRecyclerView.setLayoutManager(manager);
                    searchActivity.categoryRecyclerView.a0(scrollPosition);
                    SearchActivity.CategoryAdapter categoryAdapter = searchActivity.categoryAdapter;
                    categoryAdapter.selectedPosition = scrollPosition;
                    categoryAdapter.notifyDataSetChanged();
                } else if (searchActivity.topCategoryList.size() != 0) {
                    LinearLayoutManager manager = new LinearLayoutManager(1);
                    manager.setOrientation(0);
                    searchActivity.topCategoryRecyclerView.setLayoutManager(manager);
                    searchActivity.topCategoryRecyclerView.a0(scrollPosition);
                    SearchActivity.TopCategoryAdapter topCategoryAdapter = searchActivity.topCategoryAdapter;
                    topCategoryAdapter.selectedPosition = scrollPosition;
                    topCategoryAdapter.notifyDataSetChanged();
                    searchActivity.headerText.setText(StringResources.select_a_sub_category);
                }
                // The same list object is cleared and refilled in response order, then the
                // category adapter is notified below.
                searchActivity.categoryList.clear();
                for (CategoryItem2 item : list) {
                    ArrayList<Category> categoryList = searchActivity.categoryList;
                    String categoryId = item.getCategoryId();
                    String categoryName = item.getCategoryName();
                    int subCategoryCount = item.getSubCategoryCount();
                    String categoryImage = item.getCategoryImage();
                    categoryList.add(new Category(categoryId, subCategoryCount, categoryName, categoryImage));
                }
                // The course list is emptied because this level returned sub categories rather
                // than courses.
                searchActivity.courseList.clear();
                searchActivity.selectedCourses.clear();
                searchActivity.loadingView.setVisibility(8);
                searchActivity.courseAdapter.notifyDataSetChanged();
                SearchActivity.CategoryAdapter categoryAdapter = searchActivity.categoryAdapter;
                categoryAdapter.selectedPosition = -1;
                categoryAdapter.notifyDataSetChanged();
                GridLayoutManager manager = new GridLayoutManager(2);
                searchActivity.categoryRecyclerView.setLayoutManager(manager);
            } else if (list.get(0).getStatusCode() == 200) {
                // In the enroll flow with no grid categories, the top strip is emptied and
                // deselected and the empty view shown.
                if (searchActivity.isEnrollFlow && searchActivity.categoryList.size() == 0) {
                    searchActivity.topCategoryList.clear();
                    SearchActivity.TopCategoryAdapter topCategoryAdapter = searchActivity.topCategoryAdapter;
                    topCategoryAdapter.selectedPosition = -1;
                    topCategoryAdapter.notifyDataSetChanged();
                    searchActivity.emptyView.setVisibility(0);
                }
                // Without a user token the course selection opens after 2000 ms behind a progress
                // dialog; with one it opens at once.
                if (TextUtils.isEmpty(searchActivity.userCacheManager.getUserToken())) {
                    // No user token yet: show a progress dialog for two seconds before continuing
                    ProgressDialogHelper.showProgressDialog(searchActivity, "Setting things up...");
                    searchActivity.handler.postDelayed(() -> {
                        ProgressDialogHelper.dismissProgressDialog();
                        SearchActivity.openCourseSelection(this.searchActivity, this.categoryId, this.categoryName);
                    }, 2000L);
                } else {
                    SearchActivity.openCourseSelection(searchActivity, this.categoryId, this.categoryName);
                }
                searchActivity.firebaseAnalytics.logEvent("ChooseCatLast_view", null);
            }
        } else {
            // Toast length 1 is Toast.LENGTH_LONG.
            Toast.makeText(searchActivity, StringResources.something_went_wrong, 1).show();
        }
    }

    @Override
    public final void onApiError(APIError aPIError) {
        SearchActivity searchActivity = this.searchActivity;
        // Sends the error code, message, screen and API name, the request params as a JSON string
        // and the class to return to, then finishes this screen so ErrorActivity replaces it.
        searchActivity.startActivity(new Intent(searchActivity, (Class<?>) ErrorActivity.class).putExtra("error_code", aPIError.getErrorCode()).putExtra("error_message", aPIError.getErrorMessage()).putExtra("screen_name", "SearchActivity").putExtra("api_name", "Enroll_GetSubCategoriesOrCoursesList").putExtra("PARAMS", new JSONObject(this.params.getMap()).toString()).putExtra("destination_class", SearchActivity.class.getName()));
        searchActivity.finish();
    }
}
