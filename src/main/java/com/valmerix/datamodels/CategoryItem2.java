/*
 * Gson model that collects category and course fields into one flat class you can only read:
 * names, images, links, ordering, status and a set of counts. It has no setters and no constructor
 * of its own, so only Gson fills it. Any key that is not present leaves a string field null and a
 * number field 0.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryItem2 {

    /**
     * Ids are kept as strings here, while CategoryItem holds courseId as an int.
     */
    @Expose
    @SerializedName("categoryId")
    private String categoryId;
    @Expose
    @SerializedName("categoryImage")
    private String categoryImage;
    @Expose
    @SerializedName("categoryName")
    private String categoryName;
    @Expose
    @SerializedName("courseId")
    private String courseId;
    @Expose
    @SerializedName("courseImage")
    private String courseImage;
    @Expose
    @SerializedName("courseLink")
    private String courseLink;
    @Expose
    @SerializedName("courseName")
    private String courseName;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * docCount and documentCount map two different keys. Neither getter falls back to the other,
     * so a reply that sends only one leaves the other at 0.
     */
    @Expose
    @SerializedName("docCount")
    private int docCount;
    @Expose
    @SerializedName("documentCount")
    private int documentCount;
    @Expose
    @SerializedName("enrolledCount")
    private int enrolledCount;
    /**
     * icon and iconUrl are also separate keys, each read by its own getter.
     */
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("iconUrl")
    private String iconUrl;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * order is text from the order key, while sortOrder is an int from its own key; the two are
     * not linked.
     */
    @Expose
    @SerializedName("order")
    private String order;
    @Expose
    @SerializedName("quizCount")
    private int quizCount;
    @Expose
    @SerializedName("sortOrder")
    private int sortOrder;
    /**
     * status and statusCode are separate ints, each 0 when its key is absent.
     */
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("statusCode")
    private int statusCode;
    @Expose
    @SerializedName("subCategory")
    private String subCategory;
    /**
     * subCategory holds text and subCategoryCount holds a number. An absent count reads as 0, the
     * same as a real count of zero.
     */
    @Expose
    @SerializedName("subCategoryCount")
    private int subCategoryCount;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("testCount")
    private int testCount;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("videoCount")
    private int videoCount;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public String getCourseLink() {
        return courseLink;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDescription() {
        return description;
    }

    public int getDocCount() {
        return docCount;
    }

    public int getDocumentCount() {
        return documentCount;
    }

    public int getEnrolledCount() {
        return enrolledCount;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getOrder() {
        return order;
    }

    public int getQuizCount() {
        return quizCount;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public int getSubCategoryCount() {
        return subCategoryCount;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getTestCount() {
        return testCount;
    }

    public String getTitle() {
        return title;
    }

    public int getVideoCount() {
        return videoCount;
    }
}
