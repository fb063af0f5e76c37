package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RazorPayOrderResponse {

    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("razorpayKey")
    private String razorpayKey;
    @Expose
    @SerializedName("transactionId")
    private String transactionId;

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPhone() {
        return phone;
    }

    public String getRazorpayKey() {
        return razorpayKey;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
