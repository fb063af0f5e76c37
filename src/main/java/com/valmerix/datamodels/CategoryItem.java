/*
 * Gson model of one item with ids, an expiry date and a recurring flag.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryItem {

    @Expose
    @SerializedName("categoryIds")
    private String categoryIds;
    @Expose
    @SerializedName("courseId")
    private int courseId;
    @Expose
    @SerializedName("catId")
    private String catId;
    @Expose
    @SerializedName("bundleId")
    private int bundleId;
    @Expose
    @SerializedName("expiryDate")
    private String expiryDate;
    @Expose
    @SerializedName("isRecurring")
    private boolean isRecurring;

    /**
     * The only constructor sets courseId alone. Every other field keeps its default: null for the
     * strings, 0 for bundleId and false for isRecurring.
     */
    public CategoryItem(int courseId) {
        this.courseId = courseId;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public int getCourseId() {
        return courseId;
    }

    /**
     * Alias of getCourseId; both return courseId.
     */
    public int getId() {
        return courseId;
    }

    public String getCatId() {
        return catId;
    }

    public int getBundleId() {
        return bundleId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public boolean isRecurring() {
        return isRecurring;
    }
}
