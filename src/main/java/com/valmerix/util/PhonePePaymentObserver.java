/*
 * Observes the checksum response. On HTTP 200, it records the transaction id on the shared
 * PaymentApiUtility, reports it to phonePeCallback, and starts the PhonePe payment call. Any other
 * code reports onFailure. A null response, or a utility without phonePeCallback, is ignored.
 */
package com.valmerix.util;

import com.valmerix.callback.PhonePeCallback;
import com.valmerix.datamodels.PaymentChecksum;
import com.valmerix.retrofit2.RestClient;
import com.google.gson.JsonObject;

import java.util.Objects;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import retrofit2.Response;

public final class PhonePePaymentObserver implements androidx.lifecycle.Observer {
    public final PaymentApiUtility utility;

    public PhonePePaymentObserver(PaymentApiUtility utility) {
        this.utility = utility;
    }

    @Override
    public final void onChanged(Object value) {
        Response response = (Response) value;
        if (response != null) {
            PaymentApiUtility utility = this.utility;
            if (utility.phonePeCallback != null) {
                // Only exactly 200 counts as success; any other code, including other 2xx codes,
                // goes to onFailure.
                if (response.code() == 200) {
                    PaymentChecksum checksum = (PaymentChecksum) response.body();
                    Objects.toString(response.body());
                    // Writes the transaction id into the shared utility before notifying, so code
                    // that reads utility.transactionId later sees the new id.
                    String txnId = utility.transactionId = checksum.getTxnid();
                    utility.phonePeCallback.onTransactionCreated(txnId);
                    PhonePeCallback callback = utility.phonePeCallback;
                    JsonObject request = new JsonObject();
                    // Builds the request body as {"request": <base64 string from the checksum>}.
                    request.addProperty("request", checksum.getBase64string());
                    // Runs the request on the io scheduler and delivers its result to
                    // PhonePeInitiationObserver on the main thread.
                    RestClient.getPhonePeApiInterface().initiatePhonePePayment("application/json", checksum.getChecksum(), request)
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new PhonePeInitiationObserver(callback));
                } else {
                    utility.phonePeCallback.onFailure();
                }
            }
        }
    }
}
