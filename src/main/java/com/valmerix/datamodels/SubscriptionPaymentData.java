package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubscriptionPaymentData {

    @Expose
    @SerializedName("bundleId")
    private String bundleId;
    @Expose
    @SerializedName("currencySymbol")
    private String currencySymbol;
    @Expose
    @SerializedName("currencyType")
    private String currencyType;
    @Expose
    @SerializedName("currentPlanEndDateMMddyyyy")
    private String currentPlanEndDateMMddyyyy;
    @Expose
    @SerializedName("offerTitle")
    private String offerTitle;
    @Expose
    @SerializedName("planName")
    private String planName;
    @Expose
    @SerializedName("subscriptionPlans")
    private ArrayList<Object> subscriptionPlans;
    @Expose
    @SerializedName("totalEmoney")
    private String totalEmoney;
    @Expose
    @SerializedName("isCardEnabled")
    private boolean isCardEnabled;
    @Expose
    @SerializedName("isPaypalEnabled")
    private boolean isPaypalEnabled;

    public String getBundleId() {
        return bundleId;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getCurrentPlanEndDateMMddyyyy() {
        return currentPlanEndDateMMddyyyy;
    }

    public String getOfferTitle() {
        return offerTitle;
    }

    public String getPlanName() {
        return planName;
    }

    public ArrayList<Object> getSubscriptionPlans() {
        return subscriptionPlans;
    }

    public String getTotalEmoney() {
        return totalEmoney;
    }

    public boolean isCardEnabled() {
        return isCardEnabled;
    }

    public boolean isPaypalEnabled() {
        return isPaypalEnabled;
    }

    public static class BundleFAQ {
        @Expose
        @SerializedName("answer")
        private String answer;
        @Expose
        @SerializedName("question")
        private String question;

        public String getAnswer() {
            return answer;
        }

        public String getQuestion() {
            return question;
        }
    }

    public static class DefaultPaymentGateway {
        @Expose
        @SerializedName("cardGateway")
        private int cardGateway;
        @Expose
        @SerializedName("gatewayId")
        private Integer gatewayId;
        @Expose
        @SerializedName("gpayGateway")
        private int gpayGateway;
        @Expose
        @SerializedName("netBankingGateway")
        private int netBankingGateway;
        @Expose
        @SerializedName("paytmGateway")
        private int paytmGateway;
        @Expose
        @SerializedName("phonePeGateway")
        private int phonePeGateway;
        @Expose
        @SerializedName("upiGateway")
        private int upiGateway;

        public int getCardGateway() {
            return cardGateway;
        }

        public Integer getGatewayId() {
            return gatewayId;
        }

        public int getGpayGateway() {
            return gpayGateway;
        }

        public int getNetBankingGateway() {
            return netBankingGateway;
        }

        public int getPaytmGateway() {
            return paytmGateway;
        }

        public int getPhonePeGateway() {
            return phonePeGateway;
        }

        public int getUpiGateway() {
            return upiGateway;
        }
    }
}
