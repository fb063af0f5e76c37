/*
 * Holds a coupon reply's emoney amount, message and status code; a missing numeric key reads as 0,
 * so a 0 statusCode may mean the key was absent.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCouponResponse {

    @Expose
    @SerializedName("emoney")
    private int emoney;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("statusCode")
    private int statusCode;

    public int getEmoney() {
        return emoney;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
