/*
 * Handles the card-payment setup response for PaymentOptionActivity. A non-empty error message is
 * shown as a toast and ends the flow. Otherwise the activity's user info and selected option are
 * refreshed, and one of two gateway starters is chosen from the default gateway. API errors are
 * ignored here.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmerix.constant.AppConstants;
import com.valmerix.datamodels.payment.PaymentResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

public final class PaymentOptionResolver extends ResponseResolver<PaymentResponse>
{
    public final PaymentOptionActivity activity;

    public PaymentOptionResolver(PaymentOptionActivity paymentOptionActivity, Activity activity, String str)
    {
        super(activity, true, true, "Subscription_PayUBiz", str);
        this.activity = paymentOptionActivity;
    }

    @Override
    public final void onApiError(APIError aPIError)
    {
    }

    @Override
    public void success(PaymentResponse paymentResponse)
    {
        PaymentResponse response = paymentResponse;
        if(!TextUtils.isEmpty(response.getErrorMessage()))
        {
            Toast.makeText(activity, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.userInfo = activity.userCacheManager.getUserInfo();
        activity.selectedPaymentOption = "Pay via Card";
        activity.firebaseAnalytics.logEvent("PayScr_DebitCredit", null);
        // A missing default gateway, or any id other than 8, goes to the PayUBiz starter. Id 8
        // goes to Razorpay, but only when the stored payment info passes validation; otherwise
        // nothing starts.
        if(activity.defaultPaymentGateway == null || activity.defaultPaymentGateway.getGatewayId().intValue() != 8)
        {
            PaymentOptionActivity.startPayUBizPayment(activity,AppConstants.PAYMENT_TYPE_CARD);
        }
        else if(CommonUtil.Companion.isPaymentInfoValid(activity.sharedPreferences, activity.userCacheManager, activity))
        {
            PaymentOptionActivity.startRazorPayPayment(activity, AppConstants.PAYMENT_TYPE_CARD);
        }
    }
}
