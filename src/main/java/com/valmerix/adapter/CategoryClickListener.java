/*
 * Forwards a tap on a category row to the SubCategoryAdapter's listener, with the row position
 * captured at construction and the category's id and title.
 */
package com.valmerix.adapter;

import android.view.View;

import com.valmerix.datamodels.Category;

public final class CategoryClickListener implements View.OnClickListener {
    public final SubCategoryAdapter adapter;
    public final Category category;
    public final int position;

    @Override
    public final void onClick(View view) {
        SubCategoryAdapter subCategoryAdapter = adapter;
        final Category category = this.category;
        String id = category.getId();
        String title = category.getTitle();
        // The position is the one given when this listener was created, not re-read at click time,
        // while id and title are read from the Category object now.
        subCategoryAdapter.listener.onCategorySelected(position, id, title);
    }

    public CategoryClickListener(SubCategoryAdapter subCategoryAdapter, Category category, int position) {
        this.adapter = subCategoryAdapter;
        this.category = category;
        this.position = position;
    }
}
