/*
 * Carries one course summary parsed by Gson, with read-only getters and no setters. Numeric and
 * flag fields are primitives, so a missing key reads as 0, 0.0 or false rather than null. Some
 * getters use names that differ from their fields: getCategoryId reads catId and getImageUrl reads
 * image.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CourseSummary {
    @Expose
    @SerializedName("avgRating")
    private double avgRating;
    @Expose
    @SerializedName("baseCourseId")
    private String baseCourseId;
    @Expose
    @SerializedName("catName")
    private String catName;
    @Expose
    @SerializedName("commonCount")
    private int commonCount;
    /**
     * A long rather than an int, so ids beyond the int range are kept; it reads 0 when the key is
     * absent.
     */
    @Expose
    @SerializedName("conId")
    private long conId;
    /**
     * The JSON key is currentbundleId with a lowercase b, matching ContentItem3; a differently
     * spelled key leaves this at 0.
     */
    @Expose
    @SerializedName("currentbundleId")
    private int currentBundleId;
    @Expose
    @SerializedName("docCount")
    private int docCount;
    @Expose
    @SerializedName("iconLink")
    private String iconLink;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("isInfinity")
    private boolean isInfinity;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("quizCount")
    private int quizCount;
    @Expose
    @SerializedName("sortOrder")
    private int sortOrder;
    @Expose
    @SerializedName("subCourseId")
    private String subCourseId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("userName")
    private String userName;
    @Expose
    @SerializedName("vidCount")
    private int vidCount;
    @Expose
    @SerializedName("views")
    private long views;
    @Expose
    @SerializedName("catId")
    private String catId;
    @Expose
    @SerializedName("isPaid")
    private boolean isPaid;

    public CourseSummary() {
    }

    /**
     * Returns catId, filled from the JSON key catId, even though the getter is named for a
     * category id.
     */
    public String getCategoryId() {
        return catId;
    }

    public String getImageUrl() {
        return image;
    }

    public boolean isPaid() {
        return isPaid;
    }

    /**
     * Returns 0.0 when avgRating is absent, which cannot be told apart from a real zero rating.
     */
    public double getAvgRating() {
        return avgRating;
    }

    public String getBaseCourseId() {
        return baseCourseId;
    }

    public String getCatName() {
        return catName;
    }

    public long getConId() {
        return conId;
    }

    public int getDocCount() {
        return docCount;
    }

    public String getIconLink() {
        return iconLink;
    }

    public String getLink() {
        return link;
    }

    public int getQuizCount() {
        return quizCount;
    }

    public String getSubCourseId() {
        return subCourseId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getVidCount() {
        return vidCount;
    }

    /**
     * A long, so view counts above the int maximum of 2147483647 do not overflow.
     */
    public long getViews() {
        return views;
    }

    public boolean isInfinity() {
        return isInfinity;
    }
}
