/*
 * Holds one page of discussion items and selectable tests read by Gson, with the hasMore and
 * isSuccess flags.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DiscussionResponse {

    /**
     * Null, not empty, when the key is absent.
     */
    @Expose
    @SerializedName("discussions")
    private ArrayList<FeedItem2> discussions;
    @Expose
    @SerializedName("tests")
    private ArrayList<SelectableTest> tests;
    /**
     * Both flags are primitive, so each is false when its key is absent.
     */
    @Expose
    @SerializedName("hasMore")
    private boolean hasMore;
    @Expose
    @SerializedName("isSuccess")
    private boolean isSuccess;

    public ArrayList<FeedItem2> getDiscussions() {
        return discussions;
    }

    public ArrayList<SelectableTest> getTests() {
        return tests;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
