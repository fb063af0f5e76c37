/*
 * One page of a feed as bound from JSON: a date, an end id, the list of feed items, a friend list
 * string and a single ad item under "GhostAdobj". Only the date and the item list have getters.
 */
package com.valmerix.datamodels;

import java.io.Serializable;
import java.util.ArrayList;

public final class FeedPage implements Serializable {
    @com.google.gson.annotations.SerializedName("date")
    @com.google.gson.annotations.Expose
    private String date;

    @com.google.gson.annotations.SerializedName("endId")
    @com.google.gson.annotations.Expose
    private String endId;

    @com.google.gson.annotations.SerializedName("list")
    @com.google.gson.annotations.Expose
    private ArrayList<FeedItem2> feedList;

    @com.google.gson.annotations.SerializedName("friendList")
    @com.google.gson.annotations.Expose
    private String friendList;

    @com.google.gson.annotations.SerializedName("GhostAdobj")
    @com.google.gson.annotations.Expose
    private FeedItem2 ghostAdobj;

    public final String getDate() {
        return this.date;
    }

    public final ArrayList<FeedItem2> getFeedList() {
        return this.feedList;
    }
}
