/*
 * Describes one entry in a course content listing with a very wide field set: ids as longs, order
 * and itemType as ints, a block of boolean flags, and nearly everything else, including dates,
 * durations, prices and counts, kept as Strings as Gson parsed them. Most members are plain
 * getters. A few methods change state in place: markViewed sets viewed to "1", markAttempted sets
 * isAttempted, and setters overwrite count, difficulty, level, questionCount and title, with
 * setDifficulty also replacing type. Methods named like actions, such as markAsDynamic,
 * resetProgress, setTestFlag, setVisible and toContentPageList, only return the matching parsed
 * String.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentItem4 {

    /**
     * A String flag beside the boolean isAttempted; they are separate keys, and markAttempted
     * changes only the boolean.
     */
    @Expose
    @SerializedName("attemptedFlag")
    private String attemptedFlag;
    @Expose
    @SerializedName("chapterName")
    private String chapterName;
    /**
     * conId, contentId and id are three separate long keys; nothing here links them, and each
     * stays 0 if absent.
     */
    @Expose
    @SerializedName("conId")
    private long conId;
    @Expose
    @SerializedName("contentId")
    private long contentId;
    /**
     * A String here, unlike the int contentType in ContentItem, so the same key is read as text in
     * this class.
     */
    @Expose
    @SerializedName("contentType")
    private String contentType;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("duration")
    private String duration;
    /**
     * endDate, liveDate, startDate and scheduledDate stay raw Strings; no format is assumed or
     * checked, so comparing them needs parsing by the caller.
     */
    @Expose
    @SerializedName("endDate")
    private String endDate;
    @Expose
    @SerializedName("iconLink")
    private String iconLink;
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * itemType and order are ints, so absent keys read as 0; order is only stored, and this class
     * does no sorting by it.
     */
    @Expose
    @SerializedName("itemType")
    private int itemType;
    @Expose
    @SerializedName("liveDate")
    private String liveDate;
    @Expose
    @SerializedName("lockStatus")
    private String lockStatus;
    @Expose
    @SerializedName("order")
    private int order;
    @Expose
    @SerializedName("packageId")
    private String packageId;
    @Expose
    @SerializedName("pageNo")
    private String pageNo;
    @Expose
    @SerializedName("paidContent")
    private String paidContent;
    @Expose
    @SerializedName("paidCount")
    private String paidCount;
    /**
     * price and paidCount are text, and a price of "0" does not set isFree, which is its own key.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("questionCount")
    private String questionCount;
    /**
     * duration, quizDuration, timeLimit and totalTime are separate Strings with no unit stated
     * here, and nothing converts among them.
     */
    @Expose
    @SerializedName("quizDuration")
    private String quizDuration;
    @Expose
    @SerializedName("quizGuid")
    private String quizGuid;
    @Expose
    @SerializedName("quizId")
    private String quizId;
    @Expose
    @SerializedName("quizName")
    private String quizName;
    @Expose
    @SerializedName("readStatus")
    private String readStatus;
    @Expose
    @SerializedName("startDate")
    private String startDate;
    @Expose
    @SerializedName("subCourseId")
    private String subCourseId;
    @Expose
    @SerializedName("timeLimit")
    private String timeLimit;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("totalTime")
    private String totalTime;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("typeCode")
    private String typeCode;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("validity")
    private String validity;
    @Expose
    @SerializedName("videoUrl")
    private String videoUrl;
    @Expose
    @SerializedName("videoId")
    private String videoId;
    @Expose
    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;
    @Expose
    @SerializedName("scheduledDate")
    private String scheduledDate;
    /**
     * Held as a String, so resuming playback from it requires parsing to a number, and null means
     * the key was absent.
     */
    @Expose
    @SerializedName("lastWatchedVideoPosition")
    private String lastWatchedVideoPosition;
    @Expose
    @SerializedName("ques")
    private String ques;
    /**
     * Parsed from JSON and overwritten with "1" by markViewed(); no setter writes any other value.
     */
    @Expose
    @SerializedName("viewed")
    private String viewed;
    /**
     * These boolean flags default to false when the key is missing; only isAttempted can change
     * after parsing, through markAttempted.
     */
    @Expose
    @SerializedName("isAttempted")
    private boolean isAttempted;
    @Expose
    @SerializedName("isCompleted")
    private boolean isCompleted;
    @Expose
    @SerializedName("isFree")
    private boolean isFree;
    @Expose
    @SerializedName("isPractice")
    private boolean isPractice;
    @Expose
    @SerializedName("isPracticeTest")
    private boolean isPracticeTest;
    @Expose
    @SerializedName("isUnlimitedTime")
    private boolean isUnlimitedTime;
    @Expose
    @SerializedName("isUntimed")
    private boolean isUntimed;
    /**
     * markAsDynamic, markAsOpened, markViewed and resetProgress are String keys; the markViewed()
     * method edits viewed and leaves this markViewed field as parsed.
     */
    @Expose
    @SerializedName("markAsDynamic")
    private String markAsDynamic;
    @Expose
    @SerializedName("markAsOpened")
    private String markAsOpened;
    @Expose
    @SerializedName("markViewed")
    private String markViewed;
    @Expose
    @SerializedName("resetProgress")
    private String resetProgress;
    @Expose
    @SerializedName("count")
    private String count;
    @Expose
    @SerializedName("difficulty")
    private String difficulty;
    @Expose
    @SerializedName("level")
    private String level;
    @Expose
    @SerializedName("setTestFlag")
    private String setTestFlag;
    @Expose
    @SerializedName("setVisible")
    private String setVisible;
    @Expose
    @SerializedName("toContentPageList")
    private String toContentPageList;

    public String getAttemptedFlag() {
        return attemptedFlag;
    }

    public String getChapterName() {
        return chapterName;
    }

    public long getConId() {
        return conId;
    }

    public long getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getIconLink() {
        return iconLink;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getItemType() {
        return itemType;
    }

    public String getLiveDate() {
        return liveDate;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public int getOrder() {
        return order;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPaidContent() {
        return paidContent;
    }

    public String getPaidCount() {
        return paidCount;
    }

    public String getPrice() {
        return price;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public String getQuizDuration() {
        return quizDuration;
    }

    public String getQuizGuid() {
        return quizGuid;
    }

    public String getQuizId() {
        return quizId;
    }

    public String getQuizName() {
        return quizName;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSubCourseId() {
        return subCourseId;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getType() {
        return type;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getUrl() {
        return url;
    }

    public String getValidity() {
        return validity;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getScheduledDate() {
        return scheduledDate;
    }

    public String getLastWatchedVideoPosition() {
        return lastWatchedVideoPosition;
    }

    public String getQues() {
        return ques;
    }

    public String getViewed() {
        return viewed;
    }

    public boolean isAttempted() {
        return isAttempted;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public boolean isFree() {
        return isFree;
    }

    public boolean isPractice() {
        return isPractice;
    }

    public boolean isPracticeTest() {
        return isPracticeTest;
    }

    public boolean isUnlimitedTime() {
        return isUnlimitedTime;
    }

    public boolean isUntimed() {
        return isUntimed;
    }

    public String markAsDynamic() {
        return markAsDynamic;
    }

    public String markAsOpened() {
        return markAsOpened;
    }

    /**
     * Overwrites viewed with "1" whatever it held, including null, and returns that "1"; a second
     * call gives the same result, and since the object is changed in place, every holder of this
     * reference sees it.
     */
    public String markViewed() {
        viewed = "1";
        return viewed;
    }

    /**
     * Sets isAttempted to true; nothing in this class sets it back to false.
     */
    public void markAttempted() {
        isAttempted = true;
    }

    public String resetProgress() {
        return resetProgress;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Writes the value into both difficulty and type, so the type Gson parsed is replaced; after
     * setDifficulty("hard"), getType() returns "hard".
     */
    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
        this.type = difficulty;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    public String setTestFlag() {
        return setTestFlag;
    }

    /**
     * Replaces the parsed title; quizName and chapterName are separate and stay as parsed.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String setVisible() {
        return setVisible;
    }

    public String toContentPageList() {
        return toContentPageList;
    }
}
