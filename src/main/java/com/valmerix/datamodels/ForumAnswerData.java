/*
 * Gson model with two strings, answerText and message; each is null when its JSON key is absent.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForumAnswerData {

    @Expose
    @SerializedName("answerText")
    private String answerText;
    @Expose
    @SerializedName("message")
    private String message;

    public String getAnswerText() {
        return answerText;
    }

    public String getMessage() {
        return message;
    }
}
