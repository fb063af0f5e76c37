/*
 * Holds one notification, either parsed by Gson from JSON or built in code through the
 * four-argument constructor. A built item has only title, message, imageUrl, url and imageType
 * set, while every other String stays null and type stays 0. A parsed item gets each field only
 * from its own key.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationItem {

    @Expose
    @SerializedName("contentType")
    private String contentType;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("imageType")
    private int imageType;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("userName")
    private String userName;
    @Expose
    @SerializedName("contentId")
    private String contentId;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("inviteCode")
    private String inviteCode;
    @Expose
    @SerializedName("url")
    private String url;

    public NotificationItem(String title, String message, String imageUrl, int imageType) {
        this.title = title;
        this.message = message;
        this.imageUrl = imageUrl;
        // url is given the image URL too, so getUrl on a built item returns the same value as
        // getImageUrl. With no no-argument constructor, Gson normally allocates parsed items
        // without running this constructor, so their url comes only from the "url" key.
        this.url = imageUrl;
        this.imageType = imageType;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDate() {
        return date;
    }

    public int getImageType() {
        return imageType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getContentId() {
        return contentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getUrl() {
        return url;
    }
}
