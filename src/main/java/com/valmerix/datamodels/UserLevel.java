/*
 * Carries a user's level and the reward rules tied to it, as parsed from JSON, through plain
 * getters with no logic. Whole-number progress values are ints, reward and point figures are
 * strings, and the running total is a nullable Double.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserLevel {

    @Expose
    @SerializedName("content")
    private int content;
    @Expose
    @SerializedName("contentCount")
    private int contentCount;
    /**
     * Points and rewards stay as the text the server sent, for example "10", so callers parse them
     * before adding.
     */
    @Expose
    @SerializedName("correctAnswerPoints")
    private String correctAnswerPoints;
    @Expose
    @SerializedName("correctAnswerReward")
    private String correctAnswerReward;
    @Expose
    @SerializedName("correctAnswers")
    private int correctAnswers;
    @Expose
    @SerializedName("currency")
    private String currency;
    /**
     * int fields such as this one read 0 when the key is missing, so a zero bonus and an absent
     * one look the same.
     */
    @Expose
    @SerializedName("joiningBonus")
    private int joiningBonus;
    @Expose
    @SerializedName("learningMinutes")
    private int learningMinutes;
    @Expose
    @SerializedName("level")
    private int level;
    @Expose
    @SerializedName("test")
    private int test;
    @Expose
    @SerializedName("testCount")
    private int testCount;
    /**
     * A boxed Double: it is null when totalEmoney is absent, and unboxing that null into a double
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("totalEmoney")
    private Double totalEmoney;
    @Expose
    @SerializedName("upvotePoints")
    private String upvotePoints;
    @Expose
    @SerializedName("upvoteReward")
    private String upvoteReward;
    /**
     * Held as a count, unlike the string-typed upvote points and reward above it.
     */
    @Expose
    @SerializedName("upvotesRequired")
    private int upvotesRequired;

    public int getContent() {
        return content;
    }

    public int getContentCount() {
        return contentCount;
    }

    public String getCorrectAnswerPoints() {
        return correctAnswerPoints;
    }

    public String getCorrectAnswerReward() {
        return correctAnswerReward;
    }

    public int getCorrectAnswers() {
        return correctAnswers;
    }

    public String getCurrency() {
        return currency;
    }

    public int getJoiningBonus() {
        return joiningBonus;
    }

    public int getLearningMinutes() {
        return learningMinutes;
    }

    public int getLevel() {
        return level;
    }

    public int getTest() {
        return test;
    }

    public int getTestCount() {
        return testCount;
    }

    public Double getTotalEmoney() {
        return totalEmoney;
    }

    public String getUpvotePoints() {
        return upvotePoints;
    }

    public String getUpvoteReward() {
        return upvoteReward;
    }

    public int getUpvotesRequired() {
        return upvotesRequired;
    }
}
