package com.drabedor.android.twofa.model;

/**
 * What the host gives the bridge before a page calls it: the merchant's identity, the customer
 * and the order, and the server environment ("sandbox" or "production").
 */
public final class Config {
    public String merchantId;
    public String merchantToken;
    public String customerId;
    public CustomerInfo customerInfo;
    public PartnerMerchantInfo partnerMerchantInfo;
    public OrderInfo orderInfo;
    public String environment;

    public String getEnvironment() {
        return environment;
    }
}
