/*
 * Price breakdown for checkout: the amount shown, an offer-applied amount, an additional discount
 * and the same price converted into several currencies. Each CurrencyOption carries its currency
 * text fields, the isPaypalSupport and isRazorPaySupport flags, and a selected flag that callers
 * set through setSelected on items from getFinalConvertedList.
 */
package com.valmerix.datamodels;

import java.util.List;

public final class PriceDetails {
    @com.google.gson.annotations.SerializedName("additionalDiscount")
    @com.google.gson.annotations.Expose
    private String additionalDiscount;

    @com.google.gson.annotations.SerializedName("finalConvertedList")
    @com.google.gson.annotations.Expose
    private List<CurrencyOption> finalConvertedList = null;

    /**
     * The JSON key "offerAppliedAmount" differs from the field name offeringAmount; renaming the
     * field is harmless, changing the key breaks binding.
     */
    @com.google.gson.annotations.SerializedName("offerAppliedAmount")
    @com.google.gson.annotations.Expose
    private String offeringAmount;

    @com.google.gson.annotations.SerializedName("showingAmount")
    @com.google.gson.annotations.Expose
    private String showingAmount;

    /**
     * Declared as an inner, non-static class, so Java code outside needs a PriceDetails instance
     * to create one, as outer.new CurrencyOption().
     */
    public final class CurrencyOption {
        /**
         * All amounts, names and symbols are strings as sent; no arithmetic or formatting is done
         * here.
         */
        @com.google.gson.annotations.SerializedName("currencyamount")
        @com.google.gson.annotations.Expose
        private String currencyamount;

        @com.google.gson.annotations.SerializedName("currencydesc")
        @com.google.gson.annotations.Expose
        private String currencydesc;

        @com.google.gson.annotations.SerializedName("currencybigN")
        @com.google.gson.annotations.Expose
        private String currencybigN;

        @com.google.gson.annotations.SerializedName("currencysortN")
        @com.google.gson.annotations.Expose
        private String currencysortN;

        @com.google.gson.annotations.SerializedName("currencysymbol")
        @com.google.gson.annotations.Expose
        private String currencysymbol;

        @com.google.gson.annotations.SerializedName("isPaypalSupport")
        @com.google.gson.annotations.Expose
        private boolean isPaypalSupport;

        @com.google.gson.annotations.SerializedName("isRazorPaySupport")
        @com.google.gson.annotations.Expose
        private boolean isRazorPaySupport;

        private boolean selected;

        public final String getCurrencySymbol() {
            return this.currencysymbol;
        }

        public final String getCurrencyDesc() {
            return this.currencydesc;
        }

        public final String getCurrencyAmount() {
            return this.currencyamount;
        }

        public final String getCurrencySortN() {
            return this.currencysortN;
        }

        public final String getCurrencybigN() {
            return this.currencybigN;
        }

        public final boolean isRazorPaySupport() {
            return this.isRazorPaySupport;
        }

        public final boolean isPaypalSupport() {
            return this.isPaypalSupport;
        }

        public final boolean isSelected() {
            return this.selected;
        }

        /**
         * Changes only this option; keeping a single selection across the list is left to the
         * caller, which has to clear the others.
         */
        public final void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public final String getAdditionalDiscount() {
        return this.additionalDiscount;
    }

    public final String getShowingAmount() {
        return this.showingAmount;
    }

    public final List<CurrencyOption> getFinalConvertedList() {
        return this.finalConvertedList;
    }
}
