/*
 * Holds currency details read by Gson from JSON, all five kept as read-only Strings.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrencyInfo {

    /**
     * Rates and amounts arrive as Strings, so any arithmetic needs parsing first, and null comes
     * back when a key is absent.
     */
    @Expose
    @SerializedName("conversionRate")
    private String conversionRate;
    /**
     * The JSON key is all lower case, matching this field name.
     */
    @Expose
    @SerializedName("conversionamount")
    private String conversionamount;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("currencySymbol")
    private String currencySymbol;
    @Expose
    @SerializedName("rate")
    private String rate;

    public String getConversionRate() {
        return conversionRate;
    }

    public String getConversionamount() {
        return conversionamount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getRate() {
        return rate;
    }
}
