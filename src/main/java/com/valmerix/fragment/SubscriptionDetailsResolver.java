/*
 * Handles the GetSubscriptionDetails reply for SearchAllFragment. On success it closes the
 * progress dialog and opens PaymentBaseActivity with the fragment's category, the bundle id from
 * the reply and the course id given at construction. onApiError does nothing in this class.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class SubscriptionDetailsResolver extends ResponseResolver<SubscriptionPaymentData> {
    public final SearchAllFragment fragment;
    public final String courseId;

    public SubscriptionDetailsResolver(SearchAllFragment searchAllFragment, FragmentActivity context, String message, String courseId) {
        super(context, "GetSubscriptionDetails", message);
        this.fragment = searchAllFragment;
        this.courseId = courseId;
    }

    @Override
    public void success(SubscriptionPaymentData paymentData) {
        ProgressDialogHelper.dismissProgressDialog();
        Bundle bundle = new Bundle();
        SearchAllFragment searchAllFragment = this.fragment;
        bundle.putString("catId", searchAllFragment.categoryId);
        bundle.putString("catName", searchAllFragment.categoryName);
        // A null bundle id becomes 0, and "12" becomes 12. A non-numeric id makes parseInt throw
        // NumberFormatException.
        bundle.putInt("bundleId", paymentData.getBundleId() != null ? Integer.parseInt(paymentData.getBundleId()) : 0);
        bundle.putString("courseId", this.courseId);
        Intent intent = new Intent(searchAllFragment.requireActivity(), PaymentBaseActivity.class);
        intent.putExtras(bundle);
        searchAllFragment.startActivity(intent);
    }

    @Override
    public final void onApiError(APIError error) {
    }
}
