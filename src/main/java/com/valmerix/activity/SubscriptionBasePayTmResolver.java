/*
 * Takes the order the server created for a subscription and starts the Paytm payment flow from
 * SubscriptionPaymentBaseClass. The order id is saved on the activity. A PaytmOrder is built from
 * the order id, merchant id, transaction token, amount and callback URL, and a TransactionManager
 * launches it with app invoke enabled. The SDK reports back through the callback. A non-null
 * transaction bundle goes to handlePaytmResponse, and a back-press cancel goes to
 * handlePaymentCancel. Web-page, UI, network and authentication problems are shown as long toasts.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.valmerix.datamodels.PaymentResponseModel;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class SubscriptionBasePayTmResolver extends ResponseResolver<PaymentResponseModel> {
    public final SubscriptionPaymentBaseClass activity;
    /**
     * The first argument goes to the base resolver. The second is stored and used for every
     * callback and for starting the transaction.
     */
    public SubscriptionBasePayTmResolver(SubscriptionPaymentBaseClass activity, SubscriptionPaymentBaseClass application, String apiPath) {
        super(activity, true, true, "Subscription_PayTmSDK", apiPath);
        this.activity = application;
    }
    @Override
    public void success(PaymentResponseModel response) {
        // response and response.PaytmResponse.body must be non-null, or this throws
        // NullPointerException. The order id is stored before the transaction starts.
        activity.orderId = response.getOrderId();
        com.paytm.pgsdk.PaytmOrder txnRequest=new com.paytm.pgsdk.PaytmOrder(response.getOrderId(),response.getMid(),
                response.PaytmResponse.body.getTxnToken(),response.getAmount(),response.getCallbackUrl());
        com.paytm.pgsdk.TransactionManager paytmPGS=new com.paytm.pgsdk.TransactionManager(txnRequest,new com.paytm.pgsdk.PaytmPaymentTransactionCallback() {
            @Override
            public final void onErrorLoadingWebPage(String s, String s1) {
                Toast.makeText(activity,"Unable to load webpage "+s, Toast.LENGTH_LONG).show();
            }

            @Override
            public final void someUIErrorOccurred() {
                Toast.makeText(activity,"UI Error Some error occured while initializing UI of Payment Gateway Activity",Toast.LENGTH_LONG).show();
            }

            @Override
            public final void networkNotAvailable() {
                Toast.makeText(activity,"Network connection error: Check your internet connectivity", Toast.LENGTH_LONG).show();
            }

            @Override
            public final void onTransactionResponse(Bundle bundle) {
                // A null bundle is ignored, so no result handling runs for it.
                if(bundle!=null)
                    com.valmerix.activity.SubscriptionPaymentBaseClass.handlePaytmResponse(activity, bundle);
            }

            @Override
            public final void onBackPressedCancelTransaction() {
                // false is passed to handlePaymentCancel, which decides what a back-press cancel
                // does.
                activity.handlePaymentCancel(false);
            }
            @Override
            public final void clientAuthenticationFailed(String s) {
                Toast.makeText(activity,s,Toast.LENGTH_LONG).show();
            }
            });
        // App invoke lets the SDK open the installed Paytm app instead of using only its web flow.
        // It is set before the transaction starts.
        paytmPGS.setAppInvokeEnabled(true);
        paytmPGS.startTransaction(activity);

    }

    @Override
    public final void onApiError(APIError error) {

    }
}
