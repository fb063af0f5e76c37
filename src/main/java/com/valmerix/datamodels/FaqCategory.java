/*
 * Holds FAQ data read by Gson: question and answer text, plus an id and a name.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FaqCategory {

    /**
     * Starts as an empty string, as does question, so an absent key leaves empty text rather than
     * null.
     */
    @Expose
    @SerializedName("answer")
    private String answer = "";
    @Expose
    @SerializedName("question")
    private String question = "";
    /**
     * Mapped from the JSON key id, not catId.
     */
    @Expose
    @SerializedName("id")
    private String catId;
    @Expose
    @SerializedName("name")
    private String name;

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getCatId() {
        return catId;
    }

    public String getName() {
        return name;
    }
}
