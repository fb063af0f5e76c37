package com.valmerix.adapter;

import android.view.View;

import com.valmerix.datamodels.Category;

/**
 * A tap on a category row of CategoryAdapter; the row's style (0 grid card, 1 compact chip) does
 * not change what the tap reports.
 */
public final class CategorySelectClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final Category category;
    public final int position;
    public final int style;

    public CategorySelectClickListener(CategoryAdapter adapter, Category category, int position, int style) {
        this.adapter = adapter;
        this.category = category;
        this.position = position;
        this.style = style;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onCategorySelected(position, category.getId(), category.getTitle());
    }
}
