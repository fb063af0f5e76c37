/*
 * Reacts to the Paytm payment SDK's transaction callbacks for the payment option screen, using the
 * activity held by the PaymentOptionObserver. A transaction response is passed on to
 * PaymentOptionActivity. A cancel through the back button shows an error dialog. Network,
 * authentication, web page and UI failures each show a long toast.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;

public final class PaytmCallbackHandler implements com.paytm.pgsdk.PaytmPaymentTransactionCallback {
    public final PaymentOptionObserver observer;

    public PaytmCallbackHandler(PaymentOptionObserver observer) { this.observer = observer; }

    @Override public void onTransactionResponse(Bundle inResponse) {
        // A null response bundle is ignored, so nothing is sent and no message appears.
        if(inResponse!=null) PaymentOptionActivity.sendPaytmResponse(observer.activity, inResponse);
    }
    @Override public void onBackPressedCancelTransaction() {
        // Built as a titled message dialog whose last argument, false, is passed through
        // unchanged.
        new MessageDialog(observer.activity)
                .showTitledMessageDialog(observer.activity.getString(StringResources.error),
                        "Please retry with valid parameters",
                        observer.activity.getString(StringResources.okay), false, new androidx.activity.m(1));
    }
    @Override public void networkNotAvailable() {
        Toast.makeText(observer.activity,"Network connection error: Check your internet connectivity",Toast.LENGTH_LONG).show(); }
    @Override public void clientAuthenticationFailed(String s) {
        // Shows the SDK's own failure text exactly as it is given.
        Toast.makeText(observer.activity,s,Toast.LENGTH_LONG).show(); }
    @Override public void onErrorLoadingWebPage(String s, String s1) {
        // Only the first string from the SDK goes into the toast, and the second is not shown.
        Toast.makeText(observer.activity,"Unable to load webpage "+s,Toast.LENGTH_LONG).show(); }
    @Override public void someUIErrorOccurred() {
        Toast.makeText(observer.activity,"UI Error Some error occured while initializing UI of Payment Gateway Activity",Toast.LENGTH_LONG).show(); }
}
