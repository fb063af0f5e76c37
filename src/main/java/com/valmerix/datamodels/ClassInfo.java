/*
 * Groups the details of one class: regular and blocked users as LeaderboardEntry lists, a Member
 * list and a notice string, all read-only on the outer class. LeaderboardEntry can also be built
 * by hand through its constructor, and its blocked flag is the one value callers can change after
 * parsing.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClassInfo {

    /**
     * Gson builds these lists from the JSON arrays; a missing key leaves the field null rather
     * than an empty list, so callers iterating these getters must check for null.
     */
    @Expose
    @SerializedName("blockedUsers")
    private ArrayList<LeaderboardEntry> blockedUsers;
    @Expose
    @SerializedName("classUsers")
    private ArrayList<LeaderboardEntry> classUsers;
    @Expose
    @SerializedName("members")
    private ArrayList<Member> members;
    @Expose
    @SerializedName("notice")
    private String notice;

    public ArrayList<LeaderboardEntry> getBlockedUsers() {
        return blockedUsers;
    }

    public ArrayList<LeaderboardEntry> getClassUsers() {
        return classUsers;
    }

    public ArrayList<Member> getMembers() {
        return members;
    }

    public String getNotice() {
        return notice;
    }

    /**
     * One user row with the picture held twice: userImage is set by the constructor or JSON, and
     * imageUrl is filled only from JSON.
     */
    public static class LeaderboardEntry {
        @Expose
        @SerializedName("imageUrl")
        private String imageUrl;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("userId")
        private int userId;
        @Expose
        @SerializedName("userImage")
        private String userImage;
        @Expose
        @SerializedName("userName")
        private String userName;
        @Expose
        @SerializedName("isAdmin")
        private boolean isAdmin;
        @Expose
        @SerializedName("isBlocked")
        private boolean isBlocked;

        /**
         * Copies name into both name and userName and puts image into userImage, leaving imageUrl
         * null and isBlocked false; for example new LeaderboardEntry(7, "x", url, true) gives
         * getName() and getUserName() both "x", getImage() equal to url and getImageUrl() null.
         * Gson creates parsed entries without running this constructor, so their fields come
         * straight from JSON.
         */
        public LeaderboardEntry(int userId, String name, String image, boolean isAdmin) {
            this.userId = userId;
            this.name = name;
            this.userName = name;
            this.userImage = image;
            this.isAdmin = isAdmin;
        }

        /**
         * Returns the same field as getUserImage.
         */
        public String getImage() {
            return userImage;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isAdmin() {
            return isAdmin;
        }

        public boolean isBlocked() {
            return isBlocked;
        }

        public void setBlocked(boolean isBlocked) {
            this.isBlocked = isBlocked;
        }
    }

    /**
     * Has no fields, so each element of the members array parses into an empty object and only the
     * list size carries information.
     */
    public static class Member {
    }
}
