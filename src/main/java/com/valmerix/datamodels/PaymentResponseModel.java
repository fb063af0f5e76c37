package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentResponseModel {

    @Expose
    @SerializedName("PaytmResponse")
    public String PaytmResponse;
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
}
