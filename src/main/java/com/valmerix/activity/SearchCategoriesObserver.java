/*
 * Fills the search screen from a categories response delivered by RxJava. The first group's first
 * two categories become two shortcut labels, and their ids are kept on the activity. With more
 * than one group, groups 1 and 2 go into an expanded list and group 3 sets the header text. With a
 * single group the list is hidden and group 0's categories refill the grid data. A failed load,
 * unless it is an UnknownHostException, opens ErrorActivity with the request params and closes
 * this screen.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.CategoryGroup;
import com.valmerix.datamodels.CategoryResponse;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.util.CommonUtil;

import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONObject;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class SearchCategoriesObserver implements io.reactivex.rxjava3.core.Observer<CategoryResponse> {
    /**
     * Kept only to pass the request params to ErrorActivity when loading fails.
     */
    public final CommonParams params;

    public final SearchActivity activity;

    public SearchCategoriesObserver(SearchActivity searchActivity, CommonParams commonParams) {
        this.activity = searchActivity;
        this.params = commonParams;
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void onError(Throwable throwable) {
        try {
            // An UnknownHostException, raised when a host name cannot be resolved, is swallowed
            // and the screen stays open.
            if (!(throwable instanceof UnknownHostException)) {
                // Passes code 501, the message, the API name, the params as JSON and
                // SearchActivity as the destination class.
                this.activity.startActivity(new Intent(this.activity, (Class<?>) ErrorActivity.class).putExtra("error_code", 501).putExtra("error_message", throwable.getMessage()).putExtra("screen_name", "SearchActivity").putExtra("api_name", "ExploreScreenCategories").putExtra("PARAMS", new JSONObject(this.params.getMap()).toString()).putExtra("destination_class", SearchActivity.class.getName()));
                this.activity.finish();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(CategoryResponse categoryResponse) {
        // Assumes at least one group; an empty group list makes get(0) throw
        // IndexOutOfBoundsException.
        ArrayList categories = new ArrayList(((CategoryGroup) categoryResponse.getGroups().get(0)).getCategories());
        ArrayList groups = new ArrayList(categoryResponse.getGroups());
        this.activity.exploreTitle = categoryResponse.getTitle();
        // The two shortcuts are filled only when the first group holds two or more categories.
        if (categories.size() > 1) {
            this.activity.binding.tvFirstCategory.setText(((Category) categories.get(0)).getTitle());
            this.activity.binding.tvSecondCategory.setText(((Category) categories.get(1)).getTitle());
            this.activity.firstCategoryId = ((Category) categories.get(0)).getId();
            this.activity.secondCategoryId = ((Category) categories.get(1)).getId();
        }
        // Only a response with four or more groups sets the header from group index 3 and resets
        // visibleItems to defaultItems.
        if (groups.size() > 3) {
            TextView textView = this.activity.binding.tvExploreHeader;
            textView.setText(CommonUtil.Companion.fromHtml(String.format("<b>%s</b><br><small><small>%s</small></small>", ((CategoryGroup) groups.get(3)).getTitle(), ((CategoryGroup) groups.get(3)).getSubtitle())));
            this.activity.visibleItems.clear();
            this.activity.visibleItems.addAll(this.activity.defaultItems);
        }
        // Example: with three groups, groups 1 and 2 are shown and the method returns here; with
        // two groups, only group 1 is shown.
        if (groups.size() > 1) {
            ArrayList shownGroups = new ArrayList();
            if (groups.size() > 1) {
                shownGroups.add((CategoryGroup) groups.get(1));
            }
            if (groups.size() > 2) {
                shownGroups.add((CategoryGroup) groups.get(2));
            }
            // Inner-class adapter bound to this activity instance.
            SearchActivity.CategoryGroupAdapter groupAdapter = this.activity.new CategoryGroupAdapter(shownGroups);
            // 0 is View.VISIBLE; the 8 further down is View.GONE.
            this.activity.binding.elvCategoryGroups.setVisibility(0);
            this.activity.binding.elvCategoryGroups.setOnGroupClickListener(new ExploreGroupClickListener());
            this.activity.binding.elvCategoryGroups.setAdapter(groupAdapter);
            // Runs after setAdapter so every group exists when it is expanded.
            for (int i = 0; i < groupAdapter.getGroupCount(); i++) {
                this.activity.binding.elvCategoryGroups.expandGroup(i);
            }
            return;
        }
        // Reached only with exactly one group.
        this.activity.binding.elvCategoryGroups.setVisibility(8);
        ArrayList<Category> groupCategories = ((CategoryGroup) groups.get(0)).getCategories();
        // An empty category list leaves the previous grid data and search results untouched.
        if (groupCategories.size() != 0) {
            this.activity.categoryList.clear();
            this.activity.categoryList.addAll(groupCategories);
            this.activity.courseList.clear();
            this.activity.searchResults.clear();
            // Search results are cleared and hidden so the category grid replaces them.
            this.activity.binding.layoutResults.setVisibility(8);
            this.activity.searchResultsAdapter.notifyDataSetChanged();
            // Two columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity.binding.rvCategories.getContext(), 2);
            this.activity.binding.rvCategories.setLayoutManager(gridLayoutManager);
            SearchActivity.CategoryAdapter categoryAdapter = this.activity.categoryAdapter;
            categoryAdapter.selectedPosition = -1;
            categoryAdapter.notifyDataSetChanged();
        }
    }
}
