/*
 * Handles the footer button on the join-course screen according to the activity's footerAction. A
 * value of 1 logs an event and adds the selected exam. A value of 2 logs an event, shows a
 * progress dialog and requests subscription details for the category. Any other value does
 * nothing.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

public final class JoinCourseClickListener implements View.OnClickListener {
    public final JoinNewCourseActivity.CourseListObserver listenerOwner;

    public JoinCourseClickListener(JoinNewCourseActivity.CourseListObserver context) {
        listenerOwner = context;
    }

    @Override
    public final void onClick(View v) {
        JoinNewCourseActivity activity = listenerOwner.getActivity();
        if (activity.footerAction == 1) {
            activity.firebaseAnalytics.logEvent("ExploreScr_ftr_addExam_click", null);
            activity.addExam(activity.catId, activity.selectedExamId, activity.catName, activity.selectedExamName);

        } else if (activity.footerAction == 2) {
            activity.firebaseAnalytics.logEvent("ExploreScr_ftr_viewPlan_click", null);
            String bundleName = activity.catName;
            String title = activity.planTitle;
            ProgressDialogHelper.showProgressDialog(activity, "Loading");
            // Besides the fields added by the helper call, the request carries catname, bundleid
            // and course through addIfNotNull, with catid added last by build.
            // SubscriptionDetailsResolver receives the string form of the params and the plan
            // title read before the call.
            CommonParams.Builder builder = new CommonParams.Builder();
            androidx.activity.i0.addTokenAndParam(activity.sessionManager, builder, "token", "API_KEY_PLACEHOLDER", "apiKey");
            builder.addIfNotNull(bundleName, "catname");
            builder.addIfNotNull("", "bundleid");
            builder.addIfNotNull("", "course");
            CommonParams params = builder.build(activity.catId, "catid");
            RestClient.getNewApiInterface()
                    .getSubscriptionDetails(params.getMap())
                    .enqueue(new SubscriptionDetailsResolver(activity, activity,
                            params.toString(), title));

        }
    }
}
