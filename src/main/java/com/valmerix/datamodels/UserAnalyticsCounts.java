/*
 * Carries a user's activity totals parsed from one JSON object and read back through one getter
 * per field, with no computation. Counts are mostly primitive ints, while ratios, times and rank
 * come as strings that callers must parse. Several keys look alike but are read independently, so
 * each getter reflects only its own key.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserAnalyticsCounts {

    @Expose
    @SerializedName("attemptedQuestions")
    private int attemptedQuestions;
    @Expose
    @SerializedName("avPercentile")
    private String avPercentile;
    @Expose
    @SerializedName("averageAccuracy")
    private String averageAccuracy;
    @Expose
    @SerializedName("correct")
    private String correct;
    /**
     * Integer rather than int, so an absent docCount stays null, while an absent int field such as
     * docRead reads as 0; unboxing a null into an int throws NullPointerException.
     */
    @Expose
    @SerializedName("docCount")
    private Integer docCount;
    /**
     * docRead, docsViewed and totalDocs come from three distinct keys, and nothing in this class
     * makes them agree.
     */
    @Expose
    @SerializedName("docRead")
    private int docRead;
    @Expose
    @SerializedName("docsViewed")
    private int docsViewed;
    @Expose
    @SerializedName("incorrect")
    private String incorrect;
    @Expose
    @SerializedName("learningTime")
    private String learningTime;
    @Expose
    @SerializedName("rank")
    private String rank;
    /**
     * The elements are untyped, so Gson builds them from the JSON itself: objects become
     * LinkedTreeMap instances, arrays become ArrayList, strings stay String and every number
     * becomes a Double, so 3 arrives as 3.0.
     */
    @Expose
    @SerializedName("results")
    private ArrayList<Object> results;
    /**
     * testAttempted and testsAttempted differ by one letter but map to separate keys; a reply that
     * sends only one of them leaves the other at 0.
     */
    @Expose
    @SerializedName("testAttempted")
    private int testAttempted;
    @Expose
    @SerializedName("testCount")
    private int testCount;
    @Expose
    @SerializedName("testsAttempted")
    private int testsAttempted;
    @Expose
    @SerializedName("timePerQuestion")
    private String timePerQuestion;
    @Expose
    @SerializedName("timeSpent")
    private String timeSpent;
    @Expose
    @SerializedName("totalDocs")
    private int totalDocs;
    @Expose
    @SerializedName("totalQuestions")
    private int totalQuestions;
    @Expose
    @SerializedName("totalTests")
    private int totalTests;
    @Expose
    @SerializedName("totalTimeSpent")
    private String totalTimeSpent;
    /**
     * Boxed like docCount, so a reply without videoCount leaves null here.
     */
    @Expose
    @SerializedName("videoCount")
    private Integer videoCount;
    @Expose
    @SerializedName("videoWatched")
    private int videoWatched;
    @Expose
    @SerializedName("videosViewed")
    private int videosViewed;

    public int getAttemptedQuestions() {
        return attemptedQuestions;
    }

    public String getAvPercentile() {
        return avPercentile;
    }

    public String getAverageAccuracy() {
        return averageAccuracy;
    }

    public String getCorrect() {
        return correct;
    }

    public Integer getDocCount() {
        return docCount;
    }

    public int getDocRead() {
        return docRead;
    }

    public int getDocsViewed() {
        return docsViewed;
    }

    public String getIncorrect() {
        return incorrect;
    }

    public String getLearningTime() {
        return learningTime;
    }

    public String getRank() {
        return rank;
    }

    public ArrayList<Object> getResults() {
        return results;
    }

    public int getTestAttempted() {
        return testAttempted;
    }

    public int getTestCount() {
        return testCount;
    }

    public int getTestsAttempted() {
        return testsAttempted;
    }

    public String getTimePerQuestion() {
        return timePerQuestion;
    }

    public String getTimeSpent() {
        return timeSpent;
    }

    public int getTotalDocs() {
        return totalDocs;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public int getTotalTests() {
        return totalTests;
    }

    public String getTotalTimeSpent() {
        return totalTimeSpent;
    }

    public Integer getVideoCount() {
        return videoCount;
    }

    public int getVideoWatched() {
        return videoWatched;
    }

    public int getVideosViewed() {
        return videosViewed;
    }
}
