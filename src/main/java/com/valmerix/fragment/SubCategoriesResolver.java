/*
 * SubCategoriesResolver handles the divided sub-category response for ExploreFragment. A response
 * with more than one group fills an expandable list and expands every group. A response with one
 * group loads its categories into the fragment's flat list, clears the course items and shows a
 * two-column grid. An empty response, a detached fragment or an API error leaves the screen
 * unchanged.
 */
package com.valmerix.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valmerix.activity.ExpandableGroupClickBlocker;
import com.valmerix.adapter.GroupedCategoryAdapter;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.CategoryGroup;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class SubCategoriesResolver
extends ResponseResolver<ArrayList<CategoryGroup>> {
    public final ExploreFragment fragment;

    public SubCategoriesResolver(ExploreFragment exploreFragment, FragmentActivity fragmentActivity, String params) {
        super(fragmentActivity, false, "GetSubCategoriesListDivided", params);
        this.fragment = exploreFragment;
    }

    @Override
    public void success(ArrayList<CategoryGroup> groups) {
        if (groups.size() != 0) {
            if (this.fragment.isAdded()) {
                // Each group gets a SubCategoryCallback tied to this resolver. The loop expands
                // every group, so all start open, while ExpandableGroupClickBlocker receives
                // group-header clicks.
                if (groups.size() > 1) {
                    this.fragment.groupedCategoryAdapter = new GroupedCategoryAdapter(groups, this.fragment.requireContext(), new SubCategoryCallback(this));
                    this.fragment.binding.expandableListPrimary.setVisibility(View.VISIBLE);
                    this.fragment.hasGroupedCategories = true;
                    this.fragment.binding.expandableListPrimary.setOnGroupClickListener(new ExpandableGroupClickBlocker());
                    this.fragment.binding.expandableListPrimary.setAdapter(this.fragment.groupedCategoryAdapter);
                    int n = 0;
                    while (n < this.fragment.groupedCategoryAdapter.getGroupCount()) {
                        this.fragment.binding.expandableListPrimary.expandGroup(n);
                        ++n;
                    }
                } else {
                    this.fragment.binding.expandableListPrimary.setVisibility(View.GONE);
                    this.fragment.hasGroupedCategories = false;
                    ArrayList<Category> groupCategories = groups.get(0).getCategories();
                    // A single group with no categories returns before anything is cleared, so the
                    // previous lists stay on screen.
                    if (groupCategories.size() == 0) {
                        return;
                    }
                    this.fragment.subCategories.clear();
                    this.fragment.subCategories.addAll(groupCategories);
                    // Old child items and courses are cleared and layoutSecondary is hidden, so
                    // results from an earlier sub-category do not stay visible.
                    this.fragment.childCategoryItems.clear();
                    this.fragment.courses.clear();
                    this.fragment.binding.layoutSecondary.setVisibility(View.GONE);
                    this.fragment.childCategoryAdapter.notifyDataSetChanged();
                    this.fragment.getActivity();
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this.fragment.requireContext(), 2);
                    this.fragment.binding.recyclerQuaternary.setLayoutManager(gridLayoutManager);
                    // selectedPosition -1 leaves no tile highlighted; showTitle is turned on
                    // before the grid redraws.
                    this.fragment.mainCategoryAdapter.selectedPosition = -1;
                    this.fragment.mainCategoryAdapter.showTitle = true;
                    this.fragment.mainCategoryAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public final void onApiError(APIError error) {
    }
}
