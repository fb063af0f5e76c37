/*
 * Describes an opened piece of content: body text, type, course and subcourse names, rating, saved
 * and removed highlights, scroll position and an access flag. Gson fills every field from the
 * reply, and four setters let callers overwrite courseId, infinity, scrollPosition and subCouName
 * afterwards, so the object can be updated in place after parsing.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentDetails {

    @Expose
    @SerializedName("bundleId")
    private int bundleId;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("contentType")
    private String contentType;
    @Expose
    @SerializedName("courseId")
    private String courseId;
    @Expose
    @SerializedName("courseName")
    private String courseName;
    @Expose
    @SerializedName("infinity")
    private String infinity;
    @Expose
    @SerializedName("rating")
    private String rating;
    /**
     * Both highlight sets arrive as single Strings, not lists; any splitting into separate
     * highlights happens outside this class.
     */
    @Expose
    @SerializedName("removedHighlights")
    private String removedHighlights;
    @Expose
    @SerializedName("savedHighlights")
    private String savedHighlights;
    /**
     * An int, so a reply without the key starts at position 0; setScrollPosition replaces it with
     * no range check, and a negative value is stored as given.
     */
    @Expose
    @SerializedName("scrollPosition")
    private int scrollPosition;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("subCouName")
    private String subCouName;
    /**
     * Read through isAccessible(); an absent key reads as false.
     */
    @Expose
    @SerializedName("isAccessible")
    private boolean isAccessible;

    public int getBundleId() {
        return bundleId;
    }

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getInfinity() {
        return infinity;
    }

    public String getRating() {
        return rating;
    }

    public String getRemovedHighlights() {
        return removedHighlights;
    }

    public String getSavedHighlights() {
        return savedHighlights;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public String getStatus() {
        return status;
    }

    public String getSubCouName() {
        return subCouName;
    }

    public boolean isAccessible() {
        return isAccessible;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setInfinity(String infinity) {
        this.infinity = infinity;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    public void setSubCouName(String subCouName) {
        this.subCouName = subCouName;
    }
}
