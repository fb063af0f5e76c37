/*
 * Handles the server's answer to completing a payment. A payment status of 200 returns RESULT_OK
 * with the transaction id and finishes the screen; an API error returns RESULT_CANCELED and
 * finishes.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.PaymentStatus;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class RazorPayCompleteResolver extends ResponseResolver<PaymentStatus> {
	public final PaymentOptionActivity activity;

	public RazorPayCompleteResolver(PaymentOptionActivity activity, Activity context, boolean reshow, String payId) {
		super(context, reshow, true, "Subscription_RazorPay_Complete", payId);
		this.activity = activity;
	}

	@Override
	public void success(PaymentStatus data) {
		// A null body does nothing, not even dismissing the progress dialog.
		if (data != null) {
			Intent intent = new Intent();
			intent.putExtra("txnId_Edu", activity.transactionId);
			ProgressDialogHelper.dismissProgressDialog();
			// Any other status dismisses the progress dialog but keeps this screen open with no
			// result set.
			if (data.getPaymentStatus() == 200) {
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		}
	}

	@Override
	public final void onApiError(APIError error) {
		error.getMessage();
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
