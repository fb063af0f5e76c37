/*
 * Handles a tap on a course filter in SubscriptionPaymentActivity_Depricated. For a real position
 * it logs an event and builds request parameters from the tapped bundle id and the activity's main
 * bundle and category ids. It then fetches the matching course list, which is delivered to
 * SubscriptionObserver2 on the main thread. The tapped row is marked selected in courseAdapter,
 * and the list is redrawn.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class PlanCourseClickCallback implements ItemClickListener {
    public final SubscriptionPaymentActivity_Depricated activity;
    public PlanCourseClickCallback(SubscriptionPaymentActivity_Depricated activity) {this.activity = activity;}
    @Override
    public final void onItemClick(int position, View view) {
        // Position -1 is ignored: no event is logged, no request is sent and the selection stays
        // the same.
        if(position!=-1){
            activity.firebaseAnalytics.logEvent("Sub_include_courses_crs_click",null);
            int id = activity.courseFilters.get(position).getBundleId();
            CommonParams.Builder builder = new CommonParams.Builder();
            androidx.activity.i0.addTokenAndParam(activity.userCache, builder, "token", "YOUR_API_TOKEN", "apiKey");
            builder.addIfNotNull(id, "bundleId");
            builder.addIfNotNull(activity.bundleId, "bundleId_main");
            CommonParams params = builder.build(activity.catId, "cat_id_main");
            // The request runs on a new thread, and results are observed on the main thread so
            // SubscriptionObserver2 can update views. The selection below changes at once, before
            // any response arrives.
            RestClient.getApiInterfaceWithRxJava().getCourseListWithBundleId(params.getMap())
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubscriptionObserver2(activity));
            activity.courseAdapter.selectedIndex = position;
            activity.courseAdapter.notifyDataSetChanged();
        }
    }
}
