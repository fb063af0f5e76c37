/*
 * Fetches the category hierarchy through the GetAllCategoriesHierarchy call and fills the editor's
 * two spinners from it. On success, the editor's category list is replaced, the category spinner
 * gets the category titles and opens. Choosing a category then loads that category's subcategories
 * into the second spinner. On an API error, a dialog offers to run the fetch again through
 * EditorActivity.fetchCategories. The resolver reads and writes the editor's categories,
 * subCategories and spinner fields directly, so those fields must exist before a response arrives.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.valmerix.R;
import com.valmerix.adapter.CategorySpinnerAdapter;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.datamodels.Category;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;
import java.util.Iterator;

public final class CategoriesResolver extends ResponseResolver<ArrayList<Category>> {
    public final EditorActivity activity;

    /**
     * The editor activity is kept apart from the activity given to the superclass because the
     * callbacks below read and write its fields.
     */
    public CategoriesResolver(EditorActivity editorActivity, Activity activity, String params) {
        super(activity, true, "GetAllCategoriesHierarchy", params);
        this.activity = editorActivity;
    }

    @Override
    public final void onApiError(APIError aPIError) {
        EditorActivity editorActivity = this.activity;
        // Retry (onNegative) repeats the fetch; Cancel only closes the dialog.
        new TwoButtonDialog(editorActivity).showTwoButtonDialog("Error", aPIError.getMessage(), "Retry", "Cancel", false, new TwoButtonDialog.TwoButtonCallback() {
            @Override
            public final void onPositive() {
            }

            @Override
            public final void onNegative() {
                EditorActivity.fetchCategories(CategoriesResolver.this.activity);
            }
        });
    }

    @Override
    public void success(ArrayList<Category> categories) {
        // An empty list leaves the existing categories and both spinners as they were.
        if (categories.size() != 0) {
            this.activity.categories.clear();
            this.activity.categories.addAll(categories);
            // Titles are read from the editor's list after the copy, so their order matches the
            // indices used in the selection listener.
            ArrayList categoryTitles = new ArrayList();
            Iterator<Category> categoryIterator = this.activity.categories.iterator();
            while (categoryIterator.hasNext()) {
                categoryTitles.add(categoryIterator.next().getTitle());
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(this.activity, android.R.layout.simple_spinner_item, categoryTitles);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.activity.spCategory.setAdapter(new CategorySpinnerAdapter(arrayAdapter, R.layout.spinner_row_category, this.activity));
            this.activity.spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public final void onNothingSelected(AdapterView<?> adapterView) {
                }

                @Override
                public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                    // Positions are shifted by one: position i reads categories[i - 1], so
                    // position 3 loads categories[2]. Position 0 also reads categories[0], but it
                    // does not make the subcategory spinner visible.
                    if (i != 0) {
                        CategoriesResolver.this.activity.spSubCategory.setVisibility(View.VISIBLE);
                    }
                    CategoriesResolver.this.activity.subCategories = CategoriesResolver.this.activity.categories.get(i != 0 ? i - 1 : 0).getSubCategory();
                    ArrayList subCategoryTitles = new ArrayList();
                    Iterator<Category> subCategoryIterator = CategoriesResolver.this.activity.subCategories.iterator();
                    while (subCategoryIterator.hasNext()) {
                        subCategoryTitles.add(subCategoryIterator.next().getTitle());
                    }
                    ArrayAdapter arrayAdapter2 = new ArrayAdapter(CategoriesResolver.this.activity, android.R.layout.simple_spinner_item, subCategoryTitles);
                    arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    CategoriesResolver.this.activity.spSubCategory.setAdapter(new CategorySpinnerAdapter(arrayAdapter2, R.layout.spinner_row_sub_category, CategoriesResolver.this.activity));
                }
            });
            // Opens the category dropdown right after the spinner is filled.
            this.activity.spCategory.performClick();
        }
    }
}
