/*
 * LiveData observer that turns a server payment-init response into a PayU payment and dispatches
 * it according to the mode stored on PaymentApiUtility. For a 200 response with a non-zero amount,
 * it copies the response into PaymentParams, hashes it, and stores it on the utility along with a
 * production PayuConfig. GPay and PhonePe modes then fetch merchant payment details in a
 * background task, UPI opens a VPA dialog, and any other mode launches the PayU checkout activity.
 * The callback gets onSuccess once dispatch starts, or onFailure for a non-200 code.
 */
package com.valmerix.util;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.valmerix.callback.PaymentCallback;
import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.payment.PaymentResponse;
import com.valmerix.fragment.UpiDialogFragment;
import com.payu.gpay.GPay;
import com.payu.india.Model.MerchantWebService;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.india.Payu.PayuConstants;
import com.payu.paymentparamhelper.PaymentParams;
import com.payu.paymentparamhelper.PostData;
import com.payu.payuui.Activity.PayUBaseActivity;

import java.util.Objects;

import retrofit2.Response;

public final class PaymentInitObserver implements Observer<Response<PaymentResponse>> {
    /**
     * Shared payment state: user details, activity, fragment manager and mode. This observer
     * writes the transaction id, config, hashes and params back into it.
     */
    public final PaymentApiUtility utility;
    public final int purchaseType;
    public final boolean useAlternateAmount;
    public final double actualAmount;
    public final double alternateAmount;
    public final String subscriptionValidDate;
    /**
     * Receives onSuccess with the transaction id after a flow is dispatched, or onFailure on a
     * non-200 response.
     */
    public final PaymentCallback callback;

