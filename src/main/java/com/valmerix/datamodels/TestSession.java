/*
 * Data for one test attempt as bound from JSON: ids, title, guid, attempt limit and message,
 * remaining time, calculator and common-data settings, a load-more flag, and question lists under
 * three keys ("list", "ques", "questions"). Which list holds the questions depends on the JSON
 * received, so a caller checks each for null before use.
 */
package com.valmerix.datamodels;

import java.io.Serializable;
import java.util.ArrayList;

public final class TestSession implements Serializable {
    /**
     * The JSON key is "currentbundleId" with a lowercase b; Gson matches the annotated name, not
     * the field name.
     */
    @com.google.gson.annotations.SerializedName("currentbundleId")
    @com.google.gson.annotations.Expose
    private int currentBundleId;

    @com.google.gson.annotations.SerializedName("list")
    @com.google.gson.annotations.Expose
    private ArrayList<Question> list;

    @com.google.gson.annotations.SerializedName("guid")
    @com.google.gson.annotations.Expose
    private String guid;

    @com.google.gson.annotations.SerializedName("isInfinity")
    @com.google.gson.annotations.Expose
    private boolean isInfinity;

    /**
     * Primitive ints read 0 when their keys are missing, so an id or attemptLimit of 0 cannot be
     * told apart from an absent value.
     */
    @com.google.gson.annotations.SerializedName("id")
    @com.google.gson.annotations.Expose
    private int id;

    @com.google.gson.annotations.SerializedName("attemptLimit")
    @com.google.gson.annotations.Expose
    private int attemptLimit;

    @com.google.gson.annotations.SerializedName("title")
    @com.google.gson.annotations.Expose
    private String title;

    /**
     * Boxed Boolean, so getIsLoadMore returns null when the key is absent, and unboxing that in a
     * condition throws NullPointerException.
     */
    @com.google.gson.annotations.SerializedName("isLoadMore")
    @com.google.gson.annotations.Expose
    private Boolean isLoadMore;

    /**
     * Kept as a string, not a boolean, so callers compare its text; isUseCommonData is stored the
     * same way.
     */
    @com.google.gson.annotations.SerializedName("isusecalculator")
    @com.google.gson.annotations.Expose
    private String isUseCalculator;

    @com.google.gson.annotations.SerializedName("attemptMessage")
    @com.google.gson.annotations.Expose
    private String attemptMessage;

    @com.google.gson.annotations.SerializedName("commondata")
    @com.google.gson.annotations.Expose
    private String commonData;

    /**
     * Each question list starts null and is filled only when its own key appears.
     */
    @com.google.gson.annotations.SerializedName("ques")
    @com.google.gson.annotations.Expose
    private ArrayList<Question> ques;

    @com.google.gson.annotations.SerializedName("questions")
    @com.google.gson.annotations.Expose
    private ArrayList<Question> questions;

    @com.google.gson.annotations.SerializedName("resultUrl")
    @com.google.gson.annotations.Expose
    private String resultUrl;

    @com.google.gson.annotations.SerializedName("isusecommondata")
    @com.google.gson.annotations.Expose
    private String isUseCommonData;

    /**
     * Seconds as a double; a missing key gives 0.0, and fractional values such as 12.5 pass
     * through unchanged.
     */
    @com.google.gson.annotations.SerializedName("remainingSeconds")
    @com.google.gson.annotations.Expose
    private double remainingSeconds;

    @com.google.gson.annotations.SerializedName("practise")
    @com.google.gson.annotations.Expose
    private boolean practise;

    public final int getId() {
        return this.id;
    }

    public final String getGuid() {
        return this.guid;
    }

    public final String getTitle() {
        return this.title;
    }

    public final double getRemainingSeconds() {
        return this.remainingSeconds;
    }

    public final boolean isInfinity() {
        return this.isInfinity;
    }

    public final ArrayList<Question> getList() {
        return this.list;
    }

    public final ArrayList<Question> getQues() {
        return this.ques;
    }

    public final ArrayList<Question> getQuestions() {
        return this.questions;
    }

    public final Boolean getIsLoadMore() {
        return this.isLoadMore;
    }

    public final int getCurrentBundleId() {
        return this.currentBundleId;
    }

    public final int getAttemptLimit() {
        return this.attemptLimit;
    }

    public final String getIsUseCalculator() {
        return this.isUseCalculator;
    }

    public final String getAttemptMessage() {
        return this.attemptMessage;
    }
}
