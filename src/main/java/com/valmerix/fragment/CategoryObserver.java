/*
 * Handles each course catalog reply for the explore screen and switches the screen between
 * choosing sub-categories and listing courses. onNext casts the emission to CourseCatalog and
 * branches on its sub-course list. When that list is empty but courses exist, the categories
 * collapse into a horizontal strip and the courses fill childCategoryItems, replacing them on page
 * 0 and appending on later pages. When sub-courses exist, categories is rebuilt from them and the
 * course lists are emptied. Every path writes the fragment's shared loading flags and hides its
 * progress bar, so this observer and the fragment's scrolling code read and write the same state.
 */
package com.valmerix.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.StringResources;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.CategoryItem2;
import com.valmerix.datamodels.CourseCatalog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class CategoryObserver implements Observer {
    public final ExploreFragment fragment;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    public CategoryObserver(ExploreFragment exploreFragment) {
        this.fragment = exploreFragment;
    }

    @Override
    public final void onError(Throwable throwable) {
        // A failure leaves both flags false, while onNext sets subCategoryLoaded from the
        // catalog's show-more value.
        this.fragment.binding.progressBar.setVisibility(View.GONE);
        this.fragment.subCategoryLoaded = false;
        this.fragment.categoryLoaded = false;
    }

    @Override
    public final void onNext(Object obj) {
        // Emissions must be CourseCatalog instances; any other type throws ClassCastException
        // here.
        CourseCatalog courseCatalog = (CourseCatalog) obj;
        this.fragment.binding.progressBar.setVisibility(View.GONE);
        // categoryLoaded is reset on every emission, and subCategoryLoaded follows isShowMore
        // whichever branch runs.
        this.fragment.subCategoryLoaded = courseCatalog.isShowMore();
        this.fragment.categoryLoaded = false;
        // A null or empty sub-course list means the reply is a course list. If courses is also
        // null or empty, only the flags and the progress bar change before the return.
        if (courseCatalog.getSubCourses() == null || courseCatalog.getSubCourses().size() == 0) {
            if (courseCatalog.getCourses() != null && courseCatalog.getCourses().size() != 0) {
                this.fragment.categoryLoaded = false;
                this.fragment.subCategoryLoaded = courseCatalog.isShowMore();
                if (this.fragment.binding.scrollPrimary.getVisibility() == View.GONE) {
                    this.fragment.binding.scrollPrimary.setVisibility(View.VISIBLE);
                }
                // In the grouped layout, the expandable list is hidden so that the strip below
                // replaces it.
                if (this.fragment.hasGroupedCategories) {
                    this.fragment.mainCategoryAdapter.notifyDataSetChanged();
                    this.fragment.binding.expandableListPrimary.setVisibility(View.GONE);
                }
                this.fragment.getActivity();
                // The main categories become a one-row horizontal strip. It is scrolled to
                // selectedCatPosition, and the adapter highlights that same index without titles.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.fragment.requireContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                this.fragment.binding.recyclerQuaternary.setLayoutManager(linearLayoutManager);
                this.fragment.binding.recyclerQuaternary.scrollToPosition(this.fragment.selectedCatPosition);
                this.fragment.mainCategoryAdapter.selectedPosition = this.fragment.selectedCatPosition;
                this.fragment.mainCategoryAdapter.showTitle = false;
                this.fragment.mainCategoryAdapter.notifyDataSetChanged();
                // Emptying categories clears the sub-category grid. childCategoryAdapter and
                // subCategoryAdapter are null-checked because they may not exist yet.
                this.fragment.categories.clear();
                if (this.fragment.subCategoryAdapter != null) {
                    this.fragment.subCategoryAdapter.notifyDataSetChanged();
                }
                this.fragment.binding.textQuaternary.setText(String.format("All %s Courses", new Object[]{this.fragment.subCatName}));
                this.fragment.binding.separatorView.setVisibility(View.GONE);
                this.fragment.binding.layoutSecondary.setVisibility(View.GONE);
                this.fragment.binding.separatorView.setVisibility(View.GONE);
                // Page 0 replaces the list and later pages append to it. For example, page 0 with
                // 10 courses gives 10 items, and page 1 with 10 more gives 20.
                if (this.fragment.pageNumber == 0) {
                    this.fragment.courses.clear();
                    this.fragment.childCategoryItems.clear();
                }
                this.fragment.childCategoryItems.addAll(courseCatalog.getCourses());
                this.fragment.childCategoryItems.size();
                if (this.fragment.childCategoryAdapter != null) {
                    this.fragment.childCategoryAdapter.notifyDataSetChanged();
                }
            }
            return;
        }
        // This is the sub-course branch, and the layout choice below depends on what the lists
        // held before this reply.
        this.fragment.binding.scrollPrimary.setVisibility(View.VISIBLE);
        if (this.fragment.hasGroupedCategories) {
            this.fragment.binding.expandableListPrimary.setVisibility(View.GONE);
        }
        // categories is tested before it is cleared further down, so this checks the previous
        // contents. Existing sub-categories keep the two-column grid. Otherwise, existing
        // subCategories get the horizontal strip, and if neither exists only the prompt text is
        // set.
        if (this.fragment.categories.size() != 0) {
            this.fragment.getActivity();
            this.fragment.binding.recyclerSecondary.setLayoutManager(new GridLayoutManager(this.fragment.requireContext(), 2));
            this.fragment.binding.recyclerSecondary.scrollToPosition(this.fragment.selectedCatPosition);
            // subCategoryAdapter is used without a null check, so it must be set whenever a reply
            // carries sub-courses.
            this.fragment.subCategoryAdapter.selectedPosition = this.fragment.selectedCatPosition;
            this.fragment.subCategoryAdapter.notifyDataSetChanged();
        } else if (this.fragment.subCategories.size() != 0) {
            this.fragment.getActivity();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.fragment.requireContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.fragment.binding.recyclerQuaternary.setLayoutManager(linearLayoutManager);
            this.fragment.binding.recyclerQuaternary.scrollToPosition(this.fragment.selectedCatPosition);
            this.fragment.mainCategoryAdapter.selectedPosition = this.fragment.selectedCatPosition;
            this.fragment.mainCategoryAdapter.notifyDataSetChanged();
            this.fragment.binding.textQuaternary.setText(StringResources.select_a_sub_category);
        } else {
            this.fragment.binding.textQuaternary.setText(StringResources.select_a_sub_category);
        }
        // Builds one Category per sub-course, copying its name, id, icon and link.
        this.fragment.categories.clear();
        for (CategoryItem2 categoryItem2 : courseCatalog.getSubCourses()) {
            this.fragment.categories.add(new Category(categoryItem2.getName(), categoryItem2.getId(), categoryItem2.getIcon(), categoryItem2.getLink()));
        }
        // Both course lists are emptied so that no courses from an earlier selection show under
        // the new sub-categories.
        this.fragment.courses.clear();
        this.fragment.childCategoryItems.clear();
        this.fragment.binding.separatorView.setVisibility(View.GONE);
        if (this.fragment.childCategoryAdapter != null) {
            this.fragment.childCategoryAdapter.notifyDataSetChanged();
        }
        // A selectedPosition of -1 leaves no sub-category highlighted in the rebuilt grid.
        this.fragment.subCategoryAdapter.selectedPosition = -1;
        this.fragment.subCategoryAdapter.notifyDataSetChanged();
        this.fragment.getActivity();
        this.fragment.binding.recyclerSecondary.setLayoutManager(new GridLayoutManager(this.fragment.requireContext(), 2));
    }
}
