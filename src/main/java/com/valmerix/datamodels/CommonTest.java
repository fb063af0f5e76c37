/*
 * Describes one test seen from two users: test and course ids, test name, total marks, attempt
 * status and both users' scores, all Strings from Gson with getters only.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonTest {

    @Expose
    @SerializedName("testName")
    private String testName;
    /**
     * Scores sit beside totalMarks as text; for a score of "18" out of "25" a caller must parse
     * both to get 72 percent.
     */
    @Expose
    @SerializedName("otherUserScore")
    private String otherUserScore;
    @Expose
    @SerializedName("totalMarks")
    private String totalMarks;
    @Expose
    @SerializedName("attemptStatus")
    private String attemptStatus;
    @Expose
    @SerializedName("userScore")
    private String userScore;
    @Expose
    @SerializedName("testId")
    private String testId;
    @Expose
    @SerializedName("courseId")
    private String courseId;

    public String getTestName() {
        return testName;
    }

    public String getOtherUserScore() {
        return otherUserScore;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public String getAttemptStatus() {
        return attemptStatus;
    }

    public String getUserScore() {
        return userScore;
    }

    public String getTestId() {
        return testId;
    }

    public String getCourseId() {
        return courseId;
    }
}
