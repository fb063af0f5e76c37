/*
 * Maps one quiz or test record from JSON onto flat fields that are read through getters, many of
 * them aliases: quizId, quizName, quizGuid, isPaid and isUnlimitedTime are each returned by
 * several methods under different names. Scores, ranks, accuracy and percentages arrive as
 * strings, so callers parse them before doing any arithmetic. The only write after parsing is
 * setIndex.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Test {

    /**
     * A key missing from the JSON leaves its String field null and its int, long, double or
     * boolean field at 0 or false, so a zero here cannot be told apart from an absent value.
     */
    @Expose
    @SerializedName("accuracy")
    private String accuracy;
    @Expose
    @SerializedName("attemptCount")
    private String attemptCount;
    @Expose
    @SerializedName("attemptLimit")
    private String attemptLimit;
    @Expose
    @SerializedName("averageScore")
    private String averageScore;
    @Expose
    @SerializedName("baseCourseId")
    private String baseCourseId;
    @Expose
    @SerializedName("bundleId")
    private int bundleId;
    @Expose
    @SerializedName("catName")
    private String catName;
    @Expose
    @SerializedName("categoryId")
    private String categoryId;
    @Expose
    @SerializedName("chapterId")
    private String chapterId;
    @Expose
    @SerializedName("chapterName")
    private String chapterName;
    /**
     * chapterOrder is an int, so sorting chapters by it is numeric, while chapterId is a string.
     */
    @Expose
    @SerializedName("chapterOrder")
    private int chapterOrder;
    @Expose
    @SerializedName("courseId")
    private String courseId;
    @Expose
    @SerializedName("courseName")
    private String courseName;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("duration")
    private int duration;
    @Expose
    @SerializedName("quizGuid")
    private String quizGuid;
    @Expose
    @SerializedName("quizId")
    private String quizId;
    /**
     * Read through getIsInfinity and kept apart from isPaid, so a record may be paid, infinity,
     * both or neither.
     */
    @Expose
    @SerializedName("isInfinity")
    private boolean isInfinity;
    @Expose
    @SerializedName("quizName")
    private String quizName;
    @Expose
    @SerializedName("percentage")
    private String percentage;
    @Expose
    @SerializedName("percentile")
    private String percentile;
    @Expose
    @SerializedName("questionCount")
    private int questionCount;
    @Expose
    @SerializedName("rank")
    private String rank;
    @Expose
    @SerializedName("score")
    private String score;
    @Expose
    @SerializedName("secondaryName")
    private String secondaryName;
    @Expose
    @SerializedName("subCourseId")
    private String subCourseId;
    @Expose
    @SerializedName("parentSubCourseTitle")
    private String parentSubCourseTitle;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    /**
     * A long, so values above int's limit of 2147483647 still parse.
     */
    @Expose
    @SerializedName("timestamp")
    private long timestamp;
    /**
     * A double, so a fractional total such as 37.5 keeps its fraction.
     */
    @Expose
    @SerializedName("totalMarks")
    private double totalMarks;
    @Expose
    @SerializedName("isUnlimitedTime")
    private boolean isUnlimitedTime;
    @Expose
    @SerializedName("isAttempted")
    private boolean isAttempted;
    @Expose
    @SerializedName("isPaid")
    private boolean isPaid;
    @Expose
    @SerializedName("index")
    private int index;

    public String getAccuracy() {
        return accuracy;
    }

    public String getAttemptCount() {
        return attemptCount;
    }

    public String getAttemptLimit() {
        return attemptLimit;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public String getBaseCourseId() {
        return baseCourseId;
    }

    public int getBundleId() {
        return bundleId;
    }

    public String getCatName() {
        return catName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getChapterOrder() {
        return chapterOrder;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDate() {
        return date;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Returns quizGuid, the same value that getQuizGuid gives.
     */
    public String getGuid() {
        return quizGuid;
    }

    /**
     * getId, getQuizId and getTestId all return quizId, so they always agree.
     */
    public String getId() {
        return quizId;
    }

    public boolean getIsInfinity() {
        return isInfinity;
    }

    /**
     * getName, getQuizName, getTestName and getTitle all return quizName.
     */
    public String getName() {
        return quizName;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getPercentile() {
        return percentile;
    }

    public int getQuestionCount() {
        return questionCount;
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

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public String getSecondaryName() {
        return secondaryName;
    }

    public String getSubCourseId() {
        return subCourseId;
    }

    public String getParentSubCourseTitle() {
        return parentSubCourseTitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTestId() {
        return quizId;
    }

    public String getTestName() {
        return quizName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return quizName;
    }

    public double getTotalMarks() {
        return totalMarks;
    }

    /**
     * hasNoTimeLimit, isTimeUnlimited and isUnlimitedTime all read isUnlimitedTime; the duration
     * field is stored separately and none of them changes it.
     */
    public boolean hasNoTimeLimit() {
        return isUnlimitedTime;
    }

    public boolean isAttempted() {
        return isAttempted;
    }

    /**
     * isLocked, isPaid and isPremium all return isPaid, so the answer depends only on this
     * record's flag and never on any user state.
     */
    public boolean isLocked() {
        return isPaid;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public boolean isPremium() {
        return isPaid;
    }

    public boolean isTimeUnlimited() {
        return isUnlimitedTime;
    }

    public boolean isUnlimitedTime() {
        return isUnlimitedTime;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
