package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseContent {

    @Expose
    @SerializedName("completedCount")
    private String completedCount;
    @Expose
    @SerializedName("conId")
    private long conId;
    @Expose
    @SerializedName("contentType")
    private String contentType;
    @Expose
    @SerializedName("duration")
    private String duration;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("lastWatchedVideoPosition")
    private String lastWatchedVideoPosition;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("ques")
    private String ques;
    @Expose
    @SerializedName("questionCount")
    private String questionCount;
    @Expose
    @SerializedName("quizId")
    private String quizId;
    @Expose
    @SerializedName("scheduledDate")
    private String scheduledDate;
    @Expose
    @SerializedName("subtopicCount")
    private int subtopicCount;
    @Expose
    @SerializedName("testCount")
    private int testCount;
    @Expose
    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("totalCount")
    private String totalCount;
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("videoId")
    private String videoId;
    @Expose
    @SerializedName("viewed")
    private String viewed;
    @Expose
    @SerializedName("isAttempted")
    private boolean isAttempted;
    @Expose
    @SerializedName("isPracticeTest")
    private boolean isPracticeTest;

    public String getCompletedCount() {
        return completedCount;
    }

    public long getConId() {
        return conId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDuration() {
        return duration;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLastWatchedVideoPosition() {
        return lastWatchedVideoPosition;
    }

    public String getPrice() {
        return price;
    }

    public String getQues() {
        return ques;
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

    public int getSubtopicCount() {
        return subtopicCount;
    }

    public int getTestCount() {
        return testCount;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public int getType() {
        return type;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getViewed() {
        return viewed;
    }

    public boolean isAttempted() {
        return isAttempted;
    }

    public boolean isPracticeTest() {
        return isPracticeTest;
    }
}
