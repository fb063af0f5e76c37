/*
 * Holds the shared reply shape that many form-encoded endpoints decode into: status text, a
 * message, a status code and optional payloads such as quiz items, content items, tests, feed
 * items and a chapter list. Each endpoint fills only the fields its reply carries. The rest keep
 * Java defaults: null for objects, and false or zero for primitives.
 */
package com.valmerix.retrofit2;

import com.valmerix.datamodels.ContentItem;
import com.valmerix.datamodels.FeedItem2;
import com.valmerix.datamodels.QuizItem;
import com.valmerix.datamodels.SubCourseItem;
import com.valmerix.datamodels.Test;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommonResponse {
    @Expose
    @SerializedName("Status")
    private String Status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("statusCode")
    private String statusCode;
    @Expose
    @SerializedName("data")
    private ArrayList<QuizItem> data;
    @Expose
    @SerializedName("content")
    ArrayList<ContentItem> content;
    @Expose
    @SerializedName("showMore")
    boolean showMore;
    @Expose
    @SerializedName("cityName")
    String cityName;
    @Expose
    @SerializedName("currentBundleId")
    private Integer currentBundleId;
    @Expose
    @SerializedName("isLoadMore")
    public boolean isLoadMore;
    public ArrayList<SubCourseItem> chapterList;
    int total_activity;
    public int easy;
    public int medium;
    public int hard;
    @Expose
    @SerializedName("test")
    public ArrayList<Test> test;
    @Expose
    @SerializedName("list")
    public ArrayList<FeedItem2> list;

    public final String getCityName() {
        return cityName;
    }

    public final ArrayList<ContentItem> getContent() {
        return content;
    }

    public final Integer getCurrentBundleId() {
        return currentBundleId;
    }

    public final int getTotalActivity() {
        return total_activity;
    }

    public final ArrayList<QuizItem> getData() {
        return data;
    }

    public final boolean getShowMore() {
        return showMore;
    }

    /**
     * String concatenation prints null fields as the word null. With only statusCode set, the text
     * is its value, a space, null, a newline, then null.
     */
    @Override
    public final String toString() {
        return statusCode+" "+message+"\n"+data;
    }
}
