/*
 * Holds a parsed search reply whose "results" JSON array becomes a list of ForumPost entries, null
 * if the key is absent.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuestionSearchResult2 {

    @Expose
    @SerializedName("results")
    private ArrayList<ForumPost> results;

    public ArrayList<ForumPost> getResults() {
        return results;
    }
}
