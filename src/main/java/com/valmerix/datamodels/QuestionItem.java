package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionItem {

    @Expose
    @SerializedName("questionId")
    private String questionId;

    public String getQuestionId() {
        return questionId;
    }
}
