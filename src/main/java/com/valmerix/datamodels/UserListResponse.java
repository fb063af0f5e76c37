/*
 * Models a Gson-parsed reply with an int status, a message and a ContentItem2 list under the key
 * users. status defaults to 0 when absent, and message has no getter here.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class UserListResponse implements Serializable {
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Stays null when the JSON has no users key, so callers of getUsers must null-check before
     * iterating.
     */
    @Expose
    @SerializedName("users")
    private ArrayList<ContentItem2> users = null;

    public UserListResponse() {
    }

    /**
     * getting the status
     * 
     * @return
     *     The status
     */
    public int getStatus() {
        return status;
    }

    /**
     * getting the users
     * 
     * @return
     *     The users
     */
    public ArrayList<ContentItem2> getUsers() {
        return users;
    }
}
