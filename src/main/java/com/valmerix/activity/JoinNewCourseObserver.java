/*
 * Consumes one page of the course catalog for JoinNewCourseActivity and merges it into the
 * activity's shared state. Each page clears isLoading, hides the pagination loader and records
 * whether more pages exist. On page 0 it also resets courseList. It then appends the active
 * courses, refreshes the adapter and rebuilds the category filter from every course now held in
 * courseList. An error only clears isLoading and hides the loader.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.ChildCategoryItem;
import com.valmerix.datamodels.CourseCatalog;
import com.valmerix.datamodels.CourseCategory;
import com.valmerix.datamodels.CourseDictionary;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class JoinNewCourseObserver implements Observer {
    public final JoinNewCourseActivity activity;

    public JoinNewCourseObserver(JoinNewCourseActivity joinNewCourseActivity) {
        this.activity = joinNewCourseActivity;
    }

    public final void onSubscribe(Disposable disposable) {
    }

    public final void onError(Throwable th) {
        // isLoading is cleared on error as well as on success, so the flag does not stay set once
        // a request has ended.
        this.activity.isLoading = false;
        this.activity.binding.paginationLoader.loaderLayout.setVisibility(8);
    }

    public final void onComplete() {
    }

    public final void onNext(Object obj) {
        CourseCatalog courseCatalog = (CourseCatalog) obj;
        new Gson().toJson(courseCatalog);
        this.activity.isLoading = false;
        this.activity.binding.paginationLoader.loaderLayout.setVisibility(8);
        // hasMoreCourses is taken directly from this page's show-more flag.
        this.activity.hasMoreCourses = courseCatalog.isShowMore();
        // Page 0 is a fresh first page, so earlier results are dropped; later pages append to
        // courseList.
        if (this.activity.pageIndex == 0) {
            this.activity.courseList.clear();
        }
        this.activity.binding.emptyView.setVisibility(8);
        this.activity.binding.placeholderLayout.placeholderContainer.setVisibility(8);
        // An empty later page leaves the adapter untouched, so the courses already shown stay as
        // they are; an empty first page shows the empty view.
        if (courseCatalog.getCourses().size() != 0) {
            for (ChildCategoryItem next : courseCatalog.getCourses()) {
                // Inactive courses are skipped. A page of only inactive courses adds nothing, yet
                // it still counts as non-empty, so the empty view stays hidden.
                if (next.isActive()) {
                    this.activity.courseList.add(next);
                }
            }
            // The adapter is pointed at the activity's own courseList, so later changes to that
            // list reach it on the next notify.
            this.activity.courseAdapter.courses = this.activity.courseList;
            this.activity.courseAdapter.notifyDataSetChanged();
        } else if (this.activity.pageIndex == 0) {
            this.activity.courseAdapter.courses = this.activity.courseList;
            this.activity.courseAdapter.notifyDataSetChanged();
            this.activity.binding.emptyView.setVisibility(0);
        }
        // A missing filter list, or one with at most one entry, hides the filter row and skips the
        // rebuild, so categoriesOfInterest keeps its earlier content.
        if (courseCatalog.getCatsegrationddataList() == null || courseCatalog.getCatsegrationddataList().size() <= 1) {
            this.activity.binding.rvCategoryFilter.setVisibility(8);
            return;
        }
        this.activity.categoriesOfInterest.clear();
        // The first entry is always the "All courses" filter with id 0, so it survives the name
        // de-duplication below.
        CourseDictionary.UserCategoriesOfInterest userCategoriesOfInterest = new CourseDictionary.UserCategoriesOfInterest();
        userCategoriesOfInterest.resetCount();
        userCategoriesOfInterest.setId(0);
        userCategoriesOfInterest.setName("All courses");
        this.activity.categoriesOfInterest.add(userCategoriesOfInterest);
        for (ChildCategoryItem next2 : this.activity.courseList) {
            if (next2.getCategories().size() > 0 && next2.isActive()) {
                for (CourseCategory next3 : next2.getCategories()) {
                    if (next3.getSubCategories().size() > 0) {
                        for (CourseCategory next4 : next3.getSubCategories()) {
                            CourseDictionary.UserCategoriesOfInterest userCategoriesOfInterest2 = new CourseDictionary.UserCategoriesOfInterest();
                            userCategoriesOfInterest2.resetCount();
                            // Each filter entry takes the sub-category's name but the parent
                            // category's id parsed to an int; a non-numeric parent id makes
                            // parseInt throw NumberFormatException.
                            userCategoriesOfInterest2.setId(Integer.parseInt(next3.getId()));
                            userCategoriesOfInterest2.setName(next4.getName());
                            this.activity.categoriesOfInterest.add(userCategoriesOfInterest2);
                        }
                    }
                }
            }
        }
        // Drop entries with a name that was already added, keeping the first one
        List<CourseDictionary.UserCategoriesOfInterest> categories = this.activity.categoriesOfInterest;
        ArrayList<CourseDictionary.UserCategoriesOfInterest> arrayList = new ArrayList<>();
        HashSet hashSet = new HashSet();
        for (CourseDictionary.UserCategoriesOfInterest next5 : categories) {
            if (hashSet.add(next5.getName())) {
                arrayList.add(next5);
            }
        }
        // Example: All courses, Maths, Physics, Maths becomes All courses, Maths, Physics, and a
        // sub-category named "All courses" would be dropped as well.
        this.activity.categoriesOfInterest = arrayList;
        // The row is shown only when at least one real category remains beside "All courses".
        if (this.activity.categoriesOfInterest.size() > 1) {
            this.activity.binding.rvCategoryFilter.setVisibility(0);
        } else {
            this.activity.binding.rvCategoryFilter.setVisibility(8);
        }
    }
}
