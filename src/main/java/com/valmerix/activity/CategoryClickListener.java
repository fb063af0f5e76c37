package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.StringResources;
import com.valmerix.datamodels.Category;

public final class CategoryClickListener implements View.OnClickListener {
    public final SearchActivity.CategoryAdapter adapter;
    public final Category category;
    public final SearchActivity.CategoryAdapter.CategoryViewHolder holder;

    public CategoryClickListener(SearchActivity.CategoryAdapter categoryAdapter, Category category, SearchActivity.CategoryAdapter.CategoryViewHolder viewHolder) {
        adapter = categoryAdapter;
        this.category = category;
        holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (!category.getId().equalsIgnoreCase("-1")) {
            SearchActivity activity = this.adapter.searchActivity;
            activity.categoryName = activity.categoryList.get(holder.getBindingAdapterPosition()).getTitle();
            LinearLayoutManager layoutManager = new LinearLayoutManager(1);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            adapter.searchActivity.recyclerView.setLayoutManager(layoutManager);
            adapter.searchActivity.recyclerView.a0(holder.getBindingAdapterPosition());
            adapter.searchActivity.subCategoryList.clear();
            adapter.searchActivity.subCategoryAdapter.g();
            adapter.searchActivity.loadSubCategories(category.getId());
            adapter.searchActivity.selectionController.selectedPosition = this.holder.f();
            adapter.searchActivity.selectionController.g();
            SearchActivity activity1 = adapter.searchActivity;
            activity1.headerText.setText(StringResources.select_a_sub_category);
            Bundle bundle = new Bundle();
            bundle.putString("Cat_Name", adapter.searchActivity.categoryName);
            adapter.searchActivity.analytics.logEvent("Main_Category_Click", bundle);
        } else {
            GridLayoutManager layoutManager1 = new GridLayoutManager(2);
            adapter.searchActivity.recyclerView.setLayoutManager(layoutManager1);
            adapter.searchActivity.categoryList.clear();
            adapter.searchActivity.categoryList.addAll(adapter.searchActivity.allCategories);
            adapter.notifyDataSetChanged();
        }
    }
}
