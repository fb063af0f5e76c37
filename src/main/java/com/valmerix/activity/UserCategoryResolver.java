/*
 * Loads the user's category list for the filters on SearchResultActivity and then builds its
 * fragments. On success it drops untitled categories and puts an "all" placeholder first; API
 * errors do nothing, so the fragments are not set up.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.valmerix.datamodels.Category;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class UserCategoryResolver extends ResponseResolver<ArrayList<Category>> {
    public final SearchResultActivity activity;

    @Override
    public final void onApiError(APIError aPIError) {
    }

    public UserCategoryResolver(SearchResultActivity searchResultActivity, Activity activity, String params) {
        super(activity, true, "GetUserCategoryList", params);
        this.activity = searchResultActivity;
    }

    @Override
    public void success(ArrayList<Category> categoryList) {
        if (categoryList.size() != 0) {
            // Stepping i back after a removal rechecks the item that moved into slot i; for
            // example, with titles [a, "", b], index 1 is removed, i returns to 0 and then moves
            // to 1, where b is checked.
            for (int i = 0; i < categoryList.size(); i++) {
                if (TextUtils.isEmpty(categoryList.get(i).getTitle())) {
                    categoryList.remove(i);
                    i--;
                }
            }
            this.activity.categoryFilters.clear();
            this.activity.categoryFilters.addAll(categoryList);
            // The placeholder is inserted at index 0, so it is always the first filter.
            Category category = new Category("", 0, "", "");
            category.setAllTitle();
            this.activity.categoryFilters.add(0, category);
        }
        // This runs even for an empty list, and in that case categoryFilters keep their previous
        // contents.
        this.activity.setupFragments(SearchResultActivity.viewPager);
    }
}
