/*
 * Gson-mapped reply to a payment-setup request; it has getters and no setters, so it is read-only
 * once parsed. Every field, including amount, is a string, so numeric use needs parsing, and any
 * missing key yields null. The fields group customer details (email, name, phone, contact), the
 * redirect targets surl and furl, transaction and order identifiers, the key, keyId, salt and hash
 * values, udf1 to udf5, and an errorMessage.
 */
package com.valmerix.datamodels.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentResponse {

    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("paypalUrl")
    private String paypalUrl;
    /**
     * Kept as the server's text, so its decimal formatting is whatever the response used.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    /**
     * Null when the reply omits the key, which the object itself does not treat as success or
     * failure.
     */
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("furl")
    private String furl;
    @Expose
    @SerializedName("hash")
    private String hash;
    /**
     * Read by both getKey and getMerchantKey, so the two getters return the same value.
     */
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("productInfo")
    private String productInfo;
    @Expose
    @SerializedName("salt")
    private String salt;
    @Expose
    @SerializedName("surl")
    private String surl;
    /**
     * txnId and transactionId are separate keys and separate fields; nothing here keeps them in
     * step.
     */
    @Expose
    @SerializedName("txnId")
    private String txnId;
    @Expose
    @SerializedName("udf1")
    private String udf1;
    @Expose
    @SerializedName("udf2")
    private String udf2;
    @Expose
    @SerializedName("udf3")
    private String udf3;
    @Expose
    @SerializedName("udf4")
    private String udf4;
    @Expose
    @SerializedName("udf5")
    private String udf5;
    @Expose
    @SerializedName("contact")
    private String contact;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("keyId")
    private String keyId;
    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("transactionId")
    private String transactionId;

    public String getAmount() {
        return amount;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFurl() {
        return furl;
    }

    public String getHash() {
        return hash;
    }

    public String getKey() {
        return key;
    }

    public String getPhone() {
        return phone;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getSalt() {
        return salt;
    }

    public String getSurl() {
        return surl;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getUdf1() {
        return udf1;
    }

    public String getUdf2() {
        return udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public String getUdf4() {
        return udf4;
    }

    public String getUdf5() {
        return udf5;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    /**
     * Alias of getKey over the same key field.
     */
    public String getMerchantKey() {
        return key;
    }

    public String getPaypalUrl() {
        return paypalUrl;
    }

    public String getContact() {
        return contact;
    }

    public String getDescription() {
        return description;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
