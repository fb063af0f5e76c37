/*
 * Describes one user in a people list: name, image, city, institute, designation, level and user
 * id, plus three follow flags parsed by Gson. Only isFollowing can change after parsing, through
 * setFollowing, so a follow or unfollow can be reflected on the same object.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentItem2 {

    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("designation")
    private String designation;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("institute")
    private String institute;
    @Expose
    @SerializedName("level")
    private String level;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The user id is a String here, while ClassInfo.LeaderboardEntry holds it as an int.
     */
    @Expose
    @SerializedName("userId")
    private String userId;
    /**
     * The three follow flags are independent keys; setFollowing updates isFollowing alone and
     * leaves isFollower and isFollowedBy as parsed.
     */
    @Expose
    @SerializedName("isFollowedBy")
    private boolean isFollowedBy;
    @Expose
    @SerializedName("isFollower")
    private boolean isFollower;
    @Expose
    @SerializedName("isFollowing")
    private boolean isFollowing;

    public String getCity() {
        return city;
    }

    public String getDesignation() {
        return designation;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInstitute() {
        return institute;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFollowedBy() {
        return isFollowedBy;
    }

    public boolean isFollower() {
        return isFollower;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }
}
