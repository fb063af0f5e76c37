/*
 * Turns a server payment response into PayU checkout state on PaymentOptionActivity and starts the
 * chosen payment flow. It fills PaymentParams, generates hashes with the response salt and sets a
 * production PayuConfig. GPay, PhonePe and wallet then fetch payment-related details through the
 * SDK task under a loading dialog. Every other option may fetch them without a dialog and then
 * opens either the UPI dialog or the PayU UI activity. At the end the transaction id is resolved
 * and the backend is told about the payment. All results are shared through fields on the
 * activity.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.payment.PaymentResponse;
import com.valmerix.fragment.UpiDialogFragment;
import com.valmerix.util.CommonUtil;
import com.payu.gpay.GPay;
import com.payu.india.Model.MerchantWebService;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.india.Payu.PayuConstants;
import com.payu.paymentparamhelper.PaymentParams;
import com.payu.paymentparamhelper.PostData;
import com.payu.payuui.Activity.PayUBaseActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class PayuPaymentObserver implements Observer<PaymentResponse> {
    public final PaymentOptionActivity activity;
    public final int paymentOption;
    public final String firstName;
    public final String email;
    public final String phone;

    public PayuPaymentObserver(PaymentOptionActivity activity, int paymentOption, String firstName, String email, String phone) {
        this.activity = activity;
        this.paymentOption = paymentOption;
        this.firstName = firstName;
        this.email = email;
        this.phone = phone;
    }

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onNext(PaymentResponse paymentResponse) {
        // A missing, empty or "0" amount ends processing at once. No params are built, the
        // activity state is left untouched and the backend is not updated.
        if (TextUtils.isEmpty(paymentResponse.getAmount()) || paymentResponse.getAmount().equals("0")) return;

        PaymentParams tempParams = new PaymentParams();
        // The fresh object is published on the activity before it is filled. Later reads through
        // activity.paymentParams see the same instance with all values set below.
        activity.paymentParams = tempParams;

        tempParams.setKey(paymentResponse.getKey());
        tempParams.setAmount(paymentResponse.getAmount());
        tempParams.setProductInfo(paymentResponse.getProductInfo());
        tempParams.setFirstName(firstName);
        tempParams.setEmail(email);
        tempParams.setTxnId(paymentResponse.getTxnId());
        // The caller's phone wins. The server's phone is used only when the caller passed null or
        // an empty string.
        if (TextUtils.isEmpty(phone))
            tempParams.setPhone(paymentResponse.getPhone());
        else
            tempParams.setPhone(phone);
        tempParams.setSurl(paymentResponse.getSurl());
        tempParams.setFurl(paymentResponse.getFurl());
        tempParams.setUdf1(paymentResponse.getUdf1());
        tempParams.setUdf2(paymentResponse.getUdf2());
        tempParams.setUdf3(paymentResponse.getUdf3());
        tempParams.setUdf4(paymentResponse.getUdf4());
        tempParams.setUdf5(paymentResponse.getUdf5());

        // Cleared before branching. When it is still empty at the end, the response's txnId is
        // taken for the backend update.
        activity.transactionId = "";
        // Hashes are built from the filled params and the salt sent by the server. Only the
        // payment hash goes onto the params; the whole PayuHashes object is kept for the detail
        // requests and the UI intent.
        PayuHashes payuHashes = CommonUtil.Companion.generateHashes(tempParams, paymentResponse.getSalt());
        activity.paymentParams.setHash(payuHashes.getPaymentHash());
        activity.payuConfig = new PayuConfig();
        activity.payuConfig.setEnvironment(PayuConstants.PRODUCTION_ENV);

        // GPay stores the hashes, registers the activity as the PayU instance and asks the GPay
        // SDK whether payment is available. It then also requests payment-related details.
        if (paymentOption == AppConstants.PAYMENT_TYPE_GPAY) {
            activity.payuHashes = payuHashes;
            com.payu.india.Payu.Payu.setInstance(activity);

            String key = tempParams.getKey();
            com.valmerix.fragment.PayuGpayInitCallback paymentCallback = new com.valmerix.fragment.PayuGpayInitCallback();
            GPay.getInstance().checkForPaymentAvailability(
                    activity, paymentCallback, activity.payuHashes.getPaymentRelatedDetailsForMobileSdkHash(), key, "default");

            if (activity.payuConfig != null) {

                MerchantWebService merchantWebService = new MerchantWebService();
                merchantWebService.setKey(activity.paymentParams.getKey());
                merchantWebService.setCommand("payment_related_details_for_mobile_sdk");
                // When no user credentials are set on the params, "default" is sent as var1.
                merchantWebService.setVar1(activity.paymentParams.getUserCredentials() == null ? "default" : activity.paymentParams.getUserCredentials());
                merchantWebService.setHash(activity.payuHashes.getPaymentRelatedDetailsForMobileSdkHash());

                {

                    PostData postData = new com.payu.india.PostParams.MerchantWebServicePostParams(merchantWebService).getMerchantWebServicePostParams();
                    // A code of 0 means the post data was built. Its result becomes the config
                    // data, and the async task runs under a loading dialog. Any other code shows
                    // the result text as a toast and dismisses the progress dialog.
                    if (postData.getCode() == 0) {
                        activity.payuConfig.setData(postData.getResult());

                        ProgressDialogHelper.showLoadingDialog(activity);
                        com.payu.india.Tasks.GetPaymentRelatedDetailsTask getStoredCardTask = new com.payu.india.Tasks.GetPaymentRelatedDetailsTask(activity);
                        getStoredCardTask.execute(activity.payuConfig);
                    } else {
                        Toast.makeText(activity, postData.getResult(), Toast.LENGTH_LONG).show();
                        ProgressDialogHelper.dismissProgressDialog();
                    }


                }
            }
        } else if (paymentOption == AppConstants.PAYMENT_TYPE_PHONEPE) {
            // PhonePe follows the GPay path without the availability check.
            activity.payuHashes = payuHashes;
            com.payu.india.Payu.Payu.setInstance(activity);
            String key = activity.paymentParams.getKey();

            if (activity.payuConfig != null) {

                MerchantWebService merchantWebService = new MerchantWebService();
                merchantWebService.setKey(activity.paymentParams.getKey());
                merchantWebService.setCommand("payment_related_details_for_mobile_sdk");
                merchantWebService.setVar1(activity.paymentParams.getUserCredentials() == null ? "default" : activity.paymentParams.getUserCredentials());
                merchantWebService.setHash(activity.payuHashes.getPaymentRelatedDetailsForMobileSdkHash());

                {

                    PostData postData = new com.payu.india.PostParams.MerchantWebServicePostParams(merchantWebService).getMerchantWebServicePostParams();
                    if (postData.getCode() == 0) {
                        activity.payuConfig.setData(postData.getResult());

                        ProgressDialogHelper.showLoadingDialog(activity);
                        com.payu.india.Tasks.GetPaymentRelatedDetailsTask getStoredCardTask = new com.payu.india.Tasks.GetPaymentRelatedDetailsTask(activity);
                        getStoredCardTask.execute(activity.payuConfig);
                    } else {
                        Toast.makeText(activity, postData.getResult(), Toast.LENGTH_LONG).show();
                        ProgressDialogHelper.dismissProgressDialog();
                    }


                }
            }
        } else if (paymentOption == AppConstants.PAYMENT_TYPE_WALLET) {
            // Wallet stores the hashes but, unlike GPay and PhonePe, does not register the PayU
            // instance before requesting details.
            activity.payuHashes = payuHashes;
            if (activity.payuConfig != null) {

                MerchantWebService merchantWebService = new MerchantWebService();
                merchantWebService.setKey(activity.paymentParams.getKey());
                merchantWebService.setCommand("payment_related_details_for_mobile_sdk");
                merchantWebService.setVar1(activity.paymentParams.getUserCredentials() == null ? "default" : activity.paymentParams.getUserCredentials());
                merchantWebService.setHash(activity.payuHashes.getPaymentRelatedDetailsForMobileSdkHash());

                {

                    PostData postData = new com.payu.india.PostParams.MerchantWebServicePostParams(merchantWebService).getMerchantWebServicePostParams();
                    if (postData.getCode() == 0) {
                        activity.payuConfig.setData(postData.getResult());

                        ProgressDialogHelper.showLoadingDialog(activity);
                        com.payu.india.Tasks.GetPaymentRelatedDetailsTask getStoredCardTask = new com.payu.india.Tasks.GetPaymentRelatedDetailsTask(activity);
                        getStoredCardTask.execute(activity.payuConfig);
                    } else {
                        Toast.makeText(activity, postData.getResult(), Toast.LENGTH_LONG).show();
                        ProgressDialogHelper.dismissProgressDialog();
                    }


                }
            }
        } else {
            // This branch does not store the new hashes, so activity.payuHashes is non-null only
            // if it was set before. When it is null the details request is skipped. No loading
            // dialog is shown here, and a non-zero code gives no toast.
            if (activity.paymentParams != null && activity.payuHashes != null && activity.payuConfig != null) {

                MerchantWebService merchantWebService = new MerchantWebService();
                merchantWebService.setKey(activity.paymentParams.getKey());
                merchantWebService.setCommand("payment_related_details_for_mobile_sdk");
                merchantWebService.setVar1(activity.paymentParams.getUserCredentials() == null ? "default" : activity.paymentParams.getUserCredentials());
                merchantWebService.setHash(activity.payuHashes.getPaymentRelatedDetailsForMobileSdkHash());

                {

                    PostData postData = new com.payu.india.PostParams.MerchantWebServicePostParams(merchantWebService).getMerchantWebServicePostParams();
                    if (postData.getCode() == 0) {
                        activity.payuConfig.setData(postData.getResult());

                        com.payu.india.Tasks.GetPaymentRelatedDetailsTask getStoredCardTask = new com.payu.india.Tasks.GetPaymentRelatedDetailsTask(activity);
                        getStoredCardTask.execute(activity.payuConfig);
                    }

                }


            }
            // UPI shows a dialog fragment built from the params, with a callback that carries the
            // phone, email and order id. Every other option opens the PayU UI activity.
            if (paymentOption == AppConstants.PAYMENT_TYPE_UPI){
                UpiDialogFragment upiDialogFragment = new UpiDialogFragment(activity.paymentParams, new UpiPaymentCallback(activity, phone, email, activity.orderId));
                // The fragment is shown only while the activity is alive, and any exception from
                // showing it is printed, not rethrown.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    try {
                        upiDialogFragment.show(activity.getSupportFragmentManager(), "upiFragment");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else {
                Log.e("pppp", "PaymentOptionActivity__ to payubase " + activity.actualAmount);
                // The PayU UI receives the option, purchase type, amounts, config, params and the
                // newly generated hashes. Its result returns with request code 101.
                Intent intent = new Intent(activity, PayUBaseActivity.class);
                intent.putExtra("payment_option", paymentOption);
                intent.putExtra("purchase_type", activity.purchaseType);
                intent.putExtra("actual_amount", activity.actualAmount);
                intent.putExtra("payuConfig", activity.payuConfig);
                intent.putExtra("payment_params", activity.paymentParams);
                intent.putExtra("payu_hashes", payuHashes);
                intent.putExtra("subscriptionValidDate", activity.subscriptionValidDate);
                activity.startActivityForResult(intent, 101);
            }
        }

        // The backend is updated either with an id already on the activity or with the response's
        // txnId. When both are empty only an analytics event is logged.
        if (!TextUtils.isEmpty(activity.transactionId)) {
            PaymentOptionActivity.updateBackendForPaymentDetails(activity);
        } else {
            activity.transactionId = paymentResponse.getTxnId();
            if (!TextUtils.isEmpty(activity.transactionId)) {
                PaymentOptionActivity.updateBackendForPaymentDetails(activity);
            } else {
                activity.firebaseAnalytics.logEvent("UPdateBAckend_txnblank", null);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed response request is logged, any progress dialog is closed and the user sees a
        // retry message.
        Log.e("pppp", "Payment details request failed", e);
        ProgressDialogHelper.dismissProgressDialog();
        Toast.makeText(activity, "Unable to load payment details. Please try again.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {

    }
}
