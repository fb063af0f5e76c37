/*
 * Models one quiz listing entry parsed from JSON: titles, dates kept as raw strings, per-kind
 * counts and two Content lists. Gson fills every field, and five setters let later code overwrite
 * the title, the subtitle and the document, test and video counts after parsing.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuizItem {

    /**
     * contents and items are separate keys holding the same element type; either list is null when
     * its key is absent.
     */
    @Expose
    @SerializedName("contents")
    private ArrayList<Content> contents;
    @Expose
    @SerializedName("count")
    private int count;
    /**
     * date and endDate stay as the server's strings; no parsing or format check happens here.
     */
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("docCount")
    private int docCount;
    @Expose
    @SerializedName("endDate")
    private String endDate;
    @Expose
    @SerializedName("items")
    private ArrayList<Content> items;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("testCount")
    private int testCount;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("videoCount")
    private int videoCount;
    @Expose
    @SerializedName("hasMoreContent")
    private boolean hasMoreContent;

    public ArrayList<Content> getContents() {
        return contents;
    }

    public int getCount() {
        return count;
    }

    public String getDate() {
        return date;
    }

    public int getDocCount() {
        return docCount;
    }

    public String getEndDate() {
        return endDate;
    }

    public ArrayList<Content> getItems() {
        return items;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getTestCount() {
        return testCount;
    }

    public String getTitle() {
        return title;
    }

    public int getVideoCount() {
        return videoCount;
    }

    /**
     * Reads the hasMoreContent flag without a get prefix; it is false when the key is missing.
     */
    public boolean hasMoreContent() {
        return hasMoreContent;
    }

    /**
     * The setters change only this in-memory object; nothing here writes the values back out.
     */
    public void setDocCount(int docCount) {
        this.docCount = docCount;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTestCount(int testCount) {
        this.testCount = testCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }
}
