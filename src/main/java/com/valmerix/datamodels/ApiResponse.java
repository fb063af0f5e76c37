/*
 * Gson-mapped reply body whose only logic is working out outcome flags. Success means the status
 * code is exactly 200, and the message checks treat null and empty text alike. Several getters are
 * aliases that return the same field under another name.
 */
package com.valmerix.datamodels;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the plain reply that most write calls return: a status code, a message, and the
 * id, link or text that the call created.
 */
public class ApiResponse {

    /**
     * Stays 0 when the key is absent, which isError and hasError report as a failure.
     */
    @Expose
    @SerializedName("statusCode")
    private int statusCode;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("data")
    private String data;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("forumId")
    private String forumId;
    @Expose
    @SerializedName("questionId")
    private String questionId;
    @Expose
    @SerializedName("post")
    private String post;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("phoneCode")
    private String phoneCode;
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @Expose
    @SerializedName("securityCode")
    private String securityCode;
    /**
     * Defaults to false when the key is absent.
     */
    @Expose
    @SerializedName("isAlreadyExist")
    private boolean isAlreadyExist;
    @Expose
    @SerializedName("couponCode")
    private String couponCode;

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Returns the same value as getStatusCode and getCode; all three read statusCode.
     */
    public int getStatus() {
        return statusCode;
    }

    public int getCode() {
        return statusCode;
    }

    /**
     * Only exactly 200 passes. For example, 201 or 204 makes this false and isError true.
     */
    public boolean isSuccess() {
        return statusCode == 200;
    }

    public boolean isError() {
        return statusCode != 200;
    }

    public boolean hasError() {
        return isError();
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * TextUtils.isEmpty counts both null and "" as empty, so a missing or blank message gives
     * false. shouldShowMessage and isShowMessage below add no condition beyond this.
     */
    public boolean hasMessage() {
        return !TextUtils.isEmpty(message);
    }

    public boolean shouldShowMessage() {
        return hasMessage();
    }

    public boolean isShowMessage() {
        return hasMessage();
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getForumId() {
        return forumId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getPost() {
        return post;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reads the same url field as getUrl.
     */
    public String getWebUrl() {
        return url;
    }

    public String getLink() {
        return link;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public boolean isAlreadyExist() {
        return isAlreadyExist;
    }
}
