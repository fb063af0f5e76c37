/*
 * Describes one entry in a content listing, with document, video and quiz fields side by side, all
 * parsed by Gson and exposed only through getters. Which fields are filled depends on the reply;
 * unused ones stay null, 0 or false.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentItem {

    /**
     * contentType is an int here while type is a String; they are separate keys, and ContentItem4
     * keeps contentType as a String instead.
     */
    @Expose
    @SerializedName("contentType")
    private int contentType;
    @Expose
    @SerializedName("courseId")
    private int courseId;
    @Expose
    @SerializedName("docUrl")
    private String docUrl;
    @Expose
    @SerializedName("duration")
    private String duration;
    @Expose
    @SerializedName("guid")
    private String guid;
    /**
     * A long, so ids beyond the int range parse without overflow, unlike courseId, which is an
     * int.
     */
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("pageCount")
    private String pageCount;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("questionCount")
    private String questionCount;
    @Expose
    @SerializedName("quizId")
    private String quizId;
    @Expose
    @SerializedName("scheduledDate")
    private String scheduledDate;
    /**
     * timeLimit and duration are both Strings with no unit stated here, and nothing in this class
     * converts between them.
     */
    @Expose
    @SerializedName("timeLimit")
    private String timeLimit;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("videoId")
    private String videoId;
    @Expose
    @SerializedName("videoUrl")
    private String videoUrl;
    @Expose
    @SerializedName("viewed")
    private String viewed;
    /**
     * isAttempted and isUntimed default to false when the JSON leaves them out, so an item with
     * neither key reads as not attempted and not untimed.
     */
    @Expose
    @SerializedName("isAttempted")
    private boolean isAttempted;
    @Expose
    @SerializedName("isUntimed")
    private boolean isUntimed;

    public int getContentType() {
        return contentType;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public String getDuration() {
        return duration;
    }

    public String getGuid() {
        return guid;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPageCount() {
        return pageCount;
    }

    public String getPrice() {
        return price;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public String getQuizId() {
        return quizId;
    }

    public String getScheduledDate() {
        return scheduledDate;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getViewed() {
        return viewed;
    }

    public boolean isAttempted() {
        return isAttempted;
    }

    public boolean isUntimed() {
        return isUntimed;
    }
}
