/*
 * Gson-mapped response for a list of purchasable plans. The top-level object can carry three plan
 * lists under different JSON keys, all of the same PlanItem type, so callers must pick whichever
 * list the response filled. Any key missing from the JSON leaves its list null. PlanItem holds one
 * plan's prices, labels, flags and optional course filters, read through getters; only its
 * selection flag can change after parsing, through setSelected. Filterforcourse pairs a bundle id
 * with a title for a plan's filters list, and SubsPaymentPlan has no members.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ViewMorePlansModel {

    /**
     * Each of the three lists is null when its key is absent; none is defaulted to an empty list.
     */
    @Expose
    @SerializedName("list")
    private ArrayList<PlanItem> list;
    @Expose
    @SerializedName("planList")
    private ArrayList<PlanItem> planList;
    @Expose
    @SerializedName("plans")
    private ArrayList<PlanItem> plans;

    public ArrayList<PlanItem> getList() {
        return list;
    }

    public ArrayList<PlanItem> getPlanList() {
        return planList;
    }

    public ArrayList<PlanItem> getPlans() {
        return plans;
    }

    /**
     * One entry of a plan's filters list; bundleId reads 0 when the key is missing because it is a
     * primitive int.
     */
    public static class Filterforcourse {
        @Expose
        @SerializedName("bundleId")
        private int bundleId;
        @Expose
        @SerializedName("title")
        private String title;

        public int getBundleId() {
            return bundleId;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Boxed fields (Double, Integer) stay null when their key is absent, so a missing price or
     * flag can be told apart from zero. Primitive fields such as months, perMonthCost, plantype
     * and the is* flags fall back to 0 or false instead.
     */
    public static class PlanItem {
        @Expose
        @SerializedName("checkSelection")
        private String checkSelection;
        /**
         * amount, discountedPrice, finalPrice, originalPrice, price and showingPrice are separate
         * values; nothing here derives one from another, so each holds exactly what the JSON sent.
         */
        @Expose
        @SerializedName("amount")
        private Double amount;
        @Expose
        @SerializedName("badgeText")
        private String badgeText;
        @Expose
        @SerializedName("courseCount")
        private String courseCount;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("discountedPrice")
        private Double discountedPrice;
        /**
         * emoneyAmount, priceAfterEmoney, courseCount and totalCourses arrive as strings and must
         * be parsed before any arithmetic.
         */
        @Expose
        @SerializedName("emoneyAmount")
        private String emoneyAmount;
        @Expose
        @SerializedName("finalPrice")
        private Double finalPrice;
        @Expose
        @SerializedName("highlightText")
        private String highlightText;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("message")
        private String message;
        @Expose
        @SerializedName("months")
        private int months;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("originalPrice")
        private Double originalPrice;
        /**
         * Because perMonthCost is an int, a fractional JSON value such as 12.5 makes Gson fail the
         * parse instead of rounding it.
         */
        @Expose
        @SerializedName("perMonthCost")
        private int perMonthCost;
        @Expose
        @SerializedName("planId")
        private String planId;
        @Expose
        @SerializedName("planName")
        private String planName;
        @Expose
        @SerializedName("price")
        private Double price;
        @Expose
        @SerializedName("priceAfterEmoney")
        private String priceAfterEmoney;
        @Expose
        @SerializedName("purchasedType")
        private String purchasedType;
        @Expose
        @SerializedName("showingPrice")
        private Double showingPrice;
        @Expose
        @SerializedName("subtitle")
        private String subtitle;
        @Expose
        @SerializedName("tagText")
        private String tagText;
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("totalCourses")
        private String totalCourses;
        @Expose
        @SerializedName("filters")
        private ArrayList<Filterforcourse> filters;
        /**
         * Null when the key is absent, unlike the int plantype and coursesCount below, which read
         * 0.
         */
        @Expose
        @SerializedName("freeFlag")
        private Integer freeFlag;
        @Expose
        @SerializedName("plantype")
        private int plantype;
        @Expose
        @SerializedName("coursesCount")
        private int coursesCount;
        /**
         * Unlike the boxed Double prices above, these three primitives read 0.0 when absent, so a
         * zero here can't be told from a missing value.
         */
        @Expose
        @SerializedName("couponDiscount")
        private double couponDiscount;
        @Expose
        @SerializedName("planPrice")
        private double planPrice;
        @Expose
        @SerializedName("totalPrice")
        private double totalPrice;
        @Expose
        @SerializedName("subscriptionValidDate")
        private String subscriptionValidDate;
        @Expose
        @SerializedName("sTypeMessage")
        private String sTypeMessage;
        @Expose
        @SerializedName("isBestValue")
        private boolean isBestValue;
        @Expose
        @SerializedName("isDefaultPlan")
        private boolean isDefaultPlan;
        @Expose
        @SerializedName("isRecommended")
        private boolean isRecommended;
        /**
         * The only field with a setter, so a screen can mark the chosen plan locally; this class
         * never sends the change anywhere.
         */
        @Expose
        @SerializedName("isSelected")
        private boolean isSelected;
        @Expose
        @SerializedName("coupon")
        private String coupon;
        @Expose
        @SerializedName("planCode")
        private int planCode;
        @Expose
        @SerializedName("bundleId")
        private Integer bundleId;
        /**
         * All course ids arrive as one string; nothing here splits it.
         */
        @Expose
        @SerializedName("courseIds")
        private String courseIds;
        @Expose
        @SerializedName("hasEmoney")
        private boolean hasEmoney;

        /**
         * A plain getter despite lacking a get prefix: it returns the raw string and performs no
         * check.
         */
        public String checkSelection() {
            return checkSelection;
        }

        public Double getAmount() {
            return amount;
        }

        public String getBadgeText() {
            return badgeText;
        }

        public String getCourseCount() {
            return courseCount;
        }

        public String getDescription() {
            return description;
        }

        public Double getDiscountedPrice() {
            return discountedPrice;
        }

        public String getEmoneyAmount() {
            return emoneyAmount;
        }

        public Double getFinalPrice() {
            return finalPrice;
        }

        public String getHighlightText() {
            return highlightText;
        }

        public String getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public int getMonths() {
            return months;
        }

        public String getName() {
            return name;
        }

        public Double getOriginalPrice() {
            return originalPrice;
        }

        public int getPerMonthCost() {
            return perMonthCost;
        }

        public String getPlanId() {
            return planId;
        }

        public String getPlanName() {
            return planName;
        }

        public Double getPrice() {
            return price;
        }

        public String getPriceAfterEmoney() {
            return priceAfterEmoney;
        }

        public String getPurchasedType() {
            return purchasedType;
        }

        public Double getShowingPrice() {
            return showingPrice;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTagText() {
            return tagText;
        }

        public String getTitle() {
            return title;
        }

        public int getPlantype() {
            return plantype;
        }

        public int getCoursesCount() {
            return coursesCount;
        }

        public double getCouponDiscount() {
            return couponDiscount;
        }

        public double getPlanPrice() {
            return planPrice;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public String getSubscriptionValidDate() {
            return subscriptionValidDate;
        }

        public String getsTypeMessage() {
            return sTypeMessage;
        }

        /**
         * Returns the model's own list, not a copy, so changes made to it alter this plan; null
         * when the key is absent.
         */
        public ArrayList<Filterforcourse> getFilters() {
            return filters;
        }

        public Integer getFreeFlag() {
            return freeFlag;
        }

        public String getTotalCourses() {
            return totalCourses;
        }

        public boolean isBestValue() {
            return isBestValue;
        }

        public boolean isDefaultPlan() {
            return isDefaultPlan;
        }

        public boolean isRecommended() {
            return isRecommended;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Changes only this in-memory object; parsing the response again restores the server's
         * value.
         */
        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public String getCoupon() {
            return coupon;
        }

        public int getPlanCode() {
            return planCode;
        }

        public Integer getBundleId() {
            return bundleId;
        }

        public String getCourseIds() {
            return courseIds;
        }

        /**
         * Boolean getter with a get prefix rather than is, unlike the flag getters above.
         */
        public boolean getHasEmoney() {
            return hasEmoney;
        }
    }

    /**
     * No fields, so any JSON mapped to it yields an empty object.
     */
    public static class SubsPaymentPlan {
    }
}
