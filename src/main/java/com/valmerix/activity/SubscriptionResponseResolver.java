/*
 * Handles the payment-subscription API reply for SubscriptionPaymentBaseClass by setting that
 * activity's result. A null reply is ignored. Status 200 returns RESULT_OK with the transaction
 * id. Any other status returns result code 3 with the transaction id and the payment option
 * string. API errors set no result.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class SubscriptionResponseResolver extends ResponseResolver<ApiResponse> {
    public final SubscriptionPaymentBaseClass paymentActivity;

    public SubscriptionResponseResolver(Activity activity, SubscriptionPaymentBaseClass paymentActivity, String requestTag) {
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
        SubscriptionPaymentBaseClass activity = paymentActivity;
        intent.putExtra("txnId", activity.txnId);
        if (response.getStatusCode() == 200) {
            activity.setResult(Activity.RESULT_OK, intent);
            return;
        }

        intent.putExtra("paymentOptionInString", activity.paymentOptionInString);
        activity.setResult(3, intent);
    }
}
