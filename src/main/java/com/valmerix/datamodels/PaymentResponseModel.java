/*
 * Gson model of a payment response with amount, callbackUrl, mid and orderId as strings, plus a
 * nested object whose body holds a txnToken.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentResponseModel {

    /**
     * Public with no getter, so the token is reached through PaytmResponse.body.getTxnToken().
     * Either the outer object or body is null when its JSON object is absent, so both need a
     * check.
     */
    @Expose
    @SerializedName("PaytmResponse")
    public Paytm PaytmResponse;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("callbackUrl")
    private String callbackUrl;
    @Expose
    @SerializedName("mid")
    private String mid;
    @Expose
    @SerializedName("orderId")
    private String orderId;

    public String getAmount() {
        return amount;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getMid() {
        return mid;
    }

    public String getOrderId() {
        return orderId;
    }

    public static class Paytm {
        @Expose
        @SerializedName("body")
        public Body body;
    }

    public static class Body {
        @Expose
        @SerializedName("txnToken")
        private String txnToken;

        public String getTxnToken() {
            return txnToken;
        }
    }
}