    @Override
    public final void onChanged(Response<PaymentResponse> response) {
        PaymentApiUtility paymentApiUtility = this.utility;
        int initialMode = paymentApiUtility.paymentMode;
        Objects.toString(paymentApiUtility.lifecycleOwner.getLifecycle().getCurrentState());
        Objects.toString(response);
        // A null response is ignored, and neither callback method runs.
        if (response != null) {
            if (response.code() == 200) {
                PaymentResponse body = response.body();
                // An empty or "0" amount returns here without calling either callback method, so
                // no payment starts and the caller gets no signal.
                if (TextUtils.isEmpty(body.getAmount()) || body.getAmount().equals("0")) {
                    return;
                }
                PaymentParams paymentParams = new PaymentParams();
                paymentParams.setKey(body.getKey());
                paymentParams.setAmount(body.getAmount());
                paymentParams.setProductInfo(body.getProductInfo());
                paymentParams.setFirstName(paymentApiUtility.userName);
                paymentParams.setEmail(paymentApiUtility.userEmail);
                paymentParams.setTxnId(body.getTxnId());
                // The profile mobile number is used first; the server's phone is the fallback only
                // when the profile has none.
                if (TextUtils.isEmpty(paymentApiUtility.userMobile)) {
                    paymentParams.setPhone(body.getPhone());
                } else {
                    paymentParams.setPhone(paymentApiUtility.userMobile);
                }
                paymentParams.setSurl(body.getSurl());
                paymentParams.setFurl(body.getFurl());
                paymentParams.setUdf1(body.getUdf1());
                paymentParams.setUdf2(body.getUdf2());
                paymentParams.setUdf3(body.getUdf3());
                paymentParams.setUdf4(body.getUdf4());
                paymentParams.setUdf5(body.getUdf5());
                // Stored before dispatch so that onSuccess below, and later payment steps that
                // read the utility, see the server's transaction id.
                paymentApiUtility.transactionId = body.getTxnId();
                // The server-supplied hash feeds CommonUtil's hash calculation. The resulting
                // payment hash is set on the params, which the posts and the checkout intent below
                // carry.
                PayuHashes payuHashes = CommonUtil.Companion.calculateHashes(paymentParams, body.getHash());
                paymentParams.setHash(payuHashes.getPaymentHash());
                PayuConfig payuConfig = new PayuConfig();
                // The config, hashes and params are stashed on the utility because the GPay
                // listener, the GetPaymentRelatedDetailsTask callback and UpiVpaCallback read them from there later.
                payuConfig.setEnvironment(PayuConstants.PRODUCTION_ENV);
                paymentApiUtility.payuConfig = payuConfig;
                paymentApiUtility.payuHashes = payuHashes;
                paymentApiUtility.paymentParams = paymentParams;
                // The stored mode picks one of four paths: GPay, PhonePe, UPI, or the PayU
                // checkout activity for any other value.
                int currentMode = paymentApiUtility.paymentMode;
                if (currentMode == AppConstants.PAYMENT_TYPE_GPAY) {
                    String key = paymentApiUtility.paymentParams.getKey();
                    com.valmerix.fragment.PayuGpayInitCallback gpayListener = new com.valmerix.fragment.PayuGpayInitCallback();
                    // This branch and the next both fetch merchant payment details via GetPaymentRelatedDetailsTask.
                    // This one also starts a GPay availability check first.
                    GPay.getInstance().checkForPaymentAvailability(paymentApiUtility.activity, gpayListener, paymentApiUtility.payuHashes.getPaymentRelatedDetailsForMobileSdkHash(), key, "default");
                    if (paymentApiUtility.payuConfig != null) {
                        MerchantWebService merchantWebService = new MerchantWebService();
                        merchantWebService.setKey(paymentApiUtility.paymentParams.getKey());
                        merchantWebService.setCommand("payment_related_details_for_mobile_sdk");
                        // A null user credential is sent as "default", the same value the GPay
                        // availability check above receives.
                        String userCredentials = paymentApiUtility.paymentParams.getUserCredentials() == null ? "default" : paymentApiUtility.paymentParams.getUserCredentials();
                        merchantWebService.setVar1(userCredentials);
                        merchantWebService.setHash(paymentApiUtility.payuHashes.getPaymentRelatedDetailsForMobileSdkHash());
                        PostData postData = new com.payu.india.PostParams.MerchantWebServicePostParams(merchantWebService).getMerchantWebServicePostParams();
                        // Code 0 means the post body was built. The body goes into the config, and
                        // GetPaymentRelatedDetailsTask runs with the utility as its listener. The
                        // local payuConfig it receives is the same object stored on the utility.
                        if (postData.getCode() == 0) {
                            paymentApiUtility.payuConfig.setData(postData.getResult());
                            new com.payu.india.Tasks.GetPaymentRelatedDetailsTask(paymentApiUtility).execute(payuConfig);
                        } else {
                            // A nonzero code shows the builder's result text as a toast and
                            // dismisses the progress dialog; onSuccess below still runs.
                            Toast.makeText(paymentApiUtility.activity, postData.getResult(), Toast.LENGTH_LONG).show();
                            ProgressDialogHelper.dismissProgressDialog();
                        }
                    }
                } else if (paymentApiUtility.paymentMode == AppConstants.PAYMENT_TYPE_PHONEPE.intValue()) {
                    paymentApiUtility.paymentParams.getKey();
                    if (paymentApiUtility.payuConfig != null) {
                        MerchantWebService merchantWebService = new MerchantWebService();
                        merchantWebService.setKey(paymentApiUtility.paymentParams.getKey());
                        merchantWebService.setCommand("payment_related_details_for_mobile_sdk");
                        String userCredentials = paymentApiUtility.paymentParams.getUserCredentials() == null ? "default" : paymentApiUtility.paymentParams.getUserCredentials();
                        merchantWebService.setVar1(userCredentials);
                        merchantWebService.setHash(paymentApiUtility.payuHashes.getPaymentRelatedDetailsForMobileSdkHash());
                        com.payu.india.PostParams.MerchantWebServicePostParams merchantPostParams = new com.payu.india.PostParams.MerchantWebServicePostParams(merchantWebService);
                        PostData postData = merchantPostParams.getMerchantWebServicePostParams();
                        if (postData.getCode() == 0) {
                            paymentApiUtility.payuConfig.setData(postData.getResult());
                            ProgressDialogHelper.showLoadingDialog(paymentApiUtility.activity);
                            new com.payu.india.Tasks.GetPaymentRelatedDetailsTask(paymentApiUtility).execute(payuConfig);
                        } else {
                            Toast.makeText(paymentApiUtility.activity, postData.getResult(), Toast.LENGTH_LONG).show();
                            ProgressDialogHelper.dismissProgressDialog();
                        }
                    }
                } else if (paymentApiUtility.paymentMode == AppConstants.PAYMENT_TYPE_UPI.intValue()) {
                    DialogFragment dialog = new UpiDialogFragment(paymentApiUtility.paymentParams, new UpiVpaCallback(paymentApiUtility, true));
                    // A dialog shown after the host's state is saved would throw, so it is
                    // skipped; onSuccess still runs.
                    if (!paymentApiUtility.fragmentManager.isStateSaved()) {
                        dialog.show(paymentApiUtility.fragmentManager,"sd");
                    }
                } else {
                    // Any other mode passes the mode, purchase type, amount, config, params,
                    // hashes and validity date to the PayU checkout activity.
                    Intent intent = new Intent(paymentApiUtility.activity, PayUBaseActivity.class);
                    intent.putExtra("payment_option", paymentApiUtility.paymentMode);
                    intent.putExtra("purchase_type", this.purchaseType);
                    // The constructor sets useAlternateAmount to false, so actualAmount is the
                    // value sent here.
                    if (!this.useAlternateAmount) {
                        intent.putExtra("actual_amount", this.actualAmount);
                    } else {
                        intent.putExtra("actual_amount", this.alternateAmount);
                    }
                    intent.putExtra("payuConfig", payuConfig);
                    intent.putExtra("payment_params", paymentParams);
                    intent.putExtra("payu_hashes", payuHashes);
                    intent.putExtra("subscriptionValidDate", this.subscriptionValidDate);
                    // Request code 101 is also used by UpiVpaCallback, so results from both flows
                    // return with the same code.
                    paymentApiUtility.activity.startActivityForResult(intent, 101);
                }
                // Runs after each of the four paths, before any payment outcome is known. Success
                // here means the flow was started, not that it was paid.
                this.callback.onSuccess(paymentApiUtility.transactionId);
            } else {
                this.callback.onFailure();
            }
        }
    }

    public PaymentInitObserver(final PaymentApiUtility utility, final int purchaseType, final double actualAmount, final double alternateAmount, final String subscriptionValidDate, final PaymentCallback callback) {
        this.utility = utility;
        this.purchaseType = purchaseType;
        this.useAlternateAmount = false;
        this.actualAmount = actualAmount;
        this.alternateAmount = alternateAmount;
        this.subscriptionValidDate = subscriptionValidDate;
        this.callback = callback;
    }
}
