/*
 * Opens the courses for a bundle's exam category when its explore item is tapped, after checking
 * connectivity and logging analytics. The category id and name go in as extras. The showAllCourses
 * flag picks between the category screen and the join-new-course screen, which gets extra explore
 * and search flags.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.CategoryCourseActivity;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.datamodels.BundleCourse;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ExamClickListener implements View.OnClickListener {
    public final BuyTogetherAdapter adapter;
    public final BundleCourse course;

    public ExamClickListener(BuyTogetherAdapter adapter, BundleCourse course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        BuyTogetherAdapter buyTogetherAdapter = this.adapter;
        BundleCourse bundleCourse = this.course;
        // Without a network only a toast is shown; nothing is logged and no screen opens.
        if (!CommonUtil.isNetworkAvailable(buyTogetherAdapter.context)) {
            androidx.compose.foundation.text.o1.showNoInternetToast(buyTogetherAdapter.context);
            return;
        }
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(buyTogetherAdapter.context);
        // A subtitle of "MyProfile", in any letter case, logs the profile event; any other
        // subtitle logs the More event.
        if (buyTogetherAdapter.subTitle.equalsIgnoreCase("MyProfile")) {
            instance.logEvent("MyProfile_myExams_Explore", null);
        } else {
            instance.logEvent("More_myExams_Explore", null);
        }
        Bundle bundle = new Bundle();
        bundle.putString("catId", bundleCourse.getCatId());
        bundle.putString("catName", bundleCourse.getCatName());
        // A null flag counts as false, so a bundle without it opens CategoryCourseActivity and
        // also logs the related-exams search event.
        if (bundleCourse.getShowAllCourses() == null || !bundleCourse.getShowAllCourses().booleanValue()) {
            instance.logEvent("SearchScr_relatedExams_Click", null);
            buyTogetherAdapter.context.startActivity(new Intent(buyTogetherAdapter.context, CategoryCourseActivity.class).putExtras(bundle));
            return;
        }
        bundle.putBoolean("default_selection", false);
        bundle.putBoolean("show_all_courses", true);
        bundle.putBoolean("show_category_courses", true);
        bundle.putBoolean("isOpenedFromExplore", true);
        bundle.putBoolean("ISFROM_SEARCH", true);
        buyTogetherAdapter.context.startActivity(new Intent(buyTogetherAdapter.context, JoinNewCourseActivity.class).putExtras(bundle));
    }
}
