/*
 * Holds the guid and quizId pair parsed from one JSON entry; both are strings and stay null when
 * their key is absent.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestItem {

    @Expose
    @SerializedName("guid")
    private String guid;
    @Expose
    @SerializedName("quizId")
    private String quizId;

    public String getGuid() {
        return guid;
    }

    public String getQuizId() {
        return quizId;
    }
}
