/*
 * Gson model pairing a content tag id with a quiz id. Both are kept as strings and are null when
 * their key is absent.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttemptedTest {

    @Expose
    @SerializedName("contentTagId")
    private String contentTagId;
    @Expose
    @SerializedName("quizId")
    private String quizId;

    public String getContentTagId() {
        return contentTagId;
    }

    public String getQuizId() {
        return quizId;
    }
}
