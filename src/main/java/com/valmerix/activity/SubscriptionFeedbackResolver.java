/*
 * Receives the reply to the "AddFeedback" request sent from the subscription screen's feedback
 * dialog. Both callbacks are empty, so success and failure are ignored.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class SubscriptionFeedbackResolver extends ResponseResolver<ApiResponse> {
    public SubscriptionFeedbackResolver(SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated, String str) {
        super(subscriptionPaymentActivity_Depricated, "AddFeedback", str);
    }

    @Override
    public final void onApiError(APIError error) {
    }

    @Override
    public void success(ApiResponse apiResponse) {
    }
}
