/*
 * Holds one sub-course parsed by Gson, plus an isAdded flag changed through setAdded. getIconUrl
 * returns the image field. Several parsed counts have no getters here.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class SubCourseItem implements Serializable {
    /**
     * Has no Gson annotations; getConList returns this list itself, which is null if nothing set
     * it.
     */
    List<Content> conList;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("views")
    private long views;
    @Expose
    @SerializedName("subCourseId")
    private String subCourseId;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("catName")
    private String catName;
    @Expose
    @SerializedName("baseCourseId")
    private String baseCourseId;
    @Expose
    @SerializedName("docCount")
    private int docCount;
    @Expose
    @SerializedName("quizCount")
    private int quizCount;
    @Expose
    @SerializedName("vidCount")
    private int vidCount;
    @Expose
    @SerializedName("commonCount")
    private int commonCount;

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    /**
     * Has no annotations; it defaults to false and changes through setAdded or same-package code.
     */
    boolean isAdded;



    public List<Content> getConList() {
        return conList;
    }

    public SubCourseItem() {
    }

    public String getSubCourseId() {
        return subCourseId;
    }

    public String getIconUrl() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Overwrites title with a fixed label and discards the parsed value. getTitle returns the
     * label afterwards, and nothing in this class restores the original.
     */
    public void resetTitle() {
        this.title = "All Chapters | Complete Course";
    }
}
