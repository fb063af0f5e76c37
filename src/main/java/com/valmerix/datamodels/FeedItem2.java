/*
 * Holds one feed entry as Gson reads it from a JSON object: each field is filled from the key
 * named in its @SerializedName, and a missing key leaves a String null and an int, long or boolean
 * at 0 or false. The class carries keys for many kinds of entry, so a given object may set only
 * some fields while the rest stay at those defaults. Most state is fixed after parsing. Only the
 * saved flag, the upvote count and flag, and filterType, itemType, type and viewType can be
 * changed afterwards, through markAsSaved and the setters, so callers can update an item in place.
 */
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
    /**
     * conId and id are long, while the other ids in this class are Strings, so an absent key reads
     * as 0 and cannot be told apart from a real 0.
     */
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
    /**
     * feedType, itemType, type and viewType are ints, so an absent key gives 0. All but feedType
     * can be overwritten later by their setters.
     */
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
    /**
     * pageCount and the other counts in this class (upvoteCount, docCount, questionCount,
     * testCount, videoCount, viewCount, joinedCount, answerCount, enrolledCount) are kept as the
     * JSON text, so any arithmetic needs parsing that copes with null or non-numeric values.
     */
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
    @SerializedName("isSaved")
    private boolean isSaved;
    @Expose
    @SerializedName("testId")
    private String testId;
    @Expose
    @SerializedName("testName")
    private String testName;
    /**
     * thumbnailUrl, thumbnail, imageUrl, contentImage, courseImage and courseImageUrl are six
     * separate keys; each getter returns only its own field and never falls back to another.
     */
    @Expose
    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private int type;
    /**
     * upvoteCount and isUpvoted are set by separate methods and nothing here ties them together,
     * so a caller that changes the vote must update both to keep the count matching the flag.
     */
    @Expose
    @SerializedName("upvoteCount")
    private String upvoteCount;
    @Expose
    @SerializedName("viewType")
    private int viewType;
    @Expose
    @SerializedName("isUpvoted")
    private boolean isUpvoted;
    @Expose
    @SerializedName("answerDate")
    private String answerDate;
    @Expose
    @SerializedName("answerId")
    private String answerId;
    @Expose
    @SerializedName("contentImage")
    private String contentImage;
    @Expose
    @SerializedName("contentLink")
    private String contentLink;
    @Expose
    @SerializedName("courseImage")
    private String courseImage;
    /**
     * date, answerDate and savedDate are kept as the server's text; nothing in this class parses
     * or checks their format.
     */
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("docCount")
    private String docCount;
    @Expose
    @SerializedName("heading")
    private String heading;
    /**
     * names, userNames, userName and answerUserName are separate keys with no fallback between
     * them.
     */
    @Expose
    @SerializedName("names")
    private String names;
    @Expose
    @SerializedName("postId")
    private String postId;
    @Expose
    @SerializedName("questionCount")
    private String questionCount;
    @Expose
    @SerializedName("quizId")
    private String quizId;
    @Expose
    @SerializedName("rating")
    private String rating;
    @Expose
    @SerializedName("tag")
    private String tag;
    @Expose
    @SerializedName("testCount")
    private String testCount;
    @Expose
    @SerializedName("testTime")
    private String testTime;
    @Expose
    @SerializedName("testTitle")
    private String testTitle;
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;
    @Expose
    @SerializedName("totalTime")
    private String totalTime;
    @Expose
    @SerializedName("uploaderId")
    private String uploaderId;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("userImage")
    private String userImage;
    @Expose
    @SerializedName("userNames")
    private String userNames;
    @Expose
    @SerializedName("videoCount")
    private String videoCount;
    @Expose
    @SerializedName("viewCount")
    private String viewCount;
    @Expose
    @SerializedName("userName")
    private String userName;
    @Expose
    @SerializedName("joinedCount")
    private String joinedCount;
    @Expose
    @SerializedName("answerCount")
    private String answerCount;
    @Expose
    @SerializedName("uploadedBy")
    private String uploadedBy;
    @Expose
    @SerializedName("contentName")
    private String contentName;
    @Expose
    @SerializedName("duration")
    private String duration;
    @Expose
    @SerializedName("contentUrl")
    private String contentUrl;
    @Expose
    @SerializedName("enrolledCount")
    private String enrolledCount;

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

    /**
     * Returns the long id; 0 means the key was absent or was sent as 0.
     */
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

    /**
     * Reports the saved flag as parsed, or as last set by markAsSaved.
     */
    public boolean isSaved() {
        return isSaved;
    }

    /**
     * Only ever sets the flag to true; no method in this class clears it, so undoing a save means
     * replacing or reparsing the item.
     */
    public void markAsSaved() {
        isSaved = true;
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

    /**
     * The setters from here to setViewType change only the local object; the parsed value they
     * replace is not kept anywhere.
     */
    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    /**
     * itemType and viewType are separate ints with separate setters, so changing one leaves the
     * other as it was.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Takes the count as display text, so the caller does any increment itself: parse "12", add 1
     * and pass "13".
     */
    public void setUpvoteCount(String upvoteCount) {
        this.upvoteCount = upvoteCount;
    }

    public void setUpvoted(boolean isUpvoted) {
        this.isUpvoted = isUpvoted;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getAnswerDate() {
        return answerDate;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getContentImage() {
        return contentImage;
    }

    public String getContentLink() {
        return contentLink;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public String getDate() {
        return date;
    }

    public String getDocCount() {
        return docCount;
    }

    public String getHeading() {
        return heading;
    }

    public String getNames() {
        return names;
    }

    public String getPostId() {
        return postId;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public String getQuizId() {
        return quizId;
    }

    public String getRating() {
        return rating;
    }

    public String getTag() {
        return tag;
    }

    public String getTestCount() {
        return testCount;
    }

    public String getTestTime() {
        return testTime;
    }

    public String getTestTitle() {
        return testTitle;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getUploaderId() {
        return uploaderId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserNames() {
        return userNames;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getUserName() {
        return userName;
    }

    public String getJoinedCount() {
        return joinedCount;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public String getContentName() {
        return contentName;
    }

    public String getDuration() {
        return duration;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getEnrolledCount() {
        return enrolledCount;
    }
}
