/*
 * Holds what the server reports about starting a quiz: identifiers, timing, counts and a set of
 * boolean state flags. Gson fills all fields from JSON and every getter returns a field unchanged,
 * so any decision on whether or how to start is made by callers that combine these flags. There
 * are no setters, so a parsed instance is read-only from outside.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartQuiz {

    /**
     * The canAttempt getter drops the get or is prefix; like every boolean here, the flag is false
     * when its key is missing.
     */
    @Expose
    @SerializedName("canAttempt")
    private boolean canAttempt;
    /**
     * Ids use mixed types: bundleId and quizId are ints, while courseId, subCourseId and quizGuid
     * are strings.
     */
    @Expose
    @SerializedName("bundleId")
    private int bundleId;
    @Expose
    @SerializedName("courseId")
    private String courseId;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * duration and quizTime are separate int keys; no unit or relation between them is enforced in
     * this class.
     */
    @Expose
    @SerializedName("duration")
    private int duration;
    /**
     * startDate and endDate stay raw strings and are never compared to the clock here; isExpired
     * is read as sent, not derived from endDate.
     */
    @Expose
    @SerializedName("endDate")
    private String endDate;
    /**
     * questionCount, totalMarks and totalQuestions are strings, so they must be parsed before any
     * arithmetic and are null if absent.
     */
    @Expose
    @SerializedName("questionCount")
    private String questionCount;
    @Expose
    @SerializedName("quizGuid")
    private String quizGuid;
    @Expose
    @SerializedName("quizId")
    private int quizId;
    @Expose
    @SerializedName("quizName")
    private String quizName;
    @Expose
    @SerializedName("quizTime")
    private int quizTime;
    @Expose
    @SerializedName("startDate")
    private String startDate;
    @Expose
    @SerializedName("subCourseId")
    private String subCourseId;
    @Expose
    @SerializedName("testName")
    private String testName;
    @Expose
    @SerializedName("totalMarks")
    private String totalMarks;
    @Expose
    @SerializedName("totalQuestions")
    private String totalQuestions;
    /**
     * The flags from here on are independent booleans with no cross-checks, so for example
     * isAttempted can be true while isAttemptCompleted is false.
     */
    @Expose
    @SerializedName("isAccessible")
    private boolean isAccessible;
    @Expose
    @SerializedName("isAlwaysAccessible")
    private boolean isAlwaysAccessible;
    @Expose
    @SerializedName("isAttemptCompleted")
    private boolean isAttemptCompleted;
    @Expose
    @SerializedName("isAttempted")
    private boolean isAttempted;
    @Expose
    @SerializedName("isDirectStart")
    private boolean isDirectStart;
    @Expose
    @SerializedName("isExpired")
    private boolean isExpired;
    @Expose
    @SerializedName("isInfinity")
    private boolean isInfinity;
    @Expose
    @SerializedName("isPaid")
    private boolean isPaid;
    @Expose
    @SerializedName("isPurchased")
    private boolean isPurchased;
    @Expose
    @SerializedName("isResumable")
    private boolean isResumable;
    @Expose
    @SerializedName("isStarted")
    private boolean isStarted;

    public boolean canAttempt() {
        return canAttempt;
    }

    public int getBundleId() {
        return bundleId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public String getQuizGuid() {
        return quizGuid;
    }

    public int getQuizId() {
        return quizId;
    }

    public String getQuizName() {
        return quizName;
    }

    public int getQuizTime() {
        return quizTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSubCourseId() {
        return subCourseId;
    }

    public String getTestName() {
        return testName;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public boolean isAccessible() {
        return isAccessible;
    }

    public boolean isAlwaysAccessible() {
        return isAlwaysAccessible;
    }

    public boolean isAttemptCompleted() {
        return isAttemptCompleted;
    }

    public boolean isAttempted() {
        return isAttempted;
    }

    public boolean isDirectStart() {
        return isDirectStart;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public boolean isInfinity() {
        return isInfinity;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public boolean isPurchased() {
        return isPurchased;
    }

    public boolean isResumable() {
        return isResumable;
    }

    public boolean isStarted() {
        return isStarted;
    }
}
