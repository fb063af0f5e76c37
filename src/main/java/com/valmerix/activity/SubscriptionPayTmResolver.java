/*
 * Takes the order the server created for a subscription and starts the Paytm payment flow from
 * SubscriptionPaymentActivity_Depricated. The order id is saved on the activity. A PaytmOrder is
 * built from the order id, merchant id, transaction token, amount and callback URL, and a
 * TransactionManager launches it with app invoke enabled. A non-null transaction bundle goes to
 * the activity's static handlePaytmResponse. A back-press cancel shows an error dialog asking the
 * user to retry. Web-page, UI, network and authentication problems are shown as long toasts.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.PaymentResponseModel;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class SubscriptionPayTmResolver extends ResponseResolver<PaymentResponseModel> {
    public final SubscriptionPaymentActivity_Depricated activity;
    /**
     * The first argument goes to the base resolver. The second is stored and used for every
     * callback, the dialog and starting the transaction.
     */
    public SubscriptionPayTmResolver(SubscriptionPaymentActivity_Depricated activity, SubscriptionPaymentActivity_Depricated application, String apiPath) {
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
                // A null bundle is ignored. Otherwise the static handler receives both the
                // activity and the bundle.
                if(bundle!=null)
                    SubscriptionPaymentActivity_Depricated.handlePaytmResponse(activity, bundle);
            }

            @Override
            public final void onBackPressedCancelTransaction() {
                // A cancel here only shows a titled error dialog and calls no cancel handler. The
                // confirm action passed in is empty, so nothing runs beyond what MessageDialog
                // itself does.
                MessageDialog msgDialog = new MessageDialog(activity);
                msgDialog.showTitledMessageDialog(activity.getString(StringResources.error), "Please retry with valid parameters", activity.getString(StringResources.okay),false, () -> {
                });
            }

            @Override
            public final void clientAuthenticationFailed(String s) {
                Toast.makeText(activity,s,Toast.LENGTH_LONG).show();
            }
            });
        // App invoke lets the SDK open the installed Paytm app instead of using only its web flow.
        // It is set before startTransaction.
        paytmPGS.setAppInvokeEnabled(true);
        paytmPGS.startTransaction(activity);

    }

    @Override
    public final void onApiError(APIError error) {

    }
}
