/*
 * Handles the payment-subscription API reply for SubscriptionPaymentActivity_Depricated by setting
 * that activity's result. A null reply does nothing. Status 200 returns RESULT_OK with the
 * transaction id, and any other status returns code 3 with the transaction id and the payment
 * option string. API errors set no result at all.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class DeprecatedSubscriptionResponseResolver extends ResponseResolver<ApiResponse> {
    public final SubscriptionPaymentActivity_Depricated paymentActivity;

    public DeprecatedSubscriptionResponseResolver(Activity activity, SubscriptionPaymentActivity_Depricated paymentActivity, String requestTag) {
        super(activity, true, true, "SubscriptionResponseFromPayTm", requestTag);
        this.paymentActivity = paymentActivity;
    }

    @Override
    public void onApiError(APIError error) {

    }

    @Override
    public void success(ApiResponse response) {
        if (response == null) {
            return;
        }

        Intent intent = new Intent();
        SubscriptionPaymentActivity_Depricated activity = paymentActivity;
        intent.putExtra("txnId", activity.txnId);
        if (response.getStatusCode() == 200) {
            activity.setResult(Activity.RESULT_OK, intent);
            return;
        }

        intent.putExtra("paymentOptionInString", activity.paymentOptionInString);
        activity.setResult(3, intent);
    }
}
