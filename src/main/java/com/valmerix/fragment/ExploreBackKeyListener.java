/*
 * Handles the back key on the explore screen by unwinding one level of category drill-down per
 * release instead of leaving the screen. The orientation of two RecyclerView layout managers,
 * together with which fragment lists are empty, tells it how deep the user is. Each level clears
 * the fragment's lists, resets adapter selections, restores a two-column grid and sets the header
 * text. Only when nothing is left to unwind does it call the activity's onBackPressed.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.StringResources;
import com.valmerix.adapter.CategoryAdapter;
import com.valmerix.adapter.SubCategoryAdapter2;

public final class ExploreBackKeyListener implements View.OnKeyListener {

    /**
     * Every branch reads and writes this fragment's lists, adapters and binding directly; the
     * listener keeps no state of its own.
     */
    public final ExploreFragment fragment;


    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        int firstPage = ExploreFragment.FIRST_PAGE;
        fragment.getClass();
        // Only the back key is handled, and only when it is released
        if (event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
            // Key-down events and other keys return false and pass on; every back release below
            // returns true, so the activity's own back handling runs only through the explicit
            // onBackPressed calls.
            return false;
        }
        // Orientation 0 is LinearLayoutManager.HORIZONTAL. Replacing a manager with a
        // GridLayoutManager, which is vertical by default, marks that level as left, so the next
        // back press takes a later branch. The cast holds because GridLayoutManager extends
        // LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.binding.recyclerQuinary.getLayoutManager();
        LinearLayoutManager layoutManager2 = (LinearLayoutManager) fragment.binding.recyclerQuaternary.getLayoutManager();
        // The deepest level is checked first: a non-empty categories list is cleared before
        // anything else is touched.
        if (fragment.categories.size() != 0) {
            fragment.categories.clear();
            fragment.subCategoryAdapter.notifyDataSetChanged();
            // With grouped categories, going back shows the expandable list again instead of the
            // sub-category grid.
            if (fragment.hasGroupedCategories) {
                fragment.subCategories.clear();
                fragment.mainCategoryAdapter.notifyDataSetChanged();
                fragment.binding.expandableListPrimary.setVisibility(View.VISIBLE);
            } else if (fragment.subCategories.size() != 0) {
                // Selection -1 clears the highlighted sub-category, and the two-column grid
                // returns the list to its picking layout.
                SubCategoryAdapter2 subCategoryAdapter = fragment.mainCategoryAdapter;
                subCategoryAdapter.selectedPosition = -1;
                subCategoryAdapter.notifyDataSetChanged();
                fragment.binding.recyclerQuaternary.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 2));
                fragment.binding.textQuaternary.setText(StringResources.select_a_sub_category);
            } else {
                // With no sub-categories either, the screen falls back to the main-category view:
                // primary views are hidden, the secondary scroll is shown and every list is
                // emptied.
                fragment.binding.scrollPrimary.setVisibility(View.GONE);
                fragment.binding.expandableListPrimary.setVisibility(View.GONE);
                fragment.binding.recyclerPrimary.setVisibility(View.GONE);
                fragment.hasGroupedCategories = false;
                fragment.binding.scrollPrimary.scrollTo(0, 0);
                fragment.binding.scrollSecondary.setVisibility(View.VISIBLE);
                fragment.binding.recyclerQuinary.setVisibility(View.GONE);
                fragment.subCategories.clear();
                fragment.mainCategoryAdapter.notifyDataSetChanged();
                fragment.courses.clear();
                fragment.childCategoryItems.clear();
                fragment.childCategoryAdapter.notifyDataSetChanged();
                // The header shows the chosen main category name, or the generic explore text when
                // none is set.
                if (!TextUtils.isEmpty(fragment.selectedMainCategory))
                    fragment.binding.textQuaternary.setText(fragment.selectedMainCategory);
                else
                    fragment.binding.textQuaternary.setText(StringResources.explore);
            }

        } else if (layoutManager2 != null && layoutManager2.getOrientation() == 0 && fragment.subCategories.size() != 0) {
            // Reached when the sub-category row is horizontal, meaning a sub-category is open, and
            // sub-categories are loaded; its courses and child items are dropped.
            fragment.courses.clear();
            fragment.childCategoryItems.clear();
            // mainCatName must be non-null here; for the "Entrance Exams" category the secondary
            // scroll is also hidden.
            if (fragment.mainCatName.equalsIgnoreCase("Entrance Exams"))
                fragment.binding.scrollSecondary.setVisibility(View.GONE);
            fragment.binding.recyclerPrimary.setVisibility(View.GONE);
            fragment.childCategoryAdapter.notifyDataSetChanged();
            if (fragment.hasGroupedCategories) {
                fragment.subCategories.clear();
                fragment.mainCategoryAdapter.notifyDataSetChanged();
                fragment.binding.expandableListPrimary.setVisibility(View.VISIBLE);
            } else {
                SubCategoryAdapter2 subCategoryAdapter = fragment.mainCategoryAdapter;
                subCategoryAdapter.selectedPosition = -1;
                // Unlike the first branch, this path also turns showTitle back on before the
                // adapter redraws.
                subCategoryAdapter.showTitle = true;
                subCategoryAdapter.notifyDataSetChanged();
                fragment.binding.recyclerQuaternary.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 2));
            }
            fragment.binding.textQuaternary.setText(StringResources.select_a_sub_category);
        } else if (layoutManager == null || layoutManager.getOrientation() != 0) {
            // When defaultSelection is set, back goes straight to the activity instead of
            // unwinding the explore views.
            if (fragment.defaultSelection && fragment.getActivity() != null) {
                fragment.getActivity().onBackPressed();
            } else if (fragment.binding.scrollPrimary.getVisibility() == View.VISIBLE) {
                fragment.binding.scrollPrimary.setVisibility(View.GONE);
                fragment.binding.expandableListPrimary.setVisibility(View.GONE);
                fragment.binding.recyclerPrimary.setVisibility(View.GONE);
                fragment.hasGroupedCategories = false;
                fragment.binding.scrollPrimary.scrollTo(0, 0);
                fragment.binding.scrollSecondary.setVisibility(View.VISIBLE);
                fragment.binding.recyclerQuinary.setVisibility(View.GONE);
                fragment.subCategories.clear();
                fragment.mainCategoryAdapter.notifyDataSetChanged();
                fragment.courses.clear();
                fragment.childCategoryItems.clear();
                fragment.childCategoryAdapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(fragment.selectedMainCategory))
                    fragment.binding.textQuaternary.setText(fragment.selectedMainCategory);
                else
                    fragment.binding.textQuaternary.setText(StringResources.explore);
            } else if (fragment.getActivity() != null) {
                // Nothing is left to unwind, so the back press is passed to the activity.
                fragment.getActivity().onBackPressed();
            }
        } else {
            // Remaining case: the category row is horizontal, so it is restored to a full-width
            // two-column grid with no selection and the explore title.
            fragment.binding.scrollSecondary.setVisibility(View.VISIBLE);
            fragment.subCategories.clear();
            fragment.mainCategoryAdapter.notifyDataSetChanged();
            CategoryAdapter categoryAdapter = fragment.categoryListAdapter;
            categoryAdapter.selectedPosition = -1;
            categoryAdapter.fullWidth = true;
            categoryAdapter.notifyDataSetChanged();
            fragment.binding.recyclerQuinary.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 2));
            fragment.binding.textQuaternary.setText(StringResources.explore);
        }
        // The event is consumed even when getActivity() is null and nothing changes.
        return true;
    }

    public ExploreBackKeyListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }
}
