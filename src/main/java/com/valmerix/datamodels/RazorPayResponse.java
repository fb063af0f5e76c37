/*
 * Carries the payment details returned for a checkout: amount, order and transaction ids, key,
 * contact details and description, all strings read by Gson and exposed read-only.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RazorPayResponse {
    /**
     * amount is a string here, so any arithmetic or currency handling needs an explicit parse by
     * the caller.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("contact")
    private String contact;
    @Expose
    @SerializedName("transactionId")
    private String transactionId;
    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("description")
    private String description;

    public String getAmount() {
        return amount;
    }

    public String getContact() {
        return contact;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getKey() {
        return key;
    }

    public String getEmail() {
        return email;
    }

    public String getDescription() {
        return description;
    }
}
