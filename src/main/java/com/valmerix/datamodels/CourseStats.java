/*
 * Holds course statistics as Gson reads them from JSON, along with a list of Test objects; every
 * field is read-only after parsing. The counts come in two shapes: some are ints and others are
 * Strings, so callers must parse the String ones themselves.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CourseStats {

    /**
     * A String even though it holds a count, and null when the key is absent, so a caller that
     * parses it with Integer.parseInt must handle null and non-numeric text.
     */
    @Expose
    @SerializedName("attemptedQuestions")
    private String attemptedQuestions;
    @Expose
    @SerializedName("averageAccuracy")
    private String averageAccuracy;
    @Expose
    @SerializedName("averagePercentile")
    private String averagePercentile;
    /**
     * Primitive int, so 0 when the key is absent, which cannot be told apart from a zero that was
     * sent.
     */
    @Expose
    @SerializedName("averageRank")
    private int averageRank;
    /**
     * Read from its own key, separate from avgTimePerQuestion below; each is filled only when the
     * JSON carries that exact key.
     */
    @Expose
    @SerializedName("averageTimePerQuestion")
    private String averageTimePerQuestion;
    @Expose
    @SerializedName("avgTimePerQuestion")
    private String avgTimePerQuestion;
    @Expose
    @SerializedName("correctQuestions")
    private String correctQuestions;
    @Expose
    @SerializedName("docsViewed")
    private String docsViewed;
    @Expose
    @SerializedName("incorrectQuestions")
    private String incorrectQuestions;
    @Expose
    @SerializedName("tests")
    private ArrayList<Test> tests;
    @Expose
    @SerializedName("testsAttempted")
    private String testsAttempted;
    @Expose
    @SerializedName("totalDocs")
    private int totalDocs;
    @Expose
    @SerializedName("totalQuestions")
    private int totalQuestions;
    /**
     * Separate from totalTestsTime below; the two keys differ by one letter and map to different
     * fields.
     */
    @Expose
    @SerializedName("totalTestTime")
    private String totalTestTime;
    @Expose
    @SerializedName("totalTests")
    private int totalTests;
    @Expose
    @SerializedName("totalTestsTime")
    private String totalTestsTime;

    public String getAttemptedQuestions() {
        return attemptedQuestions;
    }

    public String getAverageAccuracy() {
        return averageAccuracy;
    }

    public String getAveragePercentile() {
        return averagePercentile;
    }

    public int getAverageRank() {
        return averageRank;
    }

    public String getAverageTimePerQuestion() {
        return averageTimePerQuestion;
    }

    public String getAvgTimePerQuestion() {
        return avgTimePerQuestion;
    }

    public String getCorrectQuestions() {
        return correctQuestions;
    }

    public String getDocsViewed() {
        return docsViewed;
    }

    public String getIncorrectQuestions() {
        return incorrectQuestions;
    }

    public ArrayList<Test> getTests() {
        return tests;
    }

    public String getTestsAttempted() {
        return testsAttempted;
    }

    public int getTotalDocs() {
        return totalDocs;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public String getTotalTestTime() {
        return totalTestTime;
    }

    public int getTotalTests() {
        return totalTests;
    }

    public String getTotalTestsTime() {
        return totalTestsTime;
    }
}
