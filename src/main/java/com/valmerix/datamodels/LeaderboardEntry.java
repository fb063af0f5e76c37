/*
 * One row of a ranking, holding name, image, id, rank and score. It is filled from JSON and can
 * also be built or edited by hand through the setters.
 */
package com.valmerix.datamodels;

import java.io.Serializable;

public final class LeaderboardEntry implements Serializable {
    @com.google.gson.annotations.SerializedName("name")
    @com.google.gson.annotations.Expose
    private String name;

    @com.google.gson.annotations.SerializedName("image")
    @com.google.gson.annotations.Expose
    private String image;

    /**
     * Rank and score are kept as the strings sent, so numeric ordering needs parsing by the
     * caller; as text, "10" sorts before "9".
     */
    @com.google.gson.annotations.SerializedName("rank")
    @com.google.gson.annotations.Expose
    private String rank;

    @com.google.gson.annotations.SerializedName("id")
    @com.google.gson.annotations.Expose
    private String id;

    @com.google.gson.annotations.SerializedName("score")
    @com.google.gson.annotations.Expose
    private String score;

    public final String getName() {
        return this.name;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getId() {
        return this.id;
    }

    public final String getRank() {
        return this.rank;
    }

    public final String getScore() {
        return this.score;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setRank(String rank) {
        this.rank = rank;
    }

    public final void setScore(String score) {
        this.score = score;
    }
}
