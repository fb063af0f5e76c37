/*
 * Receives the course catalog for JoinNewCourseActivity and updates its screen. Both callbacks
 * first hide the loading views; an error always shows the "No Courses Found" message. onNext
 * replaces the activity's courseList and refreshes courseAdapter, or shows the empty state if no
 * courses came back. It then rebuilds categoriesOfInterest with a leading "All courses" entry and
 * shows the category tabs only when the catalog has more than one category group.
 */
package com.valmerix.activity;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valmerix.adapter.CourseAdapter3;
import com.valmerix.datamodels.CourseCatalog;
import com.valmerix.datamodels.CourseDictionary;

import java.util.Iterator;

public final class CourseListObserver implements io.reactivex.rxjava3.core.Observer<Object> {
    public final JoinNewCourseActivity activity;

    public CourseListObserver(JoinNewCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(Throwable th) {
        // The message is read but not shown; the user sees only the fixed empty-state text.
        th.getMessage();
        ((LinearLayout) this.activity.binding.loadingLayout.loadingContainer).setVisibility(8);
        this.activity.binding.progressBar.setVisibility(8);
        this.activity.binding.emptyStateLayout.emptyView.setVisibility(0);
        this.activity.binding.emptyStateLayout.emptyMessage.setText("No Courses Found");
        this.activity.binding.emptyStateLayout.emptyMessage.setVisibility(0);
    }

    @Override
    public final void onNext(Object obj) {
        CourseCatalog courseCatalog = (CourseCatalog) obj;
        courseCatalog.getCourselist().size();
        LinearLayout linearLayout = (LinearLayout) this.activity.binding.loadingLayout.loadingContainer;
        linearLayout.setVisibility(8);
        this.activity.binding.progressBar.setVisibility(8);
        ((RelativeLayout) this.activity.binding.emptyStateLayout.stateContainer).setVisibility(8);
        if (courseCatalog.getCourselist().size() != 0) {
            this.activity.courseList.size();
            // The list is cleared and refilled rather than replaced, so any other holder of the
            // same list object sees the new courses.
            this.activity.courseList.clear();
            this.activity.courseList.addAll(courseCatalog.getCourselist());
            this.activity.courseList.size();
            JoinNewCourseActivity joinNewCourseActivity = this.activity;
            CourseAdapter3 courseAdapter3 = joinNewCourseActivity.courseAdapter;
            // Points the adapter at the activity's own list object before it is notified.
            courseAdapter3.courses = joinNewCourseActivity.courseList;
            courseAdapter3.notifyDataSetChanged();
        } else {
            this.activity.courseList.clear();
            this.activity.courseAdapter.notifyDataSetChanged();

            // In the empty case the empty view is pushed down by a fixed top margin taken from the
            // _210sdp dimension.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.activity.binding.emptyStateLayout.emptyView.getLayoutParams();
            JoinNewCourseActivity joinNewCourseActivity1 = this.activity;
            layoutParams.topMargin = (int) joinNewCourseActivity1.getResources().getDimension(com.intuit.sdp.R.dimen._210sdp);

            this.activity.binding.emptyStateLayout.emptyView.setLayoutParams(layoutParams);
            this.activity.binding.emptyStateLayout.emptyView.setVisibility(0);
            this.activity.binding.emptyStateLayout.emptyMessage.setText("No Courses Found");
            this.activity.binding.emptyStateLayout.emptyMessage.setVisibility(0);
        }
        // With no category data, or only one group, the tabs are hidden and the method returns, so
        // categoriesOfInterest keeps its earlier contents.
        if (courseCatalog.getCatsegrationddataList() == null || courseCatalog.getCatsegrationddataList().size() <= 1) {
            this.activity.binding.categoryTabs.setVisibility(8);
            return;
        }
        this.activity.categoriesOfInterest.clear();
        // The synthetic "All courses" entry always goes first with id 0, ahead of one entry per
        // category group.
        CourseDictionary.UserCategoriesOfInterest userCategoriesOfInterest = new CourseDictionary.UserCategoriesOfInterest();
        userCategoriesOfInterest.resetCount();
        userCategoriesOfInterest.setId(0);
        userCategoriesOfInterest.setName("All courses");
        this.activity.categoriesOfInterest.add(userCategoriesOfInterest);
        Iterator<CourseDictionary.CatSegrationData> it = courseCatalog.getCatsegrationddataList().iterator();
        while (it.hasNext()) {
            CourseDictionary.CatSegrationData next = it.next();
            CourseDictionary.UserCategoriesOfInterest userCategoriesOfInterest2 = new CourseDictionary.UserCategoriesOfInterest();
            userCategoriesOfInterest2.resetCount();
            // Each tab takes the group's catid and name; the order follows the catalog's list.
            userCategoriesOfInterest2.setId(next.catid);
            userCategoriesOfInterest2.setName(next.name);
            this.activity.categoriesOfInterest.add(userCategoriesOfInterest2);
        }
        if (this.activity.categoriesOfInterest.size() > 1) {
            this.activity.binding.categoryTabs.setVisibility(0);
        } else {
            this.activity.binding.categoryTabs.setVisibility(8);
        }
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }
}
