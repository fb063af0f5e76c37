package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserLevelData {

    @Expose
    @SerializedName("content")
    private int content;
    @Expose
    @SerializedName("correctAnswerBonus")
    private String correctAnswerBonus;
    @Expose
    @SerializedName("correctAnswers")
    private int correctAnswers;
    @Expose
    @SerializedName("joiningBonus")
    private int joiningBonus;
    @Expose
    @SerializedName("learningMinutes")
    private int learningMinutes;
    @Expose
    @SerializedName("level")
    private String level;
    @Expose
    @SerializedName("testCount")
    private int testCount;
    @Expose
    @SerializedName("upvoteValue")
    private String upvoteValue;
    @Expose
    @SerializedName("upvotes")
    private String upvotes;

    public int getContent() {
        return content;
    }

    public String getCorrectAnswerBonus() {
        return correctAnswerBonus;
    }

    public int getCorrectAnswers() {
        return correctAnswers;
    }

    public int getJoiningBonus() {
        return joiningBonus;
    }

    public int getLearningMinutes() {
        return learningMinutes;
    }

    public String getLevel() {
        return level;
    }

    public int getTestCount() {
        return testCount;
    }

    public String getUpvoteValue() {
        return upvoteValue;
    }

    public String getUpvotes() {
        return upvotes;
    }
}
