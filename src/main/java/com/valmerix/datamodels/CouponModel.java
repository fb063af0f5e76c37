/*
 * Holds one coupon as Gson reads it from JSON; all six fields are read-only once parsed.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponModel {

    /**
     * Boxed Double, like discount, so each is null when its key is absent; unboxing either into a
     * double would then throw NullPointerException.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("discount")
    private Double discount;
    /**
     * Primitive, so false when the key is absent.
     */
    @Expose
    @SerializedName("isPercentage")
    private boolean isPercentage;

    public Double getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public Double getDiscount() {
        return discount;
    }

    public boolean isPercentage() {
        return isPercentage;
    }
}
