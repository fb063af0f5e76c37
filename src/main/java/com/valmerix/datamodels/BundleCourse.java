/*
 * Gson model of a bundle tile: ids, category names, title, image and a display colour. It also has
 * a price, which only the four-argument constructor sets.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BundleCourse {

    @Expose
    @SerializedName("bundleId")
    private String bundleId;
    @Expose
    @SerializedName("catId")
    private String catId;
    @Expose
    @SerializedName("catName")
    private String catName;
    @Expose
    @SerializedName("categoryId")
    private String categoryId;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * A boxed Boolean, so it is null when the key is absent; unboxing a null result throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("showAllCourses")
    private Boolean showAllCourses;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * A boxed Integer that stays null until the JSON or setColor supplies it.
     */
    @Expose
    @SerializedName("color")
    private Integer color;
    @Expose
    @SerializedName("courseId")
    private String courseId;

    private String price;

    /**
     * No-argument constructor for Gson; every field starts null.
     */
    public BundleCourse() {
    }

    public BundleCourse(String bundleId, String price, String title, String imageUrl) {
        this.bundleId = bundleId;
        this.price = price;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Boolean getShowAllCourses() {
        return showAllCourses;
    }

    public String getTitle() {
        return title;
    }

    public void setColor(Integer color) {
        this.color = color;
    }
}
