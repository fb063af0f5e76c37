/*
 * Carries the reply to a class info request: class and group names, the class id, the invite link
 * and message, plus a statusCode and errorMessage, all set by Gson and exposed only through
 * getters.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassInfoResponse {

    @Expose
    @SerializedName("classGroupName")
    private String classGroupName;
    /**
     * An int, so a reply without this key reads as 0.
     */
    @Expose
    @SerializedName("classId")
    private int classId;
    @Expose
    @SerializedName("classInviteLink")
    private String classInviteLink;
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("groupName")
    private String groupName;
    @Expose
    @SerializedName("inviteMessage")
    private String inviteMessage;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The JSON key is statusCode, not status as in ClassGroupResponse; when absent it stays 0.
     */
    @Expose
    @SerializedName("statusCode")
    private int statusCode;

    public String getClassGroupName() {
        return classGroupName;
    }

    public int getClassId() {
        return classId;
    }

    public String getClassInviteLink() {
        return classInviteLink;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getInviteMessage() {
        return inviteMessage;
    }

    public String getName() {
        return name;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
