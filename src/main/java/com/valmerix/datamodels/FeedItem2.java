package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedItem2 {

    @Expose
    @SerializedName("adText")
    private String adText;
    @Expose
    @SerializedName("answer")
    private String answer;
    @Expose
    @SerializedName("answerUserId")
    private String answerUserId;
    @Expose
    @SerializedName("answerUserImage")
    private String answerUserImage;
    @Expose
    @SerializedName("answerUserName")
    private String answerUserName;
    @Expose
    @SerializedName("conId")
    private long conId;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("contentId")
    private String contentId;
    @Expose
    @SerializedName("contentType")
    private String contentType;
    @Expose
    @SerializedName("courseId")
    private String courseId;
    @Expose
    @SerializedName("courseImageUrl")
    private String courseImageUrl;
    @Expose
    @SerializedName("courseName")
    private String courseName;
    @Expose
    @SerializedName("feedId")
    private String feedId;
    @Expose
    @SerializedName("feedType")
    private int feedType;
    @Expose
    @SerializedName("filterType")
    private String filterType;
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("itemType")
    private int itemType;
    @Expose
    @SerializedName("pageCount")
    private String pageCount;
    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("questionId")
    private String questionId;
    @Expose
    @SerializedName("savedDate")
    private String savedDate;
    @Expose
    @SerializedName("testId")
    private String testId;
    @Expose
    @SerializedName("testName")
    private String testName;
    @Expose
    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("upvoteCount")
    private String upvoteCount;
    @Expose
    @SerializedName("viewType")
    private int viewType;
    @Expose
    @SerializedName("isUpvoted")
    private boolean isUpvoted;

    public String getAdText() {
        return adText;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerUserId() {
        return answerUserId;
    }

    public String getAnswerUserImage() {
        return answerUserImage;
    }

    public String getAnswerUserName() {
        return answerUserName;
    }

    public long getConId() {
        return conId;
    }

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseImageUrl() {
        return courseImageUrl;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getFeedId() {
        return feedId;
    }

    public int getFeedType() {
        return feedType;
    }

    public String getFilterType() {
        return filterType;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getItemType() {
        return itemType;
    }

    public String getPageCount() {
        return pageCount;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getSavedDate() {
        return savedDate;
    }

    public String getTestId() {
        return testId;
    }

    public String getTestName() {
        return testName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUpvoteCount() {
        return upvoteCount;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isUpvoted() {
        return isUpvoted;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpvoteCount(String upvoteCount) {
        this.upvoteCount = upvoteCount;
    }

    public void setUpvoted(boolean isUpvoted) {
        this.isUpvoted = isUpvoted;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
