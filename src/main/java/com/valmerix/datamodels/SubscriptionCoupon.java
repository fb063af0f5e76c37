/*
 * A subscription offer or coupon shown to users: image, coupon code, day, expiry, sale type, ad
 * click limit, target url and type. Defaults on url and type give a value when the JSON omits
 * those keys.
 */
package com.valmerix.datamodels;

import java.io.Serializable;

public final class SubscriptionCoupon implements Serializable {
    @com.google.gson.annotations.SerializedName("image")
    @com.google.gson.annotations.Expose
    private String image;

    @com.google.gson.annotations.SerializedName("coupon")
    @com.google.gson.annotations.Expose
    private String coupon;

    @com.google.gson.annotations.SerializedName("day")
    @com.google.gson.annotations.Expose
    private String day;

    @com.google.gson.annotations.SerializedName("expires")
    @com.google.gson.annotations.Expose
    private String expires;

    /**
     * Boxed, so an absent key means null; maxAdClick below is primitive and reads 0 instead.
     */
    @com.google.gson.annotations.SerializedName("saleType")
    @com.google.gson.annotations.Expose
    private Integer saleType;

    @com.google.gson.annotations.SerializedName("maxAdClick")
    @com.google.gson.annotations.Expose
    private int maxAdClick;

    /**
     * Default kept when "url" is absent; an explicit JSON null still overwrites it with null.
     */
    @com.google.gson.annotations.SerializedName("url")
    @com.google.gson.annotations.Expose
    private String url = "https://learning.example/Subscription?invite=WELCOME200";
    private String catName = "";

    /**
     * Falls back to "custom" when the JSON has no "type" key.
     */
    @com.google.gson.annotations.SerializedName("type")
    @com.google.gson.annotations.Expose
    private String type = "custom";
    private int catId = -1;


    public final String getUrl() {
        return this.url;
    }

    public final String getCoupon() {
        return this.coupon;
    }

    public final String getType() {
        return this.type;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getDay() {
        return this.day;
    }

    public final String getExpires() {
        return this.expires;
    }

    public final int getMaxAdClick() {
        return this.maxAdClick;
    }
}
