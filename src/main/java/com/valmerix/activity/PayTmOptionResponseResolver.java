/*
 * Handles the server reply to the Paytm subscription call made from PaymentOptionActivity and
 * returns the outcome to that activity's caller. Every non-null reply finishes the activity with
 * the transaction id in the result intent. Status 200 gives RESULT_OK. Any other status gives
 * result code 3, with the chosen payment option and any gift details added when present. A null
 * reply leaves the activity open, and an API error changes nothing.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class PayTmOptionResponseResolver extends ResponseResolver<ApiResponse> {
    public final PaymentOptionActivity activity;

    public PayTmOptionResponseResolver(PaymentOptionActivity activity, Activity application, String apiPath) {
        super(application, true, true, "SubscriptionResponseFromPayTm", apiPath);
        this.activity = activity;
    }


    @Override
    public void success(ApiResponse apiResponse) {
        if (apiResponse != null) {
            Intent output = new Intent();
            output.putExtra("txnId_Edu", activity.transactionId);
            if (apiResponse.getStatus() == 200) {
                activity.setResult(Activity.RESULT_OK, output);
            } else {
                // Only non-empty values are added, so the caller finds no key for a field that was
                // never set.
                if(!TextUtils.isEmpty(activity.selectedPaymentOption))
                    output.putExtra("paymentOptionInString", activity.selectedPaymentOption);
                if(!TextUtils.isEmpty(activity.giftEmail))
                    output.putExtra("GiftEmail", activity.giftEmail);
                if(!TextUtils.isEmpty(activity.giftName))
                    output.putExtra("GiftName", activity.giftName);
                if(!TextUtils.isEmpty(activity.giftPhone))
                    output.putExtra("GiftPhn", activity.giftPhone);
                // 3 is a custom result code, separate from RESULT_OK (-1) and RESULT_CANCELED (0).
                // The caller has to check for 3 to see a non-200 reply.
                activity.setResult(3, output);
            }
            activity.finish();
        }

    }

    @Override
    public final void onApiError(APIError error) {
        error.getMessage();
    }
}
