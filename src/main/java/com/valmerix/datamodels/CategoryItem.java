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

    public CategoryItem(int courseId) {
        this.courseId = courseId;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getId() {
        return courseId;
    }
}
