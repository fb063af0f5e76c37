/*
 * Holds another user's name and city and two relationship flags read from JSON by Gson, each field
 * keyed by its @SerializedName and let through by @Expose when Gson honours that annotation.
 */
package com.valmerix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherUserInfoNew {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("city")
    private String city;
    /**
     * Both flags are primitives, so a key missing from the JSON leaves them false, and absent and
     * false look the same to callers.
     */
    @Expose
    @SerializedName("isFollowing")
    private boolean isFollowing;
    @Expose
    @SerializedName("isFollower")
    private boolean isFollower;

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public boolean isFollower() {
        return isFollower;
    }
}
