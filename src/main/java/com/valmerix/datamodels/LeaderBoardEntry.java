package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaderBoardEntry {

    @Expose
    @SerializedName("rank")
    private String rank;
    @Expose
    @SerializedName("score")
    private String score;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
