/*
 * Opens a tapped sub-course and prefetches it together with up to two following courses. onClick
 * registers an observer on a new CourseDetailsViewModel for the course id, using the adapter's
 * activity as lifecycle owner. When online, it also hands a slice of the adapter's course list to
 * CourseDownloader at once, without waiting for the details. The observer starts SubCourseActivity
 * when details arrive, or when the update is null and the network is available.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.valmerix.Course.SubCourseActivity;
import com.valmerix.asynctask.CourseDownloader;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.CourseDetailsViewModel;

import java.util.ArrayList;

public final class SubCourseClickListener implements View.OnClickListener {
    public final SubCourseAdapter owner;
    public final Course course;
    public final SubCourseAdapter.SubCourseViewHolder holder;
    public final int position;

    /**
     * position is the row index captured when the listener was built and is used only for the
     * prefetch slice. The bundle's itemPosition instead reads the holder's adapter position when
     * the update arrives.
     */
    public SubCourseClickListener(SubCourseAdapter subCourseAdapter, Course course, SubCourseAdapter.SubCourseViewHolder subCourseViewHolder, int i) {
        this.owner = subCourseAdapter;
        this.course = course;
        this.holder = subCourseViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        SubCourseAdapter subCourseAdapter = this.owner;
        Activity activity = subCourseAdapter.activity;
        String idString = this.course.getIdString();
        final Course course = this.course;
        new CourseDetailsViewModel(activity, idString).courseDetailsLiveData.observe((LifecycleOwner) subCourseAdapter.activity, new Observer() {
            @Override
            public final void onChanged(Object o) {
                CourseDetailsObject courseDetailsObject = (CourseDetailsObject) o;
                // A null update means no details. Offline users get a no-internet toast; otherwise
                // the sub-course screen still opens with the same extras as in the branch below.
                if (courseDetailsObject == null) {
                    if (!CommonUtil.Companion.isNetworkAvailable(SubCourseClickListener.this.owner.activity)) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(SubCourseClickListener.this.owner.activity);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // isSubTopic is put only when the course has sub-courses, so otherwise the key
                    // is absent rather than false.
                    if (course.getNumberOfSubcourses() > 0) {
                        bundle.putBoolean("isSubTopic", true);
                    }
                    bundle.putString("courseId", course.getIdString());
                    bundle.putString("baseCourseId", SubCourseClickListener.this.owner.categoryId);
                    // Extras carry adapter fields under other names: showCounts as isEnrolled,
                    // courseLevel as bundleId and showPrice as isInfinity.
                    bundle.putBoolean("isEnrolled", SubCourseClickListener.this.owner.showCounts);
                    // itemPosition is one-based, so the first row sends 1.
                    bundle.putInt("itemPosition", SubCourseClickListener.this.holder.getAdapterPosition() + 1);
                    bundle.putInt("bundleId", SubCourseClickListener.this.owner.courseLevel);
                    bundle.putBoolean("isInfinity", SubCourseClickListener.this.owner.showPrice);
                    bundle.putString("upNextMainCourseTitle", SubCourseClickListener.this.owner.title);
                    Activity hostActivity = SubCourseClickListener.this.owner.activity;
                    Intent intent = new Intent(hostActivity, (Class<?>) SubCourseActivity.class);
                    intent.putExtras(bundle);
                    hostActivity.startActivity(intent);
                    return;
                }
                // A non-null update whose course-details part is null does nothing.
                if (courseDetailsObject.getCourseDetails() != null) {
                    Bundle bundle = new Bundle();
                    if (course.getNumberOfSubcourses() > 0) {
                        bundle.putBoolean("isSubTopic", true);
                    }
                    bundle.putString("courseId", course.getIdString());
                    bundle.putString("baseCourseId", SubCourseClickListener.this.owner.categoryId);
                    bundle.putBoolean("isEnrolled", SubCourseClickListener.this.owner.showCounts);
                    bundle.putInt("itemPosition", SubCourseClickListener.this.holder.getAdapterPosition() + 1);
                    bundle.putInt("bundleId", SubCourseClickListener.this.owner.courseLevel);
                    bundle.putBoolean("isInfinity", SubCourseClickListener.this.owner.showPrice);
                    bundle.putString("upNextMainCourseTitle", SubCourseClickListener.this.owner.title);
                    Activity hostActivity = SubCourseClickListener.this.owner.activity;
                    Intent intent = new Intent(hostActivity, (Class<?>) SubCourseActivity.class);
                    intent.putExtras(bundle);
                    hostActivity.startActivity(intent);
                }
            }
        });
        // The prefetch below runs only when CommonUtil.isOnline reports a connection, while the
        // observer registered above stays in place either way.
        if (!CommonUtil.isOnline(subCourseAdapter.activity)) {
            return;
        }
        ArrayList<Course> arrayList = subCourseAdapter.courses;
        int i = this.position;
        // Three courses are prefetched starting at the tapped one when at least three remain from
        // it. Otherwise two are fetched when one follows it.
        if (arrayList != null && (i + 3 <= arrayList.size())) {
            // Example: with 10 courses, tapping index 7 passes 7 + 3 = 10 <= 10 and fetches
            // indices 7 to 9.
            new CourseDownloader(subCourseAdapter.activity, new UserCacheManager(subCourseAdapter.activity).getToken()).downloadSubCourses(subCourseAdapter.courses.subList(i, i + 3));
            return;
        }
        ArrayList<Course> arrayList2 = subCourseAdapter.courses;
        // Index 8 of 10 fails the first test (11 > 10) but has index 9 after it, so subList(8, 10)
        // fetches two courses.
        if (arrayList2 != null && (i + 1 < arrayList2.size())) {
            new CourseDownloader(subCourseAdapter.activity, new UserCacheManager(subCourseAdapter.activity).getToken()).downloadSubCourses(subCourseAdapter.courses.subList(i, i + 2));
            return;
        }
        // Reached for the last row: index 9 of 10 gives subList(9, 10), which fetches only the
        // tapped course.
        new CourseDownloader(subCourseAdapter.activity, new UserCacheManager(subCourseAdapter.activity).getToken()).downloadSubCourses(subCourseAdapter.courses.subList(i, i + 1));
    }
}
