package com.valmerix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseCoursesListForStatsFilter {

    @Expose
    @SerializedName("accuracy")
    private String accuracy;
    @Expose
    @SerializedName("attemptPercentage")
    private String attemptPercentage;
    @Expose
    @SerializedName("attemptedQuestions")
    private String attemptedQuestions;
    @Expose
    @SerializedName("availableQuestions")
    private String availableQuestions;
    @Expose
    @SerializedName("averageTime")
    private String averageTime;
    @Expose
    @SerializedName("badInsights")
    private ArrayList<Object> badInsights;
    @Expose
    @SerializedName("correctAnswers")
    private String correctAnswers;
    @Expose
    @SerializedName("correctIncorrect")
    private String correctIncorrect;
    @Expose
    @SerializedName("courses")
    private String courses;
    @Expose
    @SerializedName("goodInsights")
    private ArrayList<Object> goodInsights;
    @Expose
    @SerializedName("incorrectAnswers")
    private String incorrectAnswers;
    @Expose
    @SerializedName("percentile")
    private String percentile;
    @Expose
    @SerializedName("rank")
    private String rank;
    @Expose
    @SerializedName("testsAttempted")
    private String testsAttempted;
    @Expose
    @SerializedName("timeSpent")
    private String timeSpent;
    @Expose
    @SerializedName("timeSpentDescription")
    private String timeSpentDescription;
    @Expose
    @SerializedName("timeSpentText")
    private String timeSpentText;
    @Expose
    @SerializedName("totalQuestions")
    private String totalQuestions;
    @Expose
    @SerializedName("hasMore")
    private boolean hasMore;

    public String getAccuracy() {
        return accuracy;
    }

    public String getAttemptPercentage() {
        return attemptPercentage;
    }

    public String getAttemptedQuestions() {
        return attemptedQuestions;
    }

    public String getAvailableQuestions() {
        return availableQuestions;
    }

    public String getAverageTime() {
        return averageTime;
    }

    public ArrayList<Object> getBadInsights() {
        return badInsights;
    }

    public String getCorrectAnswers() {
        return correctAnswers;
    }

    public String getCorrectIncorrect() {
        return correctIncorrect;
    }

    public String getCourses() {
        return courses;
    }

    public ArrayList<Object> getGoodInsights() {
        return goodInsights;
    }

    public String getIncorrectAnswers() {
        return incorrectAnswers;
    }

    public String getPercentile() {
        return percentile;
    }

    public String getRank() {
        return rank;
    }

    public String getTestsAttempted() {
        return testsAttempted;
    }

    public String getTimeSpent() {
        return timeSpent;
    }

    public String getTimeSpentDescription() {
        return timeSpentDescription;
    }

    public String getTimeSpentText() {
        return timeSpentText;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
