/*
 * Describes one test listed for a class: ids, title, duration and question count, all held as
 * Strings exactly as Gson parsed them, with getters only.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassTestModel {

    @Expose
    @SerializedName("classId")
    private String classId;
    @Expose
    @SerializedName("duration")
    private String duration;
    /**
     * Kept as a String, so callers must parse it before any arithmetic and handle a null or
     * non-numeric value.
     */
    @Expose
    @SerializedName("questionCount")
    private String questionCount;
    @Expose
    @SerializedName("quizId")
    private String quizId;
    @Expose
    @SerializedName("title")
    private String title;

    public String getClassId() {
        return classId;
    }

    public String getDuration() {
        return duration;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public String getQuizId() {
        return quizId;
    }

    public String getTitle() {
        return title;
    }
}
