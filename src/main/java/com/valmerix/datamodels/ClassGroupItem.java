/*
 * Holds one class group as Gson builds it from JSON keys named like its fields, with read-only
 * getters; the only change after parsing is markAsCreateItem, which overwrites id with the -1
 * sentinel.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassGroupItem {

    @Expose
    @SerializedName("classId")
    private int classId;
    @Expose
    @SerializedName("groupName")
    private String groupName;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("inviteLink")
    private String inviteLink;
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Makes this the "create a group" entry that heads the group list (id -1).
     */
    public void markAsCreateItem() {
        id = -1;
    }

    public int getClassId() {
        return classId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getId() {
        return id;
    }

    public String getInviteLink() {
        return inviteLink;
    }

    public String getName() {
        return name;
    }
}
