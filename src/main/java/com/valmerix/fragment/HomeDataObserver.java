/*
 * Turns the category response of ExploreFragment's home request into screen state. The first
 * category group supplies the two top choices: their titles, the exam and class category ids, and
 * a re-show of whichever class or entrance-exam view was selected. A fourth group fills the
 * tertiary text. With more than one group, groups two and three go into an expanded list; with a
 * single group its categories instead reset the sub-category grid. Errors are ignored, leaving the
 * screen as it was.
 */
package com.valmerix.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.adapter.GroupedCategoryAdapter;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.CategoryGroup;
import com.valmerix.datamodels.CategoryResponse;
import com.valmerix.util.CommonUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class HomeDataObserver implements Observer<CategoryResponse> {
    public final ExploreFragment fragment;

    public HomeDataObserver(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) { }

    @Override
    public void onNext(@io.reactivex.rxjava3.annotations.NonNull CategoryResponse response) {
        if (!fragment.isAdded()) return;

        java.util.ArrayList<Category> list = new java.util.ArrayList<>(response.getCategoryGroups().get(0).getCategories());
        java.util.ArrayList<CategoryGroup> categoryGroupList = new java.util.ArrayList<>(response.getCategoryGroups());
        // The country code is stored before any view is touched, so it is set even when the
        // category list is empty.
        fragment.countryCode = response.getCountryCode();

        // Index 1 is read only when this list holds a second category.
        if (list.size() != 0) {
            fragment.binding.textPrimary.setText(list.get(0).getTitle());
            if (list.size() > 1) fragment.binding.textSecondary.setText(list.get(1).getTitle());

            // Index 0 gives the exam category and index 1 the class category; with only one
            // category, classCategoryId keeps its previous value.
            fragment.examCategoryId = list.get(0).getId();
            if (list.size() > 1) fragment.classCategoryId = list.get(1).getId();

            // Class selection is checked first, so if both flags are set only the class categories
            // are shown.
            if (fragment.isClassSelected) {
                fragment.showClassCategories();
            } else if (fragment.isEntranceExamSelected) {
                fragment.showEntranceExams();
            }
        }

        if (categoryGroupList.size() > 3) {
            fragment.binding.textTertiary.setText(CommonUtil.Companion
                    .fromHtml(String.format("<b>%s</b><br><small><small>%s</small></small>", categoryGroupList.get(3).getTitle(), categoryGroupList.get(3).getSubTitle())));
            // Whenever a fourth group is present, the filtered list is reset to the full main
            // category list.
            fragment.filteredCategories.clear();
            fragment.filteredCategories.addAll(fragment.mainCategories);
        }

        // Checked again because requireContext below throws when the fragment is not attached.
        if (!fragment.isAdded()) return;

        if (categoryGroupList.size() > 1) {
            ArrayList<CategoryGroup> groupData = new ArrayList<>();
            if(categoryGroupList.size()>1)groupData.add(categoryGroupList.get(1));
            if(categoryGroupList.size()>2) groupData.add(categoryGroupList.get(2));
            final Context context = fragment.requireContext();
            fragment.groupedCategoryAdapter =
                    new GroupedCategoryAdapter(
                            groupData,
                            context,
                            new ExploreAllCallback(this)
                    );
            fragment.binding.expandableListPrimary.setVisibility(View.VISIBLE);
            fragment.binding.expandableListPrimary.setOnGroupClickListener(new GroupClickBlocker());
            fragment.binding.expandableListPrimary.setAdapter(fragment.groupedCategoryAdapter);
            // The count comes from the new adapter, which holds at most the two groups added
            // above; each is expanded so the list opens fully shown.
            for (int i = 0; i < fragment.groupedCategoryAdapter.getGroupCount(); i++) {
                fragment.binding.expandableListPrimary.expandGroup(i);
            }
        } else {
            fragment.binding.expandableListPrimary.setVisibility(View.GONE);
            // With at most one group, its categories feed the sub-category list; an empty list
            // returns early and leaves the old sub-categories and courses in place.
            List<Category> subCats = categoryGroupList.get(0).getCategories();
            if (subCats.size() == 0) return;
            fragment.subCategories.clear();
            fragment.subCategories.addAll(subCats);
            fragment.courses.clear();
            fragment.childCategoryItems.clear();

            fragment.binding.headerBinding.getRootLayout().setVisibility(View.GONE);
            fragment.childCategoryAdapter.notifyDataSetChanged();
            Activity activity = fragment.getActivity();
            RecyclerView.LayoutManager layoutManager3;
            // The sub-category recycler is switched to a two-column grid.
            layoutManager3 = new GridLayoutManager(activity, 2);

            fragment.binding.recyclerQuaternary.setLayoutManager(layoutManager3);
            fragment.mainCategoryAdapter.selectedPosition = -1;
            fragment.mainCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable t) { }

    @Override public void onComplete() {
    }
}
