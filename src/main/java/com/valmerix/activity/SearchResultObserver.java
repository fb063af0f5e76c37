package com.valmerix.activity;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.StringResources;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.CategoryItem2;
import com.valmerix.datamodels.CourseCatalog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Handles the catalog response after a category or sub-category is chosen on the search screen.
 * When the response has sub-courses, it moves the view to a two-column grid of sub-categories and
 * clears any course results. When it has courses instead, it shows them under an "all courses"
 * header with the category row highlighted. It reads and changes the activity's shared lists,
 * adapters and binding views, so it runs on the thread that owns those views. A response with
 * neither sub-courses nor courses changes nothing.
 */
public final class SearchResultObserver implements Observer {
    public final SearchActivity activity;
    /**
     * Index that is marked as selected in the list the user picked from.
     */
    public final int position;
    /**
     * Category name placed in the header when courses are shown.
     */
    public final String categoryName;

    public SearchResultObserver(SearchActivity activity, int position, String categoryName) {
        this.activity = activity;
        this.position = position;
        this.categoryName = categoryName;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        CourseCatalog response = (CourseCatalog) o;
        // A null response counts as a failure and shows the same toast that onError shows.
        if (response == null) {
            Toast.makeText(activity, StringResources.something_went_wrong, Toast.LENGTH_LONG).show();
            return;
        }

        // Sub-courses take priority: when they are present, any courses in the same response are
        // ignored.
        if (response.getSubCourses() != null && response.getSubCourses().size() != 0) {
            activity.binding.scrollView.setVisibility(View.VISIBLE);

            if (activity.loadingCategories) {
                activity.binding.loadingLayout.setVisibility(View.GONE);
            }

            // A non-empty sub-category list means the pick came from the sub-category grid, so
            // that grid keeps its selection. Otherwise the pick came from the horizontal category
            // row.
            if (activity.subCategoryList.size() != 0) {
                GridLayoutManager layoutManager = new GridLayoutManager(activity.binding.subCategoryRecyclerView.getContext(), 2);
                activity.binding.subCategoryRecyclerView.setLayoutManager(layoutManager);
                activity.binding.subCategoryRecyclerView.a0(position);
                activity.subCategoryAdapter.selectedPosition = position;
                activity.subCategoryAdapter.notifyDataSetChanged();
            } else if (activity.categoryList.size() != 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity.binding.categoryRecyclerView.getContext());
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, so categories scroll sideways.
                layoutManager.setOrientation(0);
                activity.binding.categoryRecyclerView.setLayoutManager(layoutManager);
                activity.binding.categoryRecyclerView.a0(position);
                activity.categoryAdapter.selectedPosition = position;
                activity.categoryAdapter.notifyDataSetChanged();
                activity.binding.headerTextView.setText(StringResources.select_a_sub_category);
            } else {
                activity.binding.headerTextView.setText(StringResources.select_a_sub_category);
            }

            // The old sub-categories are replaced only after the branch above has checked whether
            // the list was empty.
            activity.subCategoryList.clear();
            for (CategoryItem2 item : response.getSubCourses()) {
                // Each item becomes a Category built from its name, id, subtitle and icon URL, in
                // that order.
                activity.subCategoryList.add(new Category(item.getName(), item.getId(), item.getSubtitle(), item.getIconUrl()));
            }

            activity.searchResults.clear();
            activity.courseList.clear();
            activity.binding.searchResultLayout.setVisibility(View.GONE);

            // The adapter may not exist yet, so it is only notified when it is non-null.
            if (activity.courseAdapter != null) activity.courseAdapter.notifyDataSetChanged();
            // Resetting the selection to -1 replaces the index set above, so the new sub-category
            // grid opens with nothing selected.
            activity.subCategoryAdapter.selectedPosition = -1;
            activity.subCategoryAdapter.notifyDataSetChanged();

            GridLayoutManager layoutManager = new GridLayoutManager(activity.binding.subCategoryRecyclerView.getContext(), 2);
            activity.binding.subCategoryRecyclerView.setLayoutManager(layoutManager);

        } else if (response.getCourses() != null && response.getCourses().size() != 0) {
            // The check is made first, so a scroll view that is already visible is not set again.
            if (activity.binding.scrollView.getVisibility() == View.GONE) {
                activity.binding.scrollView.setVisibility(View.VISIBLE);
            }

            if (activity.loadingCategories) {
                activity.categoryAdapter.notifyDataSetChanged();
                activity.binding.loadingLayout.setVisibility(View.GONE);
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity.binding.categoryRecyclerView.getContext());
            layoutManager.setOrientation(0);
            activity.binding.categoryRecyclerView.setLayoutManager(layoutManager);
            activity.binding.categoryRecyclerView.a0(position);
            activity.categoryAdapter.selectedPosition = position;
            activity.categoryAdapter.notifyDataSetChanged();

            activity.subCategoryList.clear();
            // Emptying the sub-category list returns the screen to the category level.
            if (activity.subCategoryAdapter != null) activity.subCategoryAdapter.notifyDataSetChanged();

            // The two string resources wrap the category name. If they held "All" and "Courses"
            // and categoryName were "Physics", the header would read "All Physics Courses".
            activity.binding.headerTextView.setText(String.format(activity.getString(StringResources.all) + " %s " + activity.getString(StringResources.courses), categoryName));

            activity.binding.searchResultLayout.setVisibility(View.GONE);
            activity.binding.noResultLayout.setVisibility(View.GONE);
            activity.binding.searchResultLayout.setVisibility(View.GONE);

            activity.searchResults.clear();
            activity.courseList.clear();
            // The course list is cleared and then filled in place, so the adapter that already
            // holds it sees the new courses once it is notified.
            activity.courseList.addAll(response.getCourses());
            if (activity.courseAdapter != null) activity.courseAdapter.notifyDataSetChanged();

            // The view goes back to the top so that the new course list is shown from its first
            // item.
            activity.binding.scrollView.scrollTo(0, 0);
        }
    }

    /**
     * A failed request hides the loading panel and shows a toast, as a null response does.
     */
    @Override
    public void onError(Throwable e) {
        // The loading panel is hidden only when categories were being loaded, which matches the
        // success paths.
        if (activity.loadingCategories) activity.binding.loadingLayout.setVisibility(View.GONE);
        Toast.makeText(activity, StringResources.something_went_wrong, Toast.LENGTH_LONG).show();
    }

    /**
     * This does nothing, so the screen only changes through onNext.
     */
    @Override
    public void onComplete() {
    }
}
