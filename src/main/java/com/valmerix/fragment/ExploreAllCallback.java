/*
 * Handles a category pick from the explore-all header on behalf of a HomeDataObserver's fragment.
 * It sets the main category name to "Entrance Exams", shows progress, and logs the pick with its
 * name. When showAllCourses is set, it also stores the category and restarts course loading from
 * page 0.
 */
package com.valmerix.fragment;

import android.os.Bundle;
import android.view.View;

import com.valmerix.callback.CategoryCallback;

public final class ExploreAllCallback implements CategoryCallback {
    public final HomeDataObserver owner;

    public ExploreAllCallback(HomeDataObserver observer) {
        this.owner = observer;
    }

    @Override
    public void onCategorySelected(int pos, String catId, String catName) {
        owner.fragment.mainCatName = "Entrance Exams";
        owner.fragment.binding.progressBar.setVisibility(View.VISIBLE);
        // Picking a position other than the adapter's current selection clears the shown
        // subcategories first. Repeating the current pick keeps them.
        if (pos != owner.fragment.mainCategoryAdapter.selectedPosition) {
            owner.fragment.categories.clear();
            owner.fragment.subCategoryAdapter.notifyDataSetChanged();
        }
        Bundle bundle = new Bundle();
        bundle.putString("Cat_Name", catName);
        owner.fragment.analytics.logEvent("LearnScr_headerCourseScr_exploreAll", bundle);
        // Without showAllCourses, the progress bar stays visible and nothing is loaded here.
        if (owner.fragment.showAllCourses) {
            owner.fragment.subCatId = catId;
            owner.fragment.subCatName = catName;
            owner.fragment.selectedCatPosition = pos;
            owner.fragment.pageNumber = 0;
            ExploreFragment.loadCoursePage(owner.fragment);
        }
    }
}
