/*
 * Forwards a click on a category row to the owning adapter's listener, passing the row position
 * fixed at construction together with the category's id and title.
 */
package com.valmerix.adapter;

import android.view.View;

import com.valmerix.datamodels.Category;

public final class CategoryClickListener2 implements View.OnClickListener {

    public final Category category;
    public final SubCategoryAdapter2 adapter;
    public final int position;

    public CategoryClickListener2(SubCategoryAdapter2 adapter, Category category, int position) {
        this.adapter = adapter;
        this.category = category;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onCategorySelected(position, category.getId(), category.getTitle());
    }
}
