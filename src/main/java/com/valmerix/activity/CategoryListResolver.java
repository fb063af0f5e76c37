/*
 * Fills the editor activity's category spinner from the user's category list response. Entries
 * with empty titles are dropped, and the rest replace activity.subCategories. Their titles, plus a
 * trailing "Other", feed the spinner adapter. A selection listener maps spinner positions back to
 * subCategories indexes in activity.selectedSubCategoryIndex. A preset catName, if one is set, is
 * preselected.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.valmerix.LayoutRes;
import com.valmerix.adapter.CategorySpinnerAdapter;
import com.valmerix.datamodels.Category;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class CategoryListResolver extends ResponseResolver<ArrayList<Category>> {
    public final EditorActivity activity;

    public CategoryListResolver(EditorActivity editorActivity, final Activity activityClass, String tag) {
        super(activityClass, true, "GetUserCategoryList", tag);
        this.activity = editorActivity;
    }

    @Override
    public void success(ArrayList<Category> list)
    {
        // An empty list leaves both the spinner and subCategories untouched.
        if (list.size() != 0) {
            int i = 0;
            // i advances only when a title is kept; after remove(i) the next element shifts into
            // slot i, so it is checked without being skipped. E.g. titles ["A", "", "B"] become
            // ["A", "B"].
            while (i < list.size()) {
                if (!TextUtils.isEmpty(list.get(i).getTitle())) {
                    ++i;
                    continue;
                }
                list.remove(i);
            }
            this.activity.subCategories.clear();
            final ArrayList<String> categoryNames = new ArrayList<>();
            this.activity.subCategories.addAll(list);
            for (final Category category2 : activity.subCategories) {
                categoryNames.add(category2.getTitle());
            }
            // Appended after the real titles, so "Other" sits at index subCategories.size() in
            // categoryNames.
            categoryNames.add("Other");
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, categoryNames);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.spCategory.setAdapter(new CategorySpinnerAdapter(arrayAdapter, LayoutRes.spinner_row_category, activity));
            activity.spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> adapterView, final View view, final int selectedSubCategoryIndex, final long id) {
                    String s;
                    // Positions 0 and 1 both read categoryNames[0], and a position k above 0 reads
                    // categoryNames[k-1]. E.g. with titles A and B, position 3 reads "Other" and
                    // calls fetchCategories, while position 2 sets the index to 1.
                    if (selectedSubCategoryIndex == 0) {
                        s = categoryNames.get(0);
                    }
                    else {
                        s = categoryNames.get(selectedSubCategoryIndex - 1);
                    }
                    if (s.equalsIgnoreCase("other")) {
                        EditorActivity.fetchCategories(activity);
                    }
                    else if (selectedSubCategoryIndex != 0) {
                        activity.selectedSubCategoryIndex = selectedSubCategoryIndex - 1;
                    }
                    else {
                        activity.selectedSubCategoryIndex = selectedSubCategoryIndex;
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> adapterView) {
                }
            });
            try {
                // Preselects the first category whose title matches catName, ignoring case.
                // setSelection uses index + 1 to match the listener's one-position offset. Any
                // exception here is printed, not thrown.
                if (!TextUtils.isEmpty(this.activity.catId) && !TextUtils.isEmpty(this.activity.catName)) {
                    for (int index = 0; index < this.activity.subCategories.size(); ++index) {
                        if (this.activity.subCategories.get(index).getTitle().equalsIgnoreCase(this.activity.catName)) {
                            this.activity.selectedSubCategoryIndex = index;
                            this.activity.spCategory.setSelection(index + 1, true);
                            break;
                        }
                    }
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void onApiError(APIError error) {
    }
}
