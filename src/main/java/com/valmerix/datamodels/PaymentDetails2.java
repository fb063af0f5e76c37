/*
 * Result of a payment or bundle lookup, filled by Gson: the amount and currency symbol, bundle
 * title, icon and ids, gift recipient details and coupon, and links to the subscription page, the
 * app and the web. It also holds the transaction id, the user's profile and several bundle flags.
 * Getters read these values back, and nothing is written after binding.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;
import java.util.List;

public final class PaymentDetails2 {
    String status_message;

    @com.google.gson.annotations.SerializedName("amount")
    @com.google.gson.annotations.Expose
    private String amount;

    /**
     * Declared as Object, so its runtime type follows the JSON: a String, a Double for a number, a
     * list or a map.
     */
    @com.google.gson.annotations.SerializedName("BundleIds")
    @com.google.gson.annotations.Expose
    private Object bundleIds;

    @com.google.gson.annotations.SerializedName("bundletitle")
    @com.google.gson.annotations.Expose
    private String bundletitle;

    @com.google.gson.annotations.SerializedName("GiftSubCoupon")
    @com.google.gson.annotations.Expose
    private String giftSubCoupon;

    @com.google.gson.annotations.SerializedName("GiftSubEmailId")
    @com.google.gson.annotations.Expose
    private String giftSubEmailId;

    @com.google.gson.annotations.SerializedName("GiftSubName")
    @com.google.gson.annotations.Expose
    private String giftSubName;

    @com.google.gson.annotations.SerializedName("GiftSubphn")
    @com.google.gson.annotations.Expose
    private String giftSubphn;

    /**
     * JSON keys here mix cases ("IsInfinitybundle", "Ishasbundle", "ispaymentComplete"); Gson
     * matches them exactly, so a key sent in another case leaves the flag false.
     */
    @com.google.gson.annotations.SerializedName("IsInfinitybundle")
    @com.google.gson.annotations.Expose
    private boolean isInfinitybundle;

    @com.google.gson.annotations.SerializedName("Ishasbundle")
    @com.google.gson.annotations.Expose
    private boolean ishasbundle;

    @com.google.gson.annotations.SerializedName("isGift")
    @com.google.gson.annotations.Expose
    private boolean isGift;

    @com.google.gson.annotations.SerializedName("ispaymentComplete")
    @com.google.gson.annotations.Expose
    private boolean ispaymentComplete;

    /**
     * Both lists start null and stay null if their keys are missing, so callers check for null
     * before iterating.
     */
    @com.google.gson.annotations.SerializedName("bundlecourses")
    @com.google.gson.annotations.Expose
    private ArrayList<Course> bundlecourses = null;

    @com.google.gson.annotations.SerializedName("bundleList")
    @com.google.gson.annotations.Expose
    private List<StudyPackage> bundleList = null;

    @com.google.gson.annotations.SerializedName("subscriptionPageLink")
    @com.google.gson.annotations.Expose
    private String subscriptionPageLink;

    @com.google.gson.annotations.SerializedName("appdeepLink")
    @com.google.gson.annotations.Expose
    private String appdeepLink;

    @com.google.gson.annotations.SerializedName("weblink")
    @com.google.gson.annotations.Expose
    private String weblink;

    @com.google.gson.annotations.SerializedName("showCurrencySymbol")
    @com.google.gson.annotations.Expose
    private String showCurrencySymbol;

    @com.google.gson.annotations.SerializedName("bundleiconpath")
    @com.google.gson.annotations.Expose
    private String bundleiconpath;

    @com.google.gson.annotations.SerializedName("transactionId")
    @com.google.gson.annotations.Expose
    private String transactionId;

    /**
     * Nested profile object parsed with the same Gson rules; null when "UserData" is absent.
     */
    @com.google.gson.annotations.SerializedName("UserData")
    @com.google.gson.annotations.Expose
    private UserProfile2 userData;

    @com.google.gson.annotations.SerializedName("IsCourseOnlybundle")
    @com.google.gson.annotations.Expose
    private boolean isCourseOnlybundle;


    /**
     * Reads the field bound from "Ishasbundle"; the getter's capitalization differs from the
     * field's but that has no effect on binding.
     */
    public final boolean isHasBundle() {
        return this.ishasbundle;
    }

    public final boolean isInfinitybundle() {
        return this.isInfinitybundle;
    }

    public final boolean isPaymentComplete() {
        return this.ispaymentComplete;
    }

    public final String getStatusMessage() {
        return this.status_message;
    }

    public final UserProfile2 getUserData() {
        return this.userData;
    }

    public final String getSubscriptionPageLink() {
        return this.subscriptionPageLink;
    }

    public final String getAppdeepLink() {
        return this.appdeepLink;
    }

    public final String getWeblink() {
        return this.weblink;
    }

    public final String getBundletitle() {
        return this.bundletitle;
    }

    public final String getBundleiconpath() {
        return this.bundleiconpath;
    }

    /**
     * Returned as the string sent, with no parsing or currency formatting applied here.
     */
    public final String getAmount() {
        return this.amount;
    }

    public final boolean isGift() {
        return this.isGift;
    }

    public final String getGiftSubCoupon() {
        return this.giftSubCoupon;
    }

    public final String getGiftSubphn() {
        return this.giftSubphn;
    }

    public final String getGiftSubEmailId() {
        return this.giftSubEmailId;
    }

    public final String getGiftSubName() {
        return this.giftSubName;
    }
}
