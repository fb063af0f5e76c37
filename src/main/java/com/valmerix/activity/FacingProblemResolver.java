/*
 * Handles the server reply to a payment-problem report and records in problemReported whether the
 * report went through. Any reply closes the problem and support dialogs when they exist. Status
 * 200 marks the report as done and shows a confirmation whose wording depends on isPositive. Any
 * other status, or an API error, leaves problemReported false.
 */
package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class FacingProblemResolver extends ResponseResolver<ApiResponse> {
    public final SubscriptionPaymentActivity_Depricated activity;
    public final boolean isPositive;

    public FacingProblemResolver(SubscriptionPaymentActivity_Depricated activity, Activity context, String params, boolean isPositive) {
        super(context, true, true, "FacingProblemDuringPayment", params);
        this.activity = activity;
        this.isPositive = isPositive;
    }

    @Override
    public final void onApiError(APIError error) {
        activity.problemReported = false;
    }

    @Override
    public void success(ApiResponse data) {
        SubscriptionPaymentActivity_Depricated act = activity;
        if (act.facingProblemDialog != null) {
            act.facingProblemDialog.dismiss();
        }
        if (act.supportDialog != null) {
            act.supportDialog.dismiss();
        }
        if (data.getStatus() == 200) {
            act.problemReported = true;
            // When isPositive is true, the message promises an update on the registered mobile
            // number; when it is false, the general contact message is used.
            String message = isPositive ? "We have received your request and we will be sending you an update on your registered mobile number shortly" : "We will contact you as soon as possible";
            new MessageDialog(act).showTitledMessageDialog("Request Submitted", message,
                    act.getString(StringResources.okay_got_it), false, () -> {

                    });
        } else {
            act.problemReported = false;
        }
    }
}
