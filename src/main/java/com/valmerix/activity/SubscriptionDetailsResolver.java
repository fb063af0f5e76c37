/*
 * On a successful GetSubscriptionDetails call, dismisses the progress dialog and opens
 * PaymentBaseActivity with the category id, the activity's catName, the bundle id and the course
 * id.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class SubscriptionDetailsResolver extends ResponseResolver<SubscriptionPaymentData> {
    public final JoinNewCourseActivity activity;
    public final String catId;
    public final String courseId;

    public SubscriptionDetailsResolver(JoinNewCourseActivity joinNewCourseActivity, JoinNewCourseActivity joinNewCourseActivity2, String str, String str2) {
        // The second activity and the first string go to the superclass; the second string becomes
        // catId, and courseId is set to null.
        super(joinNewCourseActivity2, "GetSubscriptionDetails", str);
        this.activity = joinNewCourseActivity;
        this.catId = str2;
        this.courseId = null;
    }

    @Override
    public void success(SubscriptionPaymentData subscriptionPaymentData) {
        SubscriptionPaymentData subscriptionPaymentData2 = subscriptionPaymentData;
        ProgressDialogHelper.dismissProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putString("catId", this.catId);
        bundle.putString("catName", this.activity.catName);
        // A null bundle id becomes 0; otherwise the id is parsed, so "12" gives 12 and a
        // non-numeric value throws NumberFormatException.
        bundle.putInt("bundleId", subscriptionPaymentData2.getBundleId() != null ? Integer.parseInt(subscriptionPaymentData2.getBundleId()) : 0);
        bundle.putString("courseId", this.courseId);
        this.activity.startActivity(new Intent(this.activity, PaymentBaseActivity.class).putExtras(bundle));
    }

    @Override
    public final void onApiError(APIError aPIError) {
    }
}
