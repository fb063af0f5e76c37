/*
 * Handles a tap on a child category row in search. It logs the category name to analytics under
 * Cat_Name. If the activity's isCourseSearch flag is set, it opens the category as a course
 * search; otherwise it opens it as a subcategory.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;

import com.valmerix.datamodels.Category;

public final class ChildCategoryClickListener implements View.OnClickListener {
    public final SearchActivity.ChildCategoryAdapter adapter;
    public final SearchActivity.ChildCategoryAdapter.ViewHolder holder;
    public final Category category;

    public ChildCategoryClickListener(SearchActivity.ChildCategoryAdapter adapter, Category category, SearchActivity.ChildCategoryAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.category = category;
        this.holder = holder;
    }

    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("Cat_Name", this.category.getName());
        this.adapter.activity.firebaseAnalytics.logEvent("Child_Category_Click", bundle);
        if (this.adapter.activity.isCourseSearch) {
            // Both branches pass the holder's f() value with the category id and name; only the
            // target method and the argument order differ.
            SearchActivity.openCategory(this.adapter.activity, this.category.getId(), this.category.getName(), this.holder.f());
        } else {
            this.adapter.activity.openSubCategory(this.holder.f(), this.category.getId(), this.category.getName());
        }
    }
}
