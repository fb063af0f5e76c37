/*
 * Fills the bundle section of the subscription payment screen from a details response requested
 * under the "GetBundleDetails" key. On success it writes straight into that screen's binding
 * views, its videoUrl field, its courseList and its courseAdapter. The screen's binding and bundle
 * must therefore exist before the response arrives. The error callback takes no action.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.StringResources;
import com.valmerix.adapter.CreatedByAdapter;
import com.valmerix.datamodels.PackageDetails;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class BundleDetailsResolver extends ResponseResolver<com.valmerix.datamodels.PackageDetails> {
    /**
     * Screen whose views, fields and course list each success call updates in place.
     */
    public final SubscriptionPaymentActivity_Depricated activity;

    public BundleDetailsResolver(SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated, Activity activity, String str) {
        super(activity, "GetBundleDetails", str);
        this.activity = subscriptionPaymentActivity_Depricated;
    }

    @Override
    public final void onApiError(APIError aPIError) {
    }

    @Override
    public void success(PackageDetails packageDetails) {
        SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated = this.activity;
        PackageDetails packageDetails2 = packageDetails;
        // With no details, no course list, or at most one course, the count falls back to the
        // bundle's own course count. For example, a response with 4 courses shows 4, while one
        // with 1 course shows the bundle's count instead.
        if (packageDetails2 == null || packageDetails2.getCourses() == null || packageDetails2.getCourses().size() <= 1) {
            TextView textView = subscriptionPaymentActivity_Depricated.binding.bundleLayout.tvIncludedCourses;
            // The format string is the include text, a %s slot and the courses text, so the count
            // fills the middle slot.
            textView.setText(String.format(subscriptionPaymentActivity_Depricated.getString(StringResources.include) + " %s " + subscriptionPaymentActivity_Depricated.getString(StringResources.courses1), Integer.valueOf(subscriptionPaymentActivity_Depricated.bundle.getCourseCount())));
        } else {
            TextView textView2 = subscriptionPaymentActivity_Depricated.binding.bundleLayout.tvIncludedCourses;
            textView2.setText(String.format(subscriptionPaymentActivity_Depricated.getString(StringResources.include) + " %s " + subscriptionPaymentActivity_Depricated.getString(StringResources.courses1), Integer.valueOf(packageDetails2.getCourses().size())));
        }
        // A null details object stops after the count step.
        if (packageDetails2 == null) {
            return;
        }
        // The creators strip is only wired up when at least one creator is present; otherwise the
        // list keeps whatever adapter it already had.
        if (packageDetails2.getCreators() != null && !packageDetails2.getCreators().isEmpty()) {
            CreatedByAdapter createdByAdapter = new CreatedByAdapter(subscriptionPaymentActivity_Depricated, packageDetails2.getCreators());
            // The layout manager is built vertical and then set to horizontal.
            LinearLayoutManager layoutManager = new LinearLayoutManager(subscriptionPaymentActivity_Depricated);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            subscriptionPaymentActivity_Depricated.binding.bundleLayout.rvCreatedBy.setLayoutManager(layoutManager);
            subscriptionPaymentActivity_Depricated.binding.bundleLayout.rvCreatedBy.setAdapter(createdByAdapter);
        }
        // A student count of zero hides the line entirely rather than showing 0.
        if (packageDetails2.getStudentCount().intValue() != 0) {
            TextView textView3 = subscriptionPaymentActivity_Depricated.binding.bundleLayout.tvStudentCount;
            textView3.setText(String.format("%s " + subscriptionPaymentActivity_Depricated.getString(StringResources.student_learn), packageDetails2.getStudentCount()));
        } else {
            subscriptionPaymentActivity_Depricated.binding.bundleLayout.tvStudentCount.setVisibility(View.GONE);
        }
        // The title is set as given, so a null title leaves the view showing empty text.
        subscriptionPaymentActivity_Depricated.binding.bundleLayout.tvBundleName.setText(packageDetails2.getTitle());
        if (!subscriptionPaymentActivity_Depricated.isFinishing() && !subscriptionPaymentActivity_Depricated.isDestroyed()) {
            TextUtils.isEmpty(packageDetails2.getImageUrl());
        }
        // A non-empty video URL shows the play icon and stores the URL on the screen. A null or
        // empty one hides the icon and leaves any stored URL as it was.
        if (!TextUtils.isEmpty(packageDetails2.getVideoUrl())) {
            subscriptionPaymentActivity_Depricated.binding.bundleLayout.ivPlayVideo.setVisibility(View.VISIBLE);
            subscriptionPaymentActivity_Depricated.videoUrl = packageDetails2.getVideoUrl();
        } else {
            subscriptionPaymentActivity_Depricated.binding.bundleLayout.ivPlayVideo.setVisibility(View.GONE);
        }
        // Without courses, the existing course list and adapter are left untouched.
        if (packageDetails2.getCourses() == null || packageDetails2.getCourses().size() == 0) {
            return;
        }
        // Clearing and then adding replaces the contents of the same list object, so an adapter
        // holding that list sees the new items once notified.
        subscriptionPaymentActivity_Depricated.courseList.clear();
        subscriptionPaymentActivity_Depricated.courseList.addAll(packageDetails2.getCourses());
        RecyclerView.Adapter fVar = subscriptionPaymentActivity_Depricated.courseAdapter;
        // The adapter may not exist yet, in which case the list is filled without any refresh
        // call.
        if (fVar != null) {
            fVar.notifyDataSetChanged();
        }
    }
}
