/*
 * A study group as sent by the server (id, name, date, active user count, bundle id), plus four
 * fields about a user and their join status that callers set through setters. Being Serializable,
 * a group including those caller-set fields travels whole through Java serialization.
 */
package com.valmerix.datamodels;

import java.io.Serializable;

public final class StudyGroup implements Serializable {
    @com.google.gson.annotations.SerializedName("id")
    @com.google.gson.annotations.Expose
    private String id;

    @com.google.gson.annotations.SerializedName("name")
    @com.google.gson.annotations.Expose
    private String name;

    @com.google.gson.annotations.SerializedName("date")
    @com.google.gson.annotations.Expose
    private String date;

    /**
     * Primitive int, so it stays 0 when "TotalActiveUsers" is missing.
     */
    @com.google.gson.annotations.SerializedName("TotalActiveUsers")
    @com.google.gson.annotations.Expose
    private int totalActiveUsers;

    @com.google.gson.annotations.SerializedName("bundleId")
    @com.google.gson.annotations.Expose
    private int bundleId;
    /**
     * Package-private and unannotated; under an Expose-only Gson they stay null until the setters
     * below fill them, and other classes in this package can also write them directly.
     */
    String auId;
    String auName;
    String auProfile;
    String userJoined;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAuId() {
        return this.auId;
    }

    public final int getTotalActiveUsers() {
        return this.totalActiveUsers;
    }

    public final String getAuName() {
        return this.auName;
    }

    public final String getAuProfile() {
        return this.auProfile;
    }

    public final int getBundleId() {
        return this.bundleId;
    }

    public final void setAuName(String auName) {
        this.auName = auName;
    }

    public final void setAuId(String auId) {
        this.auId = auId;
    }

    public final void setAuProfile(String auProfile) {
        this.auProfile = auProfile;
    }

    public final String getUserJoined() {
        return this.userJoined;
    }

    public final void setUserJoined(String userJoined) {
        this.userJoined = userJoined;
    }
}
