/*
 * Carries the reply to a class group request: a numeric status, a message, the class id and the
 * invite link, all filled by Gson and read through getters with no setters.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassGroupResponse {

    /**
     * The class id is a String here, while ClassGroupItem holds it as an int.
     */
    @Expose
    @SerializedName("classId")
    private String classId;
    @Expose
    @SerializedName("inviteLink")
    private String inviteLink;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private int status;

    public String getClassId() {
        return classId;
    }

    public String getInviteLink() {
        return inviteLink;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
