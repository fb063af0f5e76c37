/*
 * Gson model of gift details: email, name, phone, a giftingCode and validTill, all strings. Each
 * is returned exactly as read, so validTill is not parsed as a date here, and an absent key gives
 * null.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftDetails {

    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("giftingCode")
    private String giftingCode;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("validTill")
    private String validTill;

    public String getEmail() {
        return email;
    }

    public String getGiftingCode() {
        return giftingCode;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getValidTill() {
        return validTill;
    }
}
